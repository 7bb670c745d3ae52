/*
 * Copies a StartPresenter from the given provider into a StartFragment's presenter field, reading
 * the provider once per injectMembers call.
 */
package us.gallelor.android.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<StartPresenter> presenterProvider;

  public StartFragment_MembersInjector(Provider<StartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartFragment> create(Provider<StartPresenter> presenterProvider) {
    return new StartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // Checked before the provider is read, so a null target causes no presenter lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
