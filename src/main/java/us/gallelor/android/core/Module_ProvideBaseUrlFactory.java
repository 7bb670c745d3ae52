/*
 * Produces the base URL string by handing Module.provideBaseUrl the Paperwork instance; the
 * component caches the result and feeds it to the network client factory.
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

import javax.inject.Provider;

public final class Module_ProvideBaseUrlFactory implements Factory<String> {
  private final Module module;

  private final Provider<Paperwork> paperworkProvider;

  public Module_ProvideBaseUrlFactory(Module module, Provider<Paperwork> paperworkProvider) {  
    this.module = module;
    this.paperworkProvider = paperworkProvider;
  }

  /**
   * Paperwork is fetched first, then passed in; a null URL from the module throws
   * NullPointerException.
   */
  @Override
  public String get() {  
    return Preconditions.checkNotNull(
            module.provideBaseUrl(paperworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Module module, Provider<Paperwork> paperworkProvider) {  
    return new Module_ProvideBaseUrlFactory(module, paperworkProvider);
  }
}
