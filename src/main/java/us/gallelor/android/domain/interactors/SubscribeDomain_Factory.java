/*
 * Builds SubscribeDomain objects on demand. Each get pulls an Executor, a Scheduler and a
 * Repository from three providers and passes them to the constructor in that order. It then runs a
 * members injector over the new object before returning it. create is a static shorthand for the
 * constructor. Nothing is cached, so each get yields a fresh object and calls every provider
 * again.
 */
package us.gallelor.android.domain.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;

public final class SubscribeDomain_Factory implements Factory<SubscribeDomain> {
  private final MembersInjector<SubscribeDomain> subscribeDomainMembersInjector;

  private final Provider<Executor> threadSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Repository> repoProvider;

  public SubscribeDomain_Factory(
      MembersInjector<SubscribeDomain> subscribeDomainMembersInjector,
      Provider<Executor> threadSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Repository> repoProvider) {
    this.subscribeDomainMembersInjector = subscribeDomainMembersInjector;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SubscribeDomain get() {
    // injectMembers runs field injection after construction, so constructor arguments are set
    // first and injected fields second; the same instance is returned.
    return MembersInjectors.injectMembers(
        subscribeDomainMembersInjector,
        new SubscribeDomain(
            threadSchedulerProvider.get(),
            uiSchedulerProvider.get(),
            repoProvider.get()));
  }

  public static Factory<SubscribeDomain> create(
      MembersInjector<SubscribeDomain> subscribeDomainMembersInjector,
      Provider<Executor> threadSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Repository> repoProvider) {
    return new SubscribeDomain_Factory(
        subscribeDomainMembersInjector, threadSchedulerProvider, uiSchedulerProvider, repoProvider);
  }
}
