/*
 * Supplies an interactor whose input is a kotlin Pair of two Long values and whose output is a
 * Boolean. It is built by PostActivity.Module.provideIgnoreUser from a worker Executor, a UI
 * Scheduler and a Repository. Unlike the other interactor factories here, its input is a pair
 * rather than a single Long. The module and providers are fixed at construction, and each get()
 * asks them again.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class PostActivity_Module_ProvideIgnoreUserFactory implements Factory<Interactor<Pair<Long, Long>, Boolean>> {
  private final PostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public PostActivity_Module_ProvideIgnoreUserFactory(PostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public Interactor<Pair<Long, Long>, Boolean> get() {  
    // A null result is rejected with NullPointerException rather than handed to the caller.
    return Preconditions.checkNotNull(
        module.provideIgnoreUser(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Pair<Long, Long>, Boolean>> create(PostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new PostActivity_Module_ProvideIgnoreUserFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
