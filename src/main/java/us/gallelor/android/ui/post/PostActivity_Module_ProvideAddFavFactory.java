/*
 * Builds the interactor that takes a Long and yields a Post by handing
 * PostActivity.Module.provideAddFav a worker Executor, a UI Scheduler and a Repository. The module
 * and three providers are fixed at construction. Every get() asks each provider again and calls
 * the module method anew, holding no result between calls.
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

public final class PostActivity_Module_ProvideAddFavFactory implements Factory<Interactor<Long, Post>> {
  private final PostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public PostActivity_Module_ProvideAddFavFactory(PostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public Interactor<Long, Post> get() {  
    // Arguments are fetched in the order executor, scheduler, repository. A null from the module
    // method makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddFav(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the factory under its interface type.
   */
  public static Factory<Interactor<Long, Post>> create(PostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new PostActivity_Module_ProvideAddFavFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
