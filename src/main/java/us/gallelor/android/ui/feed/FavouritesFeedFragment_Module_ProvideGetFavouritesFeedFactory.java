/*
 * Supplies the interactor that takes a Pair<Boolean, Integer> and returns a List<Post>, through
 * Dagger's Factory contract. It builds that interactor by handing an Executor, an rx Scheduler and
 * a Repository to FavouritesFeedFragment.Module.provideGetFavouritesFeed. The module and the three
 * providers are fixed when the factory is constructed, either directly or through create. After
 * that, each get() pulls one value from every provider and asks the module for a new interactor,
 * so this class never holds a built instance itself.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class FavouritesFeedFragment_Module_ProvideGetFavouritesFeedFactory implements Factory<Interactor<Pair<Boolean, Integer>, List<Post>>> {
  private final FavouritesFeedFragment.Module module;
  private final Provider<Executor> threadWorkerProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Repository> repositoryProvider;

  public FavouritesFeedFragment_Module_ProvideGetFavouritesFeedFactory(FavouritesFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the executor, scheduler and repository are fetched
   * in that order. If any provider throws, the module method is never reached. A null result
   * becomes a NullPointerException with the message below.
   */
  @Override
  public Interactor<Pair<Boolean, Integer>, List<Post>> get() {
    return Preconditions.checkNotNull(
        module.provideGetFavouritesFeed(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Boolean, Integer>, List<Post>>> create(FavouritesFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new FavouritesFeedFragment_Module_ProvideGetFavouritesFeedFactory(module, threadWorkerProvider,
        uiThreadProvider, repositoryProvider);
  }

}
