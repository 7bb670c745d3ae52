/*
 * Supplies an android.os.Handler from NewCommentActivity.Module.provideNewInboxHandler on each
 * get(), taking no inputs and rejecting a null result with a NullPointerException. The component
 * memoizes it via DoubleCheck, so the activity receives one Handler per component.
 */
package us.gallelor.android.ui.new_comment;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCommentActivity_Module_ProvideNewInboxHandlerFactory implements Factory<Handler> {
  private final NewCommentActivity.Module module;

  public NewCommentActivity_Module_ProvideNewInboxHandlerFactory(NewCommentActivity.Module module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(module.provideNewInboxHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(NewCommentActivity.Module module) {
    return new NewCommentActivity_Module_ProvideNewInboxHandlerFactory(module);
  }
}
