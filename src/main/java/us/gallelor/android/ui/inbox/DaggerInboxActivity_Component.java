/*
 * Wires the inbox screen's object graph for Dagger. Seven objects come from a parent
 * DirtyApp.Component and are re-exposed through this component's accessors. The inbox interactors,
 * presenter, preferences, adapter, click handlers and comment mapper come from an
 * InboxActivity.Module. A Builder must receive both the module and the parent before build(),
 * which runs initialize() once to chain the providers. Module-backed providers are wrapped in
 * DoubleCheck, so each object is created on first request and then reused for the life of this
 * component.
 */
package us.gallelor.android.ui.inbox;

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

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.post.CommentClickHandler;
import us.gallelor.android.ui.post.CommentSorting;
import us.gallelor.android.ui.post.CommentVMMapper;
import us.gallelor.android.ui.post.CommentsAdapter;

/**
 * Holds one Provider per binding; each field is assigned only in initialize(), so the graph is
 * fixed once build() returns.
 */
public final class DaggerInboxActivity_Component implements InboxActivity.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Preference<Boolean>> provideInboxGifSettingProvider;

  private Provider<Interactor<Long, Inbox>> provideGetInboxProvider;

  private Provider<Interactor<Long, List<Comment>>> provideGetInboxCommentsProvider;

  private Provider<Interactor<Long, Boolean>> provideMarkInboxAsReadProvider;

  private Provider<InboxPresenter> provideInboxPresenterProvider;

  private Provider<Preference<CommentSorting>> provideInboxCommentPreferenceProvider;

  private Provider<CommentClickHandler> provideCommentsClickHandlerProvider;

  private Provider<CommentsAdapter> provideInboxCommentsAdapterProvider;

  private Provider<InboxClickHandler> provideInboxClickHandlerProvider;

  private Provider<CommentVMMapper> provideInboxCommentMapperProvider;

  /**
   * Built last because it takes six of the providers above; inject() is its only user.
   */
  private MembersInjector<InboxActivity> inboxActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked that the module
   * and the component are set.
   */
  private DaggerInboxActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies builder.component into its own field when created, so each get() asks that parent for
    // the repository anew. If the parent returns null, it throws NullPointerException with the
    // given message; the six parent-backed factories below work the same way for their own types.
    this.repoProvider = new Factory<Repository>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            component.repo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.workerThreadProvider = new Factory<Executor>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Executor get() {
        return Preconditions.checkNotNull(
            component.workerThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uiThreadProvider = new Factory<Scheduler>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            component.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.paperWorkProvider = new Factory<Paperwork>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Paperwork get() {
        return Preconditions.checkNotNull(
            component.paperWork(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxPreferencesProvider = new Factory<RxSharedPreferences>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public RxSharedPreferences get() {
        return Preconditions.checkNotNull(
            component.rxPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Preference.Adapter<Domain> get() {
        return Preconditions.checkNotNull(
            component.domainAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            component.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck memoises the module factory: the first get() runs the module's provide method,
    // and every later get() returns that same object.
    this.provideInboxGifSettingProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideInboxGifSettingFactory.create(
                builder.module, rxPreferencesProvider));
    // Each interactor binding captures the worker, UI and repository provider fields by reference,
    // so those must already be assigned. Moving these statements above them would store null
    // providers, which would fail only when get() is first called.
    this.provideGetInboxProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideGetInboxFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    this.provideGetInboxCommentsProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideGetInboxCommentsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    this.provideMarkInboxAsReadProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideMarkInboxAsReadFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    // Must follow the three interactor assignments, since it captures those provider fields as
    // they stand at this point.
    this.provideInboxPresenterProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideInboxPresenterFactory.create(
                builder.module,
                provideGetInboxProvider,
                provideGetInboxCommentsProvider,
                provideMarkInboxAsReadProvider));
    // One memoised sorting preference is shared: the comments adapter, the comment mapper and the
    // activity's commentSorting field all receive the object this provider first creates.
    this.provideInboxCommentPreferenceProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideInboxCommentPreferenceFactory.create(
                builder.module, rxPreferencesProvider));
    // Needed only by the comments adapter binding, which is why it is assigned before it.
    this.provideCommentsClickHandlerProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideCommentsClickHandlerFactory.create(builder.module));
    this.provideInboxCommentsAdapterProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideInboxCommentsAdapterFactory.create(
                builder.module,
                provideInboxCommentPreferenceProvider,
                provideCommentsClickHandlerProvider));
    this.provideInboxClickHandlerProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideInboxClickHandlerFactory.create(builder.module));
    this.provideInboxCommentMapperProvider =
        DoubleCheck.provider(
            InboxActivity_Module_ProvideInboxCommentMapperFactory.create(
                builder.module, provideInboxCommentPreferenceProvider));
    // Argument order matches the injector's create(). Each Provider type differs, so a swapped
    // argument would not compile.
    this.inboxActivityMembersInjector =
        InboxActivity_MembersInjector.create(
            provideInboxGifSettingProvider,
            provideInboxPresenterProvider,
            provideInboxCommentsAdapterProvider,
            provideInboxClickHandlerProvider,
            provideInboxCommentPreferenceProvider,
            provideInboxCommentMapperProvider);
  }

  /**
   * The parent-backed accessors add no caching of their own; each call goes through the delegating
   * factory to the parent component.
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
   * Fills the activity's six injected fields. Calling it again, on the same or a new activity,
   * hands out the same memoised instances.
   */
  @Override
  public void inject(InboxActivity inboxActivity) {
    inboxActivityMembersInjector.injectMembers(inboxActivity);
  }

  /**
   * Collects the two required inputs; the setters return this for chaining, reject null at once,
   * and keep the last value if called twice.
   */
  public static final class Builder {
    private InboxActivity.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * Checks the module before the component, so when both are missing the exception names the
     * module.
     */
    public InboxActivity.Component build() {
      if (module == null) {
        throw new IllegalStateException(InboxActivity.Module.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerInboxActivity_Component(this);
    }

    public Builder module(InboxActivity.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
