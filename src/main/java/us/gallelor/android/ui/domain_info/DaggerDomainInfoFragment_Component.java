/*
 * Wires the objects a DomainInfoFragment needs from two sources: a parent DirtyApp.Component and a
 * DomainInfoFragment.Module, both collected by the Builder. Seven parent-backed providers forward
 * each get straight to the parent component. The interactor, presenter and two adapters are
 * wrapped in DoubleCheck, so each is built on first use and then reused for the life of this
 * component. inject hands the fragment to a members injector that reads the presenter and both
 * adapters from those cached providers. initialize must assign providers in dependency order,
 * because each factory captures the providers it needs when it is created.
 */
package us.gallelor.android.ui.domain_info;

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
import us.gallelor.android.data.entity.DomainInfo;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerDomainInfoFragment_Component implements DomainInfoFragment.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<String, DomainInfo>> provideGetDomainInfoProvider;

  private Provider<DomainInfoPresenter> provideDomainInfoPresenterProvider;

  private Provider<LeadersAdapter> provideLeadersAdapterProvider;

  private Provider<ModeratorsAdapter> provideModeratorsAdapterProvider;

  private MembersInjector<DomainInfoFragment> domainInfoFragmentMembersInjector;

  /**
   * The constructor runs initialize, so every provider is assigned before any accessor or inject
   * call can reach it.
   */
  private DaggerDomainInfoFragment_Component(Builder builder) {
    initialize(builder);
  }

  /**
   * Because the constructor is private, this Builder is the only way to get an instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The field initializer copies builder.component when the factory is created, so later gets
    // don't read the Builder. get does no caching and asks the parent on every call.
    this.repoProvider = new Factory<Repository>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Repository get() {
        Repository provided = component.repo();
        // A null from the parent is turned into an immediate NullPointerException here, not a
        // later failure inside a consumer.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.workerThreadProvider = new Factory<Executor>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Executor get() {
        Executor provided = component.workerThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.uiThreadProvider = new Factory<Scheduler>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Scheduler get() {
        Scheduler provided = component.uiThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.paperWorkProvider = new Factory<Paperwork>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Paperwork get() {
        Paperwork provided = component.paperWork();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.rxPreferencesProvider = new Factory<RxSharedPreferences>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public RxSharedPreferences get() {
        RxSharedPreferences provided = component.rxPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Preference.Adapter<Domain> get() {
        Preference.Adapter<Domain> provided = component.domainAdapter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Gson get() {
        Gson provided = component.gson();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // This uses the worker, UI and repo providers, so it must come after them; if moved earlier,
    // create would capture null fields. DoubleCheck builds the interactor on the first get and
    // returns that same instance afterwards.
    this.provideGetDomainInfoProvider = 
        DoubleCheck.provider(DomainInfoFragment_Module_ProvideGetDomainInfoFactory.create(
            builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The presenter takes the cached interactor provider, so the presenter and any other user of
    // that provider share one interactor.
    this.provideDomainInfoPresenterProvider = 
        DoubleCheck.provider(DomainInfoFragment_Module_ProvideDomainInfoPresenterFactory.create(
            builder.module, provideGetDomainInfoProvider));

    // Both adapters need only the module, so they don't depend on the parent-backed providers
    // above.
    this.provideLeadersAdapterProvider = 
        DoubleCheck.provider(DomainInfoFragment_Module_ProvideLeadersAdapterFactory.create(
            builder.module));

    this.provideModeratorsAdapterProvider = 
        DoubleCheck.provider(DomainInfoFragment_Module_ProvideModeratorsAdapterFactory.create(
            builder.module));

    // This is assigned last because it captures the three cached providers. As a result, every
    // fragment injected by this component gets the same presenter and adapter instances.
    this.domainInfoFragmentMembersInjector =
        DomainInfoFragment_MembersInjector.create(
            provideDomainInfoPresenterProvider,
            provideLeadersAdapterProvider,
            provideModeratorsAdapterProvider);
  }

  /**
   * These accessors expose the parent's bindings to anything that depends on this component. Each
   * call goes through an uncached factory, so it returns whatever the parent returns at that
   * moment.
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
   * Fills the fragment's presenter and adapter fields; a null fragment makes the injector throw
   * NullPointerException.
   */
  @Override
  public void inject(DomainInfoFragment fragment) {
    domainInfoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DomainInfoFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {
    }

    /**
     * A missing module is replaced with a new default Module, but a missing parent component
     * cannot be replaced. In that case build throws IllegalStateException naming the parent type.
     */
    public DomainInfoFragment.Component build() {
      if (module == null) {
        this.module = new DomainInfoFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerDomainInfoFragment_Component(this);
    }

    public Builder module(DomainInfoFragment.Module module) {
      // checkNotNull rejects null here, so a null seen in build can only mean this setter was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
