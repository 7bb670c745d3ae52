/*
 * Builds the inbox CommentsAdapter from two inputs, the comment sorting preference and a comment
 * click handler, both pulled from providers and passed to the module.
 */
package us.gallelor.android.ui.inbox;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.ui.post.CommentClickHandler;
import us.gallelor.android.ui.post.CommentSorting;
import us.gallelor.android.ui.post.CommentsAdapter;

public final class InboxActivity_Module_ProvideInboxCommentsAdapterFactory implements Factory<CommentsAdapter> {
  private final InboxActivity.Module module;

  /**
   * In the component both providers here are memoised, so the adapter shares its sorting
   * preference with the mapper and the activity.
   */
  private final Provider<Preference<CommentSorting>> commentsSortingProvider;

  private final Provider<CommentClickHandler> handlerProvider;

  public InboxActivity_Module_ProvideInboxCommentsAdapterFactory(
      InboxActivity.Module module,
      Provider<Preference<CommentSorting>> commentsSortingProvider,
      Provider<CommentClickHandler> handlerProvider) {
    this.module = module;
    this.commentsSortingProvider = commentsSortingProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Resolves sorting first, then the handler; the first get() of either may create it inside its
   * own DoubleCheck. A null adapter from the module throws NullPointerException.
   */
  @Override
  public CommentsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideInboxCommentsAdapter(
            commentsSortingProvider.get(), handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsAdapter> create(
      InboxActivity.Module module,
      Provider<Preference<CommentSorting>> commentsSortingProvider,
      Provider<CommentClickHandler> handlerProvider) {
    return new InboxActivity_Module_ProvideInboxCommentsAdapterFactory(module, commentsSortingProvider, handlerProvider);
  }
}
