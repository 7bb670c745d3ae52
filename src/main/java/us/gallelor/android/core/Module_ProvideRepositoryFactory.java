/*
 * Builds the Repository by gathering seven dependencies and passing them to
 * Module.provideRepository: the network client, the DirtyDb, the AccountManager, Gson, the
 * StateResolver, RxSharedPreferences and a worker Executor. The component wraps this factory in a
 * cache, so the repository and, through it, the whole network and database chain are created once
 * on the first repo() call.
 */
package us.gallelor.android.core;

import android.accounts.AccountManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import us.gallelor.android.data.api.NetworkClient;
import us.gallelor.android.data.db.DirtyDb;
import us.gallelor.android.data.repository.Repository;
import us.gallelor.android.data.repository.StateResolver;

public final class Module_ProvideRepositoryFactory implements Factory<Repository> {
  private final Module module;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<DirtyDb> dbProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StateResolver> stateResolverProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * Supplies the Executor passed last; in the component it is the same cached executor returned by
   * workerThread().
   */
  private final Provider<Executor> threadSchedulerProvider;

  public Module_ProvideRepositoryFactory(Module module, Provider<NetworkClient> networkClientProvider, Provider<DirtyDb> dbProvider, Provider<AccountManager> accountManagerProvider, Provider<Gson> gsonProvider, Provider<StateResolver> stateResolverProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<Executor> threadSchedulerProvider) {  
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.dbProvider = dbProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.gsonProvider = gsonProvider;
    this.stateResolverProvider = stateResolverProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so a first call creates the network client chain,
   * then the database chain, then the remaining services not already cached; an exception from any
   * of them aborts the call before the module runs. A null repository throws NullPointerException.
   */
  @Override
  public Repository get() {  
    return Preconditions.checkNotNull(
            module.provideRepository(networkClientProvider.get(), dbProvider.get(), accountManagerProvider.get(), gsonProvider.get(), stateResolverProvider.get(), rxSharedPreferencesProvider.get(), threadSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(Module module, Provider<NetworkClient> networkClientProvider, Provider<DirtyDb> dbProvider, Provider<AccountManager> accountManagerProvider, Provider<Gson> gsonProvider, Provider<StateResolver> stateResolverProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<Executor> threadSchedulerProvider) {  
    return new Module_ProvideRepositoryFactory(module, networkClientProvider, dbProvider, accountManagerProvider, gsonProvider, stateResolverProvider, rxSharedPreferencesProvider, threadSchedulerProvider);
  }
}
