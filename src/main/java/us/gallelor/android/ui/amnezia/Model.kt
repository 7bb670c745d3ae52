/*
 * Holds the username and email typed on the screen and notifies data-binding observers on each
 * change.
 */
package us.gallelor.android.ui.amnezia

import android.databinding.BaseObservable

import us.gallelor.android.ui.registration.EmailValidator

class Model : BaseObservable() {
	private var username: String? = null

	private var email: String? = null

	fun setUsername(username: String) {
		this.username = username
		notifyChange()
	}

	fun setEmail(email: String) {
		this.email = email
		notifyChange()
	}

	fun getUsername(): String? = username

	fun getEmail(): String? = email

	fun isValid(): Boolean {
		// Elvis binds tighter than >, so a null username counts as length 0; either field is
		// enough, e.g. username "a" with null email is valid.
		return username?.length ?: 0 > 0 || EmailValidator().isVaild(email)
	}
}
