/*
 * Supplies the interactor that submits a new post: it takes a String and NewPost pair and yields a
 * Post. Each get() fetches a worker Executor, a UI Scheduler and a Repository from its providers,
 * passes them to the module's provideSubmitNewPost, and throws a NullPointerException on a null
 * result. The factory does not cache anything; the component wraps it in DoubleCheck, so one
 * interactor is shared per component.
 */
package us.gallelor.android.ui.new_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.NewPost;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewPostActivity_Module_ProvideSubmitNewPostFactory
    implements Factory<Interactor<Pair<String, NewPost>, Post>> {
  private final NewPostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewPostActivity_Module_ProvideSubmitNewPostFactory(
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
  public Interactor<Pair<String, NewPost>, Post> get() {
    // The argument order (executor, scheduler, repository) mirrors the other interactor factories
    // and must match the module method's signature.
    return Preconditions.checkNotNull(
        module.provideSubmitNewPost(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the component supplies the same three parent-backed providers
   * it gives to every interactor factory.
   */
  public static Factory<Interactor<Pair<String, NewPost>, Post>> create(
      NewPostActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NewPostActivity_Module_ProvideSubmitNewPostFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
