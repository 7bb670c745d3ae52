/*
 * Assembles the registration presenter from four interactors: one for a Registration, one that
 * takes a Fragment and yields a Response typed on Fragment and OAuth2AccessToken, one for
 * OAuthCredentials, and one with no input that yields a Pair of an Integer and a User. Each get()
 * pulls one value from every interactor provider and passes the four to the module's
 * provideRegistrationPresenter. This factory caches nothing, but the component hands it
 * DoubleCheck-wrapped providers, so within one component the interactors are the same instances on
 * every call.
 */
package us.gallelor.android.ui.registration;

import android.support.v4.app.Fragment;

import com.github.scribejava.core.model.OAuth2AccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import org.sellevia.rx_social_connect.Response;

import us.gallelor.android.data.entity.OAuthCredentials;
import us.gallelor.android.data.entity.Registration;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.domain.interactors.Interactor;

public final class RegistrationFragment_Module_ProvideRegistrationPresenterFactory implements Factory<RegistrationPresenter> {
  private final RegistrationFragment.Module module;

  private final Provider<Interactor<Registration, Boolean>> registerProvider;

  private final Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> vkServiceProvider;

  private final Provider<Interactor<OAuthCredentials, Boolean>> oAuthRegisterProvider;

  private final Provider<Interactor<Void, Pair<Integer, User>>> countProvider;

  public RegistrationFragment_Module_ProvideRegistrationPresenterFactory(RegistrationFragment.Module module,
      Provider<Interactor<Registration, Boolean>> registerProvider,
      Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> vkServiceProvider,
      Provider<Interactor<OAuthCredentials, Boolean>> oAuthRegisterProvider,
      Provider<Interactor<Void, Pair<Integer, User>>> countProvider) {
    this.module = module;
    this.registerProvider = registerProvider;
    this.vkServiceProvider = vkServiceProvider;
    this.oAuthRegisterProvider = oAuthRegisterProvider;
    this.countProvider = countProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // The providers are asked in the order register, VkService, OAuth register, count. A null
    // presenter from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegistrationPresenter(registerProvider.get(), vkServiceProvider.get(), oAuthRegisterProvider.get(), countProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationPresenter> create(RegistrationFragment.Module module,
      Provider<Interactor<Registration, Boolean>> registerProvider,
      Provider<Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>> vkServiceProvider,
      Provider<Interactor<OAuthCredentials, Boolean>> oAuthRegisterProvider,
      Provider<Interactor<Void, Pair<Integer, User>>> countProvider) {
    return new RegistrationFragment_Module_ProvideRegistrationPresenterFactory(module, registerProvider, vkServiceProvider, oAuthRegisterProvider, countProvider);
  }
}
