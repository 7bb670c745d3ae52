/*
 * Supplies the vote-comment notification interactor, which takes a triple of two longs and an
 * integer and yields a Boolean. The module's provideVoteCommentNotification method builds it from
 * a worker executor, a UI scheduler and a repository. The constructor and create only store the
 * module and the three providers, so nothing is resolved until get runs.
 */
package us.gallelor.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Triple;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsFragment_Module_ProvideVoteCommentNotificationFactory
        implements Factory<Interactor<Triple<Long, Long, Integer>, Boolean>> {
  private final NotificationsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NotificationsFragment_Module_ProvideVoteCommentNotificationFactory(
      NotificationsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Triple<Long, Long, Integer>, Boolean> get() {
    // Each call resolves all three providers again and asks the module for a new interactor,
    // because this factory keeps no cache. A null result from the module stops here with a
    // NullPointerException carrying the message, instead of reaching whoever injected it.
    return Preconditions.checkNotNull(
        module.provideVoteCommentNotification(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Triple<Long, Long, Integer>, Boolean>> create(
      NotificationsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NotificationsFragment_Module_ProvideVoteCommentNotificationFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
