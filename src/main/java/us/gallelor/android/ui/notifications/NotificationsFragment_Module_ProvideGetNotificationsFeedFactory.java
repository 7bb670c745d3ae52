/*
 * Produces the interactor that maps a Pair of Boolean and Integer to a list of Notification. It
 * passes an Executor, a Scheduler and a Repository to
 * NotificationsFragment.Module.provideGetNotificationsFeed. This factory does not cache: every get
 * resolves all three providers and calls the module method anew. The notifications component gets
 * one shared instance only because it wraps this factory in DoubleCheck before giving it to the
 * presenter factory.
 */
package us.gallelor.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Notification;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsFragment_Module_ProvideGetNotificationsFeedFactory implements Factory<Interactor<Pair<Boolean, Integer>, List<Notification>>> {
  private final NotificationsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NotificationsFragment_Module_ProvideGetNotificationsFeedFactory(NotificationsFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Boolean, Integer>, List<Notification>> get() {  
    // Arguments resolve left to right: executor, scheduler, repository. A null result becomes a
    // NullPointerException with the given message, so the presenter never receives a null feed
    // interactor.
    return Preconditions.checkNotNull(module.provideGetNotificationsFeed(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Boolean, Integer>, List<Notification>>> create(NotificationsFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new NotificationsFragment_Module_ProvideGetNotificationsFeedFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
