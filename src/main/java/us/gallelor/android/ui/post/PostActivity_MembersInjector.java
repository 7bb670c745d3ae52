/*
 * Fills the injectable fields of a PostActivity from six providers. The providers are handed in
 * once, through the constructor or the static create method, and kept in final fields. Each
 * injectMembers call then asks every provider for a value and assigns it straight to the matching
 * activity field. Whether two calls get the same object depends on each provider, not on this
 * class.
 */
package us.gallelor.android.ui.post;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostActivity_MembersInjector implements MembersInjector<PostActivity> {
  private final Provider<Preference<Boolean>> gifEnabledProvider;

  private final Provider<PostPresenter> presenterProvider;

  private final Provider<CommentsAdapter> adapterProvider;

  private final Provider<PostClickHandler> clickHandlerProvider;

  private final Provider<Preference<CommentSorting>> commentSortingProvider;

  private final Provider<CommentVMMapper> commentMapperProvider;

  public PostActivity_MembersInjector(
      Provider<Preference<Boolean>> gifEnabledProvider,
      Provider<PostPresenter> presenterProvider,
      Provider<CommentsAdapter> adapterProvider,
      Provider<PostClickHandler> clickHandlerProvider,
      Provider<Preference<CommentSorting>> commentSortingProvider,
      Provider<CommentVMMapper> commentMapperProvider) {  
    this.gifEnabledProvider = gifEnabledProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.clickHandlerProvider = clickHandlerProvider;
    this.commentSortingProvider = commentSortingProvider;
    this.commentMapperProvider = commentMapperProvider;
  }

  public static MembersInjector<PostActivity> create(
      Provider<Preference<Boolean>> gifEnabledProvider,
      Provider<PostPresenter> presenterProvider,
      Provider<CommentsAdapter> adapterProvider,
      Provider<PostClickHandler> clickHandlerProvider,
      Provider<Preference<CommentSorting>> commentSortingProvider,
      Provider<CommentVMMapper> commentMapperProvider) {  
      return new PostActivity_MembersInjector(gifEnabledProvider, presenterProvider, adapterProvider, clickHandlerProvider, commentSortingProvider, commentMapperProvider);
  }

  @Override
  public void injectMembers(PostActivity instance) {  
    // A null instance fails with NullPointerException before any provider is asked, so no provider
    // work runs for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each get() runs here. Any work a provider does to
    // build its value therefore happens during this call, in this order.
    instance.gifEnabled = gifEnabledProvider.get();

    instance.presenter = presenterProvider.get();

    instance.adapter = adapterProvider.get();

    instance.clickHandler = clickHandlerProvider.get();

    instance.commentSorting = commentSortingProvider.get();

    instance.commentMapper = commentMapperProvider.get();

  }
}
