/*
 * Produces the AmneziaPresenter by passing the interactor from its provider to the module's
 * provideAmneziaPresenter, and rejects a null result with NullPointerException. This factory
 * caches nothing itself, so whether the interactor is shared depends on the provider passed in.
 */
package us.gallelor.android.ui.amnezia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.AmneziaCredentials;
import us.gallelor.android.domain.interactors.Interactor;

public final class AmneziaFragment_Module_ProvideAmneziaPresenterFactory
    implements Factory<AmneziaPresenter> {
  private final AmneziaFragment.Module module;

  private final Provider<Interactor<AmneziaCredentials,Boolean>> amneziaProvider;

  public AmneziaFragment_Module_ProvideAmneziaPresenterFactory(
      AmneziaFragment.Module module,
      Provider<Interactor<AmneziaCredentials,Boolean>> amneziaProvider) {
    this.module = module;
    this.amneziaProvider = amneziaProvider;
  }

  @Override
  public AmneziaPresenter get() {
    // The interactor provider is queried inside get, so each presenter request also requests an
    // interactor.
    return Preconditions.checkNotNull(
        module.provideAmneziaPresenter(amneziaProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmneziaPresenter> create(
      AmneziaFragment.Module module,
      Provider<Interactor<AmneziaCredentials,Boolean>> amneziaProvider) {
    return new AmneziaFragment_Module_ProvideAmneziaPresenterFactory(module, amneziaProvider);
  }
}
