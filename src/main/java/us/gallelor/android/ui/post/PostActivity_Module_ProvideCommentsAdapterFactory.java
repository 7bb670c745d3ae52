/*
 * Creates a CommentsAdapter through PostActivity.Module.provideCommentsAdapter, which needs the
 * comment sorting Preference and a CommentClickHandler. Both providers are stored at construction
 * and read on each get(). Building an adapter therefore also triggers whatever work those two
 * providers do.
 */
package us.gallelor.android.ui.post;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostActivity_Module_ProvideCommentsAdapterFactory implements Factory<CommentsAdapter> {
  private final PostActivity.Module module;

  private final Provider<Preference<CommentSorting>> commentSortingProvider;

  private final Provider<CommentClickHandler> handlerProvider;

  public PostActivity_Module_ProvideCommentsAdapterFactory(PostActivity.Module module, Provider<Preference<CommentSorting>> commentSortingProvider, Provider<CommentClickHandler> handlerProvider) {  
    this.module = module;
    this.commentSortingProvider = commentSortingProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override 
  public CommentsAdapter get() {  
    // The sort preference is fetched before the handler. A null adapter from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommentsAdapter(commentSortingProvider.get(), handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsAdapter> create(PostActivity.Module module, Provider<Preference<CommentSorting>> commentSortingProvider, Provider<CommentClickHandler> handlerProvider) {  
    return new PostActivity_Module_ProvideCommentsAdapterFactory(module, commentSortingProvider, handlerProvider);
  }
}
