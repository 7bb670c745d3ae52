/*
 * Builds the interactor that takes a String and produces a MediaUpload. It passes an Executor, a
 * Scheduler and a Repository from providers to NewPostActivity.Module.provideUploadPhoto.
 * Construction stores references only. Each get asks every provider again and calls the module
 * method again, so whether the result is shared depends on how the caller wraps this factory.
 */
package us.gallelor.android.ui.new_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class NewPostActivity_Module_ProvideUploadPhotoFactory implements Factory<Interactor<String, MediaUpload>> {
  private final NewPostActivity.Module module;

  private final Provider<Executor> threadWorkerProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public NewPostActivity_Module_ProvideUploadPhotoFactory(NewPostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.threadWorkerProvider = threadWorkerProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Interactor<String, MediaUpload> get() {  
    // A null returned by provideUploadPhoto fails here with NullPointerException and the given
    // message instead of reaching the injection target.
    return Preconditions.checkNotNull(module.provideUploadPhoto(threadWorkerProvider.get(), uiThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor<String, MediaUpload>> create(NewPostActivity.Module module, Provider<Executor> threadWorkerProvider, Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {  
    return new NewPostActivity_Module_ProvideUploadPhotoFactory(module, threadWorkerProvider, uiThreadProvider, repositoryProvider);
  }
}
