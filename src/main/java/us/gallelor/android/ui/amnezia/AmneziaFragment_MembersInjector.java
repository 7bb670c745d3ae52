/*
 * Fills the presenter field of an existing AmneziaFragment from a provider; create wraps the
 * constructor.
 */
package us.gallelor.android.ui.amnezia;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmneziaFragment_MembersInjector
    implements MembersInjector<AmneziaFragment> {
  private final Provider<AmneziaPresenter> presenterProvider;

  public AmneziaFragment_MembersInjector(
      Provider<AmneziaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AmneziaFragment> create(
      Provider<AmneziaPresenter> presenterProvider) {
    return new AmneziaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AmneziaFragment instance) {
    // A null fragment fails at once with NullPointerException instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
