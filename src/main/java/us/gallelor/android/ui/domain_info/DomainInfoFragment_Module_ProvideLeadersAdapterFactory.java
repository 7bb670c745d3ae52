/*
 * Supplies a LeadersAdapter by calling module.provideLeadersAdapter on each get and rejecting a
 * null result with NullPointerException. Nothing is cached here.
 */
package us.gallelor.android.ui.domain_info;

import dagger.internal.Factory;

public final class DomainInfoFragment_Module_ProvideLeadersAdapterFactory implements Factory<LeadersAdapter> {
  private final DomainInfoFragment.Module module;

  public DomainInfoFragment_Module_ProvideLeadersAdapterFactory(DomainInfoFragment.Module module) {  
    this.module = module;
  }

  @Override
  public LeadersAdapter get() {  
    LeadersAdapter result = module.provideLeadersAdapter();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<LeadersAdapter> create(DomainInfoFragment.Module module) {  
    return new DomainInfoFragment_Module_ProvideLeadersAdapterFactory(module);
  }
}
