/*
 * Supplies the interactor that maps a Long paired with a NewComment to a Comment.
 * NewCommentActivity.Module.provideSubmitInboxComment builds it from a worker Executor, a UI
 * Scheduler and the Repository. The three are fetched from their providers on every get(), which
 * calls the module again each time. In DaggerNewCommentActivity_Component all three forward to the
 * parent DirtyApp.Component and this factory is wrapped in DoubleCheck, so there the module runs
 * only once per component. A null return becomes a NullPointerException.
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

public final class NewCommentActivity_Module_ProvideSubmitInboxCommentFactory implements Factory<Interactor<Pair<Long, NewComment>, Comment>> {
  private final NewCommentActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewCommentActivity_Module_ProvideSubmitInboxCommentFactory(NewCommentActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Long, NewComment>, Comment> get() {
    // The arguments go in the order executor, scheduler, repository to match the module method. A
    // provider that throws ends the call before the module method runs.
    return Preconditions.checkNotNull(module.provideSubmitInboxComment(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Long, NewComment>, Comment>> create(NewCommentActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    return new NewCommentActivity_Module_ProvideSubmitInboxCommentFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
