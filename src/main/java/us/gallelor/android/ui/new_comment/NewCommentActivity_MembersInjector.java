/*
 * Fills the presenter, vm and handler fields of a NewCommentActivity from three providers, calling
 * each provider once per injectMembers() call, in that order. The fields are assigned directly, so
 * they must be visible to this class in the same package.
 */
package us.gallelor.android.ui.new_comment;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCommentActivity_MembersInjector implements MembersInjector<NewCommentActivity> {
  private final Provider<NewCommentPresenter> presenterProvider;

  private final Provider<NewCommentVM> vmProvider;

  private final Provider<Handler> handlerProvider;

  public NewCommentActivity_MembersInjector(Provider<NewCommentPresenter> presenterProvider, Provider<NewCommentVM> vmProvider, Provider<Handler> handlerProvider) {
    this.presenterProvider = presenterProvider;
    this.vmProvider = vmProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<NewCommentActivity> create(Provider<NewCommentPresenter> presenterProvider, Provider<NewCommentVM> vmProvider, Provider<Handler> handlerProvider) {
    return new NewCommentActivity_MembersInjector(presenterProvider, vmProvider, handlerProvider);
  }

  @Override
  public void injectMembers(NewCommentActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.presenter = presenterProvider.get();
    instance.vm = vmProvider.get();
    instance.handler = handlerProvider.get();
  }
}
