/*
 * Builds the object graph for MainActivity from a MainActivity.Module and a parent
 * DirtyApp.Component, both supplied through Builder. build() refuses to proceed until both are
 * set, and then the constructor runs initialize once to wire every provider. The seven base
 * providers forward each request to the parent component without caching. The interactor,
 * presenter, router, window decorator, default preference and subscribed-set providers are wrapped
 * in DoubleCheck, so each is created at most once per component instance. inject hands the
 * activity to a members injector that pulls its five fields from these providers.
 */
package us.gallelor.android.ui.main_activity;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerMainActivity_Component implements MainActivity.Component {
  /**
   * Every provider field is assigned only inside initialize, which the constructor calls once. The
   * DoubleCheck-wrapped ones keep their first result for as long as this component lives.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<Void, Boolean>> provideCheckAuthorizationProvider;

  private Provider<Interactor<Void, Pair<Integer, User>>> provideCheckCountSubscriptionsProvider;

  private Provider<Interactor<Pair<Domain, Long>, Boolean>> provideDomainSubscribeProvider;

  private Provider<Interactor<Pair<Domain, Long>, Boolean>> provideDomainUnsubscribeProvider;

  private Provider<Interactor<Long, Boolean>> provideMarkPostAsReadProvider;

  private Provider<MainActivityPresenter> provideMainActivityPresenterProvider;

  private Provider<Interactor<Void, Boolean>> provideDeleteAccountProvider;

  private Provider<Preference<Domain>> provideDefPreferenceProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<WindowDecorator> provideWindowDecoratorProvider;

  private Provider<Preference<Set<String>>> getSubscribedProvider;

  /**
   * Created last in initialize because it takes five providers that must already be assigned.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that both the module and the
   * parent component are non-null.
   */
  private DaggerMainActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call receives the current value of the provider
   * fields, so a field passed as an argument must be set earlier. If the presenter line were moved
   * above the interactor lines, it would be handed null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repoProvider =
        new Factory<Repository>() {
          // Reads the parent component from the builder when the factory is built, so later
          // changes to that builder do not reach it.
          private final DirtyApp.Component component = builder.component;

          @Override
          public Repository get() {
            // Asks the parent on every call, with no caching. A null from repo() fails here with
            // the message below instead of being passed on.
            return Preconditions.checkNotNull(
                component.repo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same forwarding pattern as repoProvider. The uiThread, paperWork, rxPreferences,
    // domainAdapter and gson factories below behave identically, each calling the matching parent
    // method on every get.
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

    // DoubleCheck builds the interactor on the first get and returns that same instance
    // afterwards. The wrapped factory reads the worker, UI and repository providers only when get
    // runs, so nothing is created at this point.
    this.provideCheckAuthorizationProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideCheckAuthorizationFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideCheckCountSubscriptionsProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideCheckCountSubscriptionsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideDomainSubscribeProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideDomainSubscribeFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideDomainUnsubscribeProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideDomainUnsubscribeFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideMarkPostAsReadProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideMarkPostAsReadFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // Takes the five interactor providers assigned just above, so it must stay after them. Because
    // those are cached, the presenter always receives the single instance of each interactor held
    // by this component.
    this.provideMainActivityPresenterProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideMainActivityPresenterFactory.create(
                builder.module,
                provideCheckAuthorizationProvider,
                provideCheckCountSubscriptionsProvider,
                provideDomainSubscribeProvider,
                provideDomainUnsubscribeProvider,
                provideMarkPostAsReadProvider));

    // This interactor is not given to the presenter; only the router below consumes it.
    this.provideDeleteAccountProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideDeleteAccountFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The base rxPreferences and domainAdapter providers do not cache. The DoubleCheck wrapper
    // here means the parent is asked for them only once for this preference.
    this.provideDefPreferenceProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideDefPreferenceFactory.create(
                builder.module, rxPreferencesProvider, domainAdapterProvider));

    // Depends on provideDeleteAccountProvider, gsonProvider and provideDefPreferenceProvider, all
    // of which are assigned above.
    this.provideRouterProvider =
        DoubleCheck.provider(
            MainActivity_Module_ProvideRouterFactory.create(
                builder.module,
                provideDeleteAccountProvider,
                gsonProvider,
                provideDefPreferenceProvider));

    // The decorator needs nothing but the module itself.
    this.provideWindowDecoratorProvider =
        DoubleCheck.provider(MainActivity_Module_ProvideWindowDecoratorFactory.create(builder.module));

    this.getSubscribedProvider =
        DoubleCheck.provider(
            MainActivity_Module_GetSubscribedFactory.create(builder.module, rxPreferencesProvider));

    // Receives the cached presenter, router, decorator and subscribed-set providers, but gson is
    // the uncached forwarding provider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideMainActivityPresenterProvider,
            provideRouterProvider,
            provideWindowDecoratorProvider,
            getSubscribedProvider,
            gsonProvider);
  }

  @Override
  public Repository repo() {
    // Each base accessor returns whatever the parent component yields at call time, because these
    // providers keep nothing between calls.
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
  public void inject(MainActivity activity) {
    // Injecting the same activity twice, or two activities, reuses the cached scoped objects; only
    // gson is requested from the parent again.
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject a null argument immediately, and build rejects a value that was never set.
   * For example, builder().module(m).build() throws IllegalStateException naming
   * DirtyApp.Component.
   */
  public static final class Builder {
    private MainActivity.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    public MainActivity.Component build() {
      if (module == null) {
        throw new IllegalStateException(MainActivity.Module.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivity_Component(this);
    }

    public Builder module(MainActivity.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
