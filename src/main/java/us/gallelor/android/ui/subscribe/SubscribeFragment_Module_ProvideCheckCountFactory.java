/*
 * Exposes SubscribeFragment.Module.provideCheckCount as a Factory. Each get() reads the executor,
 * scheduler and repository providers and passes their values to the module, building a new
 * interactor every time. Caching is left to the caller, and the subscribe component wraps this
 * factory in DoubleCheck.
 */
package us.gallelor.android.ui.subscribe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.User;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class SubscribeFragment_Module_ProvideCheckCountFactory
    implements Factory<Interactor<Void, Pair<Integer, User>>> {
  private final SubscribeFragment.Module module;

  /**
   * Supplies the worker Executor, which is passed as the first argument to provideCheckCount.
   */
  private final Provider<Executor> thradWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repoProvider;

  public SubscribeFragment_Module_ProvideCheckCountFactory(
      SubscribeFragment.Module module,
      Provider<Executor> thradWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repoProvider) {
    this.module = module;
    this.thradWorkerProvider = thradWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public Interactor<Void, Pair<Integer, User>> get() {
    // Arguments are read in the order executor, scheduler, repository; a null interactor from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCheckCount(
            thradWorkerProvider.get(), uiThreadProvider.get(), repoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers as given without checking them, so a null provider fails only on the
   * first get().
   */
  public static Factory<Interactor<Void, Pair<Integer, User>>> create(
      SubscribeFragment.Module module,
      Provider<Executor> thradWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repoProvider) {
    return new SubscribeFragment_Module_ProvideCheckCountFactory(
        module, thradWorkerProvider, uiThreadProvider, repoProvider);
  }
}
