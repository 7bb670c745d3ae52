/*
 * Builds the post screen's object graph and injects PostActivity. build() checks that a
 * PostActivity.Module and a parent DirtyApp.Component were given. initialize() then wires every
 * Provider once, in dependency order: parent-backed factories first, then the module's interactors
 * that take them, then the presenter, click handlers and adapter, and last the members injector.
 * Module-backed providers are wrapped in DoubleCheck, so each object is made on its first get()
 * and the same instance is returned for the life of this component. Parent-backed ones ask the
 * parent on every call.
 */
package us.gallelor.android.ui.post;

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
import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.entity.PostPermissions;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Component for the post screen. App-wide objects come from the parent DirtyApp.Component, and
 * screen objects come from the module, each created once per component.
 */
public final class DaggerPostActivity_Component implements PostActivity.Component {
  /**
   * Each of the seven parent-backed providers below calls the matching DirtyApp.Component method
   * on every get() and keeps nothing, so the parent's scoping of those objects is the scoping seen
   * here.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * This and the providers after it are DoubleCheck-wrapped: the first get() builds the object
   * through the module, and later calls, from any thread, return that same instance.
   */
  private Provider<Preference<Boolean>> providePostGifSettingProvider;

  private Provider<Interactor<Long, Post>> provideGetPostProvider;

  private Provider<Interactor<Long, List<Comment>>> provideGetCommentsProvider;

  private Provider<Interactor<Pair<Long, Integer>, Post>> provideVotePostProvider;

  private Provider<Interactor<Long, Post>> provideAddMyProvider;

  private Provider<Interactor<Long, Post>> provideRemoveMyProvider;

  private Provider<Interactor<Long, Post>> provideAddFavProvider;

  private Provider<Interactor<Long, Post>> provideRemoveFavProvider;

  private Provider<Interactor<Long, PostPermissions>> providePostPermissionsCheckProvider;

  private Provider<Interactor<Long, Boolean>> provideIgnorePostProvider;

  private Provider<Interactor<Pair<Long, Long>, Boolean>> provideIgnoreUserProvider;

  private Provider<Interactor<Long, Boolean>> provideIgnoreDomainProvider;

  private Provider<Interactor<Long, Boolean>> provideReportPostProvider;

  private Provider<Interactor<Pair<Long, Integer>, Comment>> provideVoteCommentProvider;

  private Provider<PostPresenter> providePostPresenterProvider;

  private Provider<Preference<CommentSorting>> provideCommentPreferenceProvider;

  private Provider<CommentClickHandler> provideCommentClickHandlerProvider;

  private Provider<CommentsAdapter> provideCommentsAdapterProvider;

  private Provider<PostClickHandler> providePostClickHandlerProvider;

  private Provider<CommentVMMapper> provideCommentMapperProvider;

  /**
   * Holds providers rather than values, so inject() resolves them when called; two injections from
   * this component get the same scoped instances.
   */
  private MembersInjector<PostActivity> postActivityMembersInjector;

  private DaggerPostActivity_Component(Builder builder) {
    // Every field is assigned here before the constructor returns, so no accessor can see a null
    // provider.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repoProvider = new Factory<Repository>() {
      // The parent is captured when the factory is built; the Builder is not read again
      // afterwards.
      private final DirtyApp.Component component = builder.component;

      @Override
      public Repository get() {
        // checkNotNull throws a NullPointerException with this message if the parent returns null,
        // so a null never reaches a consumer.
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

    // The order of these assignments matters: create() takes the provider fields' current values,
    // so every provider passed in must already be assigned above, or the factory would hold null.
    this.providePostGifSettingProvider = DoubleCheck.provider(PostActivity_Module_ProvidePostGifSettingFactory.create(builder.module, rxPreferencesProvider));

    // Every interactor provider takes the same worker executor, ui scheduler and repository
    // providers; each interactor is built once and then shared by everything that gets it from
    // this component.
    this.provideGetPostProvider = DoubleCheck.provider(PostActivity_Module_ProvideGetPostFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideGetCommentsProvider = DoubleCheck.provider(PostActivity_Module_ProvideGetCommentsFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideVotePostProvider = DoubleCheck.provider(PostActivity_Module_ProvideVotePostFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideAddMyProvider = DoubleCheck.provider(PostActivity_Module_ProvideAddMyFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideRemoveMyProvider = DoubleCheck.provider(PostActivity_Module_ProvideRemoveMyFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideAddFavProvider = DoubleCheck.provider(PostActivity_Module_ProvideAddFavFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideRemoveFavProvider = DoubleCheck.provider(PostActivity_Module_ProvideRemoveFavFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.providePostPermissionsCheckProvider = DoubleCheck.provider(PostActivity_Module_ProvidePostPermissionsCheckFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideIgnorePostProvider = DoubleCheck.provider(PostActivity_Module_ProvideIgnorePostFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideIgnoreUserProvider = DoubleCheck.provider(PostActivity_Module_ProvideIgnoreUserFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideIgnoreDomainProvider = DoubleCheck.provider(PostActivity_Module_ProvideIgnoreDomainFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideReportPostProvider = DoubleCheck.provider(PostActivity_Module_ProvideReportPostFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideVoteCommentProvider = DoubleCheck.provider(PostActivity_Module_ProvideVoteCommentFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The positions follow providePostPresenter's parameter list; the named interactors share
    // types, so only the order tells them apart.
    this.providePostPresenterProvider = DoubleCheck.provider(PostActivity_Module_ProvidePostPresenterFactory.create(builder.module, provideGetPostProvider, provideGetCommentsProvider, provideVotePostProvider, provideAddMyProvider, provideRemoveMyProvider, provideAddFavProvider, provideRemoveFavProvider, providePostPermissionsCheckProvider, provideIgnorePostProvider, provideIgnoreUserProvider, provideIgnoreDomainProvider, provideReportPostProvider, provideVoteCommentProvider));

    // One Preference<CommentSorting> instance goes both to the comments adapter and to the
    // activity through the members injector, so both read and write the same preference object.
    this.provideCommentPreferenceProvider = DoubleCheck.provider(PostActivity_Module_ProvideCommentPreferenceFactory.create(builder.module, rxPreferencesProvider));

    // The click handler receives the same presenter instance the activity is injected with, since
    // both come through the DoubleCheck-wrapped presenter provider.
    this.provideCommentClickHandlerProvider = DoubleCheck.provider(PostActivity_Module_ProvideCommentClickHandlerFactory.create(builder.module, providePostPresenterProvider));

    this.provideCommentsAdapterProvider = DoubleCheck.provider(PostActivity_Module_ProvideCommentsAdapterFactory.create(builder.module, provideCommentPreferenceProvider, provideCommentClickHandlerProvider));

    this.providePostClickHandlerProvider = DoubleCheck.provider(PostActivity_Module_ProvidePostClickHandlerFactory.create(builder.module, gsonProvider));

    // The comment mapper takes only the module, so it depends on no earlier provider.
    this.provideCommentMapperProvider = DoubleCheck.provider(PostActivity_Module_ProvideCommentMapperFactory.create(builder.module));

    // Built last because it takes six providers assigned above; inject() passes their values to
    // the activity.
    this.postActivityMembersInjector = PostActivity_MembersInjector.create(providePostGifSettingProvider, providePostPresenterProvider, provideCommentsAdapterProvider, providePostClickHandlerProvider, provideCommentPreferenceProvider, provideCommentMapperProvider);
  }

  /**
   * These accessors pass the parent's objects through this component, each call going back to the
   * parent via the factories above.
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
  public void inject(PostActivity activity) {
    // Sets the activity's injected members from the providers; a second activity injected here
    // gets the same scoped instances.
    postActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(), and each rejects null at once with a
   * NullPointerException at the call that passed it.
   */
  public static final class Builder {
    private PostActivity.Module module;

    private DirtyApp.Component component;

    private Builder() {
    }

    /**
     * The module has no default constructor (it holds the activity), so both must be set.
     */
    public PostActivity.Component build() {
      // A missing dependency fails here with an IllegalStateException naming its type, not later
      // inside a factory.
      if (module == null) {
        throw new IllegalStateException(PostActivity.Module.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      // initialize() reads the Builder's module and component only during construction.
      return new DaggerPostActivity_Component(this);
    }

    public Builder module(PostActivity.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
