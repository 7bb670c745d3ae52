/*
 * Injects a NewInboxActivity by assigning its presenter, vm and handler fields from three
 * providers, asking each provider once per injectMembers call.
 */
package us.gallelor.android.ui.new_inbox;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewInboxActivity_MembersInjector implements MembersInjector<NewInboxActivity> {
  private final Provider<NewInboxPresenter> presenterProvider;

  private final Provider<NewInboxVM> vmProvider;

  private final Provider<Handler> handlerProvider;

  public NewInboxActivity_MembersInjector(
      Provider<NewInboxPresenter> presenterProvider,
      Provider<NewInboxVM> vmProvider,
      Provider<Handler> handlerProvider) {
    this.presenterProvider = presenterProvider;
    this.vmProvider = vmProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<NewInboxActivity> create(
      Provider<NewInboxPresenter> presenterProvider,
      Provider<NewInboxVM> vmProvider,
      Provider<Handler> handlerProvider) {
    return new NewInboxActivity_MembersInjector(presenterProvider, vmProvider, handlerProvider);
  }

  @Override
  public void injectMembers(NewInboxActivity instance) {
    // Rejects a null activity before any provider is called, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in the order presenter, view model, handler; a provider that throws
    // leaves the later fields unset.
    instance.presenter = presenterProvider.get();
    instance.vm = vmProvider.get();
    instance.handler = handlerProvider.get();
  }
}
