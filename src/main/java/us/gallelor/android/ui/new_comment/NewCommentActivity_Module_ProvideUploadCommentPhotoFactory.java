/*
 * Builds the interactor that takes a String and yields a MediaUpload by handing a worker Executor,
 * a UI Scheduler and a Repository, each read from its own Provider, to the module's
 * provideUploadCommentPhoto method. Nothing is cached here, so each get() asks the three providers
 * and the module afresh.
 */
package us.gallelor.android.ui.new_comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewCommentActivity_Module_ProvideUploadCommentPhotoFactory
    implements Factory<Interactor<String, MediaUpload>> {
  private final NewCommentActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewCommentActivity_Module_ProvideUploadCommentPhotoFactory(
      NewCommentActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<String, MediaUpload> get() {
    // The dependencies are fetched in argument order: executor, then scheduler, then repository. A
    // null result from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUploadCommentPhoto(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wires the arguments into a new factory without touching any provider.
   */
  public static Factory<Interactor<String, MediaUpload>> create(
      NewCommentActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NewCommentActivity_Module_ProvideUploadCommentPhotoFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
