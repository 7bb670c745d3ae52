/*
 * Converts one PostPermissionsResponse into a PostPermissions entity via toEntity. If that
 * conversion throws, the exception is left for the stream.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostPermissionsResponse
import us.gallelor.android.data.entity.PostPermissions
import us.gallelor.android.data.mappers.toEntity

internal object PostPermissionsMapper : Func1<PostPermissionsResponse, PostPermissions> {
    override fun call(response: PostPermissionsResponse): PostPermissions {
        return response.toEntity()
    }
}
