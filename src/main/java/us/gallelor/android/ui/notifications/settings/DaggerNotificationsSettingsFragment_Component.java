/*
 * Builds the notification-settings object graph. It takes shared objects such as the repository,
 * the threads and the preferences from an outer DirtyApp.Component. The module turns them into two
 * settings interactors, a presenter and a fragment injector. The Builder collects the module and
 * the outer component, and the constructor runs initialize once to fill every provider field. The
 * interface methods delegate to those providers, so this component also re-exports the outer
 * component's objects.
 */
package us.gallelor.android.ui.notifications.settings;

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
import us.gallelor.android.data.entity.NotificationSettings;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerNotificationsSettingsFragment_Component
    implements NotificationsSettingsFragment.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<Void, NotificationSettings>> provideGetSettingsProvider;

  private Provider<Interactor<NotificationSettings, NotificationSettings>>
      provideChangeSettingsProvider;

  private Provider<NotificationsSettingsPresenter> provideNotifSettingsPresenterProvider;

  private MembersInjector<NotificationsSettingsFragment> notificationsSettingsFragmentMembersInjector;

  private DaggerNotificationsSettingsFragment_Component(
      DaggerNotificationsSettingsFragment_Component.Builder builder) {
    initialize(builder);
  }

  public static DaggerNotificationsSettingsFragment_Component.Builder builder() {
    return new DaggerNotificationsSettingsFragment_Component.Builder();
  }

  /**
   * Provider fields are assigned in dependency order: each later provider receives the earlier
   * fields as arguments, and a field read before its assignment would still be null.
   */
  private void initialize(final DaggerNotificationsSettingsFragment_Component.Builder builder) {

    // Each wrapper copies builder.component when it is created, so later setter calls on the
    // builder do not affect this component. On every get it calls the outer component again, with
    // no caching at this level.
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

    // DoubleCheck.provider caches the interactor for the life of this component. The first get
    // builds it through the module, and later calls return that same instance, with locking so
    // concurrent first calls still build only one.
    this.provideGetSettingsProvider =
        DoubleCheck.provider(
            NotificationsSettingsFragment_Module_ProvideGetSettingsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    this.provideChangeSettingsProvider =
        DoubleCheck.provider(
            NotificationsSettingsFragment_Module_ProvideChangeSettingsFactory.create(
                builder.module, workerThreadProvider, uiThreadProvider, repoProvider));

    // The presenter is cached once per component in the same way. Because both of its inputs are
    // DoubleCheck providers too, the presenter shares the same two interactor instances that any
    // other consumer would receive.
    this.provideNotifSettingsPresenterProvider =
        DoubleCheck.provider(
            NotificationsSettingsFragment_Module_ProvideNotifSettingsPresenterFactory.create(
                builder.module, provideGetSettingsProvider, provideChangeSettingsProvider));

    // create captures the presenter provider's current value, so this assignment has to come after
    // that field is set; run earlier, it would capture null.
    this.notificationsSettingsFragmentMembersInjector =
        NotificationsSettingsFragment_MembersInjector.create(
            provideNotifSettingsPresenterProvider);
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

  /**
   * Each injected fragment gets its presenter from the cached provider, so every fragment injected
   * by one component holds the same presenter that presenter() returns.
   */
  @Override
  public void inject(NotificationsSettingsFragment obj) {
    notificationsSettingsFragmentMembersInjector.injectMembers(obj);
  }

  @Override
  public NotificationsSettingsPresenter presenter() {
    return provideNotifSettingsPresenterProvider.get();
  }

  /**
   * Collects construction inputs: the module is optional, but the outer component is required.
   */
  public static final class Builder {
    private NotificationsSettingsFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {}

    public DaggerNotificationsSettingsFragment_Component.Builder module(
        NotificationsSettingsFragment.Module module) {
      // Null arguments are rejected at once, so a null field in build always means the setter was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerNotificationsSettingsFragment_Component.Builder component(
        DirtyApp.Component component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * A missing module is replaced by a new default module. A missing outer component cannot be
     * replaced, so build throws an IllegalStateException naming its type.
     */
    public NotificationsSettingsFragment.Component build() {
      if (module == null) {
        this.module = new NotificationsSettingsFragment.Module();
      }
      if (component == null) {
        throw new IllegalStateException(
            DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationsSettingsFragment_Component(this);
    }
  }
}
