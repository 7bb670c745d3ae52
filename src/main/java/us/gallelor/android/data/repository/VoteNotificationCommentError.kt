/*
 * Turns any throwable into false and ignores its type and message.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object VoteNotificationCommentError : Func1<Throwable, Boolean> {

    override fun call(throwable: Throwable) = false

}
