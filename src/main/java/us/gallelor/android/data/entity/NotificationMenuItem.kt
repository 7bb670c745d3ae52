/*
 * Pairs a string-resource title with unsubscribe parameters and an href, both nullable.
 */
package us.gallelor.android.data.entity

import android.support.annotation.StringRes

data class NotificationMenuItem(
        @StringRes val title: Int,
        val params: UnsubscribeParams?,
        val href: String?
)
