/*
 * Declares the registration contract: the presenter extends the credentials presenter with OAuth
 * registration and navigation to the rules, and the view exposes the input locking, progress,
 * error display and user hand-off that the presenter drives.
 */
package us.gallelor.android.ui.registration

import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.entity.User
import us.gallelor.android.ui.BaseView
import us.gallelor.android.ui.credentials.CredentialsMVP

interface RegistrationMVP {
  interface Presenter : CredentialsMVP.Presenter {
    fun oAuthRegister(credentials: OAuthCredentials)
    fun showRules()
  }

  interface View : BaseView {
    fun lockInput()
    fun unlockInput()
    fun showProgress()
    fun hideProgress()
    fun showNetworkError()
    fun hideError()
    fun showCredentialsError(errorMessage: String?=null)
    fun showRegistrationError(errorMessage: String?=null)
    fun setUser(user: User?)
    fun getUsername(): String?
  }
}
