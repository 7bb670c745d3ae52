/*
 * Supplies the Paperwork instance from Module.providePaperwork; the component caches it, exposes
 * it through paperWork() and uses it to derive the base URL.
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.supercluster.paperwork.Paperwork;

public final class Module_ProvidePaperworkFactory implements Factory<Paperwork> {
  private final Module module;

  public Module_ProvidePaperworkFactory(Module module) {  
    this.module = module;
  }

  /**
   * A null result throws NullPointerException with the given message.
   */
  @Override
  public Paperwork get() {  
    return Preconditions.checkNotNull(
            module.providePaperwork(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Paperwork> create(Module module) {  
    return new Module_ProvidePaperworkFactory(module);
  }
}
