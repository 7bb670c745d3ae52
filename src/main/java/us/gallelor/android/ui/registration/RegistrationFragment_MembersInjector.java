/*
 * Copies a presenter from its provider into a fragment's presenter field. The provider is asked
 * again on each injectMembers call, so whether fragments share a presenter depends on that
 * provider.
 */
package us.gallelor.android.ui.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationFragment_MembersInjector(Provider<RegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // Rejects a null fragment before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
