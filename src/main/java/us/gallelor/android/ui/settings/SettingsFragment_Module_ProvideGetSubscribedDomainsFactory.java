/*
 * Builds the interactor that yields the list of subscribed Domains, taking no input. It fetches an
 * Executor, an Rx Scheduler and a Repository from three providers and passes them to the module's
 * provideGetSubscribedDomains. A null result throws instead of being returned.
 */
package us.gallelor.android.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class SettingsFragment_Module_ProvideGetSubscribedDomainsFactory
    implements Factory<Interactor<Void, List<Domain>>> {
  private final SettingsFragment.Module module;
  /**
   * Supplies the Executor, which goes into the module method's first parameter, ahead of the
   * scheduler.
   */
  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public SettingsFragment_Module_ProvideGetSubscribedDomainsFactory(
      SettingsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the executor, scheduler and repository
   * providers are queried in that order on every call. Any exception from one of them stops the
   * call before the module is reached.
   */
  @Override
  public Interactor<Void, List<Domain>> get() {
    return Preconditions.checkNotNull(
        module.provideGetSubscribedDomains(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the three providers unchanged; no provider is called until get.
   */
  public static Factory<Interactor<Void, List<Domain>>> create(
      SettingsFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new SettingsFragment_Module_ProvideGetSubscribedDomainsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
