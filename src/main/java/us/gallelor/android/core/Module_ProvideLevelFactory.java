/*
 * Provides the HttpLoggingInterceptor level from Module.provideLevel; its only consumer in the
 * component is the OkHttpClient factory.
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class Module_ProvideLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final Module module;

  public Module_ProvideLevelFactory(Module module) {  
    this.module = module;
  }

  /**
   * Each call returns whatever the module gives; null raises NullPointerException, so the client
   * never receives a missing level.
   */
  @Override
  public HttpLoggingInterceptor.Level get() {  
    return Preconditions.checkNotNull(
            module.provideLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor.Level> create(Module module) {  
    return new Module_ProvideLevelFactory(module);
  }
}
