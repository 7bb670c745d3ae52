/*
 * Supplies the notification-settings presenter by passing the load-settings and change-settings
 * interactors to the module's provideNotifSettingsPresenter method. In the settings component,
 * both interactor providers and this factory are wrapped in DoubleCheck, so the presenter is built
 * once and reuses the cached interactors.
 */
package us.gallelor.android.ui.notifications.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.NotificationSettings;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsSettingsFragment_Module_ProvideNotifSettingsPresenterFactory
        implements Factory<NotificationsSettingsPresenter> {
  private final NotificationsSettingsFragment.Module module;

  private final Provider<Interactor<Void, NotificationSettings>> getSettingsProvider;

  private final Provider<Interactor<NotificationSettings, NotificationSettings>>
          changeSettingsProvider;

  public NotificationsSettingsFragment_Module_ProvideNotifSettingsPresenterFactory(
      NotificationsSettingsFragment.Module module,
      Provider<Interactor<Void, NotificationSettings>> getSettingsProvider,
      Provider<Interactor<NotificationSettings, NotificationSettings>> changeSettingsProvider) {
    this.module = module;
    this.getSettingsProvider = getSettingsProvider;
    this.changeSettingsProvider = changeSettingsProvider;
  }

  @Override
  public NotificationsSettingsPresenter get() {
    // Both providers are resolved before the module is called. A null presenter from the module
    // throws a NullPointerException with the message here, rather than leaving a null in the
    // fragment's presenter field.
    return Preconditions.checkNotNull(
        module.provideNotifSettingsPresenter(getSettingsProvider.get(), changeSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsSettingsPresenter> create(
      NotificationsSettingsFragment.Module module,
      Provider<Interactor<Void, NotificationSettings>> getSettingsProvider,
      Provider<Interactor<NotificationSettings, NotificationSettings>> changeSettingsProvider) {
    return new NotificationsSettingsFragment_Module_ProvideNotifSettingsPresenterFactory(
        module, getSettingsProvider, changeSettingsProvider);
  }
}
