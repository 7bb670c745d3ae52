/*
 * Supplies the interactor that maps OAuthCredentials to a Boolean. It passes a worker executor, a
 * UI scheduler and a repository, each pulled from its provider, to the module's
 * provideOAuthRegister. Nothing is cached: every get() asks all three providers and the module
 * again, so once-only behaviour must come from a wrapper such as the component's DoubleCheck.
 */
package us.gallelor.android.ui.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.OAuthCredentials;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class RegistrationFragment_Module_ProvideOAuthRegisterFactory implements Factory<Interactor<OAuthCredentials, Boolean>> {
  private final RegistrationFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public RegistrationFragment_Module_ProvideOAuthRegisterFactory(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<OAuthCredentials, Boolean> get() {
    // Java evaluates the arguments left to right, so the executor is fetched first and the
    // repository last. A null result from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideOAuthRegister(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<OAuthCredentials, Boolean>> create(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new RegistrationFragment_Module_ProvideOAuthRegisterFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
