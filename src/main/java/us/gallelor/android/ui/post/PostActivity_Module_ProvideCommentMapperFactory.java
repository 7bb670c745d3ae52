/*
 * Hands out the CommentVMMapper returned by PostActivity.Module.provideCommentMapper, which takes
 * no arguments. Each get() calls the module method again.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostActivity_Module_ProvideCommentMapperFactory implements Factory<CommentVMMapper> {
  private final PostActivity.Module module;

  public PostActivity_Module_ProvideCommentMapperFactory(PostActivity.Module module) {  
    this.module = module;
  }

  @Override 
  public CommentVMMapper get() {  
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideCommentMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentVMMapper> create(PostActivity.Module module) {  
    return new PostActivity_Module_ProvideCommentMapperFactory(module);
  }
}
