/*
 * Turns an unsubscribe response into false and ignores its contents, while UnsubscribeDomainError
 * maps errors to true.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.EmptyResponse

internal object UnsubscribeDomainSuccess : Func1<EmptyResponse, Boolean> {

    override fun call(response: EmptyResponse) = false

}
