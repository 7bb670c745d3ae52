package us.gallelor.android.ui.domains;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Adapts DomainsFragment.Module.provideListOfSubscribedDomains to the Factory interface. It
 * produces an interactor that takes no input value and yields a domain list. Like the other
 * interactor factories, it takes the worker executor, UI scheduler and repository, resolves them
 * on each get and hands them to the module without caching.
 */
public final class DomainsFragment_Module_ProvideListOfSubscribedDomainsFactory
    implements Factory<Interactor<Void, List<Domain>>> {
  /**
   * The component always passes builder.module, which build has already defaulted, so this field
   * is non-null when the component creates the factory.
   */
  private final DomainsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainsFragment_Module_ProvideListOfSubscribedDomainsFactory(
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
  public Interactor<Void, List<Domain>> get() {
    // A null interactor from the module throws NullPointerException with the message below rather
    // than being injected into the presenter.
    return Preconditions.checkNotNull(
        module.provideListOfSubscribedDomains(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order of executor, scheduler, then repository matches the other interactor
   * factories, so a call site cannot mix them up silently for these distinct types.
   */
  public static Factory<Interactor<Void, List<Domain>>> create(
      DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainsFragment_Module_ProvideListOfSubscribedDomainsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
