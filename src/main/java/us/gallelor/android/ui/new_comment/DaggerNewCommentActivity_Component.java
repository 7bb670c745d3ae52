/*
 * Assembles the object graph for NewCommentActivity on top of a parent DirtyApp.Component. Seven
 * providers forward to the parent's matching methods, and this component's own accessors expose
 * the same seven again. From three of them the module builds a photo-upload interactor and two
 * comment-submit interactors, and these feed the presenter. inject() then writes the presenter,
 * view model and handler into the activity. Every module-built object is wrapped in DoubleCheck,
 * so each one is created once per component instance, on first use. A component can be obtained
 * only through builder(), which requires the parent component.
 */
package us.gallelor.android.ui.new_comment;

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

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.MediaUpload;
import us.gallelor.android.data.entity.NewComment;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerNewCommentActivity_Component implements NewCommentActivity.Component {
  /**
   * The providers from here through gsonProvider only forward to the parent and are not memoized,
   * so every get() reaches the parent.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<String, MediaUpload>> provideUploadCommentPhotoProvider;

  private Provider<Interactor<Pair<Long, NewComment>, Comment>> provideSubmitPostCommentProvider;

  private Provider<Interactor<Pair<Long, NewComment>, Comment>> provideSubmitInboxCommentProvider;

  private Provider<NewCommentPresenter> provideNewCommentPresenterProvider;

  private Provider<NewCommentVM> provideNewCommentVMProvider;

  private Provider<Handler> provideNewInboxHandlerProvider;

  /**
   * Writes the presenter, vm and handler into an activity. It is set up last in initialize()
   * because it takes the three memoized providers.
   */
  private MembersInjector<NewCommentActivity> newCommentActivityMembersInjector;

  private DaggerNewCommentActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. create() and the anonymous factories capture the current
   * field values, so each provider must be assigned before any later one that takes it as an
   * argument, or that argument would be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repoProvider = new Factory<Repository>() {
      // This is copied from the builder when the factory is made. build() has already rejected a
      // null component, so get() can call it directly.
      private final DirtyApp.Component component = builder.component;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(component.repo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.workerThreadProvider = new Factory<Executor>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Executor get() {
        return Preconditions.checkNotNull(component.workerThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.uiThreadProvider = new Factory<Scheduler>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(component.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.paperWorkProvider = new Factory<Paperwork>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Paperwork get() {
        return Preconditions.checkNotNull(component.paperWork(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rxPreferencesProvider = new Factory<RxSharedPreferences>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public RxSharedPreferences get() {
        return Preconditions.checkNotNull(component.rxPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Preference.Adapter<Domain> get() {
        return Preconditions.checkNotNull(component.domainAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck makes the first get() run the wrapped factory and return that same object on
    // every later call. It locks, so concurrent first calls still yield a single instance.
    this.provideUploadCommentPhotoProvider = DoubleCheck.provider(NewCommentActivity_Module_ProvideUploadCommentPhotoFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideSubmitPostCommentProvider = DoubleCheck.provider(NewCommentActivity_Module_ProvideSubmitPostCommentFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideSubmitInboxCommentProvider = DoubleCheck.provider(NewCommentActivity_Module_ProvideSubmitInboxCommentFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The first get() on the presenter also triggers creation of the three interactors. Those in
    // turn pull the executor, scheduler and repository from the parent, and that happens only on
    // this first call.
    this.provideNewCommentPresenterProvider = DoubleCheck.provider(NewCommentActivity_Module_ProvideNewCommentPresenterFactory.create(builder.module, provideUploadCommentPhotoProvider, provideSubmitPostCommentProvider, provideSubmitInboxCommentProvider));

    this.provideNewCommentVMProvider = DoubleCheck.provider(NewCommentActivity_Module_ProvideNewCommentVMFactory.create(builder.module));

    this.provideNewInboxHandlerProvider = DoubleCheck.provider(NewCommentActivity_Module_ProvideNewInboxHandlerFactory.create(builder.module));

    this.newCommentActivityMembersInjector = NewCommentActivity_MembersInjector.create(provideNewCommentPresenterProvider, provideNewCommentVMProvider, provideNewInboxHandlerProvider);
  }

  /**
   * Each accessor re-exposes a parent binding through its forwarding provider, so its value is
   * whatever the parent returns on that call.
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

  @Override
  public void inject(NewCommentActivity activity) {
    // The providers are memoized, so a second inject() on another activity receives the same
    // presenter, view model and handler as the first.
    newCommentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewCommentActivity.Module module;

    private DirtyApp.Component component;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new NewCommentActivity.Module. The parent component
     * has no default: leaving it unset makes build() throw an IllegalStateException that names the
     * missing type.
     */
    public NewCommentActivity.Component build() {
      if (module == null) {
        this.module = new NewCommentActivity.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewCommentActivity_Component(this);
    }

    /**
     * Passing null fails at once with a NullPointerException rather than later in build().
     */
    public Builder module(NewCommentActivity.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * This is the same null rule as module(), and this is the one input build() insists on.
     */
    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
