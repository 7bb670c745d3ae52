/*
 * Observable registration form state for data binding: each setter calls notifyChange, so bound
 * views re-read every field after any edit.
 */
package us.gallelor.android.ui.registration

import android.databinding.BaseObservable
import android.text.TextUtils

class Model : BaseObservable() {
  var username: String = ""
    set(username) {
      field = username
      notifyChange()
    }
  var email: String = ""
    set(email) {
      field = email
      notifyChange()
    }
  var password: String = ""
    set(password) {
      field = password
      notifyChange()
    }
  /**
   * Only setMale and setFemale change these flags, and each sets both, so exactly one of them is
   * true.
   */
  var male: Boolean = true
    private set
  var female: Boolean = false
    private set

  fun setMale() {
    male = true
    female = false
    notifyChange()
  }

  fun setFemale() {
    male = false
    female = true
    notifyChange()
  }

  fun isValidUsername(): Boolean {
    return !TextUtils.isEmpty(username)
  }

  fun isValidPassword(): Boolean {
    return password.length >= 8 && !TextUtils.isEmpty(username)
  }
}
