/*
 * Supplies the interactor that takes a Pair<Long, Integer> and returns a Boolean, through Dagger's
 * Factory contract. It passes an Executor, an rx Scheduler and a Repository to
 * MyFeedFragment.Module.provideVoteMy. The module and the providers are fixed at construction or
 * through create. Each get() reads every provider again and asks the module for a fresh
 * interactor, so no instance is kept here.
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

public final class MyFeedFragment_Module_ProvideVoteMyFactory implements Factory<Interactor<Pair<Long, Integer>, Boolean>> {
  private final MyFeedFragment.Module module;
  private final Provider<Executor> threadWorkerProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Repository> repositoryProvider;

  public MyFeedFragment_Module_ProvideVoteMyFactory(MyFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The executor, scheduler and repository are read in argument order, and a provider that throws
   * stops the call before the module runs. A null result becomes a NullPointerException with the
   * message below.
   */
  @Override
  public Interactor<Pair<Long, Integer>, Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideVoteMy(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Long, Integer>, Boolean>> create(MyFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new MyFeedFragment_Module_ProvideVoteMyFactory(module, threadWorkerProvider, uiThreadProvider,
        repositoryProvider);
  }

}
