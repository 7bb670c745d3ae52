/*
 * Supplies the interactor that turns an Integer into a list of Domain. Each get() fetches an
 * Executor, a Scheduler and a Repository from its providers and passes them to the module's
 * provideAllDomains. A null result is rejected with a NullPointerException. The factory keeps no
 * instance itself; each get() builds a new one unless the caller wraps the factory, as the
 * component does with DoubleCheck.
 */
package us.gallelor.android.ui.new_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewPostActivity_Module_ProvideAllDomainsFactory
    implements Factory<Interactor<Integer, List<Domain>>> {
  private final NewPostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewPostActivity_Module_ProvideAllDomainsFactory(
      NewPostActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Integer, List<Domain>> get() {
    // The argument order (worker executor, UI scheduler, repository) must match the module
    // method's parameters, since a call does not name them.
    return Preconditions.checkNotNull(
        module.provideAllDomains(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the component uses this entry point when wiring its providers.
   */
  public static Factory<Interactor<Integer, List<Domain>>> create(
      NewPostActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NewPostActivity_Module_ProvideAllDomainsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
