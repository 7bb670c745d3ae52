/*
 * Builds the NewCommentPresenter from three interactors: one that turns a String into a
 * MediaUpload, and two that turn a Long paired with a NewComment into a Comment. Each get() pulls
 * all three from their providers and calls NewCommentActivity.Module.provideNewCommentPresenter,
 * keeping nothing itself. DaggerNewCommentActivity_Component wraps this factory in DoubleCheck,
 * which is where its one-instance-per-component behaviour comes from. A null return becomes a
 * NullPointerException.
 */
package us.gallelor.android.ui.new_comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.entity.NewComment;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewCommentActivity_Module_ProvideNewCommentPresenterFactory implements Factory<NewCommentPresenter> {
  private final NewCommentActivity.Module module;

  private final Provider<Interactor<String, MediaUpload>> uploadPhotoProvider;

  /**
   * The post-comment and inbox-comment interactors have the same type, so only argument order
   * separates them. The component passes post before inbox, which matches this constructor.
   */
  private final Provider<Interactor<Pair<Long, NewComment>, Comment>> submitPostCommentProvider;

  private final Provider<Interactor<Pair<Long, NewComment>, Comment>> submitInboxCommentProvider;

  public NewCommentActivity_Module_ProvideNewCommentPresenterFactory(NewCommentActivity.Module module, Provider<Interactor<String, MediaUpload>> uploadPhotoProvider, Provider<Interactor<Pair<Long, NewComment>, Comment>> submitPostCommentProvider, Provider<Interactor<Pair<Long, NewComment>, Comment>> submitInboxCommentProvider) {
    this.module = module;
    this.uploadPhotoProvider = uploadPhotoProvider;
    this.submitPostCommentProvider = submitPostCommentProvider;
    this.submitInboxCommentProvider = submitInboxCommentProvider;
  }

  @Override
  public NewCommentPresenter get() {
    // The arguments are queried left to right. If one provider throws, the later ones are never
    // asked and no presenter is built.
    return Preconditions.checkNotNull(module.provideNewCommentPresenter(uploadPhotoProvider.get(), submitPostCommentProvider.get(), submitInboxCommentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewCommentPresenter> create(NewCommentActivity.Module module, Provider<Interactor<String, MediaUpload>> uploadPhotoProvider, Provider<Interactor<Pair<Long, NewComment>, Comment>> submitPostCommentProvider, Provider<Interactor<Pair<Long, NewComment>, Comment>> submitInboxCommentProvider) {
    return new NewCommentActivity_Module_ProvideNewCommentPresenterFactory(module, uploadPhotoProvider, submitPostCommentProvider, submitInboxCommentProvider);
  }
}
