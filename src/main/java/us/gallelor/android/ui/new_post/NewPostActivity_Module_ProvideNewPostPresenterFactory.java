/*
 * Builds the new-post presenter from seven dependencies: five interactors (all domains, subscribed
 * domains, photo upload, post submission and domain search), the domain counter preference and the
 * UI scheduler. get() resolves each provider in a fixed order and passes the values to the
 * module's provideNewPostPresenter. A null result becomes a NullPointerException. The factory
 * caches nothing, so any sharing of the interactors or the counter comes from the providers handed
 * in. In the component, those providers are DoubleCheck-wrapped, except the scheduler, so each
 * interactor is built once and shared.
 */
package us.gallelor.android.ui.new_post;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.entity.NewPost;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Works as a pure adapter between providers and the module method. The presenter's lifetime is
 * decided by whoever wraps this factory.
 */
public final class NewPostActivity_Module_ProvideNewPostPresenterFactory
    implements Factory<NewPostPresenter> {
  private final NewPostActivity.Module module;

  private final Provider<Interactor<Integer, List<Domain>>> getAllDomainsProvider;

  private final Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider;

  private final Provider<Interactor<String, MediaUpload>> uploadPhotoProvider;

  private final Provider<Interactor<Pair<String, NewPost>, Post>> submitPostProvider;

  private final Provider<Preference<String>> domainCounterProvider;

  /**
   * Takes a pair of String and Integer and yields a pair of a Domain list and a Boolean, as the
   * type states.
   */
  private final Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>>
      searchDomainsProvider;

  private final Provider<Scheduler> uiThreadProvider;

  public NewPostActivity_Module_ProvideNewPostPresenterFactory(
      NewPostActivity.Module module,
      Provider<Interactor<Integer, List<Domain>>> getAllDomainsProvider,
      Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider,
      Provider<Interactor<String, MediaUpload>> uploadPhotoProvider,
      Provider<Interactor<Pair<String, NewPost>, Post>> submitPostProvider,
      Provider<Preference<String>> domainCounterProvider,
      Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>>
          searchDomainsProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.module = module;
    this.getAllDomainsProvider = getAllDomainsProvider;
    this.getSubscribedDomainsProvider = getSubscribedDomainsProvider;
    this.uploadPhotoProvider = uploadPhotoProvider;
    this.submitPostProvider = submitPostProvider;
    this.domainCounterProvider = domainCounterProvider;
    this.searchDomainsProvider = searchDomainsProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public NewPostPresenter get() {
    // All seven providers are resolved before the module is called. If any upstream get() throws,
    // the module method never runs and no presenter is created.
    return Preconditions.checkNotNull(
        module.provideNewPostPresenter(
            getAllDomainsProvider.get(),
            getSubscribedDomainsProvider.get(),
            uploadPhotoProvider.get(),
            submitPostProvider.get(),
            domainCounterProvider.get(),
            searchDomainsProvider.get(),
            uiThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the same parameter order. The component passes its cached
   * interactor and counter providers here, together with the uncached UI scheduler provider.
   */
  public static Factory<NewPostPresenter> create(
      NewPostActivity.Module module,
      Provider<Interactor<Integer, List<Domain>>> getAllDomainsProvider,
      Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider,
      Provider<Interactor<String, MediaUpload>> uploadPhotoProvider,
      Provider<Interactor<Pair<String, NewPost>, Post>> submitPostProvider,
      Provider<Preference<String>> domainCounterProvider,
      Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>>
          searchDomainsProvider,
      Provider<Scheduler> uiThreadProvider) {
    return new NewPostActivity_Module_ProvideNewPostPresenterFactory(
        module,
        getAllDomainsProvider,
        getSubscribedDomainsProvider,
        uploadPhotoProvider,
        submitPostProvider,
        domainCounterProvider,
        searchDomainsProvider,
        uiThreadProvider);
  }
}
