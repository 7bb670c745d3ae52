/*
 * Supplies an Interactor<Long, Post> by handing an Executor, an rx Scheduler and a Repository to
 * PostActivity.Module.provideRemoveMy. The three providers are fixed at construction and queried
 * on every get() call, so each call reaches the module afresh.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Has the same shape and types as the RemoveFav factory. Only the module method called in get()
 * tells the two apart.
 */
public final class PostActivity_Module_ProvideRemoveMyFactory implements Factory<Interactor<Long, Post>> {
  private final PostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public PostActivity_Module_ProvideRemoveMyFactory(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Long, Post> get() {
    // The providers are evaluated in argument order before the module method runs. If the module
    // returns null, checkNotNull throws instead of handing null to a dependent.
    return Preconditions.checkNotNull(module.provideRemoveMy(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments unchanged to the constructor.
   */
  public static Factory<Interactor<Long, Post>> create(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new PostActivity_Module_ProvideRemoveMyFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
