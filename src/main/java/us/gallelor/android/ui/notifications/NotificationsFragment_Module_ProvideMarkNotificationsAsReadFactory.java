/*
 * Produces the interactor that takes no input and yields a Boolean. It passes an Executor, a
 * Scheduler and a Repository to NotificationsFragment.Module.provideMarkNotificationsAsRead. Each
 * get resolves the providers and calls the module method again. The notifications component wraps
 * this factory in DoubleCheck, so the presenter factory receives one shared instance.
 */
package us.gallelor.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsFragment_Module_ProvideMarkNotificationsAsReadFactory implements Factory<Interactor<Void, Boolean>> {
  private final NotificationsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NotificationsFragment_Module_ProvideMarkNotificationsAsReadFactory(NotificationsFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Void, Boolean> get() {  
    // Providers resolve left to right; a null module result fails here with NullPointerException
    // instead of reaching the presenter.
    return Preconditions.checkNotNull(module.provideMarkNotificationsAsRead(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Void, Boolean>> create(NotificationsFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new NotificationsFragment_Module_ProvideMarkNotificationsAsReadFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
