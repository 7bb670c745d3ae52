/*
 * Contract for views: a nullable, settable router and a call that hides the keyboard.
 */
package us.gallelor.android.ui

import us.gallelor.android.ui.main_activity.Router

interface BaseView {
    var router: Router?
    fun hideKb()
}
