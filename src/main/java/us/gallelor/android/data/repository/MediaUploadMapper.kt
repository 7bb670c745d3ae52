/*
 * Converts a media upload response into a MediaUpload entity by delegating to toEntity, for use as
 * an RxJava Func1 mapping step.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.MediaUploadResponse
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.mappers.toEntity

internal object MediaUploadMapper : Func1<MediaUploadResponse, MediaUpload> {

    override fun call(response: MediaUploadResponse) = response.toEntity()

}
