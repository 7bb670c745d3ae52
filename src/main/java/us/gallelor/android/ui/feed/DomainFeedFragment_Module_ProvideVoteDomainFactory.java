/*
 * Provides the vote interactor, mapping a Pair of Long and Integer to a Boolean, by sending an
 * Executor, a Scheduler and the Repository to the module's provideVoteDomain. Its type matches the
 * vote parameter that the domain and favourites adapter factories in this package take. Nothing is
 * cached here between get calls.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainFeedFragment_Module_ProvideVoteDomainFactory implements Factory<Interactor<Pair<Long, Integer>, Boolean>> {
  private final DomainFeedFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainFeedFragment_Module_ProvideVoteDomainFactory(DomainFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Long, Integer>, Boolean> get() {
    // Each get reads the three providers in order and calls the module again. A null result
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideVoteDomain(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Long, Integer>, Boolean>> create(
      DomainFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainFeedFragment_Module_ProvideVoteDomainFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
