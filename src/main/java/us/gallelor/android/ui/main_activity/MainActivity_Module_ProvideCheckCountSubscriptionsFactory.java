/*
 * Creates the interactor that yields a Pair of an Integer and a User from no input, by calling
 * module.provideCheckCountSubscriptions with a worker Executor, a UI Scheduler and the Repository.
 * The three dependencies are fetched fresh on each get. Because the factory holds no instance of
 * its own, the component's DoubleCheck wrapper keeps the presenter using one shared interactor.
 */
package us.gallelor.android.ui.main_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.User;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class MainActivity_Module_ProvideCheckCountSubscriptionsFactory implements Factory<Interactor<Void, Pair<Integer, User>>> {
  private final MainActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public MainActivity_Module_ProvideCheckCountSubscriptionsFactory(
      MainActivity.Module module,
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
    // The module result must be non-null; otherwise this call fails with the message shown instead
    // of handing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideCheckCountSubscriptions(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments as given, without null checks, so a missing provider shows up only when
   * get is first called.
   */
  public static Factory<Interactor<Void, Pair<Integer, User>>> create(
      MainActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new MainActivity_Module_ProvideCheckCountSubscriptionsFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
