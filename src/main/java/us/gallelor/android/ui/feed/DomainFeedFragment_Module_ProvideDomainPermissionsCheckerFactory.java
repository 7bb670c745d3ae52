/*
 * Produces the interactor that maps a Long to DomainPermissions by giving the module an Executor,
 * a Scheduler and the Repository, each taken from its provider at call time. The module's
 * provideDomainPermissionsChecker decides how these are combined. This factory only gathers the
 * inputs, invokes the module and checks the result. Calling get twice calls the module twice.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.DomainPermissions;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainFeedFragment_Module_ProvideDomainPermissionsCheckerFactory implements Factory<Interactor<Long, DomainPermissions>> {
  private final DomainFeedFragment.Module module;

  /**
   * The Executor and Scheduler are handed to the module as they come. Which work runs where is
   * decided there, not here.
   */
  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainFeedFragment_Module_ProvideDomainPermissionsCheckerFactory(
      DomainFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Long, DomainPermissions> get() {
    // A null interactor from the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideDomainPermissionsChecker(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Long, DomainPermissions>> create(
      DomainFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainFeedFragment_Module_ProvideDomainPermissionsCheckerFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
