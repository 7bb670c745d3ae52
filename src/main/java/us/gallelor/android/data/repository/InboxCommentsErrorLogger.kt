/*
 * Logs a Throwable with its message through Timber; visible only inside its module.
 */
package us.gallelor.android.data.repository

import rx.functions.Action1
import timber.log.Timber

internal object InboxCommentsErrorLogger : Action1<Throwable> {

    override fun call(e: Throwable) {
        Timber.e(e, e.message)
    }
}
