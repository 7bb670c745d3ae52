/*
 * Maps any Throwable to false, so the error is dropped.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

object OAuthorizeUserOnError : Func1<Throwable, Boolean> {

    override fun call(e: Throwable): Boolean {
        return false
    }
}
