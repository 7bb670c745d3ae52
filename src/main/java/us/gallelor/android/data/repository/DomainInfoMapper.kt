/*
 * Converts one DomainInfoResponse into a DomainInfo via toEntity. An exception from that
 * conversion is not caught here and reaches the stream.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.DomainInfoResponse
import us.gallelor.android.data.entity.DomainInfo
import us.gallelor.android.data.mappers.toEntity

internal object DomainInfoMapper : Func1<DomainInfoResponse, DomainInfo> {
    override fun call(response: DomainInfoResponse): DomainInfo {
        return response.toEntity()
    }
}
