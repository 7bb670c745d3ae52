/*
 * Creates the comment view-model mapper by passing the CommentSorting preference object to the
 * module.
 */
package us.gallelor.android.ui.inbox;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.ui.post.CommentSorting;
import us.gallelor.android.ui.post.CommentVMMapper;

public final class InboxActivity_Module_ProvideInboxCommentMapperFactory implements Factory<CommentVMMapper> {
  private final InboxActivity.Module module;

  private final Provider<Preference<CommentSorting>> sortingProvider;

  public InboxActivity_Module_ProvideInboxCommentMapperFactory(
      InboxActivity.Module module, Provider<Preference<CommentSorting>> sortingProvider) {
    this.module = module;
    this.sortingProvider = sortingProvider;
  }

  /**
   * In the component the sorting provider is the memoised one, so the mapper receives the same
   * Preference instance as the comments adapter and the activity. A null mapper from the module
   * throws NullPointerException.
   */
  @Override
  public CommentVMMapper get() {
    return Preconditions.checkNotNull(
        module.provideInboxCommentMapper(sortingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentVMMapper> create(
      InboxActivity.Module module, Provider<Preference<CommentSorting>> sortingProvider) {
    return new InboxActivity_Module_ProvideInboxCommentMapperFactory(module, sortingProvider);
  }
}
