/*
 * Fills the presenter, leadersAdapter and moderatorsAdapter fields of a DomainInfoFragment from
 * three providers held since construction; create is a static shortcut for the constructor.
 */
package us.gallelor.android.ui.domain_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomainInfoFragment_MembersInjector implements MembersInjector<DomainInfoFragment> {
  private final Provider<DomainInfoPresenter> presenterProvider;

  private final Provider<LeadersAdapter> leadersAdapterProvider;

  private final Provider<ModeratorsAdapter> moderatorsAdapterProvider;

  public DomainInfoFragment_MembersInjector(
      Provider<DomainInfoPresenter> presenterProvider,
      Provider<LeadersAdapter> leadersAdapterProvider,
      Provider<ModeratorsAdapter> moderatorsAdapterProvider) {  
    this.presenterProvider = presenterProvider;
    this.leadersAdapterProvider = leadersAdapterProvider;
    this.moderatorsAdapterProvider = moderatorsAdapterProvider;
  }

  public static MembersInjector<DomainInfoFragment> create(
      Provider<DomainInfoPresenter> presenterProvider,
      Provider<LeadersAdapter> leadersAdapterProvider,
      Provider<ModeratorsAdapter> moderatorsAdapterProvider) {  
    return new DomainInfoFragment_MembersInjector(presenterProvider, leadersAdapterProvider, moderatorsAdapterProvider);
  }

  @Override
  public void injectMembers(DomainInfoFragment instance) {
    // Fails before any field is touched, so a null instance never leaves some fields set and
    // others not.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at inject time. With the DoubleCheck providers
    // the component passes, repeated injections receive the same instances.
    instance.presenter = presenterProvider.get();
    instance.leadersAdapter = leadersAdapterProvider.get();
    instance.moderatorsAdapter = moderatorsAdapterProvider.get();
  }
}
