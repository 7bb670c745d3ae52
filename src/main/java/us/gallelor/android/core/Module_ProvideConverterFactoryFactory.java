/*
 * Dagger factory for the Retrofit Converter.Factory. Each get asks gsonProvider for a Gson, passes
 * it to Module.provideConverterFactory and rejects a null result through
 * Preconditions.checkNotNull.
 */
package us.gallelor.android.core;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class Module_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final Module module;

  private final Provider<Gson> gsonProvider;

  public Module_ProvideConverterFactoryFactory(Module module, Provider<Gson> gsonProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {  
    // The Gson is fetched on every get, so whether calls share one Gson depends on gsonProvider,
    // not on this factory.
    return Preconditions.checkNotNull(
            module.provideConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to obtain the factory, taking the same arguments as the constructor.
   */
  public static Factory<Converter.Factory> create(Module module, Provider<Gson> gsonProvider) {  
    return new Module_ProvideConverterFactoryFactory(module, gsonProvider);
  }
}
