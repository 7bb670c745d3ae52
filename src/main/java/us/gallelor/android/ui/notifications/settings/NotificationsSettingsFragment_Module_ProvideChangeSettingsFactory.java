/*
 * Supplies the interactor that takes a NotificationSettings and yields a NotificationSettings. It
 * hands a worker executor, a UI scheduler and a repository to the module's provideChangeSettings
 * method. The constructor and create only store references, and the settings component wraps this
 * factory in DoubleCheck, so there it runs once per component.
 */
package us.gallelor.android.ui.notifications.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.NotificationSettings;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsSettingsFragment_Module_ProvideChangeSettingsFactory
        implements Factory<Interactor<NotificationSettings, NotificationSettings>> {
  private final NotificationsSettingsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NotificationsSettingsFragment_Module_ProvideChangeSettingsFactory(
      NotificationsSettingsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<NotificationSettings, NotificationSettings> get() {
    // Without that wrapper, each call would resolve all three providers and build a new
    // interactor. A null result from the module throws a NullPointerException with the message,
    // rather than being returned.
    return Preconditions.checkNotNull(
        module.provideChangeSettings(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<NotificationSettings, NotificationSettings>> create(
      NotificationsSettingsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NotificationsSettingsFragment_Module_ProvideChangeSettingsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
