/*
 * Builds the NotificationsAdapter from a UI Scheduler and two interactors. One takes a Triple of
 * two Long and one Integer; the other takes a Pair of UnsubscribeParams and String. Both yield a
 * Boolean. get resolves the three providers in declaration order and passes them to
 * NotificationsFragment.Module.provideNotificationsFeedAdapter. Because the component hands in
 * DoubleCheck-wrapped interactor providers, repeated gets reuse the same interactors, even though
 * this factory itself builds a new adapter call each time.
 */
package us.gallelor.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

import rx.Scheduler;

import us.gallelor.android.data.entity.UnsubscribeParams;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsFragment_Module_ProvideNotificationsFeedAdapterFactory implements Factory<NotificationsAdapter> {
  private final NotificationsFragment.Module module;

  private final Provider<Scheduler> uiThreadProvider;

  /**
   * Supplies the Triple-taking interactor that the component builds through the vote-comment
   * module factory.
   */
  private final Provider<Interactor<Triple<Long, Long, Integer>, Boolean>> commentVoteProvider;

  /**
   * Supplies the Pair-taking interactor that the component builds through the ignore-notification
   * module factory.
   */
  private final Provider<Interactor<Pair<UnsubscribeParams, String>, Boolean>> ignoreProvider;

  public NotificationsFragment_Module_ProvideNotificationsFeedAdapterFactory(NotificationsFragment.Module module, Provider<Scheduler> uiThreadProvider, Provider<Interactor<Triple<Long, Long, Integer>, Boolean>> commentVoteProvider, Provider<Interactor<Pair<UnsubscribeParams, String>, Boolean>> ignoreProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
    this.commentVoteProvider = commentVoteProvider;
    this.ignoreProvider = ignoreProvider;
  }

  @Override
  public NotificationsAdapter get() {  
    // The order is scheduler, vote interactor, ignore interactor. Any of their gets may build the
    // interactor on first use, and a null adapter from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideNotificationsFeedAdapter(uiThreadProvider.get(), commentVoteProvider.get(), ignoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsAdapter> create(NotificationsFragment.Module module, Provider<Scheduler> uiThreadProvider, Provider<Interactor<Triple<Long, Long, Integer>, Boolean>> commentVoteProvider, Provider<Interactor<Pair<UnsubscribeParams, String>, Boolean>> ignoreProvider) {  
    return new NotificationsFragment_Module_ProvideNotificationsFeedAdapterFactory(module, uiThreadProvider, commentVoteProvider, ignoreProvider);
  }
}
