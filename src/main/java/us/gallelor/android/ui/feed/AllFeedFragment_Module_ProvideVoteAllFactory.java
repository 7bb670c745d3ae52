/*
 * Supplies an Interactor from a Pair of Long and Integer to Boolean by calling
 * AllFeedFragment.Module.provideVoteAll. The Executor, Scheduler and Repository it passes come
 * from its providers. It follows the same shape as the neighbouring factories: no caching,
 * arguments read again on each get, and a null result turned into NullPointerException.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class AllFeedFragment_Module_ProvideVoteAllFactory implements Factory<Interactor<Pair<Long, Integer>, Boolean>> {
  private final AllFeedFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public AllFeedFragment_Module_ProvideVoteAllFactory(AllFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Long, Integer>, Boolean> get() {
    // The three providers have distinct types, so the compiler stops them from being passed to the
    // module in the wrong order.
    return Preconditions.checkNotNull(
        module.provideVoteAll(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Long, Integer>, Boolean>> create(AllFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new AllFeedFragment_Module_ProvideVoteAllFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
