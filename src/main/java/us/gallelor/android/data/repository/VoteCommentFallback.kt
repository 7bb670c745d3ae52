package us.gallelor.android.data.repository

import rx.functions.Func1

/**
 * Replaces any throwable with Integer.MIN_VALUE and ignores the error's type.
 */
internal object VoteCommentFallback : Func1<Throwable, Int> {

    override fun call(t: Throwable) = Integer.MIN_VALUE

}
