/*
 * Fills a DomainsFragment's presenter and adapter fields from two providers, asking each provider
 * for a value on every injectMembers call.
 */
package us.gallelor.android.ui.domains;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomainsFragment_MembersInjector implements MembersInjector<DomainsFragment> {
  private final Provider<DomainsPresenter<DomainsMVP.View>> presenterProvider;

  private final Provider<DomainsAdapter> adapterProvider;

  public DomainsFragment_MembersInjector(
      Provider<DomainsPresenter<DomainsMVP.View>> presenterProvider,
      Provider<DomainsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DomainsFragment> create(
      Provider<DomainsPresenter<DomainsMVP.View>> presenterProvider,
      Provider<DomainsAdapter> adapterProvider) {
    return new DomainsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DomainsFragment instance) {
    // Fails before any provider is asked for a value, so a null instance causes no objects to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter. If the adapter provider throws, the presenter
    // field keeps its new value.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
