/*
 * Supplies an Interactor that takes a Pair<Long, Integer> and yields a Comment. It does so by
 * passing an Executor, an rx Scheduler and a Repository from three providers to
 * PostActivity.Module.provideVoteComment. The providers are set once and resolved on every get()
 * call.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Shares its input type Pair<Long, Integer> with the VotePost factory. The two differ only in
 * output, Comment here and Post there, which the compiler does check.
 */
public final class PostActivity_Module_ProvideVoteCommentFactory implements Factory<Interactor<Pair<Long, Integer>, Comment>> {
  private final PostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public PostActivity_Module_ProvideVoteCommentFactory(PostActivity.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Long, Integer>, Comment> get() {
    // Each call resolves the three providers in order and asks the module for the interactor. If
    // the module returns null, checkNotNull throws a NullPointerException with the given message
    // rather than returning null.
    return Preconditions.checkNotNull(module.provideVoteComment(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor that forwards all four arguments.
   */
  public static Factory<Interactor<Pair<Long, Integer>, Comment>> create(
      PostActivity.Module module, Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    return new PostActivity_Module_ProvideVoteCommentFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
