/*
 * Turns any authorization error, null included, into a plain false result.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object AuthorizeUserErrorHandler : Func1<Throwable, Boolean> {
    override fun call(e: Throwable?): Boolean {
        return false
    }
}
