/*
 * Supplies an Interactor<Long, Post> to Dagger by passing an Executor, an rx Scheduler and a
 * Repository, taken from three providers, to PostActivity.Module.provideRemoveFav. The providers
 * are stored once, at construction, and are resolved again on every get() call.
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

public final class PostActivity_Module_ProvideRemoveFavFactory implements Factory<Interactor<Long, Post>> {
  private final PostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Only stores the module and the providers; nothing is resolved until get() is called.
   */
  public PostActivity_Module_ProvideRemoveFavFactory(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Long, Post> get() {
    // The three providers are resolved left to right on each call, and the interactor is built
    // from them. A null interactor from the module raises a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideRemoveFav(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, with identical arguments.
   */
  public static Factory<Interactor<Long, Post>> create(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new PostActivity_Module_ProvideRemoveFavFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
