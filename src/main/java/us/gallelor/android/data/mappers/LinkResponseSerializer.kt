/*
 * Serializes a LinkResponse by passing it to the Gson context under the concrete class named by
 * its type string: web, image, video or embed.
 */
package us.gallelor.android.data.mappers

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import us.gallelor.android.data.dto.EmbedLinkResponse
import us.gallelor.android.data.dto.ImageLinkResponse
import us.gallelor.android.data.dto.LinkResponse
import us.gallelor.android.data.dto.VideoLinkResponse
import us.gallelor.android.data.dto.WebLinkResponse

class LinkResponseSerializer : JsonSerializer<LinkResponse> {
    override fun serialize(src: LinkResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) throw IllegalArgumentException("link response should not be null")
        // The type string alone picks the schema. For example, a src whose type is "video" is
        // written with VideoLinkResponse's fields, and an unknown string throws
        // IllegalArgumentException.
        val json: JsonElement = when (src.type) {
            "web" -> context!!.serialize(src, WebLinkResponse::class.java)
            "image" -> context!!.serialize(src, ImageLinkResponse::class.java)
            "video" -> context!!.serialize(src, VideoLinkResponse::class.java)
            "embed" -> context!!.serialize(src, EmbedLinkResponse::class.java)
            else -> throw IllegalArgumentException("wrong type of block - " + src.type)
        }
        return json
    }
}
