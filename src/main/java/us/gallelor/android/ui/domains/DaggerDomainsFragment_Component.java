/*
 * Builds the dependency graph for DomainsFragment on top of a parent DirtyApp.Component. Seven
 * providers forward to the parent's accessor methods. The domain interactors, presenter and
 * adapter come from DomainsFragment.Module factories. Builder.build supplies a default module when
 * none was set, insists on the parent component, and then the constructor runs initialize, which
 * wires every provider in dependency order. The interactor, presenter and adapter providers are
 * wrapped in DoubleCheck, so each object is created once per component and then shared. inject
 * passes the fragment to a members injector that fills its presenter and adapter from those cached
 * providers.
 */
package us.gallelor.android.ui.domains;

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
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.DomainPreviewHolder;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerDomainsFragment_Component implements DomainsFragment.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Every module-backed provider, from this field through the adapter provider, is assigned a
   * DoubleCheck wrapper in initialize. The first get builds the object, and each later get returns
   * that same instance.
   */
  private Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> provideGetDomainsProvider;

  private Provider<Interactor<Void, List<Domain>>> provideListOfSubscribedDomainsProvider;

  private Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> provideSearchDomainsProvider;

  private Provider<DomainsPresenter<DomainsMVP.View>> provideDomainsPresenterProvider;

  private Provider<Interactor<Pair<Domain, Long>, Boolean>> provideSubscribeProvider;

  private Provider<Interactor<Pair<Domain, Long>, Boolean>> provideUnsubscribeProvider;

  private Provider<DomainPreviewHolder> provideFeedPreviewProvider;

  private Provider<DomainsAdapter> provideDomainsAdapterProvider;

  /**
   * Assigned last in initialize because it needs the presenter and adapter providers to exist
   * already.
   */
  private MembersInjector<DomainsFragment> domainsFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already ensured that module and component are
   * non-null.
   */
  private DaggerDomainsFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each parent-backed factory copies builder.component when initialize runs, and calls the
    // parent again on every get without caching. A null from the parent makes checkNotNull throw
    // NullPointerException with the given message instead of passing null on.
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
            component.rxPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Preference.Adapter<Domain> get() {
        return Preconditions.checkNotNull(
            component.domainAdapter(),
            "Cannot return null from a non-@Nullable component method");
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

    // DoubleCheck.provider memoizes this factory. As a result, the presenter, the adapter and any
    // other consumer of this provider all receive one shared interactor.
    this.provideGetDomainsProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideGetDomainsFactory.create(
                builder.module,
                workerThreadProvider,
                uiThreadProvider,
                repoProvider));

    this.provideListOfSubscribedDomainsProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideListOfSubscribedDomainsFactory.create(
                builder.module,
                workerThreadProvider,
                uiThreadProvider,
                repoProvider));

    this.provideSearchDomainsProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideSearchDomainsFactory.create(
                builder.module,
                workerThreadProvider,
                uiThreadProvider,
                repoProvider));

    // Must come after the three interactor assignments above, because create captures the current
    // values of those provider fields. Moving it earlier would hand null providers to the factory.
    this.provideDomainsPresenterProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideDomainsPresenterFactory.create(
                builder.module,
                provideGetDomainsProvider,
                provideListOfSubscribedDomainsProvider,
                provideSearchDomainsProvider,
                uiThreadProvider));

    this.provideSubscribeProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideSubscribeFactory.create(
                builder.module,
                workerThreadProvider,
                uiThreadProvider,
                repoProvider));

    this.provideUnsubscribeProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideUnsubscribeFactory.create(
                builder.module,
                workerThreadProvider,
                uiThreadProvider,
                repoProvider));

    this.provideFeedPreviewProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideFeedPreviewFactory.create(
                builder.module,
                workerThreadProvider,
                uiThreadProvider,
                repoProvider));

    // Depends on the subscribe, unsubscribe and preview providers assigned just above, so this
    // assignment must stay after them.
    this.provideDomainsAdapterProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideDomainsAdapterFactory.create(
                builder.module,
                provideSubscribeProvider,
                provideUnsubscribeProvider,
                provideFeedPreviewProvider,
                uiThreadProvider));

    // Receives the cached providers, so injecting the same fragment twice, or two fragments
    // through one component, yields the same presenter and adapter objects.
    this.domainsFragmentMembersInjector =
        DomainsFragment_MembersInjector.create(
            provideDomainsPresenterProvider, provideDomainsAdapterProvider);
  }

  /**
   * These accessors read through the same providers that initialize built. The parent-backed ones
   * therefore query the parent component on every call.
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
   * Overwrites the fragment's presenter and adapter on each call. A null fragment throws
   * NullPointerException.
   */
  @Override
  public void inject(DomainsFragment fragment) {
    domainsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the module and the parent component. Calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private DomainsFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    public DomainsFragment.Component build() {
      // A missing module is replaced with a default-constructed one. The parent component has no
      // default and must be supplied.
      if (module == null) {
        this.module = new DomainsFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerDomainsFragment_Component(this);
    }

    public Builder module(DomainsFragment.Module module) {
      // Null is rejected when set, so build can treat a null field as never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
