/*
 * Wires the object graph for the Amnezia screen. The builder takes a required parent
 * DirtyApp.Component and an optional AmneziaFragment.Module, and the constructor builds every
 * provider once in initialize. Seven providers forward to the parent component. The interactor and
 * presenter come from the module through factories wrapped for caching, and inject writes the
 * cached presenter into a fragment. The exposed accessor methods pass straight through to the
 * parent on every call, so their results are only as shared as the parent makes them.
 */
package us.gallelor.android.ui.amnezia;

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
import us.gallelor.android.data.entity.AmneziaCredentials;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerAmneziaFragment_Component implements AmneziaFragment.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<AmneziaCredentials,Boolean>> provideAmneziaProvider;

  private Provider<AmneziaPresenter> provideAmneziaPresenterProvider;

  private MembersInjector<AmneziaFragment> amneziaFragmentMembersInjector;

  private DaggerAmneziaFragment_Component(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call captures provider fields as they are at that moment, so a
   * provider must be assigned before any later line that passes it on. Moving the presenter line
   * above the interactor line would hand it a null provider.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous factory copies builder.component into its own field at construction, so later
    // changes to the builder do not reach it. Its get asks the parent each time and throws
    // NullPointerException if the parent returns null.
    this.repoProvider = new Factory<Repository>(){
      private final DirtyApp.Component component = builder.component;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            component.repo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.workerThreadProvider = new Factory<Executor>(){
      private final DirtyApp.Component component = builder.component;

      @Override
      public Executor get() {
        return Preconditions.checkNotNull(
            component.workerThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uiThreadProvider = new Factory<Scheduler>(){
      private final DirtyApp.Component component = builder.component;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            component.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.paperWorkProvider = new Factory<Paperwork>(){
      private final DirtyApp.Component component = builder.component;

      @Override
      public Paperwork get() {
        return Preconditions.checkNotNull(
            component.paperWork(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxPreferencesProvider = new Factory<RxSharedPreferences>(){
      private final DirtyApp.Component component = builder.component;

      @Override
      public RxSharedPreferences get() {
        return Preconditions.checkNotNull(
            component.rxPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>(){
      private final DirtyApp.Component component = builder.component;

      @Override
      public Preference.Adapter<Domain> get() {
        return Preconditions.checkNotNull(
            component.domainAdapter(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>(){
      private final DirtyApp.Component component = builder.component;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            component.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck keeps the first interactor, so every later request on this component, including
    // those made through the presenter factory, reuses that one object.
    this.provideAmneziaProvider =
        DoubleCheck.provider(AmneziaFragment_Module_ProvideAmneziaFactory.create(
            builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    // The presenter is cached the same way, so repeated inject calls give each fragment the same
    // presenter instance.
    this.provideAmneziaPresenterProvider =
        DoubleCheck.provider(
            AmneziaFragment_Module_ProvideAmneziaPresenterFactory.create(
                builder.module, provideAmneziaProvider));
    this.amneziaFragmentMembersInjector =
        AmneziaFragment_MembersInjector.create(provideAmneziaPresenterProvider);
  }

  @Override
  public Repository repo() {  
    // Not cached: each call goes back to the parent component.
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
  public void inject(AmneziaFragment fragment) {  
    // Sets fragment.presenter; a null fragment throws NullPointerException from the injector.
    amneziaFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AmneziaFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {  
    }

    /**
     * A missing module is replaced by a new default one, but a missing parent component is an
     * error, because every delegating provider needs it.
     */
    public AmneziaFragment.Component build() {  
      if (module == null) {
        this.module = new AmneziaFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerAmneziaFragment_Component(this);
    }

    public Builder module(AmneziaFragment.Module module) {  
      // Passing null to either setter throws NullPointerException at once instead of waiting for
      // build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
