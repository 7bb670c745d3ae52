/*
 * Supplies an Interactor from Pair<Long, Integer> to Post by calling
 * PostActivity.Module.provideVotePost with an Executor, an rx Scheduler and a Repository, each
 * taken from a provider stored at construction. Every get() call resolves the providers again and
 * returns the module's result after a null check.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * This factory's output feeds the votePostProvider slot of the post presenter factory, the only
 * slot of this exact interactor type.
 */
public final class PostActivity_Module_ProvideVotePostFactory implements Factory<Interactor<Pair<Long, Integer>, Post>> {
  private final PostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public PostActivity_Module_ProvideVotePostFactory(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Long, Integer>, Post> get() {
    // Arguments are resolved left to right, so the Executor provider runs first. A null interactor
    // from the module causes a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(module.provideVotePost(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor does, with the same argument order.
   */
  public static Factory<Interactor<Pair<Long, Integer>, Post>> create(
      PostActivity.Module module, Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    return new PostActivity_Module_ProvideVotePostFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
