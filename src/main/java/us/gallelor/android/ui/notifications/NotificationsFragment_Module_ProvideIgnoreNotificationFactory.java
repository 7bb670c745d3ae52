/*
 * Produces the interactor that takes a Pair of UnsubscribeParams and String and yields a Boolean.
 * It passes an Executor, a Scheduler and a Repository to
 * NotificationsFragment.Module.provideIgnoreNotification. Nothing is cached here: each get
 * resolves the three providers and calls the module method again. In the notifications component
 * this factory is wrapped in DoubleCheck, and the single resulting instance goes to the adapter
 * factory.
 */
package us.gallelor.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.UnsubscribeParams;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsFragment_Module_ProvideIgnoreNotificationFactory implements Factory<Interactor<Pair<UnsubscribeParams, String>, Boolean>> {
  private final NotificationsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NotificationsFragment_Module_ProvideIgnoreNotificationFactory(NotificationsFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<UnsubscribeParams, String>, Boolean> get() {  
    // A null from provideIgnoreNotification is rejected with NullPointerException, so the adapter
    // is never built with a null ignore interactor.
    return Preconditions.checkNotNull(module.provideIgnoreNotification(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<UnsubscribeParams, String>, Boolean>> create(NotificationsFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new NotificationsFragment_Module_ProvideIgnoreNotificationFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
