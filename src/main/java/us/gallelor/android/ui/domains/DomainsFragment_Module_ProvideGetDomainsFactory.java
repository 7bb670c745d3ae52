package us.gallelor.android.ui.domains;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Adapts DomainsFragment.Module.provideGetDomains to the Factory interface, turning the worker
 * executor, UI scheduler and repository into an interactor that maps a Boolean and Integer pair to
 * a domain list. Each get resolves the three providers again and calls the module, so sharing one
 * interactor relies on the DoubleCheck wrapper the component adds.
 */
public final class DomainsFragment_Module_ProvideGetDomainsFactory
    implements Factory<Interactor<Pair<Boolean, Integer>, List<Domain>>> {
  private final DomainsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Backed by the parent component's repo accessor, which is re-queried each time this provider is
   * resolved.
   */
  private final Provider<Repository> repositoryProvider;

  public DomainsFragment_Module_ProvideGetDomainsFactory(
      DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Boolean, Integer>, List<Domain>> get() {
    // The three providers are resolved in argument order before the module is called. If any of
    // them throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.provideGetDomains(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this once during initialize and wraps the result in DoubleCheck.
   */
  public static Factory<Interactor<Pair<Boolean, Integer>, List<Domain>>> create(
      DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainsFragment_Module_ProvideGetDomainsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
