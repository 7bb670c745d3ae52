/*
 * Supplies the Interactor<Long, Boolean> that MainActivity.Module builds for marking a post as
 * read, from a background Executor, a UI Scheduler and the Repository. Each get() fetches all
 * three from their providers and calls provideMarkPostAsRead again. No instance is kept here, so
 * any reuse comes from the providers supplied. A null return from the module becomes a
 * NullPointerException.
 */
package us.gallelor.android.ui.main_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class MainActivity_Module_ProvideMarkPostAsReadFactory implements Factory<Interactor<Long, Boolean>> {
  private final MainActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public MainActivity_Module_ProvideMarkPostAsReadFactory(MainActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Long, Boolean> get() {
    // The arguments go to the module in the order executor, scheduler, repository. A provider that
    // throws ends the call before the module method runs.
    return Preconditions.checkNotNull(module.provideMarkPostAsRead(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Long, Boolean>> create(MainActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    return new MainActivity_Module_ProvideMarkPostAsReadFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
