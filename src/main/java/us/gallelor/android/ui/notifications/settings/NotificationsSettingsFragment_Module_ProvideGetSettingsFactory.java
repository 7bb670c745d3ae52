/*
 * Supplies the settings-loading interactor, which takes Void as its input and yields a
 * NotificationSettings. It passes a worker executor, a UI scheduler and a repository to the
 * module's provideGetSettings method. The settings component passes this factory through
 * DoubleCheck, so within one component the module builds the interactor once.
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

public final class NotificationsSettingsFragment_Module_ProvideGetSettingsFactory
        implements Factory<Interactor<Void, NotificationSettings>> {
  private final NotificationsSettingsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NotificationsSettingsFragment_Module_ProvideGetSettingsFactory(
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
  public Interactor<Void, NotificationSettings> get() {
    // On its own this factory does no caching, so each call resolves the three providers again and
    // builds a new interactor. A null result from the module becomes a NullPointerException with
    // the message.
    return Preconditions.checkNotNull(
        module.provideGetSettings(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Void, NotificationSettings>> create(
      NotificationsSettingsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NotificationsSettingsFragment_Module_ProvideGetSettingsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
