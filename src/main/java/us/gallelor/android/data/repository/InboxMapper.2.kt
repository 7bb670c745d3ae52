package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.InboxResponse
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.mappers.toEntity

/**
 * Stateless singleton, so one instance can be shared by every inbox stream.
 */
internal object InboxMapper : Func1<InboxResponse, Inbox> {

    override fun call(response: InboxResponse) = response.toEntity()

}
