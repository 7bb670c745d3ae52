/*
 * Supplies the interactor that maps a Fragment to a Response holding an OAuth2AccessToken. It
 * calls Module.provideVkCredentials with an executor, a scheduler, a repository and a Paperwork
 * instance. Of the three interactor factories here, it is the only one that also needs Paperwork;
 * the other two take just the first three. Each get() resolves all four providers and calls the
 * module anew, so reuse depends on a caching wrapper such as the component's DoubleCheck.
 */
package us.gallelor.android.ui.authorization;

import android.support.v4.app.Fragment;

import com.github.scribejava.core.model.OAuth2AccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.sellevia.rx_social_connect.Response;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class AuthorizationFragment_Module_ProvideVkCredentialsFactory implements Factory<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> {
  private final AuthorizationFragment.Module module;
  private final Provider<Executor> threadWorkerProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Repository> repositoryProvider;
  private final Provider<Paperwork> paperworkProvider;

  public AuthorizationFragment_Module_ProvideVkCredentialsFactory(AuthorizationFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider, Provider<Paperwork> paperworkProvider) {  
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.paperworkProvider = paperworkProvider;
  }

  @Override
  public Interactor<Fragment, Response<Fragment, OAuth2AccessToken>> get() {  
    // The four providers are queried in argument order on every call, so any of them throwing
    // stops the module from running. A null interactor is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideVkCredentials(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get(), paperworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> create(AuthorizationFragment.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider, Provider<Paperwork> paperworkProvider) {  
    return new AuthorizationFragment_Module_ProvideVkCredentialsFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider, paperworkProvider);
  }
}
