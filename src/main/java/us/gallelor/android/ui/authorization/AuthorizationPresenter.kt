/*
 * Signs a user in with a username and password or with an OAuth token from VKontakte or Facebook,
 * using three injected interactors and reporting through the view. The password and VKontakte
 * flows lock input and show progress first. Each request sets its interactor's parameter before
 * executing it, then ends in authorizationNext for a result or authorizationError for a failure.
 * The VKontakte token arrives through OAuthSubscriber and the Facebook token through the
 * FacebookCallback methods, and both pass through useCredentials into oAuthorizeUser. Each
 * interactor unsubscribes itself on completion or error, and unsubscribe releases whichever are
 * still subscribed.
 */
package us.gallelor.android.ui.authorization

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
import us.gallelor.android.data.entity.AuthorizationCredentials
import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class AuthorizationPresenter(private val authorize: Interactor<AuthorizationCredentials, Boolean>,
							private val vkService: Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>,
							private val oAuthAuthorize: Interactor<OAuthCredentials, Boolean>
							) :
		BasePresenter<AuthorizationMVP.View>(),
		AuthorizationMVP.Presenter,
		FacebookCallback<LoginResult> {

	override fun authorizeUser(model: Model) {
		// An invalid model returns before any view change.
		if (!model.isValid()) {
			return }

		view?.lockInput()
		view?.showProgress()

		hideError()

		authorize.updateParameter(AuthorizationCredentials(model.username, model.password))
		authorize.execute(object : Subscriber<Boolean>() {
			override fun onCompleted() {
				authorize.unsubscribe()
			}

			override fun onError(e: Throwable?) {
				Timber.e(e?.message)
				authorizationError(e)
				authorize.unsubscribe()
			}

			override fun onNext(t: Boolean) {
				authorizationNext(t)
			}
		})
	}

	/**
	 * Receives the VKontakte response, forwards its token with a null username, and releases
	 * vkService on either terminal event; it reaches the presenter's private members through the
	 * constructor field.
	 */
	class OAuthSubscriber(val presenter: AuthorizationPresenter,
						  val provider: AuthProvider) : Subscriber<Response<Fragment, OAuth2AccessToken>>() {
		override fun onNext(response: Response<Fragment, OAuth2AccessToken>) {
			// The cast requires token() to yield an OAuth2AccessToken; only its access token
			// string is sent on.
			presenter.useCredentials(null, (response.token() as OAuth2AccessToken).accessToken, provider)
		}

		override fun onError(e: Throwable?) {
			// Any VKontakte failure shows the generic authorization error, without the
			// RetrofitException sorting.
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

	override fun oAuthorizeUser(authorization: OAuthCredentials) {
		oAuthAuthorize.updateParameter(authorization)
		oAuthAuthorize.execute(object : Subscriber<Boolean>() {
			override fun onNext(t: Boolean) {
				authorizationNext(t)
			}

			override fun onCompleted() {
				oAuthAuthorize.unsubscribe()
			}

			override fun onError(e: Throwable?) {
				Timber.e(e?.message)
				authorizationError(e)
				oAuthAuthorize.unsubscribe()
			}
		})
	}

	/**
	 * On success input stays locked while the main UI is shown; on failure input is unlocked for
	 * another attempt.
	 */
	private fun authorizationNext(successful: Boolean) {
		view?.hideProgress()
		if (successful) {
			showMainUi()
		} else {
			view?.unlockInput()
			view?.showAuthorizationError()
		}
	}

	/**
	 * NETWORK shows the network error, HTTP inspects the first API error code, and other
	 * RetrofitException kinds show the generic error. Other throwables only hide progress and
	 * unlock input.
	 */
	private fun authorizationError(e: Throwable?) {
		view?.hideProgress()
		view?.unlockInput()
		Timber.e(e, e?.message)

		when (e) {
			is RetrofitException -> {
				when (e.kind) {
					RetrofitException.Kind.NETWORK -> {
						view?.showNetworkError()
					}
					RetrofitException.Kind.HTTP -> {
						val error = e.getErrorBodyAsAPIError();
						if (error?.errors != null && error.errors.isNotEmpty()) {
							// A null code returns early; only invalid_user and invalid_password
							// map to field errors, and any other code shows no message.
							val code = error.errors[0].description!!.code ?: return
							when(code) {
								"invalid_user" -> view?.showNameError()
								"invalid_password" -> view?.showPasswordError()
							}
						}
					}
					else -> view?.showAuthorizationError()
				}
			}
		}
	}

	override fun showAmnezia() {
		view?.router?.executeComand(R.id.amnezia)
	}

	override fun getOAuthCredentials(username: String?, provider: AuthProvider) {
		view?.showProgress()
		hideError()
		view?.hideKb()
		view?.lockInput()

		// Only VKontakte starts a request here; the Facebook token comes in through onSuccess.
		if(provider == AuthProvider.VKONTAKTE) {
			// The cast requires the attached view to be a Fragment, which the VKontakte interactor
			// takes as its parameter.
			vkService.updateParameter(view as Fragment)
			vkService.execute(OAuthSubscriber(this, provider))
		}
	}

	override fun useCredentials(username: String?, token: String, provider: AuthProvider) {
		oAuthorizeUser(OAuthCredentials(username, token, provider))
	}

	override fun showMainUi() {
		view?.showUi()
	}

	override fun onSuccess(loginResult: LoginResult?) {
		// A null result, access token or token string skips sign-in without changing the view.
		loginResult?.accessToken?.token?.let {
			useCredentials(view?.getUsername(), it, AuthProvider.FACEBOOK)
		}
	}

	override fun onCancel() {
		// Cancelling the Facebook login is reported as an authorization error, with a null
		// throwable logged.
		errorState(null)
	}

	override fun onError(error: FacebookException?) {
		errorState(error)
	}

	private fun errorState(error: Throwable?) {
		Timber.e(error?.message)
		view?.hideProgress()
		view?.unlockInput()
		view?.showAuthorizationError()
	}

	public override fun unsubscribe() {
		// Each isUnsubscribed check limits the release to interactors still subscribed.
		if(!authorize.isUnsubscribed)  authorize.unsubscribe()
		if(!vkService.isUnsubscribed) vkService.unsubscribe()
		if(!oAuthAuthorize.isUnsubscribed) oAuthAuthorize.unsubscribe()
	}

	fun hideError() {
		view?.hideError()
	}
}
