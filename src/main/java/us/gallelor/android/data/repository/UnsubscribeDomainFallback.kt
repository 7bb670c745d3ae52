/*
 * Replaces any throwable with false and ignores its type and message.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object UnsubscribeDomainFallback : Func1<Throwable, Boolean> {

    override fun call(e: Throwable) = false

}
