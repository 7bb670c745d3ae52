/*
 * Replaces any throwable with Integer.MIN_VALUE and ignores its type and message.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object VoteAllFallback : Func1<Throwable, Int> {

    override fun call(t: Throwable) = Integer.MIN_VALUE

}
