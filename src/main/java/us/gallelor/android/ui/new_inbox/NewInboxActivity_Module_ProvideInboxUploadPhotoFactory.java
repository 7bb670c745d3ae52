/*
 * Builds the interactor that takes a String and yields a MediaUpload for the new-inbox screen by
 * handing a worker Executor, a UI Scheduler and a Repository, each read from its own Provider, to
 * the module's provideInboxUploadPhoto method. The inbox component wraps this factory in
 * DoubleCheck, so there the module method runs once per component.
 */
package us.gallelor.android.ui.new_inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewInboxActivity_Module_ProvideInboxUploadPhotoFactory
    implements Factory<Interactor<String, MediaUpload>> {
  private final NewInboxActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewInboxActivity_Module_ProvideInboxUploadPhotoFactory(
      NewInboxActivity.Module module,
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
    // A null from the module throws a NullPointerException with the message below rather than
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideInboxUploadPhoto(
            threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments only; the providers are first used in get().
   */
  public static Factory<Interactor<String, MediaUpload>> create(
      NewInboxActivity.Module module,
      Provider<Executor> threadWorkerProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Repository> repositoryProvider) {
    return new NewInboxActivity_Module_ProvideInboxUploadPhotoFactory(
        module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
