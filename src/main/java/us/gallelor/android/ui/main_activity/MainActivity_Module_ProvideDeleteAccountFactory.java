/*
 * Creates the delete-account interactor, which takes no input and yields a Boolean. It calls
 * module.provideDeleteAccount with a worker Executor, a UI Scheduler and the Repository. All three
 * are fetched again on every get. In the component, the router rather than the presenter is the
 * consumer, and DoubleCheck there limits construction to one per component.
 */
package us.gallelor.android.ui.main_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class MainActivity_Module_ProvideDeleteAccountFactory implements Factory<Interactor<Void, Boolean>> {
  private final MainActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public MainActivity_Module_ProvideDeleteAccountFactory(
      MainActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Void, Boolean> get() {
    // A null from the module fails here with this message. The providers are queried in order:
    // worker, UI scheduler, repository.
    return Preconditions.checkNotNull(
        module.provideDeleteAccount(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes the module and providers straight to the constructor; any null argument is accepted
   * here and surfaces only when get runs.
   */
  public static Factory<Interactor<Void, Boolean>> create(
      MainActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new MainActivity_Module_ProvideDeleteAccountFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
