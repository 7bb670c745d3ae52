/*
 * Declares the contract between a screen that submits a username or email and its presenter, with
 * progress, error and input-lock callbacks.
 */
package us.gallelor.android.ui.amnezia

import us.gallelor.android.ui.BaseView

interface AmneziaMVP {
	interface Presenter {
		fun submitAmnezia(model: Model)
		fun backToAuthorization()
		fun emailProblem()
	}

	interface View : BaseView {
		fun showProgress()
		fun hideProgress()
		fun showError()
		fun hideError()
		fun showNetworkError()
		fun showInvalidUserError(message: String)
		fun lockInput()
		fun unlockInput()
	}
}
