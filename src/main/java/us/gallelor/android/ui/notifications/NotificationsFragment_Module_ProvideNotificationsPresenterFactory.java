/*
 * Builds the NotificationsPresenter from the feed interactor (Pair of Boolean and Integer to a
 * list of Notification), the mark-as-read interactor (no input to Boolean) and a UI Scheduler. It
 * passes these to NotificationsFragment.Module.provideNotificationsPresenter. The constructor only
 * stores the providers. get resolves them in order and calls the module method each time it runs.
 * The component caches the result with DoubleCheck, and the members injector then assigns it to
 * the fragment.
 */
package us.gallelor.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Notification;
import us.gallelor.android.domain.interactors.Interactor;

public final class NotificationsFragment_Module_ProvideNotificationsPresenterFactory implements Factory<NotificationsPresenter> {
  private final NotificationsFragment.Module module;

  private final Provider<Interactor<Pair<Boolean, Integer>, List<Notification>>> getNotificationsFeedProvider;

  private final Provider<Interactor<Void, Boolean>> markAsReadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  public NotificationsFragment_Module_ProvideNotificationsPresenterFactory(NotificationsFragment.Module module, Provider<Interactor<Pair<Boolean, Integer>, List<Notification>>> getNotificationsFeedProvider, Provider<Interactor<Void, Boolean>> markAsReadProvider, Provider<Scheduler> uiThreadProvider) {
    this.module = module;
    this.getNotificationsFeedProvider = getNotificationsFeedProvider;
    this.markAsReadProvider = markAsReadProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public NotificationsPresenter get() {  
    // Resolving the feed and mark-as-read providers here may build those interactors on first use.
    // A null presenter from the module is turned into NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideNotificationsPresenter(getNotificationsFeedProvider.get(), markAsReadProvider.get(), uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsPresenter> create(NotificationsFragment.Module module, Provider<Interactor<Pair<Boolean, Integer>, List<Notification>>> getNotificationsFeedProvider, Provider<Interactor<Void, Boolean>> markAsReadProvider, Provider<Scheduler> uiThreadProvider) {  
    return new NotificationsFragment_Module_ProvideNotificationsPresenterFactory(module, getNotificationsFeedProvider, markAsReadProvider, uiThreadProvider);
  }
}
