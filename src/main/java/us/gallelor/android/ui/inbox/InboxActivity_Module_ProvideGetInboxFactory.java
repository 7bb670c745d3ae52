/*
 * Produces the Interactor<Long, Inbox> that the component hands to the inbox presenter binding.
 * The module's provideGetInbox receives the worker executor, UI scheduler and repository taken
 * from three injected providers.
 */
package us.gallelor.android.ui.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class InboxActivity_Module_ProvideGetInboxFactory implements Factory<Interactor<Long, Inbox>> {
    private final InboxActivity.Module module;

    /**
     * The providers are held rather than their values, so nothing is resolved until get() runs.
     */
    private final Provider<Executor> threadWorkerProvider;

    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Repository> repositoryProvider;

    public InboxActivity_Module_ProvideGetInboxFactory(
            InboxActivity.Module module,
            Provider<Executor> threadWorkerProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Repository> repositoryProvider) {
        this.module = module;
        this.threadWorkerProvider = threadWorkerProvider;
        this.uiThreadProvider = uiThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * No memoisation here: two calls would ask the module for two interactors, and the component's
     * DoubleCheck wrapper limits this to one. A null from the module becomes a
     * NullPointerException.
     */
    @Override
    public Interactor<Long, Inbox> get() {
        return Preconditions.checkNotNull(
                module.provideGetInbox(
                        threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interactor<Long, Inbox>> create(
            InboxActivity.Module module,
            Provider<Executor> threadWorkerProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Repository> repositoryProvider) {
        return new InboxActivity_Module_ProvideGetInboxFactory(
                module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
    }
}
