/*
 * Adapts DomainsFragment.Module.provideDomainsAdapter to the Factory interface. It stores the
 * module and four providers, and each get pulls one value from every provider and passes them to
 * the module method. Nothing is cached here, so each get builds a new adapter unless the caller
 * wraps this factory, as the component does with DoubleCheck.
 */
package us.gallelor.android.ui.domains;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.domain.DomainPreviewHolder;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainsFragment_Module_ProvideDomainsAdapterFactory
    implements Factory<DomainsAdapter> {
  private final DomainsFragment.Module module;

  /**
   * The subscribe and unsubscribe providers share one type and are told apart only by position.
   * Swapping them in create or at the call site would swap their roles without a compile error.
   */
  private final Provider<Interactor<Pair<Domain, Long>, Boolean>> subscribeProvider;

  private final Provider<Interactor<Pair<Domain, Long>, Boolean>> unsubscribeProvider;

  private final Provider<DomainPreviewHolder> feedPreviewHolderProvider;

  private final Provider<Scheduler> uiThreadProvider;

  public DomainsFragment_Module_ProvideDomainsAdapterFactory(
      DomainsFragment.Module module,
      Provider<Interactor<Pair<Domain, Long>, Boolean>> subscribeProvider,
      Provider<Interactor<Pair<Domain, Long>, Boolean>> unsubscribeProvider,
      Provider<DomainPreviewHolder> feedPreviewHolderProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.module = module;
    this.subscribeProvider = subscribeProvider;
    this.unsubscribeProvider = unsubscribeProvider;
    this.feedPreviewHolderProvider = feedPreviewHolderProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public DomainsAdapter get() {
    // A null result from the module method throws NullPointerException with the message below
    // rather than reaching the fragment.
    return Preconditions.checkNotNull(
        module.provideDomainsAdapter(
            subscribeProvider.get(),
            unsubscribeProvider.get(),
            feedPreviewHolderProvider.get(),
            uiThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component. It forwards its arguments to the constructor in the
   * same order.
   */
  public static Factory<DomainsAdapter> create(
      DomainsFragment.Module module,
      Provider<Interactor<Pair<Domain, Long>, Boolean>> subscribeProvider,
      Provider<Interactor<Pair<Domain, Long>, Boolean>> unsubscribeProvider,
      Provider<DomainPreviewHolder> feedPreviewHolderProvider,
      Provider<Scheduler> uiThreadProvider) {
    return new DomainsFragment_Module_ProvideDomainsAdapterFactory(
        module, subscribeProvider, unsubscribeProvider, feedPreviewHolderProvider, uiThreadProvider);
  }
}
