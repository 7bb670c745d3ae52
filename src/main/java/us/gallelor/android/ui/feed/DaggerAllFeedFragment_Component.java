/*
 * Assembles the object graph for an AllFeedFragment from a DirtyApp.Component and an
 * AllFeedFragment.Module. initialize first wraps seven parent-component methods in small Factory
 * objects. It then layers the module's factories on top, each wrapped by DoubleCheck so it builds
 * its object at most once per component. Finally it hands five of those providers to
 * AllFeedFragment_MembersInjector. inject fills a fragment's fields, and the seven pass-through
 * methods expose the parent's objects. Instances come only from Builder, which requires both the
 * module and the parent component.
 */
package us.gallelor.android.ui.feed;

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
import us.gallelor.android.data.entity.FeedSorting;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class DaggerAllFeedFragment_Component implements AllFeedFragment.Component {
  private Provider<Repository> repoProvider;

  private Provider<Executor> workerThreadProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Paperwork> paperWorkProvider;

  private Provider<RxSharedPreferences> rxPreferencesProvider;

  private Provider<Preference.Adapter<Domain>> domainAdapterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Interactor<Pair<Long, Integer>, Boolean>> provideVoteAllProvider;

  private Provider<Boolean> provideAllAutoPlayProvider;

  private Provider<FeedClickHandler> provideClickHandlerProvider;

  private Provider<FeedAdapter> provideAllFeedPostsAdapterProvider;

  private Provider<Preference<FeedSorting>> provideAllFeedSortingProvider;

  private Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> provideGetAllFeedProvider;

  private MembersInjector<AllFeedFragment> allFeedFragmentMembersInjector;

  /**
   * Only Builder.build reaches this constructor, after both builder fields are checked non-null,
   * so initialize reads them without further checks.
   */
  private DaggerAllFeedFragment_Component(Builder builder) {  initialize(builder);}

  public static Builder builder() {  
      return new Builder();
  }

  private void initialize(final Builder builder) {  
      // Each anonymous Factory copies builder.component in its instance initializer, so setting a
      // new component on the Builder afterwards does not change this provider. get calls the
      // parent method every time and turns a null into NullPointerException.
      this.repoProvider = new Factory<Repository>(){
      private final DirtyApp.Component component;

      @Override
      public Repository get() {  
      return Preconditions.checkNotNull(component.repo(), "Cannot return null from a non-@Nullable component method");
      }
        {
        this.component = builder.component;
      }
    };
      this.workerThreadProvider = new Factory<Executor>(){
      private final DirtyApp.Component component;

      @Override
      public Executor get() {  
      return Preconditions.checkNotNull(component.workerThread(), "Cannot return null from a non-@Nullable component method");
      }
        {
        this.component = builder.component;
      }
    };
      this.uiThreadProvider = new Factory<Scheduler>(){
      private final DirtyApp.Component component;

      @Override
      public Scheduler get() {  
      return Preconditions.checkNotNull(component.uiThread(), "Cannot return null from a non-@Nullable component method");
      }
        {
        this.component = builder.component;
      }
    };
      this.paperWorkProvider = new Factory<Paperwork>(){
      private final DirtyApp.Component component;

      @Override
      public Paperwork get() {  
      return Preconditions.checkNotNull(component.paperWork(), "Cannot return null from a non-@Nullable component method");
      }
        {
        this.component = builder.component;
      }
    };
      this.rxPreferencesProvider = new Factory<RxSharedPreferences>(){
      private final DirtyApp.Component component;

      @Override
      public RxSharedPreferences get() {  
      return Preconditions.checkNotNull(component.rxPreferences(), "Cannot return null from a non-@Nullable component method");
      }
        {
        this.component = builder.component;
      }
    };
      this.domainAdapterProvider = new Factory<Preference.Adapter<Domain>>(){
      private final DirtyApp.Component component;

      @Override
      public Preference.Adapter<Domain> get() {  
      return Preconditions.checkNotNull(component.domainAdapter(), "Cannot return null from a non-@Nullable component method");
      }
        {
        this.component = builder.component;
      }
    };
      this.gsonProvider = new Factory<Gson>(){
      private final DirtyApp.Component component;

      @Override
      public Gson get() {  
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
      }
        {
        this.component = builder.component;
      }
    };
      // The order of these lines is required, because a provider must exist before it is passed as
      // an argument. The vote, auto-play and click-handler providers are assigned before the
      // adapter provider that takes them; built later, they would still be null when the adapter
      // provider is created. DoubleCheck makes each module method run at most once per component.
      // For example, the FeedAdapter and the fragment share the one FeedClickHandler.
      this.provideVoteAllProvider = DoubleCheck.provider(AllFeedFragment_Module_ProvideVoteAllFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
      this.provideAllAutoPlayProvider = DoubleCheck.provider(AllFeedFragment_Module_ProvideAllAutoPlayFactory.create(builder.module, rxPreferencesProvider));
      this.provideClickHandlerProvider = DoubleCheck.provider(AllFeedFragment_Module_ProvideClickHandlerFactory.create(builder.module));
      this.provideAllFeedPostsAdapterProvider = DoubleCheck.provider(AllFeedFragment_Module_ProvideAllFeedPostsAdapterFactory.create(builder.module, provideVoteAllProvider, provideAllAutoPlayProvider, provideClickHandlerProvider));
      this.provideAllFeedSortingProvider = DoubleCheck.provider(AllFeedFragment_Module_ProvideAllFeedSortingFactory.create(builder.module, rxPreferencesProvider));
      this.provideGetAllFeedProvider = DoubleCheck.provider(AllFeedFragment_Module_ProvideGetAllFeedFactory.create(builder.module, workerThreadProvider, uiThreadProvider, repoProvider));
      // The injector receives uiThreadProvider directly rather than a memoized wrapper, so each
      // injection asks the parent's uiThread again. The other four providers come from the
      // DoubleCheck providers above.
      this.allFeedFragmentMembersInjector = AllFeedFragment_MembersInjector.create(provideAllFeedPostsAdapterProvider, provideAllFeedSortingProvider, provideGetAllFeedProvider, uiThreadProvider, provideClickHandlerProvider);
    
  }

  /**
   * These pass-through methods cache nothing: each call goes to the parent component through its
   * Factory.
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
  public void inject(AllFeedFragment fragment) {  
    allFeedFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {  
    private AllFeedFragment.Module module;

    private DirtyApp.Component component;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming the missing type when module or component was never set.
     * The setters reject null at once, so a field that was never set is the only way to hit these
     * checks.
     */
    public AllFeedFragment.Component build() {  
      if (module == null) {  
        throw new IllegalStateException(AllFeedFragment.Module.class.getCanonicalName() + " must be set");
      }
      if (component == null) {  
        throw new IllegalStateException(DirtyApp.Component.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllFeedFragment_Component(this);
    }

    /**
     * Returns this so calls can be chained, as in builder().module(m).component(c).build(). module
     * and component may be set in either order.
     */
    public Builder module(AllFeedFragment.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(DirtyApp.Component component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
