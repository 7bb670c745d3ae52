/*
 * Builds the registration screen's dependency graph on top of a parent DirtyApp.Component. A
 * Builder collects the parent and an optional RegistrationFragment.Module, and the private
 * constructor wires every provider once in initialize(). Seven providers forward to the parent on
 * every call. The four interactor providers and the presenter provider are wrapped in DoubleCheck,
 * so each value is created at most once per component instance, and inject() writes that single
 * presenter into a fragment.
 */
package us.gallelor.android.ui.registration;

import android.support.v4.app.Fragment;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.github.scribejava.core.model.OAuth2AccessToken;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.Pair;

import org.sellevia.rx_social_connect.Response;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.OAuthCredentials;
import us.gallelor.android.data.entity.Registration;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerRegistrationFragment_Component implements RegistrationFragment.Component {
  /**
   * The seven providers from here down to gsonProvider call the parent component on every get()
   * and cache nothing.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * The interactor and presenter providers below are DoubleCheck wrappers: the first get() builds
   * the value and later calls return that same instance.
   */
  private Provider<Interactor<Registration, Boolean>> provideRegisterProvider;

  private Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>>
      provideVkServiceProvider;

  private Provider<Interactor<OAuthCredentials, Boolean>> provideOAuthRegisterProvider;

  private Provider<Interactor<Void, Pair<Integer, User>>> provideRegCountProvider;

  private Provider<RegistrationPresenter> provideRegistrationPresenterProvider;

  /**
   * Built on the memoized presenter provider, so every fragment injected through one component
   * receives the same presenter.
   */
  private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;

  private DaggerRegistrationFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create() stores the provider references it is handed. If
   * repoProvider were assigned below provideRegisterProvider, that factory would hold null and
   * throw only later, when get() runs.
   */
  private void initialize(final Builder builder) {
    this.repoProvider =
        new Factory<Repository>() {
          // The parent is read from the builder once, while initialize runs, and this factory
          // reuses it for every later get().
          private final DirtyApp.Component component = builder.component;

          @Override
          public Repository get() {
            // A null from the parent is rejected here with a NullPointerException carrying this
            // message instead of being passed on.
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

    // DoubleCheck makes the module's provideRegister run at most once for this component, however
    // many times the presenter factory asks.
    this.provideRegisterProvider =
        DoubleCheck.provider(
            RegistrationFragment_Module_ProvideRegisterFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // Unlike the other three interactors, this one also needs the Paperwork provider.
    this.provideVkServiceProvider =
        DoubleCheck.provider(
            RegistrationFragment_Module_ProvideVkServiceFactory.create(
                builder.module,
                workerThreadProvider,
                uiThreadProvider,
                repoProvider,
                paperWorkProvider));

    this.provideOAuthRegisterProvider =
        DoubleCheck.provider(
            RegistrationFragment_Module_ProvideOAuthRegisterFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideRegCountProvider =
        DoubleCheck.provider(
            RegistrationFragment_Module_ProvideRegCountFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The first presenter request builds the four memoized interactors, once each, and later
    // requests reuse all five objects.
    this.provideRegistrationPresenterProvider =
        DoubleCheck.provider(
            RegistrationFragment_Module_ProvideRegistrationPresenterFactory.create(
                builder.module,
                provideRegisterProvider,
                provideVkServiceProvider,
                provideOAuthRegisterProvider,
                provideRegCountProvider));

    this.registrationFragmentMembersInjector =
        RegistrationFragment_MembersInjector.create(provideRegistrationPresenterProvider);
  }

  /**
   * The getters from here to gson() re-export the parent's bindings, so whether values are shared
   * is decided by the parent.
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
  public void inject(RegistrationFragment fragment) {
    registrationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Reachable only through builder(), since its constructor is private.
   */
  public static final class Builder {
    private RegistrationFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    /**
     * A missing module is replaced by a new default RegistrationFragment.Module, but a missing
     * parent aborts. For example, builder().build() with no setter calls throws
     * IllegalStateException naming DirtyApp.Component.
     */
    public RegistrationFragment.Component build() {
      if (module == null) {
        this.module = new RegistrationFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistrationFragment_Component(this);
    }

    /**
     * Both setters reject null at once with NullPointerException and return this builder for
     * chaining; calling one twice keeps the last value.
     */
    public Builder module(RegistrationFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
