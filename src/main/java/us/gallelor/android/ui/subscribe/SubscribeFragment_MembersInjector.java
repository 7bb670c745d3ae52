/*
 * Fills a SubscribeFragment's presenter and then its adapter from two providers, reading each once
 * per injectMembers call. The subscribe component passes cached providers, so repeated injection
 * yields the same instances.
 */
package us.gallelor.android.ui.subscribe;

import dagger.MembersInjector;

import javax.inject.Provider;

import us.gallelor.android.ui.domains.DomainsAdapter;

public final class SubscribeFragment_MembersInjector implements MembersInjector<SubscribeFragment> {
  private final Provider<SubscribePresenter> presenterProvider;

  private final Provider<DomainsAdapter> adapterProvider;

  public SubscribeFragment_MembersInjector(
      Provider<SubscribePresenter> presenterProvider, Provider<DomainsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SubscribeFragment> create(
      Provider<SubscribePresenter> presenterProvider, Provider<DomainsAdapter> adapterProvider) {
    return new SubscribeFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SubscribeFragment instance) {
    // Checked before either provider is read, so a null target causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
