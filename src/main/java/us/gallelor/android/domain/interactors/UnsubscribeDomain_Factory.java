/*
 * Creates UnsubscribeDomain objects on request. get draws an Executor, a Scheduler and a
 * Repository from their providers and hands them to the constructor in that order. The members
 * injector then fills any injected fields before the object is returned. create only forwards to
 * the constructor. No result is kept, so two get calls give two separate objects, each built from
 * fresh provider calls.
 */
package us.gallelor.android.domain.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.repository.Repository;

public final class UnsubscribeDomain_Factory implements Factory<UnsubscribeDomain> {
  private final MembersInjector<UnsubscribeDomain> unsubscribeDomainMembersInjector;

  private final Provider<Executor> threadSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Repository> repoProvider;

  public UnsubscribeDomain_Factory(
      MembersInjector<UnsubscribeDomain> unsubscribeDomainMembersInjector,
      Provider<Executor> threadSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Repository> repoProvider) {
    this.unsubscribeDomainMembersInjector = unsubscribeDomainMembersInjector;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public UnsubscribeDomain get() {
    // Field injection happens after the constructor has run, so injected fields can rely on
    // constructor arguments but not the reverse; the instance itself is returned.
    return MembersInjectors.injectMembers(
        unsubscribeDomainMembersInjector,
        new UnsubscribeDomain(
            threadSchedulerProvider.get(),
            uiSchedulerProvider.get(),
            repoProvider.get()));
  }

  public static Factory<UnsubscribeDomain> create(
      MembersInjector<UnsubscribeDomain> unsubscribeDomainMembersInjector,
      Provider<Executor> threadSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Repository> repoProvider) {
    return new UnsubscribeDomain_Factory(
        unsubscribeDomainMembersInjector,
        threadSchedulerProvider,
        uiSchedulerProvider,
        repoProvider);
  }
}
