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
 * Adapts DomainsFragment.Module.provideSearchDomains to the Factory interface. It yields an
 * interactor that takes a String and Integer pair and returns a domain list paired with a Boolean.
 * Each get resolves the worker executor, UI scheduler and repository providers afresh and calls
 * the module, leaving instance sharing to the DoubleCheck wrapper the component applies.
 */
public final class DomainsFragment_Module_ProvideSearchDomainsFactory
    implements Factory<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> {
  private final DomainsFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  /**
   * Backed by the parent component's uiThread accessor. It is the same scheduler source that the
   * presenter and adapter factories receive.
   */
  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainsFragment_Module_ProvideSearchDomainsFactory(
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
  public Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>> get() {
    // Each get calls the module again. Without the component's DoubleCheck wrapper, every get
    // would return a new search interactor.
    return Preconditions.checkNotNull(
        module.provideSearchDomains(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The declared return type must match the generic type expected by the presenter factory's
   * search provider, or the component would not compile.
   */
  public static Factory<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> create(
      DomainsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainsFragment_Module_ProvideSearchDomainsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
