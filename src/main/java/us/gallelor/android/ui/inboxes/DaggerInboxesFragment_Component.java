/*
 * Assembles the objects InboxesFragment needs. Seven objects come straight from a parent
 * DirtyApp.Component and are re-exposed through this component's own accessor methods. The
 * inbox-list interactor, presenter and adapter are built from InboxesFragment.Module and cached
 * for the life of this component. Builder.build must run first: it fills in a default module,
 * requires the parent component, and passes itself to the private constructor, which wires every
 * provider in initialize. inject then gives a fragment the cached presenter and adapter through
 * the members injector.
 */
package us.gallelor.android.ui.inboxes;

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
import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerInboxesFragment_Component implements InboxesFragment.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<Pair<Boolean, Integer>, List<Inbox>>> provideGetInboxesProvider;

  private Provider<InboxesPresenter> provideAllFeedPresenterProvider;

  private Provider<InboxesAdapter> provideAdapterProvider;

  private MembersInjector<InboxesFragment> inboxesFragmentMembersInjector;

  private DaggerInboxesFragment_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters in this method, since create stores whatever provider reference it is given.
   * Each provider must be assigned before the line that passes it on. For example, moving the
   * provideGetInboxesProvider assignment below the presenter line would hand null to the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.component into its own field while initialize runs, so
    // later changes to the builder do not reach it. It calls the parent on every get without
    // caching. A null from the parent throws NullPointerException.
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
    // DoubleCheck makes the first get build the interactor, and every later get returns that same
    // instance. The parent-backed providers it receives are not wrapped, so whether they repeat
    // instances is up to the parent.
    this.provideGetInboxesProvider =
        DoubleCheck.provider(
            InboxesFragment_Module_ProvideGetInboxesFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    // The presenter gets the single cached interactor because it is passed
    // provideGetInboxesProvider rather than the bare factory.
    this.provideAllFeedPresenterProvider =
        DoubleCheck.provider(
            InboxesFragment_Module_ProvideAllFeedPresenterFactory.create(
                builder.module, provideGetInboxesProvider, uiThreadProvider));
    // The adapter depends only on the module. Caching it means every fragment injected by one
    // component instance receives the same adapter.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            InboxesFragment_Module_ProvideAdapterFactory.create(builder.module));
    this.inboxesFragmentMembersInjector =
        InboxesFragment_MembersInjector.create(
            provideAllFeedPresenterProvider, provideAdapterProvider);
  }

  /**
   * Like the six accessors below it, this forwards to the parent on each call, so callers see
   * exactly what DirtyApp.Component returns.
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
   * The presenter and adapter providers are cached, so fragments injected through one component
   * instance share one presenter and one adapter.
   */
  @Override
  public void inject(InboxesFragment fragment) {
    inboxesFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InboxesFragment.Module module;
    private DirtyApp.Component component;

    private Builder() {}

    /**
     * Creates a default InboxesFragment.Module when none was set. There is no default for the
     * parent, so a missing component throws IllegalStateException naming that class.
     */
    public InboxesFragment.Component build() {
      if (module == null) {
        this.module = new InboxesFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(
            DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerInboxesFragment_Component(this);
    }

    /**
     * Both setters reject null at once with NullPointerException, so the null checks in build only
     * catch a setter that was never called. Each setter returns this for chaining.
     */
    public Builder module(InboxesFragment.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
