/*
 * Builds the new-inbox presenter from two interactors, one mapping a String to a MediaUpload and
 * one mapping a NewInbox to an Inbox, by passing them to the module's provideNewInboxPresenter
 * method. Whether the presenter shares these interactors with other users depends on the providers
 * given; in the inbox component both are DoubleCheck-scoped.
 */
package us.gallelor.android.ui.new_inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.entity.NewInbox;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewInboxActivity_Module_ProvideNewInboxPresenterFactory
    implements Factory<NewInboxPresenter> {
  private final NewInboxActivity.Module module;

  private final Provider<Interactor<String, MediaUpload>> uploadPhotoProvider;

  private final Provider<Interactor<NewInbox, Inbox>> submitNewInboxProvider;

  public NewInboxActivity_Module_ProvideNewInboxPresenterFactory(
      NewInboxActivity.Module module,
      Provider<Interactor<String, MediaUpload>> uploadPhotoProvider,
      Provider<Interactor<NewInbox, Inbox>> submitNewInboxProvider) {
    this.module = module;
    this.uploadPhotoProvider = uploadPhotoProvider;
    this.submitNewInboxProvider = submitNewInboxProvider;
  }

  @Override
  public NewInboxPresenter get() {
    // The upload interactor is requested before the submit one; a null presenter from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNewInboxPresenter(uploadPhotoProvider.get(), submitNewInboxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewInboxPresenter> create(
      NewInboxActivity.Module module,
      Provider<Interactor<String, MediaUpload>> uploadPhotoProvider,
      Provider<Interactor<NewInbox, Inbox>> submitNewInboxProvider) {
    return new NewInboxActivity_Module_ProvideNewInboxPresenterFactory(
        module, uploadPhotoProvider, submitNewInboxProvider);
  }
}
