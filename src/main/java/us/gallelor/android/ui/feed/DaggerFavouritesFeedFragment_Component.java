/*
 * Builds and holds the object graph for FavouritesFeedFragment. Seven parent objects are fetched
 * from a DirtyApp.Component on every request. The vote and feed interactors, auto-play flag, click
 * handler and posts adapter come from FavouritesFeedFragment.Module and are built once per
 * component. Builder.build() fills in a default module when none was given, insists on a parent
 * component, and runs initialize() to wire the providers in dependency order. inject() then hands
 * the fragment its posts adapter, the feed interactor and the UI scheduler.
 */
package us.gallelor.android.ui.feed;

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
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

/**
 * Implements FavouritesFeedFragment.Component in two ways: it injects the fragment, and it
 * re-exposes the parent's seven objects to anything typed against this interface.
 */
public final class DaggerFavouritesFeedFragment_Component implements FavouritesFeedFragment.Component {
  /**
   * These seven providers hold no cache; each get() asks the parent component again.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * From here on every provider is a DoubleCheck wrapper. It is built on the first get() and
   * reused for the component's lifetime.
   */
  private Provider<Interactor<Pair<Long, Integer>, Boolean>> provideVoteFavProvider;

  private Provider<Boolean> provideFavAutoPlayProvider;

  private Provider<FeedClickHandler> provideFeedClickHandlerProvider;

  private Provider<FeedAdapter> provideFavouritesFeedPostsAdapterProvider;

  /**
   * No other provider depends on this one, so in initialize() it only has to be assigned before
   * the members injector.
   */
  private Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> provideGetFavouritesFeedProvider;

  private MembersInjector<FavouritesFeedFragment> favouritesFeedFragmentMembersInjector;

  private DaggerFavouritesFeedFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider must be assigned before it is passed on. The adapter factory captures the vote,
   * auto-play and click-handler fields, which would still be null if they were assigned after it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repoProvider =
        new Factory<Repository>() {
          // Captured when initialize() runs, so setting a different component on the builder
          // afterwards has no effect on this instance.
          private final DirtyApp.Component component = builder.component;

          @Override
          public Repository get() {
            // If the parent returns null, this throws a NullPointerException with this message
            // instead of handing null to a consumer.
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

    // Voting and feed loading both take the worker executor, UI scheduler and repository; only the
    // module method that builds them differs.
    this.provideVoteFavProvider =
        DoubleCheck.provider(
            FavouritesFeedFragment_Module_ProvideVoteFavFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideFavAutoPlayProvider =
        DoubleCheck.provider(
            FavouritesFeedFragment_Module_ProvideFavAutoPlayFactory.create(
                builder.module, rxPreferencesProvider));

    // Needs nothing but the module. Here the handler reaches the fragment only through the
    // adapter, since the members injector below is not given this provider.
    this.provideFeedClickHandlerProvider =
        DoubleCheck.provider(
            FavouritesFeedFragment_Module_ProvideFeedClickHandlerFactory.create(builder.module));

    this.provideFavouritesFeedPostsAdapterProvider =
        DoubleCheck.provider(
            FavouritesFeedFragment_Module_ProvideFavouritesFeedPostsAdapterFactory.create(
                builder.module,
                provideVoteFavProvider,
                provideFavAutoPlayProvider,
                provideFeedClickHandlerProvider));

    this.provideGetFavouritesFeedProvider =
        DoubleCheck.provider(
            FavouritesFeedFragment_Module_ProvideGetFavouritesFeedFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The UI scheduler passed here is the uncached parent provider. The fragment therefore gets
    // whatever the parent returns, not an instance held by this component.
    this.favouritesFeedFragmentMembersInjector =
        FavouritesFeedFragment_MembersInjector.create(
            provideFavouritesFeedPostsAdapterProvider,
            provideGetFavouritesFeedProvider,
            uiThreadProvider);
  }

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
   * Injecting several fragments with one component gives them the same adapter and feed
   * interactor, because both providers are cached.
   */
  @Override
  public void inject(FavouritesFeedFragment feedFragment) {
    favouritesFeedFragmentMembersInjector.injectMembers(feedFragment);
  }

  public static final class Builder {
    private FavouritesFeedFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * Each call makes a new component with fresh caches. A missing module is replaced by a new
     * default module, which is stored on the builder and reused by later build() calls. Only the
     * parent component is mandatory.
     */
    public FavouritesFeedFragment.Component build() {
      if (module == null) {
        this.module = new FavouritesFeedFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(
            DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavouritesFeedFragment_Component(this);
    }

    /**
     * Null is rejected with a NullPointerException, and a later call replaces the earlier module.
     */
    public Builder module(FavouritesFeedFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
