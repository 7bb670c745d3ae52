/*
 * Builds the interactor that turns a NewInbox into an Inbox by passing a worker Executor, a UI
 * Scheduler and a Repository, each read from its own Provider, to the module's
 * provideSubmitNewInbox method. It uses the same three providers as the inbox upload-photo
 * factory, and in the inbox component DoubleCheck keeps its result once per component.
 */
package us.gallelor.android.ui.new_inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.entity.NewInbox;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewInboxActivity_Module_ProvideSubmitNewInboxFactory
    implements Factory<Interactor<NewInbox, Inbox>> {
  private final NewInboxActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewInboxActivity_Module_ProvideSubmitNewInboxFactory(
      NewInboxActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<NewInbox, Inbox> get() {
    // Each get() queries all three providers and the module anew; a null from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSubmitNewInbox(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps its arguments in a new factory; nothing is fetched here.
   */
  public static Factory<Interactor<NewInbox, Inbox>> create(
      NewInboxActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NewInboxActivity_Module_ProvideSubmitNewInboxFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
