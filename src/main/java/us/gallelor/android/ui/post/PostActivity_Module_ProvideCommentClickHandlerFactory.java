/*
 * Produces a CommentClickHandler by passing the PostPresenter from its provider to
 * PostActivity.Module.provideCommentClickHandler. Each get() asks the presenter provider again, so
 * whether handlers share one presenter depends on that provider.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostActivity_Module_ProvideCommentClickHandlerFactory implements Factory<CommentClickHandler> {
  private final PostActivity.Module module;

  private final Provider<PostPresenter> presenterProvider;

  public PostActivity_Module_ProvideCommentClickHandlerFactory(PostActivity.Module module, Provider<PostPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override 
  public CommentClickHandler get() {  
    // A null handler from the module becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideCommentClickHandler(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentClickHandler> create(PostActivity.Module module, Provider<PostPresenter> presenterProvider) {  
    return new PostActivity_Module_ProvideCommentClickHandlerFactory(module, presenterProvider);
  }
}
