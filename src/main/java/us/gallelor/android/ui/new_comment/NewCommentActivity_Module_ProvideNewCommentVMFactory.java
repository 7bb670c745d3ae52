/*
 * Supplies the NewCommentVM by calling NewCommentActivity.Module.provideNewCommentVM on each
 * get(), with no inputs. The component wraps this factory in DoubleCheck, so it keeps one view
 * model per component. A null result becomes a NullPointerException.
 */
package us.gallelor.android.ui.new_comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCommentActivity_Module_ProvideNewCommentVMFactory implements Factory<NewCommentVM> {
  private final NewCommentActivity.Module module;

  public NewCommentActivity_Module_ProvideNewCommentVMFactory(NewCommentActivity.Module module) {
    this.module = module;
  }

  @Override
  public NewCommentVM get() {
    return Preconditions.checkNotNull(module.provideNewCommentVM(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewCommentVM> create(NewCommentActivity.Module module) {
    return new NewCommentActivity_Module_ProvideNewCommentVMFactory(module);
  }
}
