/*
 * Holds an embedded link's thumbnails, URL, size and embed details as nullable fields,
 * implementing LinkResponse.
 */
package us.gallelor.android.data.dto

data class EmbedLinkResponse(
        var thumbnails : ThumbnailResponse? = null,
        var url : String? = null,
        var width : Int? = null,
        var height : Int? = null,
        var embed : EmbedResponse? = null,
        override var type : String? = null): LinkResponse
