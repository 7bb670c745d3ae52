/*
 * Dagger factory for Gson: get calls Module.provideGson and throws if it returns null.
 */
package us.gallelor.android.core;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Module_ProvideGsonFactory implements Factory<Gson> {
  private final Module module;

  public Module_ProvideGsonFactory(Module module) {  
    this.module = module;
  }

  @Override
  public Gson get() {  
    // Nothing is cached here, so each get calls provideGson again.
    return Preconditions.checkNotNull(
            module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(Module module) {  
    return new Module_ProvideGsonFactory(module);
  }
}
