/*
 * Supplies the pinned-post interactor, which takes Void input and yields a Post, by giving the
 * module's provideGetPinnedPosts an Executor, a Scheduler and the Repository. It follows the same
 * shape as the domain feed and vote factories beside it. The module and providers are captured
 * once, and each get fetches all three inputs and calls the module.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainFeedFragment_Module_ProvideGetPinnedPostsFactory implements Factory<Interactor<Void, Post>> {
  private final DomainFeedFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * The Repository is fetched through its provider on every get, so the module receives whatever
   * instance that provider yields at that time.
   */
  private final Provider<Repository> repositoryProvider;

  public DomainFeedFragment_Module_ProvideGetPinnedPostsFactory(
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
  public Interactor<Void, Post> get() {
    // Inputs are read in parameter order. A null interactor becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideGetPinnedPosts(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Void, Post>> create(DomainFeedFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new DomainFeedFragment_Module_ProvideGetPinnedPostsFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
