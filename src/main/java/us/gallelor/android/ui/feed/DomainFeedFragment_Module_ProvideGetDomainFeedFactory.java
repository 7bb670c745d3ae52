/*
 * Obtains the domain feed interactor, from a Triple of Boolean, Integer and Long to a List of
 * Post, by passing an Executor, a Scheduler and the Repository to the module's
 * provideGetDomainFeed. The three providers are read afresh on every get and the module is invoked
 * each time, so this class adds no caching of its own. The meaning of the Triple's parts is
 * settled where the interactor is built and used, not here.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Triple;

import rx.Scheduler;

import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainFeedFragment_Module_ProvideGetDomainFeedFactory implements Factory<Interactor<Triple<Boolean, Integer, Long>, List<Post>>> {
  private final DomainFeedFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public DomainFeedFragment_Module_ProvideGetDomainFeedFactory(DomainFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Triple<Boolean, Integer, Long>, List<Post>> get() {
    // A null interactor from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetDomainFeed(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Triple<Boolean, Integer, Long>, List<Post>>> create(
      DomainFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainFeedFragment_Module_ProvideGetDomainFeedFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
