/*
 * Reads a post data JSON object and builds the LinkPostDataResponse, ArticlePostDataResponse,
 * GalleryPostDataResponse or StreamPostDataResponse that its "type" field selects. The Gson
 * context fills in the fields.
 */
package us.gallelor.android.data.mappers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import us.gallelor.android.data.dto.ArticlePostDataResponse
import us.gallelor.android.data.dto.GalleryPostDataResponse
import us.gallelor.android.data.dto.LinkPostDataResponse
import us.gallelor.android.data.dto.PostDataResponse
import us.gallelor.android.data.dto.StreamPostDataResponse

class PostDataResponseDeserializer : JsonDeserializer<PostDataResponse> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PostDataResponse {
        if (json == null) throw IllegalArgumentException("json must not be null")
        // The object must carry a string "type", or get returns null and asString throws. A value
        // such as "poll" reaches the else branch and throws IllegalArgumentException.
        val type = json.asJsonObject.get("type").asString
        return when (type) {
            "link" -> context!!.deserialize(json, LinkPostDataResponse::class.java)
            "article" -> context!!.deserialize(json, ArticlePostDataResponse::class.java)
            "gallery" -> context!!.deserialize(json, GalleryPostDataResponse::class.java)
            "stream" -> context!!.deserialize(json, StreamPostDataResponse::class.java)
            else -> throw IllegalArgumentException("wrong type of PostData; type=" + json.asJsonObject.get("type"))
        }
    }

}
