/*
 * Turns a domain subscribe response into true and ignores its contents.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.EmptyResponse

internal object SubscribeDomainSuccess : Func1<EmptyResponse, Boolean> {

    override fun call(response: EmptyResponse) = true

}
