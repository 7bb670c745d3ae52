/*
 * Sends the username and email from a Model through an injected interactor and drives the view
 * through progress, locked input and the result. submitAmnezia checks the model, shows progress,
 * locks input and hides the keyboard, then sets the interactor's parameter before executing it. A
 * true result routes back to authorization and a false one shows the generic error. A thrown error
 * is sorted by RetrofitException kind into a network error, an invalid-user error or the generic
 * error. The interactor unsubscribes itself when the stream completes or fails, and again when the
 * presenter unsubscribes.
 */
package us.gallelor.android.ui.amnezia

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.entity.AmneziaCredentials
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class AmneziaPresenter(private val amnezia: Interactor<AmneziaCredentials, Boolean>) : BasePresenter<AmneziaMVP.View>(), AmneziaMVP.Presenter {

	override fun submitAmnezia(model: Model) {
		// An invalid model returns before any view change, so progress is never shown.
		if(!model.isValid()) return

		view?.showProgress()
		view?.lockInput()
		view?.hideKb()

		amnezia.updateParameter(AmneziaCredentials(model.getUsername(), model.getEmail()))
		amnezia.execute(object : Subscriber<Boolean>() {
			override fun onCompleted() {
				amnezia.unsubscribe()
			}

			override fun onError(e: Throwable?) {
				Timber.e(e?.message)
				showError(e)
				amnezia.unsubscribe()
			}

			override fun onNext(t: Boolean) {
				// Progress is hidden for both outcomes, but only showError unlocks input.
				view?.hideProgress()
				if(t) {
					backToAuthorization()
				} else {
					showError()
				}
			}
		})
	}

	override fun backToAuthorization() {
		view?.router?.executeComand(R.id.authorize)
	}

	override fun emailProblem() {
		view?.router?.executeComand(R.id.email_problem)
	}

	override fun unsubscribe() {
		amnezia.unsubscribe()
	}

	fun hideError() {
		view?.hideError();
	}

	/**
	 * Defaulting e to null lets the false-result path reuse this method and reach the generic
	 * error branch.
	 */
	private fun showError(e: Throwable? = null) {
		view?.hideProgress()
		view?.unlockInput()

		when(e) {
			is RetrofitException -> {
				when (e.kind) {
					RetrofitException.Kind.NETWORK -> view?.showNetworkError()
					RetrofitException.Kind.HTTP -> {
						val error = e.getErrorBodyAsAPIError();
						if (error?.errors != null && error?.errors!!.isNotEmpty()) {
							// Only the first API error is checked, and its code string itself is
							// passed to the view.
							val errorCode = error?.errors!![0].description!!.code;
							if ("not_found" == errorCode) {
								view?.showInvalidUserError(error?.errors!![0].description!!.code!!);
							} else {
								view?.showError()
							}
						}
					}

					else -> view?.showError()
				}
			}
			else -> view?.showError()
		}
	}
}
