/*
 * Supplies the interactor that turns a Pair of Boolean and Integer into a List of Inbox by passing
 * the module's provideGetInboxes an Executor, a Scheduler and a Repository. Each is fetched from
 * its provider every time get runs, and create is the usual way to build the factory.
 */
package us.gallelor.android.ui.inboxes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class InboxesFragment_Module_ProvideGetInboxesFactory
    implements Factory<Interactor<Pair<Boolean, Integer>, List<Inbox>>> {
  private final InboxesFragment.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public InboxesFragment_Module_ProvideGetInboxesFactory(
      InboxesFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<Pair<Boolean, Integer>, List<Inbox>> get() {
    // A fresh interactor comes back on every call unless the caller caches this factory, as the
    // inboxes component does with DoubleCheck. The three providers are asked in argument order,
    // and a null result from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetInboxes(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are kept as given with no null checks, so a missing module or provider is only
   * detected when get runs.
   */
  public static Factory<Interactor<Pair<Boolean, Integer>, List<Inbox>>> create(
      InboxesFragment.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new InboxesFragment_Module_ProvideGetInboxesFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
