/*
 * Builds the objects SubscribeFragment needs from a parent DirtyApp.Component and two modules,
 * SubscribeFragment.Module and DomainsFragment.Module. The parent supplies the worker Executor, UI
 * Scheduler and Repository, and each interactor provider is built from those three and cached. The
 * SubscribePresenter is built from the check-count provider and three domain interactors, and the
 * DomainsAdapter from the subscribe, unsubscribe and feed-preview ones. inject(SubscribeFragment)
 * puts the cached presenter and adapter into the fragment, and the seven parent-facing methods
 * forward each call to the parent without caching.
 */
package us.gallelor.android.ui.subscribe;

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
import us.gallelor.android.data.entity.User;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.DomainPreviewHolder;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.domains.DomainsAdapter;
import us.gallelor.android.ui.domains.DomainsFragment;
import us.gallelor.android.ui.domains.DomainsFragment_Module_ProvideDomainsAdapterFactory;
import us.gallelor.android.ui.domains.DomainsFragment_Module_ProvideFeedPreviewFactory;
import us.gallelor.android.ui.domains.DomainsFragment_Module_ProvideGetDomainsFactory;
import us.gallelor.android.ui.domains.DomainsFragment_Module_ProvideListOfSubscribedDomainsFactory;
import us.gallelor.android.ui.domains.DomainsFragment_Module_ProvideSearchDomainsFactory;
import us.gallelor.android.ui.domains.DomainsFragment_Module_ProvideSubscribeFactory;
import us.gallelor.android.ui.domains.DomainsFragment_Module_ProvideUnsubscribeFactory;

public final class DaggerSubscribeFragment_Component implements SubscribeFragment.Component {
  /**
   * Built last in initialize because it captures the presenter and adapter providers; if it were
   * assigned earlier, it would hold nulls.
   */
  private MembersInjector<SubscribeFragment> subscribeFragmentMembersInjector;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  /**
   * Every provider from this field down is wrapped in DoubleCheck, so each holds a single instance
   * for the life of this component.
   */
  private Provider<Interactor<Void, Pair<Integer, User>>> provideCheckCountProvider;

  private Provider<SubscribePresenter> provideSubscribePresenterProvider;

  private Provider<DomainsAdapter> provideDomainsAdapterProvider;

  private Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> provideGetDomainsProvider;

  private Provider<Interactor<Void, List<Domain>>> provideListOfSubscribedDomainsProvider;

  private Provider<Interactor<Pair<String, Integer>,  Pair<List<Domain>, Boolean>>> provideSearchDomainsProvider;

  /**
   * Has the same type as provideUnsubscribeProvider; the two differ only in which module factory
   * fills them.
   */
  private Provider<Interactor<Pair<Domain, Long>, Boolean>> provideSubscribeProvider;

  private Provider<Interactor<Pair<Domain, Long>, Boolean>> provideUnsubscribeProvider;

  /**
   * No component method returns it; code reaches it only through the DomainsAdapter.
   */
  private Provider<DomainPreviewHolder> provideFeedPreviewProvider;

  private DaggerSubscribeFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider must be assigned before any create call that takes it, because
   * create stores the reference it is given. The parent-backed factories come first, then the
   * interactors, then the presenter and adapter that use them, then the members injector. For
   * example, moving the presenter block above provideCheckCountProvider would give the presenter
   * factory a null provider, and the first inject would throw NullPointerException.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each parent-backed factory copies builder.component into its own final field when initialize
    // runs and keeps no cache: every get() asks the parent again, and a null answer throws
    // NullPointerException with the message below.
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

    // Takes the worker Executor, UI Scheduler and Repository providers; because the result is
    // cached, those three are read only on the first get().
    this.provideCheckCountProvider =
        DoubleCheck.provider(
            SubscribeFragment_Module_ProvideCheckCountFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // This and the next two interactors come from builder.domainsModule rather than the
    // SubscribeFragment module, but use the same three parent providers.
    this.provideGetDomainsProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideGetDomainsFactory.create(
        builder.domainsModule, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideListOfSubscribedDomainsProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideListOfSubscribedDomainsFactory.create(
        builder.domainsModule, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideSearchDomainsProvider =
        DoubleCheck.provider(
            DomainsFragment_Module_ProvideSearchDomainsFactory.create(
        builder.domainsModule, workerThreadProvider, uiThreadProvider, repoProvider));

    // Cached, so every inject on this component receives the same presenter, holding the same four
    // interactor instances; the UI scheduler reaches it directly rather than through an
    // interactor.
    this.provideSubscribePresenterProvider =
        DoubleCheck.provider(
            SubscribeFragment_Module_ProvideSubscribePresenterFactory.create(
                builder.module,
                provideCheckCountProvider,
                provideGetDomainsProvider,
                provideListOfSubscribedDomainsProvider,
                provideSearchDomainsProvider,
                uiThreadProvider));

    // The subscribe, unsubscribe and feed-preview providers feed only the adapter, so they just
    // have to be assigned before the adapter block below.
    this.provideSubscribeProvider =
    DoubleCheck.provider(
        DomainsFragment_Module_ProvideSubscribeFactory.create(
        builder.domainsModule, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideUnsubscribeProvider =
    DoubleCheck.provider(
        DomainsFragment_Module_ProvideUnsubscribeFactory.create(
        builder.domainsModule, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideFeedPreviewProvider =
    DoubleCheck.provider(
        DomainsFragment_Module_ProvideFeedPreviewFactory.create(
        builder.domainsModule, workerThreadProvider, uiThreadProvider, repoProvider));

    // Cached like the presenter, so a second SubscribeFragment injected by this component receives
    // the same DomainsAdapter instance.
    this.provideDomainsAdapterProvider =
    DoubleCheck.provider(DomainsFragment_Module_ProvideDomainsAdapterFactory.create(
        builder.domainsModule,
        provideSubscribeProvider,
        provideUnsubscribeProvider,
        provideFeedPreviewProvider,
        uiThreadProvider));

    this.subscribeFragmentMembersInjector =
        SubscribeFragment_MembersInjector.create(
            provideSubscribePresenterProvider, provideDomainsAdapterProvider);
  }

  /**
   * Forwards to the parent on every call without caching; the cached interactors above read this
   * provider only once each.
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
   * Fills both presenter and adapter; a null fragment throws NullPointerException before either
   * provider is read.
   */
  @Override
  public void inject(SubscribeFragment fragment) {
    subscribeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Instances come only from builder(); both modules are optional, and the parent component is
   * required.
   */
  public static final class Builder {
    private SubscribeFragment.Module module;

    private DomainsFragment.Module domainsModule;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * A default module is created for each one not set. A missing parent component throws
     * IllegalStateException naming DirtyApp.Component, because every interactor depends on its
     * providers.
     */
    public SubscribeFragment.Component build() {
      if (module == null) {
        this.module = new SubscribeFragment.Module();
      }
      if (domainsModule == null) {
        this.domainsModule = new DomainsFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscribeFragment_Component(this);
    }

    /**
     * Overloaded with the next method by parameter type alone; each rejects null with
     * NullPointerException, and a repeat call replaces the earlier module.
     */
    public Builder module(SubscribeFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(DomainsFragment.Module domainsModule) {
      this.domainsModule = Preconditions.checkNotNull(domainsModule);
      return this;
    }

    /**
     * Required before build(); null is rejected at once.
     */
    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
