/*
 * Supplies the interactor that takes a Fragment and yields a Response typed on Fragment and
 * OAuth2AccessToken. Of the four interactor factories, it is the only one that needs a Paperwork
 * instance in addition to the executor, UI scheduler and repository. All four values come from
 * providers and go to the module's provideVkService. Nothing is cached: each get() repeats the
 * four provider calls and the module call.
 */
package us.gallelor.android.ui.registration;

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

public final class RegistrationFragment_Module_ProvideVkServiceFactory implements Factory<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> {
  private final RegistrationFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * In the component's wiring this is fed from the parent's paperWork() binding.
   */
  private final Provider<Paperwork> paperworkProvider;

  public RegistrationFragment_Module_ProvideVkServiceFactory(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider,
      Provider<Paperwork> paperworkProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.paperworkProvider = paperworkProvider;
  }

  @Override
  public Interactor<Fragment, Response<Fragment, OAuth2AccessToken>> get() {
    // Arguments are fetched left to right, so Paperwork is requested last. A null interactor
    // triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVkService(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get(), paperworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> create(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider,
      Provider<Paperwork> paperworkProvider) {
    return new RegistrationFragment_Module_ProvideVkServiceFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider, paperworkProvider);
  }
}
