/*
 * Supplies the interactor that takes a Pair<Boolean, Integer> and returns a List<Post>, through
 * Dagger's Factory contract. It builds it by handing an Executor, an rx Scheduler and a Repository
 * to MyFeedFragment.Module.provideGetMyFeed. The module and the providers are fixed at
 * construction or through create. Each get() reads every provider anew and returns whatever the
 * module builds on that call, since this class keeps no instance.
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

public final class MyFeedFragment_Module_ProvideGetMyFeedFactory implements Factory<Interactor<Pair<Boolean, Integer>, List<Post>>> {
  private final MyFeedFragment.Module module;
  private final Provider<Executor> threadWorkerProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Repository> repositoryProvider;

  public MyFeedFragment_Module_ProvideGetMyFeedFactory(MyFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the executor comes first, then the scheduler, then
   * the repository. If one of those providers throws, the module is not called. A null interactor
   * becomes a NullPointerException with the message below.
   */
  @Override
  public Interactor<Pair<Boolean, Integer>, List<Post>> get() {
    return Preconditions.checkNotNull(
        module.provideGetMyFeed(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Boolean, Integer>, List<Post>>> create(MyFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new MyFeedFragment_Module_ProvideGetMyFeedFactory(module, threadWorkerProvider,
        uiThreadProvider, repositoryProvider);
  }

}
