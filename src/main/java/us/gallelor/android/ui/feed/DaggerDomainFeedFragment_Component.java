/*
 * Builds and holds the object graph for DomainFeedFragment. Seven parent objects are fetched from
 * a DirtyApp.Component on every request. The feed interactors, sorting preference, presenter,
 * click handler and posts adapter come from DomainFeedFragment.Module and are built once per
 * component, then reused. Builder.build() checks that both the module and the parent component
 * were set and runs initialize(), which wires every provider in dependency order. inject() then
 * fills a fragment's fields from those providers, so two fragments injected by one component share
 * the same presenter and adapter.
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
import kotlin.Triple;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.DomainPermissions;
import us.gallelor.android.data.entity.FeedSorting;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

/**
 * Implements the fragment's component interface in two ways: it injects DomainFeedFragment, and it
 * re-exposes the seven parent objects to anything typed against DomainFeedFragment.Component.
 */
public final class DaggerDomainFeedFragment_Component implements DomainFeedFragment.Component {
  /**
   * This provider and the six after it hold no cache. Each get() calls the parent component again,
   * so any reuse depends only on what the parent returns.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Every provider from here down is wrapped in DoubleCheck. It builds its object on the first
   * get() and returns that same instance for the life of this component.
   */
  private Provider<Preference<FeedSorting>> provideDomainPreferenceProvider;

  private Provider<Interactor<Void, Post>> provideGetPinnedPostsProvider;

  private Provider<Interactor<Triple<Boolean, Integer, Long>, List<Post>>>
      provideGetDomainFeedProvider;

  private Provider<Interactor<Long, DomainPermissions>> provideDomainPermissionsCheckerProvider;

  private Provider<DomainFeedPresenter> provideDomainFeedPresenterProvider;

  private Provider<Interactor<Pair<Long, Integer>, Boolean>> provideVoteDomainProvider;

  private Provider<Boolean> provideDomainAutoPlayProvider;

  private Provider<FeedClickHandler> provideFeedClickHandlerProvider;

  private Provider<FeedAdapter> provideDomainFeedPostsAdapterProvider;

  /**
   * Assigned last in initialize() from four cached providers. inject() relies on it being
   * non-null, which holds once the constructor has returned.
   */
  private MembersInjector<DomainFeedFragment> domainFeedFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that module
   * and component are set.
   */
  private DaggerDomainFeedFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each module provider is created with references to fields
   * assigned above it, and a field assigned later would still be null and would leave that factory
   * holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repoProvider =
        new Factory<Repository>() {
          // The parent component is read from the builder once, when the component is wired, so
          // later setter calls on the builder do not reach this component.
          private final DirtyApp.Component component = builder.component;

          @Override
          public Repository get() {
            // A null from the parent becomes a NullPointerException with this message here,
            // instead of being handed on to a consumer.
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

    // The sorting preference is built from rxPreferencesProvider and then kept, so every fragment
    // this component injects sees the same preference object.
    this.provideDomainPreferenceProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideDomainPreferenceFactory.create(
                builder.module, rxPreferencesProvider));

    // The three interactors below take the same worker executor, UI scheduler and repository
    // providers; only the module method that builds them differs.
    this.provideGetPinnedPostsProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideGetPinnedPostsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideGetDomainFeedProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideGetDomainFeedFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideDomainPermissionsCheckerProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideDomainPermissionsCheckerFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The presenter is given the three cached interactor providers, so it works with the same
    // interactor instances as anything else that reads those providers.
    this.provideDomainFeedPresenterProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideDomainFeedPresenterFactory.create(
                builder.module,
                provideGetPinnedPostsProvider,
                provideGetDomainFeedProvider,
                provideDomainPermissionsCheckerProvider,
                uiThreadProvider));

    this.provideVoteDomainProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideVoteDomainFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideDomainAutoPlayProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideDomainAutoPlayFactory.create(
                builder.module, rxPreferencesProvider));

    // The cached click handler is handed both to the adapter factory and to the members injector,
    // so the adapter and the fragment share one handler instance.
    this.provideFeedClickHandlerProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideFeedClickHandlerFactory.create(builder.module));

    this.provideDomainFeedPostsAdapterProvider =
        DoubleCheck.provider(
            DomainFeedFragment_Module_ProvideDomainFeedPostsAdapterFactory.create(
                builder.module,
                provideVoteDomainProvider,
                provideDomainAutoPlayProvider,
                provideFeedClickHandlerProvider));

    // The fragment receives only the sorting preference, presenter, adapter and click handler. The
    // interactors are not passed here and reach the fragment through the presenter and adapter
    // factories.
    this.domainFeedFragmentMembersInjector =
        DomainFeedFragment_MembersInjector.create(
            provideDomainPreferenceProvider,
            provideDomainFeedPresenterProvider,
            provideDomainFeedPostsAdapterProvider,
            provideFeedClickHandlerProvider);
  }

  /**
   * Each parent accessor below delegates to its uncached provider, so every call goes back to the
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
   * Sets the fragment's members from the cached providers. Calling it again, on the same fragment
   * or another one, reuses the instances built on the first call.
   */
  @Override
  public void inject(DomainFeedFragment feedFragment) {
    domainFeedFragmentMembersInjector.injectMembers(feedFragment);
  }

  /**
   * Collects the two required inputs. Each setter returns the builder for chaining, and a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private DomainFeedFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * Each call makes a new component with fresh caches. No default module is created here, so a
     * missing module fails with an IllegalStateException naming that type.
     */
    public DomainFeedFragment.Component build() {
      if (module == null) {
        throw new IllegalStateException(
            DomainFeedFragment.Module.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(
            DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerDomainFeedFragment_Component(this);
    }

    /**
     * Rejects null at once with a NullPointerException. The null check in build() therefore only
     * catches a setter that was never called.
     */
    public Builder module(DomainFeedFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
