/*
 * Supplies the interactor that takes no input and yields a list of Domain values. It pulls an
 * Executor, a Scheduler and a Repository from their providers and passes them to
 * NewPostActivity.Module.provideSubscribedDomains. The constructor and create only store
 * references. Nothing is resolved until get runs, and each get call resolves the three providers
 * and calls the module method again.
 */
package us.gallelor.android.ui.new_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewPostActivity_Module_ProvideSubscribedDomainsFactory implements Factory<Interactor<Void, List<Domain>>> {
  private final NewPostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewPostActivity_Module_ProvideSubscribedDomainsFactory(NewPostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Void, List<Domain>> get() {  
    // Arguments resolve left to right: worker executor, then UI scheduler, then repository. A null
    // from the module method becomes a NullPointerException carrying the message, so callers never
    // receive a null interactor.
    return Preconditions.checkNotNull(module.provideSubscribedDomains(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<Void, List<Domain>>> create(NewPostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new NewPostActivity_Module_ProvideSubscribedDomainsFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
