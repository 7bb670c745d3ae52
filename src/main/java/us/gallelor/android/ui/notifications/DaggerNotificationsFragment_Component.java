/*
 * Assembles the object graph for NotificationsFragment. A Builder collects a
 * NotificationsFragment.Module and a DirtyApp.Component, then the constructor wires every provider
 * in initialize. App-wide objects such as the repository, worker executor, UI scheduler,
 * Paperwork, preferences, domain adapter and Gson are fetched on demand from the parent component.
 * The six module-built objects (four interactors, the presenter and the adapter) are wrapped in
 * DoubleCheck, so each is built once per component instance. inject passes the fragment to a
 * members injector that sets its presenter and adapter fields.
 */
package us.gallelor.android.ui.notifications;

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
import kotlin.Triple;

import rx.Scheduler;

import us.gallelor.android.core.DirtyApp;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.Notification;
import us.gallelor.android.data.entity.UnsubscribeParams;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;

public final class DaggerNotificationsFragment_Component implements NotificationsFragment.Component {
  /**
   * Each of the seven providers from here through gsonProvider forwards to the same-named method
   * of the parent DirtyApp.Component and caches nothing, so every get call reaches the parent
   * again.
   */
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * The six providers from here on are DoubleCheck-wrapped: the first get builds the value through
   * the module, and later gets return that same instance for this component.
   */
  private Provider<Interactor<Pair<Boolean, Integer>, List<Notification>>> provideGetNotificationsFeedProvider;

  private Provider<Interactor<Void, Boolean>> provideMarkNotificationsAsReadProvider;

  private Provider<NotificationsPresenter> provideNotificationsPresenterProvider;

  private Provider<Interactor<Triple<Long, Long, Integer>, Boolean>> provideVoteCommentNotificationProvider;

  private Provider<Interactor<Pair<UnsubscribeParams, String>, Boolean>> provideIgnoreNotificationProvider;

  private Provider<NotificationsAdapter> provideNotificationsFeedAdapterProvider;

  /**
   * Assigns the fragment's presenter and adapter from the cached providers set up in initialize.
   */
  private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that module and
   * component are non-null.
   */
  private DaggerNotificationsFragment_Component(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: a provider must be assigned before it is passed to a factory's create. So
   * the parent-backed providers come first, then the interactors, then the presenter and adapter
   * that consume them, and the members injector last.
   */
  private void initialize(final Builder builder) {  
    this.repoProvider = new Factory<Repository>() {
      // Captures the builder's parent component at initialize time; later changes to the builder
      // field do not reach this provider.
      private final DirtyApp.Component component = builder.component;

      @Override
      public Repository get() {  
        // A null from the parent's repo method becomes a NullPointerException here rather than
        // being passed into the interactors.
        return Preconditions.checkNotNull(component.repo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.workerThreadProvider = new Factory<Executor>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Executor get() {  
        return Preconditions.checkNotNull(component.workerThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.uiThreadProvider = new Factory<Scheduler>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Scheduler get() {  
        return Preconditions.checkNotNull(component.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.paperWorkProvider = new Factory<Paperwork>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Paperwork get() {  
        return Preconditions.checkNotNull(component.paperWork(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxPreferencesProvider = new Factory<RxSharedPreferences>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public RxSharedPreferences get() {  
        return Preconditions.checkNotNull(component.rxPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Preference.Adapter<Domain> get() {  
        return Preconditions.checkNotNull(component.domainAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      private final DirtyApp.Component component = builder.component;

      @Override
      public Gson get() {  
        return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both feed-side interactors must exist before the presenter provider is created, because it
    // receives these provider objects as arguments.
    this.provideGetNotificationsFeedProvider = DoubleCheck.provider(NotificationsFragment_Module_ProvideGetNotificationsFeedFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    this.provideMarkNotificationsAsReadProvider = DoubleCheck.provider(NotificationsFragment_Module_ProvideMarkNotificationsAsReadFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    // The presenter receives the cached interactor providers, so it and any other user of those
    // providers share one interactor instance per component.
    this.provideNotificationsPresenterProvider = DoubleCheck.provider(NotificationsFragment_Module_ProvideNotificationsPresenterFactory.create(builder.module, provideGetNotificationsFeedProvider, provideMarkNotificationsAsReadProvider, uiThreadProvider));
    this.provideVoteCommentNotificationProvider = DoubleCheck.provider(NotificationsFragment_Module_ProvideVoteCommentNotificationFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    this.provideIgnoreNotificationProvider = DoubleCheck.provider(NotificationsFragment_Module_ProvideIgnoreNotificationFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
    // The adapter takes the UI scheduler plus the vote and ignore interactors assigned on the two
    // lines above.
    this.provideNotificationsFeedAdapterProvider = DoubleCheck.provider(NotificationsFragment_Module_ProvideNotificationsFeedAdapterFactory.create(builder.module, uiThreadProvider, provideVoteCommentNotificationProvider, provideIgnoreNotificationProvider));
    // The injector is handed the cached providers, so fragments injected through the same
    // component receive the same presenter and adapter.
    this.notificationsFragmentMembersInjector = NotificationsFragment_MembersInjector.create(provideNotificationsPresenterProvider, provideNotificationsFeedAdapterProvider);
  }

  @Override
  public Repository repo() {  
    // Goes through the non-caching provider, so each call reaches the parent's repo method again.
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
  public void inject(NotificationsFragment target) {  
    // Requires a non-null fragment and assigns its presenter and adapter, building them on the
    // first injection for this component.
    notificationsFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private NotificationsFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {  
    }

    /**
     * Both setters must be called before build. A missing one fails with IllegalStateException
     * naming the canonical class name of the unset type.
     */
    public NotificationsFragment.Component build() {  
      if (module == null) {  
        throw new IllegalStateException(NotificationsFragment.Module.class.getCanonicalName() + " must be set");
      }
      if (component == null) {  
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationsFragment_Component(this);
    }

    public Builder module(NotificationsFragment.Module module) {  
      // A null argument fails right away with NullPointerException, so build's null checks only
      // catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
