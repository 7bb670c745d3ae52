/*
 * Gives a SettingsFragment its presenter by writing the field directly from a SettingsPresenter
 * provider, checking the fragment for null first.
 */
package us.gallelor.android.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection. Whether the same presenter comes back depends
    // on the provider passed in.
    instance.presenter = presenterProvider.get();
  }
}
