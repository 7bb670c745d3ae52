/*
 * Builds the OkHttpClient by passing the logging level from its provider into
 * Module.provideClient; the component caches the client for the network client.
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class Module_ProvideClientFactory implements Factory<OkHttpClient> {
  private final Module module;

  private final Provider<HttpLoggingInterceptor.Level> levelProvider;

  public Module_ProvideClientFactory(Module module, Provider<HttpLoggingInterceptor.Level> levelProvider) {  
    this.module = module;
    this.levelProvider = levelProvider;
  }

  /**
   * The level is resolved before the module is called, so the first client request also creates
   * the level; a null client throws NullPointerException.
   */
  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
            module.provideClient(levelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(Module module, Provider<HttpLoggingInterceptor.Level> levelProvider) {  
    return new Module_ProvideClientFactory(module, levelProvider);
  }
}
