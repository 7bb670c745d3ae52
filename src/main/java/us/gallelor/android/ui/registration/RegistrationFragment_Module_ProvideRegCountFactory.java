/*
 * Produces the interactor that takes no input and yields a Pair of an Integer and a User, built by
 * the module's provideRegCount from an executor, a UI scheduler and a repository. The four
 * dependencies are fixed at construction. Each get() fetches fresh values from the three providers
 * and calls the module again, with no caching of its own.
 */
package us.gallelor.android.ui.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.User;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class RegistrationFragment_Module_ProvideRegCountFactory implements Factory<Interactor<Void, Pair<Integer, User>>> {
  private final RegistrationFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public RegistrationFragment_Module_ProvideRegCountFactory(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Void, Pair<Integer, User>> get() {
    // A null from provideRegCount is turned into a NullPointerException here rather than returned.
    return Preconditions.checkNotNull(
        module.provideRegCount(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, used by the component while wiring.
   */
  public static Factory<Interactor<Void, Pair<Integer, User>>> create(RegistrationFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new RegistrationFragment_Module_ProvideRegCountFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
