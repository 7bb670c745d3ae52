/*
 * Declares the view and presenter contract for signing in with a username and password or with an
 * OAuth token; the presenter also extends CredentialsMVP.Presenter.
 */
package us.gallelor.android.ui.authorization

import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.ui.BaseView
import us.gallelor.android.ui.credentials.CredentialsMVP

interface AuthorizationMVP {

	interface View : BaseView {
		fun showProgress()
		fun hideProgress()
		fun showNameError()
		fun showPasswordError()
		fun showAuthorizationError()
		fun showNetworkError()
		fun showUi()
		fun hideError()
		fun lockInput()
		fun unlockInput()
		/**
		 * The presenter reads this to pair the typed username with a Facebook token.
		 */
		fun getUsername(): String?
	}

	interface Presenter : CredentialsMVP.Presenter {
		fun authorizeUser(model: Model)
		fun oAuthorizeUser(authorization: OAuthCredentials)
		fun showAmnezia()
	}
}
