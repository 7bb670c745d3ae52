/*
 * Builds the objects StartFragment needs on top of a parent DirtyApp.Component. The Builder
 * collects the parent component and an optional StartFragment.Module, build() checks them, and the
 * constructor runs initialize once to wire the providers. Seven methods (repo, workerThread,
 * uiThread, paperWork, rxPreferences, domainAdapter, gson) pass each call straight to the parent
 * through factories that keep nothing, while the StartPresenter comes from the module and is
 * cached. inject(StartFragment) is how the fragment receives its presenter, so call it after
 * build() and before the fragment reads presenter.
 */
package us.gallelor.android.ui.start;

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

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;

public final class DaggerStartFragment_Component implements StartFragment.Component {
  /**
   * Assigned last in initialize because it captures provideStartPresenterProvider; if it were
   * created before that provider, it would hold null.
   */
  private MembersInjector<StartFragment> startFragmentMembersInjector;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<StartPresenter> provideStartPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already rejected a missing parent component.
   */
  private DaggerStartFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Each parent-backed factory copies builder.component into its
   * own final field at this moment, so later changes to the Builder do not reach this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The parent-backed factories keep no cache: every get() calls the parent again. A null answer
    // from the parent throws NullPointerException with the message below instead of being passed
    // on.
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

    // DoubleCheck runs the module's provideStartPresenter at most once per component, so every
    // later get(), and every inject call, receives that same presenter. It does not use the
    // parent-backed providers above, so its position relative to them does not matter.
    this.provideStartPresenterProvider =
        DoubleCheck.provider(
            StartFragment_Module_ProvideStartPresenterFactory.create(
                builder.module));

    this.startFragmentMembersInjector =
        StartFragment_MembersInjector.create(provideStartPresenterProvider);
  }

  /**
   * Forwards to the parent on every call and caches nothing, so each call returns whatever the
   * parent returns at that time.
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
   * Sets fragment.presenter from the cached provider; a null fragment makes the injector throw
   * NullPointerException.
   */
  @Override
  public void inject(StartFragment fragment) {
    startFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Its constructor is private, so instances come only from
   * DaggerStartFragment_Component.builder().
   */
  public static final class Builder {
    private StartFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * A missing module is replaced by a default StartFragment.Module. A missing parent component
     * throws IllegalStateException naming DirtyApp.Component, because every forwarding factory
     * reads it.
     */
    public StartFragment.Component build() {
      if (module == null) {
        this.module = new StartFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartFragment_Component(this);
    }

    
    /**
     * Rejects null at once with NullPointerException; a second call replaces the earlier module.
     */
    public Builder module(StartFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    
    /**
     * Required before build(); null is rejected at once, and a repeat call replaces the earlier
     * value.
     */
    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
