/*
 * Supplies an Interactor<Long, Boolean> by calling PostActivity.Module.provideReportPost with an
 * Executor, an rx Scheduler and a Repository, each taken from a stored provider. Construction only
 * records the providers; each get() call resolves them and asks the module for the interactor.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Its output type matches the reportPostProvider slot of the post presenter factory, which is one
 * of three slots of type Interactor<Long, Boolean>.
 */
public final class PostActivity_Module_ProvideReportPostFactory implements Factory<Interactor<Long, Boolean>> {
  private final PostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public PostActivity_Module_ProvideReportPostFactory(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Long, Boolean> get() {
    // Executor, Scheduler and Repository are fetched in that order, matching the parameter order
    // of provideReportPost. A null return is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideReportPost(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments as the constructor, passed through unchanged.
   */
  public static Factory<Interactor<Long, Boolean>> create(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new PostActivity_Module_ProvideReportPostFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
