/*
 * Supplies a ModeratorsAdapter by calling module.provideModeratorsAdapter on each get and
 * rejecting a null result with NullPointerException. It keeps no instance between calls.
 */
package us.gallelor.android.ui.domain_info;

import dagger.internal.Factory;

public final class DomainInfoFragment_Module_ProvideModeratorsAdapterFactory implements Factory<ModeratorsAdapter> {
  private final DomainInfoFragment.Module module;

  public DomainInfoFragment_Module_ProvideModeratorsAdapterFactory(DomainInfoFragment.Module module) {  
    this.module = module;
  }

  @Override
  public ModeratorsAdapter get() {  
    ModeratorsAdapter result = module.provideModeratorsAdapter();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<ModeratorsAdapter> create(DomainInfoFragment.Module module) {  
    return new DomainInfoFragment_Module_ProvideModeratorsAdapterFactory(module);
  }
}
