/*
 * Builds the interactor that loads a list of Comment objects for a Long key. It hands a worker
 * executor, a UI scheduler and the repository to the module's provide method.
 */
package us.gallelor.android.ui.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class InboxActivity_Module_ProvideGetInboxCommentsFactory implements Factory<Interactor<Long, List<Comment>>> {
  private final InboxActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public InboxActivity_Module_ProvideGetInboxCommentsFactory(
      InboxActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the three providers in argument order on every call (worker, then UI, then
   * repository) and passes the results to the module. A null return throws NullPointerException
   * with the message shown, so a missing interactor never reaches the presenter.
   */
  @Override
  public Interactor<Long, List<Comment>> get() {
    return Preconditions.checkNotNull(
        module.provideGetInboxComments(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component, which wraps the returned factory in DoubleCheck.
   */
  public static Factory<Interactor<Long, List<Comment>>> create(
      InboxActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new InboxActivity_Module_ProvideGetInboxCommentsFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
