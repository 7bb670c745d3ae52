/*
 * Fills a NotificationsFragment's presenter and adapter fields from two providers. The providers
 * are stored at construction and queried only when injectMembers runs, presenter first, then
 * adapter.
 */
package us.gallelor.android.ui.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  private final Provider<NotificationsAdapter> adapterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationsPresenter> presenterProvider, Provider<NotificationsAdapter> adapterProvider) {  
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(Provider<NotificationsPresenter> presenterProvider, Provider<NotificationsAdapter> adapterProvider) {  
    return new NotificationsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {  
    // A null fragment is rejected before either provider is asked for a value, so no presenter or
    // adapter is built for it.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again; whether two fragments share an instance depends on whether
    // the supplied provider caches.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
