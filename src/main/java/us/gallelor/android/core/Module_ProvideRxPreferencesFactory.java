/*
 * Supplies RxSharedPreferences from Module.provideRxPreferences; the component caches it, so the
 * repository and rxPreferences() share one instance.
 */
package us.gallelor.android.core;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Module_ProvideRxPreferencesFactory implements Factory<RxSharedPreferences> {
  private final Module module;

  public Module_ProvideRxPreferencesFactory(Module module) {  
    this.module = module;
  }

  /**
   * Each call asks the module again; a null result throws NullPointerException with the given
   * message.
   */
  @Override
  public RxSharedPreferences get() {  
    return Preconditions.checkNotNull(
            module.provideRxPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSharedPreferences> create(Module module) {  
    return new Module_ProvideRxPreferencesFactory(module);
  }
}
