/*
 * Maps any Throwable to false, so the error is discarded.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

object IgnoreUserOnError : Func1<Throwable, Boolean> {

  override fun call(e: Throwable): Boolean {
    return false
  }
}
