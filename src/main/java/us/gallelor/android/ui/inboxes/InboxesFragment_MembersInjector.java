/*
 * Fills a fragment's presenter and adapter fields from two providers. Whether the instances are
 * shared or new depends entirely on those providers.
 */
package us.gallelor.android.ui.inboxes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxesFragment_MembersInjector implements MembersInjector<InboxesFragment> {
  private final Provider<InboxesPresenter> presenterProvider;

  private final Provider<InboxesAdapter> adapterProvider;

  public InboxesFragment_MembersInjector(
      Provider<InboxesPresenter> presenterProvider, Provider<InboxesAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InboxesFragment> create(
      Provider<InboxesPresenter> presenterProvider, Provider<InboxesAdapter> adapterProvider) {
    return new InboxesFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InboxesFragment instance) {
    // A null fragment is rejected before either provider is asked, so a bad call does no provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
