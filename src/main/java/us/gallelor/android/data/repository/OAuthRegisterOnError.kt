/*
 * Maps any Throwable to false, dropping the error itself.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

object OAuthRegisterOnError : Func1<Throwable, Boolean> {

    override fun call(e: Throwable): Boolean {
        return false
    }
}
