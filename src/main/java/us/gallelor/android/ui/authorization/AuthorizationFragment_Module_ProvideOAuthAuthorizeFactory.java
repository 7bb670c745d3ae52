/*
 * Builds the OAuth-credentials authorization interactor by passing an executor, a scheduler and a
 * repository, each taken from its own provider, to
 * AuthorizationFragment.Module.provideOAuthAuthorize. It has the same shape as the plain
 * credentials factory and differs only in the module method and the OAuthCredentials input type.
 * Nothing is cached here, so each get() builds a fresh interactor unless a wrapper memoizes it.
 */
package us.gallelor.android.ui.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.OAuthCredentials;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class AuthorizationFragment_Module_ProvideOAuthAuthorizeFactory implements Factory<Interactor<OAuthCredentials, Boolean>> {
  private final AuthorizationFragment.Module module;
  private final Provider<Executor> threadWorkerProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Repository> repositoryProvider;

  public AuthorizationFragment_Module_ProvideOAuthAuthorizeFactory(AuthorizationFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<OAuthCredentials, Boolean> get() {  
    // The executor, scheduler and repository are resolved on every call, and a null result from
    // the module is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideOAuthAuthorize(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<OAuthCredentials, Boolean>> create(AuthorizationFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new AuthorizationFragment_Module_ProvideOAuthAuthorizeFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
