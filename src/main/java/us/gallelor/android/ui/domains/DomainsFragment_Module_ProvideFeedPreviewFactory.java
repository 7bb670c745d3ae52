package us.gallelor.android.ui.domains;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.DomainPreviewHolder;

/**
 * Adapts DomainsFragment.Module.provideFeedPreview to the Factory interface. Each get fetches the
 * worker executor, the UI scheduler and the repository and asks the module for a
 * DomainPreviewHolder, without caching the result itself.
 */
public final class DomainsFragment_Module_ProvideFeedPreviewFactory
    implements Factory<DomainPreviewHolder> {
  private final DomainsFragment.Module module;

  /**
   * The component passes its workerThreadProvider here, so this field is the parent component's
   * worker executor.
   */
  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainsFragment_Module_ProvideFeedPreviewFactory(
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
  public DomainPreviewHolder get() {
    // The module receives the executor, scheduler and repository in that order. A null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFeedPreview(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component with the same executor, scheduler and repository providers that every
   * interactor factory gets.
   */
  public static Factory<DomainPreviewHolder> create(
      DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainsFragment_Module_ProvideFeedPreviewFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
