/*
 * Builds the interactor that maps a Registration to a Boolean by calling the module's
 * provideRegister with a worker executor, a UI scheduler and a repository taken from its
 * providers. The factory keeps only references. Each get() creates a new interactor unless the
 * caller wraps the factory, as the component does with DoubleCheck.
 */
package us.gallelor.android.ui.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Registration;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class RegistrationFragment_Module_ProvideRegisterFactory implements Factory<Interactor<Registration, Boolean>> {
  private final RegistrationFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public RegistrationFragment_Module_ProvideRegisterFactory(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Registration, Boolean> get() {
    // Providers are queried in argument order: executor, scheduler, repository. A null interactor
    // fails here with NullPointerException instead of reaching its consumer.
    return Preconditions.checkNotNull(
        module.provideRegister(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Registration, Boolean>> create(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new RegistrationFragment_Module_ProvideRegisterFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
