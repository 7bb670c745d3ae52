package us.gallelor.android.ui.domains;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Adapts DomainsFragment.Module.provideDomainsPresenter to the Factory interface. It holds the
 * module, three interactor providers and the UI scheduler provider, and on each get resolves all
 * four and passes them to the module. It keeps no instance of its own, so one presenter per
 * component depends on the DoubleCheck wrapper applied by the component.
 */
public final class DomainsFragment_Module_ProvideDomainsPresenterFactory
    implements Factory<DomainsPresenter<DomainsMVP.View>> {
  private final DomainsFragment.Module module;

  /**
   * Input is a Boolean and Integer pair and output is a domain list. This must match the type the
   * component's getDomains provider produces.
   */
  private final Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> getDomainsProvider;

  /**
   * Void input means callers of this interactor supply no argument value.
   */
  private final Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider;

  /**
   * The only interactor here whose result pairs the domain list with a Boolean, keyed by a String
   * and Integer input.
   */
  private final Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> searchDomainsProvider;

  private final Provider<Scheduler> uiThreadProvider;

  public DomainsFragment_Module_ProvideDomainsPresenterFactory(
      DomainsFragment.Module module,
      Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> getDomainsProvider,
      Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider,
      Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> searchDomainsProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.module = module;
    this.getDomainsProvider = getDomainsProvider;
    this.getSubscribedDomainsProvider = getSubscribedDomainsProvider;
    this.searchDomainsProvider = searchDomainsProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public DomainsPresenter<DomainsMVP.View> get() {
    // The providers are queried in argument order, getDomains first and the scheduler last. When
    // they are DoubleCheck-wrapped, repeated gets hand the module the same interactor instances.
    return Preconditions.checkNotNull(
        module.provideDomainsPresenter(
            getDomainsProvider.get(),
            getSubscribedDomainsProvider.get(),
            searchDomainsProvider.get(),
            uiThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The argument order must match the module method's parameters, because three of the providers
   * differ only by generic type.
   */
  public static Factory<DomainsPresenter<DomainsMVP.View>> create(
      DomainsFragment.Module module,
      Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> getDomainsProvider,
      Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider,
      Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> searchDomainsProvider,
      Provider<Scheduler> uiThreadProvider) {
    return new DomainsFragment_Module_ProvideDomainsPresenterFactory(
        module,
        getDomainsProvider,
        getSubscribedDomainsProvider,
        searchDomainsProvider,
        uiThreadProvider);
  }
}
