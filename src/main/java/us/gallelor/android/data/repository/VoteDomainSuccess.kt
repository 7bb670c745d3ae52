/*
 * Returns true for every Int, including Integer.MIN_VALUE from VoteDomainFallback.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object VoteDomainSuccess : Func1<Int, Boolean> {

    override fun call(value: Int) = true

}
