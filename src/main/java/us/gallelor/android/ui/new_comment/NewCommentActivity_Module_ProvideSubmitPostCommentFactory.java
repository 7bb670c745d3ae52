/*
 * Builds the interactor that turns a (Long, NewComment) pair into a Comment by passing a worker
 * Executor, a UI Scheduler and a Repository, each read from its own Provider, into the module's
 * provideSubmitPostComment method. The factory keeps no instance of its own: each get() pulls all
 * three dependencies again and calls the module again.
 */
package us.gallelor.android.ui.new_comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.entity.NewComment;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewCommentActivity_Module_ProvideSubmitPostCommentFactory
    implements Factory<Interactor<Pair<Long, NewComment>, Comment>> {
  private final NewCommentActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewCommentActivity_Module_ProvideSubmitPostCommentFactory(
      NewCommentActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Long, NewComment>, Comment> get() {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so callers never receive a null interactor.
    return Preconditions.checkNotNull(
        module.provideSubmitPostComment(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and providers; none of them is called until get() runs.
   */
  public static Factory<Interactor<Pair<Long, NewComment>, Comment>> create(
      NewCommentActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NewCommentActivity_Module_ProvideSubmitPostCommentFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
