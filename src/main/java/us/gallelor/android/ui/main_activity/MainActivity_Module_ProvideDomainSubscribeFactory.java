/*
 * Creates the subscribe interactor, whose input is a Pair of a Domain and a Long and whose output
 * is a Boolean. It calls module.provideDomainSubscribe with a worker Executor, a UI Scheduler and
 * the Repository, each requested anew on every get. The component caches the result through
 * DoubleCheck and gives it to the presenter alongside the matching unsubscribe interactor.
 */
package us.gallelor.android.ui.main_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class MainActivity_Module_ProvideDomainSubscribeFactory implements Factory<Interactor<Pair<Domain, Long>, Boolean>> {
  private final MainActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public MainActivity_Module_ProvideDomainSubscribeFactory(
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
  public Interactor<Pair<Domain, Long>, Boolean> get() {
    // Null from the module is rejected with this message. Dependency providers are consulted
    // worker first, then UI scheduler, then repository.
    return Preconditions.checkNotNull(
        module.provideDomainSubscribe(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments unchecked. A null provider causes a failure only on the first get.
   */
  public static Factory<Interactor<Pair<Domain, Long>, Boolean>> create(
      MainActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new MainActivity_Module_ProvideDomainSubscribeFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
