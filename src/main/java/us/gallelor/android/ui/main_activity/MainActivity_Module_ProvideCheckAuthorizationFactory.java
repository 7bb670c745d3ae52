/*
 * Creates the authorization-check interactor by passing a worker Executor, a UI Scheduler and the
 * Repository to module.provideCheckAuthorization. Every get fetches all three from their providers
 * and calls the module again. Reuse of one instance therefore comes only from the DoubleCheck
 * wrapper the component places around this factory.
 */
package us.gallelor.android.ui.main_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class MainActivity_Module_ProvideCheckAuthorizationFactory implements Factory<Interactor<Void, Boolean>> {
  private final MainActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public MainActivity_Module_ProvideCheckAuthorizationFactory(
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
    // Arguments are resolved left to right: worker, UI scheduler, then repository. A failure in an
    // earlier provider stops the later ones from being asked.
    return Preconditions.checkNotNull(
        module.provideCheckAuthorization(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point used by the component; it does no checks and simply stores the given
   * module and providers.
   */
  public static Factory<Interactor<Void, Boolean>> create(
      MainActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new MainActivity_Module_ProvideCheckAuthorizationFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
