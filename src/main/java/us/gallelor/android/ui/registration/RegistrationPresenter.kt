/*
 * Drives registration through VK or Facebook OAuth. A provider login yields an access token, which
 * is wrapped with the view's username into OAuthCredentials and sent to the oAuthRegister
 * interactor. On success, countSubscriptions loads the user before routing to the main screen.
 * Failures restore the view by hiding progress, unlocking input and showing an error. The view is
 * read again on each callback and may be null, so every view call is null-safe. Each interactor
 * unsubscribes itself when its stream ends, and unsubscribe releases any that are still active.
 */
package us.gallelor.android.ui.registration

import android.support.v4.app.Fragment

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.github.scribejava.core.model.OAuth2AccessToken

import org.sellevia.rx_social_connect.Response

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.entity.AuthProvider
import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.entity.Registration
import us.gallelor.android.data.entity.User
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

open class RegistrationPresenter constructor(
        private val register: Interactor<Registration, Boolean>,
        private val vkService: Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>,
        private val oAuthRegister: Interactor<OAuthCredentials, Boolean>,
        private val countSubscriptions: Interactor<Void, Pair<Int, User>>)
    : BasePresenter<RegistrationMVP.View>()
        , RegistrationMVP.Presenter
        , FacebookCallback<LoginResult> {

  override fun unsubscribe() {
    if (!register.isUnsubscribed) register.unsubscribe()
    if (!vkService.isUnsubscribed) vkService.unsubscribe()
    if (!oAuthRegister.isUnsubscribed) oAuthRegister.unsubscribe()
    if (!countSubscriptions.isUnsubscribed) countSubscriptions.unsubscribe()
  }

  fun hideError() {
    view?.hideError()
  }

  // The credentials are stored as the interactor's parameter before execute, so the call uses
  // them; onNext hands the Boolean result to registrationNext.
  override fun oAuthRegister(credentials: OAuthCredentials) {
    oAuthRegister.updateParameter(credentials)
    oAuthRegister.execute(object : Subscriber<Boolean>() {
      override fun onNext(success: Boolean) {
        registrationNext(success)
      }

      override fun onError(e: Throwable?) {
        Timber.e(e?.message)
        registrationError(e)
        oAuthRegister.unsubscribe()
      }

      override fun onCompleted() {
        oAuthRegister.unsubscribe()
      }
    })
  }

  // If the result has no token, nothing happens; otherwise the username read from the view is
  // registered with the Facebook token.
  override fun onSuccess(result: LoginResult?) {
    val token = result?.accessToken?.token
    if (token != null) {
      val username = view?.getUsername()
      useCredentials(username, token, AuthProvider.FACEBOOK)
    }
  }

  // Cancellation takes the same path as an error, with a null message.
  override fun onCancel() {
    errorState(null)
  }

  override fun onError(error: FacebookException?) {
    errorState(error)
  }

  // Input is locked and progress is shown for every provider, but only VKONTAKTE starts a login
  // from here.
  override fun getOAuthCredentials(username: String?, provider: AuthProvider) {
    val view = view
    view?.hideKb()
    view?.showProgress()
    view?.lockInput()
    if (provider === AuthProvider.VKONTAKTE) {
      // the view is the fragment that hosts the VK login
      vkService.updateParameter(view as Fragment)
      vkService.execute(OAuthSubscriber(this, provider, username))
    }
  }

  override fun useCredentials(username: String?, token: String, provider: AuthProvider) {
    // username!! throws a NullPointerException when no username was supplied.
    oAuthRegister(OAuthCredentials(username!!, token, provider))
  }

  // A false result unlocks input and shows the default registration error; a true result keeps
  // input locked while the user loads.
  private fun registrationNext(success: Boolean) {
    val view = view
    view?.hideProgress()
    if (success) {
      loadUser()
    } else {
      view?.unlockInput()
      if (view != null) {
        view.showRegistrationError()
      }
    }
  }

  override fun showMainUi() {
    view?.router?.executeComand(R.id.subscribe)
  }

  override fun showRules() {
    view?.router?.executeComand(R.id.rules)
  }

  // Routes to the main UI whether loading succeeds or fails; only onNext passes the user to the
  // view.
  fun loadUser() {
    countSubscriptions.execute(object : Subscriber<Pair<Int, User>>() {
      override fun onNext(result: Pair<Int, User>) {
        view?.setUser(result.second)
        showMainUi()
      }

      override fun onError(e: Throwable?) {
        Timber.e(e, e?.message)
        showMainUi()
        countSubscriptions.unsubscribe()
      }

      override fun onCompleted() {
        countSubscriptions.unsubscribe()
      }
    })
  }

  // NETWORK failures show the network error. HTTP failures build a message from each API error
  // code, one per line, after a fixed prefix. Anything else shows the default error. In every
  // case, progress is hidden and input is unlocked afterwards.
  private fun registrationError(e: Throwable?) {
    if (e is RetrofitException) {
      when (e.kind) {
        RetrofitException.Kind.NETWORK -> {
          view?.showNetworkError()
        }
        RetrofitException.Kind.HTTP -> {
          val api = e.errorBodyAsAPIError
          Timber.e(e, e.message)
          val message = StringBuilder("Произошла ошибка: ")
          if (api != null && api.errors != null) {
            val errors = api.errors!!
            val errorCodes = ArrayList<StringBuilder>(errors.size)
            for (error in errors) {
              errorCodes.add(message.append(error.description?.code).append("\n"))
            }
          }
          view?.showRegistrationError(message.toString())
        }
        else -> view?.showRegistrationError()
      }
    } else {
      view?.showRegistrationError()
    }
    val view = view
    view?.hideProgress()
    view?.unlockInput()
  }

  private fun errorState(e: Throwable?) {
    Timber.e(e?.message)
    val view = view
    view?.hideProgress()
    view?.unlockInput()
    view?.showCredentialsError(e?.message)
  }

  // Relays VK login results: the token goes to useCredentials with the provider and username
  // captured at creation, errors go to errorState, and either terminal event unsubscribes
  // vkService.
  class OAuthSubscriber(val presenter: RegistrationPresenter, val provider: AuthProvider, val username: String?) : Subscriber<Response<Fragment, OAuth2AccessToken>>() {

    override fun onNext(response: Response<Fragment, OAuth2AccessToken>) {
      presenter.useCredentials(username, response.token().accessToken, provider)
    }

    override fun onError(e: Throwable?) {
      presenter.errorState(e)
      onTerminal()
    }

    override fun onCompleted() {
      onTerminal()
    }

    private fun onTerminal() {
      presenter.vkService.unsubscribe()
    }
  }
}
