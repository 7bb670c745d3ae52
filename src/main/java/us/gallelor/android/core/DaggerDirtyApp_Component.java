/*
 * Wires the app's object graph: a Builder takes the one Module, initialize wraps a factory for
 * each Module method in a DoubleCheck, and the accessor methods hand out the results. Because of
 * that wrapping, each object is built at most once per component, on its first get(), and the same
 * instance is then shared by every factory and accessor that asks for it. Nothing is created while
 * the component is built; calling repo(), for example, first pulls in the network client,
 * database, account manager, Gson, state resolver, preferences and worker executor. Every object
 * comes from a Module method.
 */
package us.gallelor.android.core;

import android.accounts.AccountManager;
import android.database.sqlite.SQLiteOpenHelper;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

import rx.Scheduler;

import us.gallelor.android.data.api.NetworkClient;
import us.gallelor.android.data.db.DirtyDb;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.data.repository.StateResolver;

public final class DaggerDirtyApp_Component implements DirtyApp.Component {
  /**
   * Feeds the network client; its value comes from Module.provideBaseUrl given the cached
   * Paperwork.
   */
  private Provider<String> provideBaseUrlProvider;

  private Provider<Paperwork> providePaperworkProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<SQLiteOpenHelper> provideOpenHelperProvider;

  private Provider<Scheduler> provideUiThreadProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<StateResolver> provideStateResolverProvider;

  private Provider<RxSharedPreferences> provideRxPreferencesProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<NetworkClient> provideNetworkClientProvider;

  /**
   * Holds the single DirtyDb, built from SqlBrite, the open helper and the same Gson used
   * elsewhere.
   */
  private Provider<DirtyDb> provideDatabaseProvider;

  private Provider<Executor> provideThreadWorkerProvider;

  private Provider<Repository> provideRepositoryProvider;

  private Provider<HttpLoggingInterceptor.Level> provideLevelProvider;

  private Provider<Preference.Adapter<Domain>> provideDomainAdapterProvider;

  private DaggerDirtyApp_Component(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields as they stand at that moment, so
   * a provider must be assigned before any factory that takes it; assigning provideBaseUrlProvider
   * after the network client line, for example, would hand that factory null.
   */
  private void initialize(final Builder builder) {  
    this.providePaperworkProvider = DoubleCheck.provider(Module_ProvidePaperworkFactory.create(builder.module));

    this.provideBaseUrlProvider = DoubleCheck.provider(Module_ProvideBaseUrlFactory.create(builder.module, providePaperworkProvider));

    this.provideLevelProvider = DoubleCheck.provider(Module_ProvideLevelFactory.create(builder.module));

    this.provideClientProvider = DoubleCheck.provider(Module_ProvideClientFactory.create(builder.module, provideLevelProvider));

    // Gson is created once and shared: the converter factory, the database, the repository and
    // gson() all receive this same instance.
    this.provideGsonProvider = DoubleCheck.provider(Module_ProvideGsonFactory.create(builder.module));

    this.provideConverterFactoryProvider = DoubleCheck.provider(Module_ProvideConverterFactoryFactory.create(builder.module, provideGsonProvider));

    this.provideNetworkClientProvider = DoubleCheck.provider(Module_ProvideNetworkClientFactory.create(builder.module, provideBaseUrlProvider, provideClientProvider, provideConverterFactoryProvider));

    this.provideSqlBriteProvider = DoubleCheck.provider(Module_ProvideSqlBriteFactory.create(builder.module));

    this.provideOpenHelperProvider = DoubleCheck.provider(Module_ProvideOpenHelperFactory.create(builder.module));

    this.provideDatabaseProvider = DoubleCheck.provider(Module_ProvideDatabaseFactory.create(builder.module, provideSqlBriteProvider, provideOpenHelperProvider, provideGsonProvider));

    this.provideAccountManagerProvider = DoubleCheck.provider(Module_ProvideAccountManagerFactory.create(builder.module));

    this.provideStateResolverProvider = DoubleCheck.provider(Module_ProvideStateResolverFactory.create(builder.module));

    this.provideRxPreferencesProvider = DoubleCheck.provider(Module_ProvideRxPreferencesFactory.create(builder.module));

    this.provideThreadWorkerProvider = DoubleCheck.provider(Module_ProvideThreadWorkerFactory.create(builder.module));

    // The repository depends on seven providers, all assigned above; only the first repo() call
    // runs Module.provideRepository, and later calls return the cached object.
    this.provideRepositoryProvider = DoubleCheck.provider(Module_ProvideRepositoryFactory.create(builder.module, provideNetworkClientProvider, provideDatabaseProvider, provideAccountManagerProvider, provideGsonProvider, provideStateResolverProvider, provideRxPreferencesProvider, provideThreadWorkerProvider));

    // The scheduler and domain adapter have no dependents here and are reachable only through
    // uiThread() and domainAdapter().
    this.provideUiThreadProvider = DoubleCheck.provider(Module_ProvideUiThreadFactory.create(builder.module));

    this.provideDomainAdapterProvider = DoubleCheck.provider(Module_ProvideDomainAdapterFactory.create(builder.module));
  }

  @Override
  public Repository repo() {  
    return provideRepositoryProvider.get();
  }

  @Override
  public Executor workerThread() {  
    return provideThreadWorkerProvider.get();
  }

  @Override
  public Scheduler uiThread() {  
    return provideUiThreadProvider.get();
  }

  @Override
  public Paperwork paperWork() {  
    return providePaperworkProvider.get();
  }

  @Override
  public RxSharedPreferences rxPreferences() {  
    return provideRxPreferencesProvider.get();
  }

  @Override
  public Preference.Adapter<Domain> domainAdapter() {  
    return provideDomainAdapterProvider.get();
  }

  @Override
  public Gson gson() {  
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private Module module;
    
    private Builder() {  
    }
    
    /**
     * Fails fast with IllegalStateException naming the Module class if module() was never called,
     * since every factory reads builder.module.
     */
    public DirtyApp.Component build() {  
      if (module == null) {
        throw new IllegalStateException(Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerDirtyApp_Component(this);
    }
    
    public Builder module(Module module) {  
      // A null module is rejected here with a NullPointerException rather than later at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
