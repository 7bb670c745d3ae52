/*
 * Builds the settings fragment's dependency graph on top of a parent DirtyApp.Component and uses
 * it to hand a SettingsFragment its presenter. The Builder collects the parent, which is required,
 * and an optional module; the constructor then runs initialize once to wire every provider.
 * Providers that forward to the parent ask it again on each get and reject a null answer.
 * Module-backed providers are wrapped in DoubleCheck, so each object is created on first use and
 * then shared for the life of this component instance. The presenter needs the subscribed-domains
 * interactor and four preferences, so those providers are assigned before it, and the members
 * injector is assigned last.
 */
package us.gallelor.android.ui.settings;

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
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerSettingsFragment_Component implements SettingsFragment.Component {
  /**
   * Wraps the cached presenter provider, so it can only be built after
   * provideSettingsPresenterProvider is assigned in initialize.
   */
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private Provider<Preference<Domain>> provideDefaultPreferenceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<Preference<Boolean>> provideGifPreferenceProvider;

  private Provider<Preference<Boolean>> provideNightPreferenceProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Preference<Boolean>> provideNsfwPreferenceProvider;

  private Provider<Interactor<Void, List<Domain>>> provideGetSubscribedDomainsProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Repository> repoProvider;

  private DaggerSettingsFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they are at that moment,
   * so a field still null when read would hand null to a factory and only fail later on get;
   * providers are therefore assigned in dependency order.
   */
  private void initialize(final Builder builder) {

    // The parent is copied into the anonymous class when it is constructed, and get consults that
    // parent on every call without caching. A null answer makes Preconditions.checkNotNull throw a
    // NullPointerException with the given message. The next six providers follow the same pattern
    // for the worker executor, UI scheduler, Paperwork, RxSharedPreferences, Domain adapter and
    // Gson.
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
                component.workerThread(),
                "Cannot return null from a non-@Nullable component method");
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

    // DoubleCheck caches the first result, so every later get returns the same interactor. The
    // factory itself re-reads the executor, scheduler and repository from the parent only on that
    // first call.
    this.provideGetSubscribedDomainsProvider =
        DoubleCheck.provider(
            SettingsFragment_Module_ProvideGetSubscribedDomainsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The NSFW, GIF and night preferences each get their own DoubleCheck. Each is therefore one
    // shared instance per component, even though all three read from the same RxSharedPreferences
    // provider.
    this.provideNsfwPreferenceProvider =
        DoubleCheck.provider(
            SettingsFragment_Module_ProvideNsfwPreferenceFactory.create(
                builder.module, rxPreferencesProvider));

    this.provideGifPreferenceProvider =
        DoubleCheck.provider(
            SettingsFragment_Module_ProvideGifPreferenceFactory.create(
                builder.module, rxPreferencesProvider));

    // Unlike the three Boolean preferences, the default Domain preference also needs the Domain
    // adapter to store and read its value.
    this.provideDefaultPreferenceProvider =
        DoubleCheck.provider(
            SettingsFragment_Module_ProvideDefaultPreferenceFactory.create(
                builder.module, rxPreferencesProvider, domainAdapterProvider));

    this.provideNightPreferenceProvider =
        DoubleCheck.provider(
            SettingsFragment_Module_ProvideNightPreferenceFactory.create(
                builder.module, rxPreferencesProvider));

    // The first get here pulls the interactor and all four preferences, which are cached
    // themselves. Later gets, including a second inject on the same component, return the same
    // presenter.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            SettingsFragment_Module_ProvideSettingsPresenterFactory.create(
                builder.module,
                provideGetSubscribedDomainsProvider,
                provideNsfwPreferenceProvider,
                provideGifPreferenceProvider,
                provideDefaultPreferenceProvider,
                provideNightPreferenceProvider));

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(provideSettingsPresenterProvider);
  }

  /**
   * The exposed parent objects pass straight through to the forwarding providers. Each call asks
   * the parent again and rejects null.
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
   * Sets the fragment's presenter field. A null fragment throws NullPointerException before any
   * provider is touched.
   */
  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingsFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * A missing module falls back to a fresh SettingsFragment.Module. A missing parent has no
     * fallback and throws IllegalStateException naming the parent component's class.
     */
    public SettingsFragment.Component build() {
      if (module == null) {
        this.module = new SettingsFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsFragment_Component(this);
    }

    /**
     * Passing null fails at once with a NullPointerException; it does not select the default
     * module that build would otherwise create.
     */
    public Builder module(SettingsFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected here as well. The check in build therefore only triggers when this setter
     * was never called.
     */
    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
