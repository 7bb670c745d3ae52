/*
 * Produces a DomainInfoPresenter by resolving the interactor from its provider and passing it to
 * module.provideDomainInfoPresenter. get keeps nothing, so each call asks the module again; any
 * reuse comes from a wrapper such as DoubleCheck.
 */
package us.gallelor.android.ui.domain_info;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.gallelor.android.data.entity.DomainInfo;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainInfoFragment_Module_ProvideDomainInfoPresenterFactory implements Factory<DomainInfoPresenter> {
  private final DomainInfoFragment.Module module;

  private final Provider<Interactor<String, DomainInfo>> getDomainInfoProvider;

  public DomainInfoFragment_Module_ProvideDomainInfoPresenterFactory(
      DomainInfoFragment.Module module, Provider<Interactor<String, DomainInfo>> getDomainInfoProvider) {  
    this.module = module;
    this.getDomainInfoProvider = getDomainInfoProvider;
  }

  @Override
  public DomainInfoPresenter get() {  
    DomainInfoPresenter result = module.provideDomainInfoPresenter(getDomainInfoProvider.get());
    // A null from the module method is rejected here, so consumers never receive a null presenter.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<DomainInfoPresenter> create(
      DomainInfoFragment.Module module, Provider<Interactor<String, DomainInfo>> getDomainInfoProvider) {  
    return new DomainInfoFragment_Module_ProvideDomainInfoPresenterFactory(module, getDomainInfoProvider);
  }
}
