/*
 * Reports failure as false for any error, including a null Throwable.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object AmneziaErrorHandler : Func1<Throwable, Boolean> {
    override fun call(e: Throwable?): Boolean {
        return false
    }
}
