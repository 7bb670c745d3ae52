/*
 * Fills the presenter field of an AuthorizationFragment from the provider given at construction.
 * Each injectMembers call asks that provider again, so whether fragments share one presenter
 * depends on the provider passed in.
 */
package us.gallelor.android.ui.authorization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationFragment_MembersInjector implements MembersInjector<AuthorizationFragment> {
  private final Provider<AuthorizationPresenter> presenterProvider;

  public AuthorizationFragment_MembersInjector(
      Provider<AuthorizationPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthorizationFragment> create(Provider<AuthorizationPresenter> presenterProvider) {  
      return new AuthorizationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthorizationFragment instance) {  
    // A null fragment fails here before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
