/*
 * Supplies the rx Scheduler from Module.provideUiThread; the component caches it and exposes it
 * only through uiThread().
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class Module_ProvideUiThreadFactory implements Factory<Scheduler> {
  private final Module module;

  public Module_ProvideUiThreadFactory(Module module) {  
    this.module = module;
  }

  /**
   * A null scheduler throws NullPointerException with the given message.
   */
  @Override
  public Scheduler get() {  
    return Preconditions.checkNotNull(
            module.provideUiThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(Module module) {  
    return new Module_ProvideUiThreadFactory(module);
  }
}
