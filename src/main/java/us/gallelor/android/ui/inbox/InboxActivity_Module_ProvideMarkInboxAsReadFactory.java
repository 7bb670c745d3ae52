/*
 * Supplies an Interactor from Long to Boolean by handing the module's provideMarkInboxAsRead an
 * Executor, a Scheduler and a Repository. All three are fetched from providers each time get runs,
 * and create builds the factory from the module plus those providers.
 */
package us.gallelor.android.ui.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class InboxActivity_Module_ProvideMarkInboxAsReadFactory
    implements Factory<Interactor<Long, Boolean>> {
  private final InboxActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public InboxActivity_Module_ProvideMarkInboxAsReadFactory(
      InboxActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Long, Boolean> get() {
    // No instance is kept between calls, so every get asks the module again. A null from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMarkInboxAsRead(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are stored unchecked, so a null module or provider surfaces only when get is called.
   */
  public static Factory<Interactor<Long, Boolean>> create(
      InboxActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new InboxActivity_Module_ProvideMarkInboxAsReadFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
