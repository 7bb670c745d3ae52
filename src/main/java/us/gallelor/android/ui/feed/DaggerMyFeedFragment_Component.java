/*
 * Builds and holds the object graph for MyFeedFragment. Seven parent objects are fetched from a
 * DirtyApp.Component on every request. The vote and feed interactors, auto-play flag, sorting
 * preference, click handler and posts adapter come from MyFeedFragment.Module and are built once
 * per component. Builder.build() supplies a default module if none was set and requires the parent
 * component; initialize() then wires the providers in dependency order. inject() passes the
 * fragment its adapter, sorting preference, feed interactor, UI scheduler and click handler.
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
import us.gallelor.android.data.entity.FeedSorting;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

/**
 * Implements MyFeedFragment.Component in two ways: it injects the fragment, and it re-exposes the
 * parent's seven objects to anything typed against this interface.
 */
public final class DaggerMyFeedFragment_Component implements MyFeedFragment.Component {
  /**
   * These seven providers hold no cache; every get() goes back to the parent component.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Every provider from here down is a DoubleCheck wrapper. It creates its object on the first
   * get() and returns that instance for as long as this component lives.
   */
  private Provider<Interactor<Pair<Long, Integer>, Boolean>> provideVoteMyProvider;

  private Provider<Boolean> provideMyAutoPlayProvider;

  private Provider<FeedClickHandler> provideFeedClickHandlerProvider;

  private Provider<FeedAdapter> provideMyFeedPostsAdapterProvider;

  private Provider<Preference<FeedSorting>> provideMyFeedSortingProvider;

  private Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> provideGetMyFeedProvider;

  private MembersInjector<MyFeedFragment> myFeedFragmentMembersInjector;

  private DaggerMyFeedFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant here. Each module provider captures the fields passed to it at the moment
   * it is created, so a dependency assigned later would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repoProvider =
        new Factory<Repository>() {
          // Read from the builder once, at wiring time, so later builder changes do not affect
          // this component.
          private final DirtyApp.Component component = builder.component;

          @Override
          public Repository get() {
            // A null from the parent is turned into a NullPointerException with this message
            // instead of reaching a consumer.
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

    this.provideVoteMyProvider =
        DoubleCheck.provider(
            MyFeedFragment_Module_ProvideVoteMyFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideMyAutoPlayProvider =
        DoubleCheck.provider(
            MyFeedFragment_Module_ProvideMyAutoPlayFactory.create(
                builder.module, rxPreferencesProvider));

    // The cached handler goes to both the adapter factory and the members injector, so the adapter
    // and the fragment hold the same instance.
    this.provideFeedClickHandlerProvider =
        DoubleCheck.provider(
            MyFeedFragment_Module_ProvideFeedClickHandlerFactory.create(builder.module));

    // Must follow the vote, auto-play and click-handler assignments above, since it captures those
    // fields as they stand at this point.
    this.provideMyFeedPostsAdapterProvider =
        DoubleCheck.provider(
            MyFeedFragment_Module_ProvideMyFeedPostsAdapterFactory.create(
                builder.module, provideVoteMyProvider, provideMyAutoPlayProvider,
                provideFeedClickHandlerProvider));

    // Sorting and auto-play are both built from rxPreferencesProvider, which returns whatever the
    // parent's rxPreferences() yields on each call.
    this.provideMyFeedSortingProvider =
        DoubleCheck.provider(
            MyFeedFragment_Module_ProvideMyFeedSortingFactory.create(
                builder.module, rxPreferencesProvider));

    this.provideGetMyFeedProvider =
        DoubleCheck.provider(
            MyFeedFragment_Module_ProvideGetMyFeedFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // Four of the five providers given to the fragment are cached. uiThreadProvider is the
    // exception: it is not held by this component and always defers to the parent.
    this.myFeedFragmentMembersInjector =
        MyFeedFragment_MembersInjector.create(
            provideMyFeedPostsAdapterProvider,
            provideMyFeedSortingProvider,
            provideGetMyFeedProvider,
            uiThreadProvider,
            provideFeedClickHandlerProvider);
  }

  /**
   * Each parent accessor below delegates to its uncached provider, so every call reaches the
   * parent component.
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
   * Fragments injected by the same component share the adapter, sorting preference, feed
   * interactor and click handler, because those providers are cached.
   */
  @Override
  public void inject(MyFeedFragment feedFragment) {
    myFeedFragmentMembersInjector.injectMembers(feedFragment);
  }

  public static final class Builder {
    private MyFeedFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * Each call builds a new component with fresh caches. If no module was set, a default one is
     * created and kept on the builder, so repeated builds reuse it. A missing parent component
     * fails with an IllegalStateException.
     */
    public MyFeedFragment.Component build() {
      if (module == null) {
        this.module = new MyFeedFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(
            DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFeedFragment_Component(this);
    }

    /**
     * Null is rejected with a NullPointerException, and a repeated call replaces the earlier
     * module.
     */
    public Builder module(MyFeedFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
