/*
 * Supplies the comment click handler by calling the module's provide method on each get(), failing
 * with NullPointerException if it returns null.
 */
package us.gallelor.android.ui.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.gallelor.android.ui.post.CommentClickHandler;

public final class InboxActivity_Module_ProvideCommentsClickHandlerFactory implements Factory<CommentClickHandler> {
  private final InboxActivity.Module module;

  public InboxActivity_Module_ProvideCommentsClickHandlerFactory(InboxActivity.Module module) {
    this.module = module;
  }

  @Override
  public CommentClickHandler get() {
    return Preconditions.checkNotNull(
        module.provideCommentsClickHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component wraps the result in DoubleCheck, so the module method runs once per component.
   */
  public static Factory<CommentClickHandler> create(InboxActivity.Module module) {
    return new InboxActivity_Module_ProvideCommentsClickHandlerFactory(module);
  }
}
