/*
 * Supplies the AuthorizationPresenter by calling Module.provideStartPresenter with three
 * interactors. One authorizes AuthorizationCredentials, one turns a Fragment into a Response
 * carrying an OAuth2AccessToken, and one authorizes OAuthCredentials. Each get() pulls all three
 * from their providers first, so the presenter receives whatever instances those providers return.
 * The component wraps them in DoubleCheck, so the same interactors are reused. The factory does
 * not cache the presenter itself.
 */
package us.gallelor.android.ui.authorization;

import android.support.v4.app.Fragment;

import com.github.scribejava.core.model.OAuth2AccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.sellevia.rx_social_connect.Response;

import us.gallelor.android.data.entity.AuthorizationCredentials;
import us.gallelor.android.data.entity.OAuthCredentials;
import us.gallelor.android.domain.interactors.Interactor;

public final class AuthorizationFragment_Module_ProvideStartPresenterFactory implements Factory<AuthorizationPresenter> {
  private final AuthorizationFragment.Module module;
  private final Provider<Interactor<AuthorizationCredentials, Boolean>> authorizeProvider;
  private final Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> getVkTokenProvider;
  private final Provider<Interactor<OAuthCredentials, Boolean>> oAuthAuthorizeProvider;

  public AuthorizationFragment_Module_ProvideStartPresenterFactory(AuthorizationFragment.Module module, Provider<Interactor<AuthorizationCredentials, Boolean>> authorizeProvider, Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> getVkTokenProvider, Provider<Interactor<OAuthCredentials, Boolean>> oAuthAuthorizeProvider) {  
    this.module = module;
    this.authorizeProvider = authorizeProvider;
    this.getVkTokenProvider = getVkTokenProvider;
    this.oAuthAuthorizeProvider = oAuthAuthorizeProvider;
  }

  @Override
  public AuthorizationPresenter get() {  
    // The three interactors are fetched in this order on each call, so a failure in any of them
    // stops the presenter from being built. A null presenter from the module becomes a
    // NullPointerException here, so this path never injects a null into the fragment.
    return Preconditions.checkNotNull(
        module.provideStartPresenter(authorizeProvider.get(), getVkTokenProvider.get(), oAuthAuthorizeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationPresenter> create(AuthorizationFragment.Module module, Provider<Interactor<AuthorizationCredentials, Boolean>> authorizeProvider, Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> getVkTokenProvider, Provider<Interactor<OAuthCredentials, Boolean>> oAuthAuthorizeProvider) {  
    return new AuthorizationFragment_Module_ProvideStartPresenterFactory(module, authorizeProvider, getVkTokenProvider, oAuthAuthorizeProvider);
  }
}
