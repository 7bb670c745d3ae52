/*
 * Produces the Amnezia interactor, typed Interactor<AmneziaCredentials,Boolean>. Each get calls
 * the module's provideAmnezia method with an Executor, a Scheduler and a Repository drawn fresh
 * from their providers. The result is checked for null before it is returned, so a module that
 * returns null surfaces here as a NullPointerException instead of later. The module instance is
 * held, not created, so whoever calls create decides which module supplies the interactor.
 */
package us.gallelor.android.ui.amnezia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.AmneziaCredentials;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class AmneziaFragment_Module_ProvideAmneziaFactory
    implements Factory<Interactor<AmneziaCredentials,Boolean>> {
  private final AmneziaFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public AmneziaFragment_Module_ProvideAmneziaFactory(
      AmneziaFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<AmneziaCredentials,Boolean> get() {
    // Arguments go in the order worker Executor, UI Scheduler, then Repository, the order
    // provideAmnezia takes them in.
    return Preconditions.checkNotNull(
        module.provideAmnezia(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<AmneziaCredentials,Boolean>> create(
      AmneziaFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new AmneziaFragment_Module_ProvideAmneziaFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
