/*
 * Supplies the domain search interactor, which takes a String and Integer pair and yields a Domain
 * list paired with a Boolean. Each get() fetches a worker Executor, a UI Scheduler and a
 * Repository, then passes them in that order to the module's provideSearch. A null result is
 * turned into a NullPointerException. The factory keeps no instance; sharing comes from the
 * DoubleCheck wrapper the component applies.
 */
package us.gallelor.android.ui.new_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewPostActivity_Module_ProvideSearchFactory
    implements Factory<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> {
  private final NewPostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewPostActivity_Module_ProvideSearchFactory(
      NewPostActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>> get() {
    // The three upstream values are fetched fresh on every call, so without outside caching each
    // get() can produce a new interactor backed by newly requested dependencies.
    return Preconditions.checkNotNull(
        module.provideSearch(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the component passes its uncached parent-backed providers here.
   */
  public static Factory<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> create(
      NewPostActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NewPostActivity_Module_ProvideSearchFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
