/*
 * Supplies the interactor that takes a Pair<Long, Integer> and returns a Boolean, through Dagger's
 * Factory contract. It passes an Executor, an rx Scheduler and a Repository to
 * FavouritesFeedFragment.Module.provideVoteFav. The module and the providers are set once, at
 * construction or through create. Each get() then reads every provider again and asks the module
 * for a fresh interactor, so nothing is cached here.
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

public final class FavouritesFeedFragment_Module_ProvideVoteFavFactory implements Factory<Interactor<Pair<Long, Integer>, Boolean>> {
  private final FavouritesFeedFragment.Module module;
  private final Provider<Executor> threadWorkerProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Repository> repositoryProvider;

  public FavouritesFeedFragment_Module_ProvideVoteFavFactory(FavouritesFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The executor, scheduler and repository are read in argument order, and a provider that throws
   * stops the call before the module runs. A null interactor becomes a NullPointerException with
   * the message below.
   */
  @Override
  public Interactor<Pair<Long, Integer>, Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideVoteFav(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Long, Integer>, Boolean>> create(FavouritesFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new FavouritesFeedFragment_Module_ProvideVoteFavFactory(module, threadWorkerProvider, uiThreadProvider,
        repositoryProvider);
  }

}
