/*
 * Holds the typed username and password and notifies data-binding observers on each set; the model
 * is valid only when both are non-empty.
 */
package us.gallelor.android.ui.authorization

import android.databinding.BaseObservable

class Model : BaseObservable() {

	var username: String = ""
		set(value) {
			field = value
			notifyChange()
		}

	var password: String = ""
		set(value) {
			field = value
			notifyChange()
		}

	fun isValid(): Boolean {
		return username.isNotEmpty() && password.isNotEmpty()
	}
}
