/*
 * Converts a single DomainPermissionsResponse into a DomainPermissions entity through toEntity.
 * Any exception from that conversion is not handled here.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.DomainPermissionsResponse
import us.gallelor.android.data.entity.DomainPermissions
import us.gallelor.android.data.mappers.toEntity

internal object DomainPermissionsMapper : Func1<DomainPermissionsResponse, DomainPermissions> {
    override fun call(response: DomainPermissionsResponse): DomainPermissions {
        return response.toEntity()
    }
}
