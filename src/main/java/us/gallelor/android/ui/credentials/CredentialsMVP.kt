/*
 * Presenter contract for credentials: request OAuth credentials, apply a given token for a
 * provider, or open the main UI.
 */
package us.gallelor.android.ui.credentials

import us.gallelor.android.data.entity.AuthProvider

interface CredentialsMVP {

    interface Presenter {
        fun getOAuthCredentials(username: String? = null, provider: AuthProvider)
        fun showMainUi()
        fun useCredentials(username: String? = null, token: String, provider: AuthProvider)
    }
}
