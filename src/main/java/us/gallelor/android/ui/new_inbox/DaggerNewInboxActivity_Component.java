/*
 * Assembles the object graph for the new-inbox screen on top of a parent DirtyApp.Component, which
 * must be supplied through the Builder. Seven bindings (repository, worker Executor, UI Scheduler,
 * Paperwork, RxSharedPreferences, Domain preference adapter, Gson) are forwarded from the parent
 * on every request. The two interactors, the presenter, the view model and the Handler are created
 * once per component through DoubleCheck. The presenter receives the interactors built from the
 * forwarded executor, scheduler and repository, and inject() hands the presenter, view model and
 * handler to the activity through the members injector.
 */
package us.gallelor.android.ui.new_inbox;

import android.os.Handler;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.entity.NewInbox;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerNewInboxActivity_Component implements NewInboxActivity.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<String, MediaUpload>> provideInboxUploadPhotoProvider;

  private Provider<Interactor<NewInbox, Inbox>> provideSubmitNewInboxProvider;

  private Provider<NewInboxPresenter> provideNewInboxPresenterProvider;

  private Provider<NewInboxVM> provideNewInboxVMProvider;

  private Provider<Handler> provideNewInboxHandlerProvider;

  private MembersInjector<NewInboxActivity> newInboxActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that a parent component is
   * set and filled in a default module.
   */
  private DaggerNewInboxActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() call captures the Provider references as they are at
   * that moment, so a provider must be assigned before it is passed on. Moving a line above the
   * one it depends on would hand null to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each forwarding adapter copies builder.component into its own field and calls the parent on
    // every get(). This component therefore adds no caching for these seven bindings, and it
    // rejects a null from the parent with a NullPointerException.
    this.repoProvider =
        new Factory<Repository>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public Repository get() {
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
                component.workerThread(), "Cannot return null from a non-@Nullable component method");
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
                component.rxPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.domainAdapterProvider =
        new Factory<Preference.Adapter<Domain>>() {
          private final DirtyApp.Component component = builder.component;

          @Override
          public Preference.Adapter<Domain> get() {
            return Preconditions.checkNotNull(
                component.domainAdapter(), "Cannot return null from a non-@Nullable component method");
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

    // DoubleCheck wraps the factory so the module method runs at most once per component instance;
    // later calls return that same interactor, thread-safely.
    this.provideInboxUploadPhotoProvider =
        DoubleCheck.provider(
            NewInboxActivity_Module_ProvideInboxUploadPhotoFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideSubmitNewInboxProvider =
        DoubleCheck.provider(
            NewInboxActivity_Module_ProvideSubmitNewInboxFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // Because it is given the scoped providers above, the presenter gets the very same upload and
    // submit interactors that the rest of this component would see.
    this.provideNewInboxPresenterProvider =
        DoubleCheck.provider(
            NewInboxActivity_Module_ProvideNewInboxPresenterFactory.create(
                builder.module, provideInboxUploadPhotoProvider, provideSubmitNewInboxProvider));

    // The view model and Handler need nothing but the module, yet they are scoped like the
    // presenter, so repeated injections through one component reuse them.
    this.provideNewInboxVMProvider =
        DoubleCheck.provider(NewInboxActivity_Module_ProvideNewInboxVMFactory.create(builder.module));

    this.provideNewInboxHandlerProvider =
        DoubleCheck.provider(
            NewInboxActivity_Module_ProvideNewInboxHandlerFactory.create(builder.module));

    // The injector holds the scoped providers, so injecting several activities with one component
    // gives them all the same presenter, view model and handler.
    this.newInboxActivityMembersInjector =
        NewInboxActivity_MembersInjector.create(
            provideNewInboxPresenterProvider, provideNewInboxVMProvider, provideNewInboxHandlerProvider);
  }

  /**
   * Passes straight through to the parent component on each call.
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
   * Sets the activity's presenter, vm and handler fields; a null activity raises a
   * NullPointerException inside the injector.
   */
  @Override
  public void inject(NewInboxActivity activity) {
    newInboxActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewInboxActivity.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * A missing module is replaced by a default instance, but a missing parent component fails
     * with an IllegalStateException naming the DirtyApp.Component type.
     */
    public NewInboxActivity.Component build() {
      if (module == null) {
        this.module = new NewInboxActivity.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewInboxActivity_Component(this);
    }

    /**
     * Rejects null immediately with a NullPointerException instead of letting build() substitute a
     * default.
     */
    public Builder module(NewInboxActivity.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
