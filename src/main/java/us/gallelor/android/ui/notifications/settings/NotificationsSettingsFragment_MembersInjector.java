/*
 * Fills the presenter field of a NotificationsSettingsFragment from the provider given to create.
 * The settings component makes one such injector and uses it in inject.
 */
package us.gallelor.android.ui.notifications.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsFragment_MembersInjector
    implements MembersInjector<NotificationsSettingsFragment> {
  private final Provider<NotificationsSettingsPresenter> presenterProvider;

  public NotificationsSettingsFragment_MembersInjector(
      Provider<NotificationsSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsSettingsFragment> create(
      Provider<NotificationsSettingsPresenter> presenterProvider) {
    return new NotificationsSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
    // A null fragment fails here with an explicit message before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on that
    // provider's caching.
    instance.presenter = presenterProvider.get();
  }
}
