/*
 * Writes a PostDataResponse to JSON through the Gson context, choosing link, article, gallery or
 * stream serialization from the object's type string. Null input and unknown types throw
 * IllegalArgumentException.
 */
package us.gallelor.android.data.mappers

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import us.gallelor.android.data.dto.ArticlePostDataResponse
import us.gallelor.android.data.dto.GalleryPostDataResponse
import us.gallelor.android.data.dto.LinkPostDataResponse
import us.gallelor.android.data.dto.PostDataResponse
import us.gallelor.android.data.dto.StreamPostDataResponse

class PostDataResponseSerializer : JsonSerializer<PostDataResponse> {

    override fun serialize(src: PostDataResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) throw IllegalArgumentException("post data response should not be null")
        // The class passed to serialize decides which fields appear. For example, type "gallery"
        // writes the object as GalleryPostDataResponse.
        val json: JsonElement = when (src.type) {
            "link" -> context!!.serialize(src, LinkPostDataResponse::class.java)
            "article" -> context!!.serialize(src, ArticlePostDataResponse::class.java)
            "gallery" -> context!!.serialize(src, GalleryPostDataResponse::class.java)
            "stream" -> context!!.serialize(src, StreamPostDataResponse::class.java)
            else -> throw IllegalArgumentException("wrong type of post data - " + src.type)
        }
        return json
    }
}
