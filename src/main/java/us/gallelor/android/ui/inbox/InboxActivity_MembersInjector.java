/*
 * Copies six bound objects into an InboxActivity's fields. The constructor stores one Provider per
 * field, and injectMembers() pulls a value from each and assigns it directly, so those fields must
 * be visible within this package.
 */
package us.gallelor.android.ui.inbox;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import us.gallelor.android.ui.post.CommentSorting;
import us.gallelor.android.ui.post.CommentVMMapper;
import us.gallelor.android.ui.post.CommentsAdapter;

public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  /**
   * Each provider is asked again on every injectMembers() call; any reuse of instances depends on
   * how the caller built the provider.
   */
  private final Provider<Preference<Boolean>> gifEnabledProvider;

  private final Provider<InboxPresenter> presenterProvider;

  private final Provider<CommentsAdapter> adapterProvider;

  private final Provider<InboxClickHandler> clickHandlerProvider;

  private final Provider<Preference<CommentSorting>> commentSortingProvider;

  private final Provider<CommentVMMapper> commentMapperProvider;

  public InboxActivity_MembersInjector(
      Provider<Preference<Boolean>> gifEnabledProvider,
      Provider<InboxPresenter> presenterProvider,
      Provider<CommentsAdapter> adapterProvider,
      Provider<InboxClickHandler> clickHandlerProvider,
      Provider<Preference<CommentSorting>> commentSortingProvider,
      Provider<CommentVMMapper> commentMapperProvider) {
    this.gifEnabledProvider = gifEnabledProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.clickHandlerProvider = clickHandlerProvider;
    this.commentSortingProvider = commentSortingProvider;
    this.commentMapperProvider = commentMapperProvider;
  }

  /**
   * Static entry point used by the inbox component; it forwards the six providers to the
   * constructor in the same order.
   */
  public static MembersInjector<InboxActivity> create(
      Provider<Preference<Boolean>> gifEnabledProvider,
      Provider<InboxPresenter> presenterProvider,
      Provider<CommentsAdapter> adapterProvider,
      Provider<InboxClickHandler> clickHandlerProvider,
      Provider<Preference<CommentSorting>> commentSortingProvider,
      Provider<CommentVMMapper> commentMapperProvider) {
    return new InboxActivity_MembersInjector(gifEnabledProvider, presenterProvider, adapterProvider, clickHandlerProvider, commentSortingProvider, commentMapperProvider);
  }

  /**
   * Rejects a null activity before touching any provider, so no dependency is created for a failed
   * call. The get() calls run in field order, gif setting first; if one throws, the fields after
   * it stay unassigned.
   */
  @Override
  public void injectMembers(InboxActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gifEnabled = gifEnabledProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.clickHandler = clickHandlerProvider.get();
    instance.commentSorting = commentSortingProvider.get();
    instance.commentMapper = commentMapperProvider.get();
  }
}
