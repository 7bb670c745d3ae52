/*
 * Builds the object graph for the new-post screen and injects it into a NewPostActivity. The
 * Builder collects a NewPostActivity.Module and the parent DirtyApp.Component, and build() refuses
 * to go on if either one is missing. The constructor then wires every provider once in
 * initialize(). Repository, executor, scheduler, Paperwork, preferences, domain adapter and Gson
 * come from the parent component through uncached factories. The interactors, presenter, spinner
 * adapter, view model, handler and domain counter come from module factories wrapped in
 * DoubleCheck, so each one is created at most once per component instance. inject() passes those
 * cached values, plus Gson, to the activity through the members injector.
 */
package us.gallelor.android.ui.new_post;

import android.os.Handler;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.entity.NewPost;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerNewPostActivity_Component implements NewPostActivity.Component {
  /**
   * The providers from here through gsonProvider forward to the parent component with no caching,
   * so every get() asks the parent again.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * The providers from here on are DoubleCheck-wrapped module factories: the first get() runs the
   * module method, and every later get() returns that same instance for the life of this
   * component.
   */
  private Provider<Interactor<Integer, List<Domain>>> provideAllDomainsProvider;

  private Provider<Interactor<Void, List<Domain>>> provideSubscribedDomainsProvider;

  private Provider<Interactor<String, MediaUpload>> provideUploadPhotoProvider;

  private Provider<Interactor<Pair<String, NewPost>, Post>> provideSubmitNewPostProvider;

  private Provider<Preference<String>> provideDomainCounterProvider;

  private Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> provideSearchProvider;

  private Provider<NewPostPresenter> provideNewPostPresenterProvider;

  private Provider<DomainSpinnerAdapter> provideDomainSpinnerAdapterProvider;

  private Provider<NewPostVM> provideVmProvider;

  private Provider<Handler> provideHandlerProvider;

  private MembersInjector<NewPostActivity> newPostActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that both the module and the
   * parent component are set.
   */
  private DaggerNewPostActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before any later line that passes it as an
   * argument, because create() receives the field's current value. For example, moving the
   * presenter provider above the interactor providers would hand it null providers, and its first
   * get() would then fail.
   */
  private void initialize(final Builder builder) {

    this.repoProvider =
        new Factory<Repository>() {
          // Copies builder.component when initialize runs, so a later call to component() on the
          // same Builder does not reach this provider.
          private final DirtyApp.Component component = builder.component;

          @Override
          public Repository get() {
            // A null from the parent throws a NullPointerException here, instead of flowing into
            // module methods. The six factories below repeat this pattern for the parent's other
            // bindings.
            return Preconditions.checkNotNull(
                component.repo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.workerThreadProvider =
        new Factory<Executor>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public Executor get() {
            return Preconditions.checkNotNull(
                component.workerThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uiThreadProvider =
        new Factory<Scheduler>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                component.uiThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.paperWorkProvider =
        new Factory<Paperwork>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public Paperwork get() {
            return Preconditions.checkNotNull(
                component.paperWork(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxPreferencesProvider =
        new Factory<RxSharedPreferences>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public RxSharedPreferences get() {
            return Preconditions.checkNotNull(
                component.rxPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.domainAdapterProvider =
        new Factory<Preference.Adapter<Domain>>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public Preference.Adapter<Domain> get() {
            return Preconditions.checkNotNull(
                component.domainAdapter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                component.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The four repository-backed interactors and the search interactor all share the same worker
    // Executor, UI Scheduler and Repository providers. Because those three are uncached, each
    // interactor's single creation asks the parent once for each of them.
    this.provideAllDomainsProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideAllDomainsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideSubscribedDomainsProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideSubscribedDomainsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideUploadPhotoProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideUploadPhotoFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideSubmitNewPostProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideSubmitNewPostFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The domain counter depends only on RxSharedPreferences. Its cached provider is passed both
    // to the presenter factory and to the members injector, so the presenter and the activity
    // receive the same Preference instance.
    this.provideDomainCounterProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideDomainCounterFactory.create(
                builder.module, rxPreferencesProvider));

    this.provideSearchProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideSearchFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // Besides the six cached providers above, the presenter also takes the uncached
    // uiThreadProvider, which asks the parent for the Scheduler when the presenter is first built.
    this.provideNewPostPresenterProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideNewPostPresenterFactory.create(
                builder.module,
                provideAllDomainsProvider,
                provideSubscribedDomainsProvider,
                provideUploadPhotoProvider,
                provideSubmitNewPostProvider,
                provideDomainCounterProvider,
                provideSearchProvider,
                uiThreadProvider));

    // The spinner adapter, view model and handler depend on nothing but the module, so their first
    // get() needs no parent bindings.
    this.provideDomainSpinnerAdapterProvider =
        DoubleCheck.provider(
            NewPostActivity_Module_ProvideDomainSpinnerAdapterFactory.create(builder.module));

    this.provideVmProvider =
        DoubleCheck.provider(NewPostActivity_Module_ProvideVmFactory.create(builder.module));

    this.provideHandlerProvider =
        DoubleCheck.provider(NewPostActivity_Module_ProvideHandlerFactory.create(builder.module));

    // gsonProvider is the only uncached provider given to the injector, so each inject() call asks
    // the parent for Gson again.
    this.newPostActivityMembersInjector =
        NewPostActivity_MembersInjector.create(
            provideNewPostPresenterProvider,
            gsonProvider,
            provideDomainSpinnerAdapterProvider,
            provideVmProvider,
            provideHandlerProvider,
            provideDomainCounterProvider);
  }

  /**
   * These accessors re-expose the parent's bindings. Each call goes through an uncached factory,
   * so whatever the parent returns at that moment is what callers get.
   */
  @Override
  public Repository repo() {
    return repoProvider.get();
  }

  @Override
  public Executor workerThread() {
    return workerThreadProvider.get();
  }

  @Override
  public Scheduler uiThread() {
    return uiThreadProvider.get();
  }

  @Override
  public Paperwork paperWork() {
    return paperWorkProvider.get();
  }

  @Override
  public RxSharedPreferences rxPreferences() {
    return rxPreferencesProvider.get();
  }

  @Override
  public Preference.Adapter<Domain> domainAdapter() {
    return domainAdapterProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  /**
   * Injecting a second activity with the same component gives it the same presenter, adapter, view
   * model, handler and counter instances, because those providers are cached.
   */
  @Override
  public void inject(NewPostActivity newPostActivity) {
    newPostActivityMembersInjector.injectMembers(newPostActivity);
  }

  /**
   * Both setters must be called before build(). Each setter rejects null at once, so build() fails
   * only for a setter that was never called.
   */
  public static final class Builder {
    private NewPostActivity.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    public NewPostActivity.Component build() {
      // The module is checked first, so when both values are missing the exception message names
      // the module.
      if (module == null) {
        throw new IllegalStateException(
            NewPostActivity.Module.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(
            DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      // Hands the Builder itself to the constructor; initialize() reads the module and component
      // from it before the constructor returns.
      return new DaggerNewPostActivity_Component(this);
    }

    public Builder module(NewPostActivity.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
