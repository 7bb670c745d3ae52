/*
 * Builds the Interactor<String, DomainInfo> by resolving a worker Executor, a UI Scheduler and the
 * Repository from their providers, then handing them to module.provideGetDomainInfo. The three
 * providers are resolved afresh on every get, and the result is not stored here. Reuse across
 * calls depends on the caller wrapping this factory, as the component does with DoubleCheck.
 */
package us.gallelor.android.ui.domain_info;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.DomainInfo;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainInfoFragment_Module_ProvideGetDomainInfoFactory implements Factory<Interactor<String, DomainInfo>> {
  private final DomainInfoFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainInfoFragment_Module_ProvideGetDomainInfoFactory(
      DomainInfoFragment.Module module, 
      Provider<Executor> threadWorkerProvider, 
      Provider<Scheduler> uiThreadProvider, 
      Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<String, DomainInfo> get() {  
    // The providers are read left to right: executor, scheduler, then repository, matching the
    // module method's parameter order.
    Interactor<String, DomainInfo> result = module.provideGetDomainInfo(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get());
    // A null interactor is turned into a NullPointerException here, so it cannot reach the
    // presenter.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  /**
   * Takes the same four arguments as the constructor, in the same order, and stores them without
   * checking.
   */
  public static Factory<Interactor<String, DomainInfo>> create(
      DomainInfoFragment.Module module, 
      Provider<Executor> threadWorkerProvider, 
      Provider<Scheduler> uiThreadProvider, 
      Provider<Repository> repositoryProvider) {  
    return new DomainInfoFragment_Module_ProvideGetDomainInfoFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
