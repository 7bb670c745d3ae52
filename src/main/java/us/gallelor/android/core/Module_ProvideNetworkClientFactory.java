/*
 * Builds the NetworkClient from three inputs, the base URL string, the OkHttpClient and a Retrofit
 * Converter.Factory, by calling Module.provideNetworkClient. In the component each input is a
 * cached provider, so the client reuses the one OkHttpClient and the converter built from the
 * shared Gson.
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import us.gallelor.android.data.api.NetworkClient;

public final class Module_ProvideNetworkClientFactory implements Factory<NetworkClient> {
  private final Module module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterProvider;

  public Module_ProvideNetworkClientFactory(Module module, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider) {  
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * Resolution order is URL, client, converter; fetching the URL may first create Paperwork. A
   * null client from the module throws NullPointerException.
   */
  @Override
  public NetworkClient get() {  
    return Preconditions.checkNotNull(
            module.provideNetworkClient(baseUrlProvider.get(), clientProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkClient> create(Module module, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider) {  
    return new Module_ProvideNetworkClientFactory(module, baseUrlProvider, clientProvider, converterProvider);
  }
}
