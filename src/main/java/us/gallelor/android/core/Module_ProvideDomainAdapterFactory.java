/*
 * Supplies the rx-preferences adapter for Domain values from Module.provideDomainAdapter; in the
 * component nothing else depends on it and it is reached only through domainAdapter().
 */
package us.gallelor.android.core;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.gallelor.android.data.entity.Domain;

public final class Module_ProvideDomainAdapterFactory implements Factory<Preference.Adapter<Domain>> {
  private final Module module;

  public Module_ProvideDomainAdapterFactory(Module module) {  
    this.module = module;
  }

  /**
   * Null results are rejected with NullPointerException carrying the given message.
   */
  @Override
  public Preference.Adapter<Domain> get() {  
    return Preconditions.checkNotNull(
            module.provideDomainAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference.Adapter<Domain>> create(Module module) {  
    return new Module_ProvideDomainAdapterFactory(module);
  }
}
