/*
 * Wires the authorization screen's objects from two Builder inputs: an
 * AuthorizationFragment.Module, which gets a default when not given, and a required
 * DirtyApp.Component. initialize turns seven DirtyApp.Component accessors into providers and feeds
 * four of them into the three interactor factories. It then feeds those interactors into the
 * presenter factory and gives the presenter provider to the members injector. Interactors and the
 * presenter are cached per component instance, while the seven re-exposed getters forward to
 * DirtyApp.Component on every call.
 */
package us.gallelor.android.ui.authorization;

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

import org.sellevia.rx_social_connect.Response;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.AuthorizationCredentials;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.OAuthCredentials;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerAuthorizationFragment_Component implements AuthorizationFragment.Component {
  private Provider<Repository> repoProvider;
  private Provider<Executor> workerThreadProvider;
  private Provider<Scheduler> uiThreadProvider;
  private Provider<Paperwork> paperWorkProvider;
  /**
   * rxPreferencesProvider, domainAdapterProvider and gsonProvider serve only the matching
   * accessors below; no factory in initialize takes them.
   */
  private Provider<RxSharedPreferences> rxPreferencesProvider;
  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Interactor<AuthorizationCredentials, Boolean>> provideAuthorizeProvider;
  private Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> provideVkCredentialsProvider;
  private Provider<Interactor<OAuthCredentials, Boolean>> provideOAuthAuthorizeProvider;
  private Provider<AuthorizationPresenter> provideStartPresenterProvider;
  private MembersInjector<AuthorizationFragment> authorizationFragmentMembersInjector;

  /**
   * Only Builder.build calls this, and build has already supplied a default module and checked
   * that the parent component is set.
   */
  private DaggerAuthorizationFragment_Component(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each factory is created with provider fields assigned above it: the
   * parent-component adapters come first, then the interactor factories, then the presenter and
   * the injector. Moving a line earlier would pass a still-null field in.
   */
  private void initialize(final Builder builder) {

    // Each adapter copies builder.component into its own field and calls the matching component
    // method on every get() with no caching. A null return becomes a NullPointerException.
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
        component.rxPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Preference.Adapter<Domain> get() {  
        return Preconditions.checkNotNull(
        component.domainAdapter(), "Cannot return null from a non-@Nullable component method");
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

    // DoubleCheck.provider keeps the first result, so every later get() on this component returns
    // the same interactor instance, and the presenter built below shares it.
    this.provideAuthorizeProvider = DoubleCheck.provider(AuthorizationFragment_Module_ProvideAuthorizeFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideVkCredentialsProvider = DoubleCheck.provider(AuthorizationFragment_Module_ProvideVkCredentialsFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider, paperWorkProvider));

    this.provideOAuthAuthorizeProvider = DoubleCheck.provider(AuthorizationFragment_Module_ProvideOAuthAuthorizeFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The presenter is built from the three cached interactors and is cached itself, so fragments
    // injected through one component instance all get the same presenter.
    this.provideStartPresenterProvider = DoubleCheck.provider(AuthorizationFragment_Module_ProvideStartPresenterFactory.create(builder.module, provideAuthorizeProvider, provideVkCredentialsProvider, provideOAuthAuthorizeProvider));

    this.authorizationFragmentMembersInjector = AuthorizationFragment_MembersInjector.create(provideStartPresenterProvider);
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

  @Override
  public void inject(AuthorizationFragment startFragment) {  
    authorizationFragmentMembersInjector.injectMembers(startFragment);
  }

  public static final class Builder {
    private AuthorizationFragment.Module module;
    private DirtyApp.Component component;

    private Builder() {  
    }

    /**
     * For example, builder().component(c).build() succeeds with a new default Module, while
     * builder().module(m).build() throws IllegalStateException naming DirtyApp.Component.
     */
    public AuthorizationFragment.Component build() {  
      if (module == null) {
        this.module = new AuthorizationFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthorizationFragment_Component(this);
    }

    /**
     * A null argument fails at once with NullPointerException instead of falling back to the
     * default module in build.
     */
    public Builder module(AuthorizationFragment.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both setters return the builder for chaining, and calling one twice keeps the last value.
     */
    public Builder component(DirtyApp.Component component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
