/*
 * Builds the credentials-authorization interactor by passing an executor, a scheduler and a
 * repository, each taken from its own provider, to AuthorizationFragment.Module.provideAuthorize.
 * The factory keeps no result of its own. Every get() resolves all three dependencies and calls
 * the module again, so a single shared interactor comes only from a caching wrapper such as the
 * component's DoubleCheck.
 */
package us.gallelor.android.ui.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.AuthorizationCredentials;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class AuthorizationFragment_Module_ProvideAuthorizeFactory implements Factory<Interactor<AuthorizationCredentials, Boolean>> {
  private final AuthorizationFragment.Module module;
  private final Provider<Executor> threadWorkerProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Repository> repositoryProvider;

  public AuthorizationFragment_Module_ProvideAuthorizeFactory(AuthorizationFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<AuthorizationCredentials, Boolean> get() {  
    // Dependencies are fetched in argument order: executor, scheduler, repository. If the module
    // returns null, this throws a NullPointerException with the message below, so callers never
    // receive a null interactor.
    return Preconditions.checkNotNull(
        module.provideAuthorize(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<AuthorizationCredentials, Boolean>> create(AuthorizationFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new AuthorizationFragment_Module_ProvideAuthorizeFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
