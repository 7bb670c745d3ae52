/*
 * Maps a JSON link object to WebLinkResponse, ImageLinkResponse, VideoLinkResponse or
 * EmbedLinkResponse. It reads the object's "type" field and lets the Gson context deserialize into
 * that class.
 */
package us.gallelor.android.data.mappers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import us.gallelor.android.data.dto.EmbedLinkResponse
import us.gallelor.android.data.dto.ImageLinkResponse
import us.gallelor.android.data.dto.LinkResponse
import us.gallelor.android.data.dto.VideoLinkResponse
import us.gallelor.android.data.dto.WebLinkResponse

class LinkResponseDeserializer : JsonDeserializer<LinkResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LinkResponse? {
        // Unlike the block and post data deserializers, this one returns null for a null element
        // or an object without "type" instead of throwing. An unrecognized type value still
        // throws.
        if (json == null || !json.asJsonObject.has("type")) return null
        val type = json.asJsonObject.get("type").asString
        return when (type) {
            "web" -> context!!.deserialize(json, WebLinkResponse::class.java)
            "image" -> context!!.deserialize(json, ImageLinkResponse::class.java)
            "video" -> context!!.deserialize(json, VideoLinkResponse::class.java)
            "embed" -> context!!.deserialize(json, EmbedLinkResponse::class.java)
            else -> throw IllegalArgumentException("wrong type of PostData; type=" + json.asJsonObject.get("type"))
        }
    }

}
