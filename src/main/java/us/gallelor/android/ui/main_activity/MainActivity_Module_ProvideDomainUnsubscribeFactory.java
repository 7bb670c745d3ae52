/*
 * Creates the unsubscribe interactor, which has the same input and output types as the subscribe
 * one: a Pair of a Domain and a Long in, a Boolean out. It calls module.provideDomainUnsubscribe
 * with a freshly fetched worker Executor, UI Scheduler and Repository on each get. The component
 * keeps a single instance through DoubleCheck and passes it to the presenter.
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

public final class MainActivity_Module_ProvideDomainUnsubscribeFactory implements Factory<Interactor<Pair<Domain, Long>, Boolean>> {
  private final MainActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public MainActivity_Module_ProvideDomainUnsubscribeFactory(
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
    // Requires a non-null result from the module; otherwise it fails with the message below.
    // Providers are read worker first, then UI scheduler, then repository.
    return Preconditions.checkNotNull(
        module.provideDomainUnsubscribe(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Performs no validation. A null module or provider is discovered only when get is first
   * invoked.
   */
  public static Factory<Interactor<Pair<Domain, Long>, Boolean>> create(
      MainActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new MainActivity_Module_ProvideDomainUnsubscribeFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
