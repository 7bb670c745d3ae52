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

/**
 * Adapts DomainsFragment.Module.provideSubscribe to the Factory interface. It yields an interactor
 * that takes a Domain and Long pair and returns a Boolean. Each get resolves the worker executor,
 * UI scheduler and repository and calls the module, without caching.
 */
public final class DomainsFragment_Module_ProvideSubscribeFactory
    implements Factory<Interactor<Pair<Domain, Long>, Boolean>> {
  /**
   * The component gives this factory the same module instance it gives the unsubscribe factory.
   */
  private final DomainsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainsFragment_Module_ProvideSubscribeFactory(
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
  public Interactor<Pair<Domain, Long>, Boolean> get() {
    // A null interactor from the module throws NullPointerException with the message below, so the
    // adapter never receives null for subscribe.
    return Preconditions.checkNotNull(
        module.provideSubscribe(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same type as the unsubscribe factory, so only the create call the component uses
   * decides which interactor ends up in the adapter's subscribe slot.
   */
  public static Factory<Interactor<Pair<Domain, Long>, Boolean>> create(
      DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainsFragment_Module_ProvideSubscribeFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
