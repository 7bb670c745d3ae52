/*
 * Supplies an Interactor from a Pair of Domain and Long to Boolean. It takes an Executor, a
 * Scheduler and a Repository from their Providers and passes them to
 * DomainsFragment.Module.provideUnsubscribe.
 */
package us.gallelor.android.ui.domains;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainsFragment_Module_ProvideUnsubscribeFactory implements Factory<Interactor<Pair<Domain, Long>, Boolean>> {
  private final DomainsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainsFragment_Module_ProvideUnsubscribeFactory(DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Domain, Long>, Boolean> get() {
    // Each call to get asks all three providers and then the module again, so nothing is cached
    // here. Any reuse is decided by whatever wraps this factory. If the module returns null,
    // checkNotNull throws NullPointerException with the message below, so the caller never
    // receives null.
    return Preconditions.checkNotNull(
        module.provideUnsubscribe(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module and providers are stored unchecked. A null one shows up only as a
   * NullPointerException on the first get.
   */
  public static Factory<Interactor<Pair<Domain, Long>, Boolean>> create(DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainsFragment_Module_ProvideUnsubscribeFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
