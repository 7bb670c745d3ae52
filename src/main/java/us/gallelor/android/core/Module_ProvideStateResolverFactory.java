/*
 * Supplies the StateResolver from Module.provideStateResolver; the component caches it and passes
 * it only to the repository factory, with no public accessor.
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.gallelor.android.data.repository.StateResolver;

public final class Module_ProvideStateResolverFactory implements Factory<StateResolver> {
  private final Module module;

  public Module_ProvideStateResolverFactory(Module module) {  
    this.module = module;
  }

  /**
   * Every call goes to the module; a null return throws NullPointerException.
   */
  @Override
  public StateResolver get() {  
    return Preconditions.checkNotNull(
            module.provideStateResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StateResolver> create(Module module) {  
    return new Module_ProvideStateResolverFactory(module);
  }
}
