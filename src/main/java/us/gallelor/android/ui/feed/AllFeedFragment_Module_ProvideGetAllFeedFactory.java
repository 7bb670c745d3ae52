/*
 * Supplies the Interactor that maps a Pair of Boolean and Integer to a List of Post, built by
 * AllFeedFragment.Module.provideGetAllFeed from an Executor, a Scheduler and a Repository. It
 * keeps only the module and the three providers. Each get pulls the three values in that order,
 * calls the module, and rejects a null Interactor with NullPointerException.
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

public final class AllFeedFragment_Module_ProvideGetAllFeedFactory implements Factory<Interactor<Pair<Boolean, Integer>, List<Post>>> {
  private final AllFeedFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * No argument is checked here, so a null module or provider appears only as a
   * NullPointerException on the first get.
   */
  public AllFeedFragment_Module_ProvideGetAllFeedFactory(AllFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Boolean, Integer>, List<Post>> get() {
    return Preconditions.checkNotNull(
        module.provideGetAllFeed(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Boolean, Integer>, List<Post>>> create(AllFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new AllFeedFragment_Module_ProvideGetAllFeedFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
