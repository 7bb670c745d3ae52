/*
 * Turns a JSON block into the BlockResponse subtype named by its "type" field, and lets the Gson
 * context build the chosen class. A null element or an unknown type fails with
 * IllegalArgumentException.
 */
package us.gallelor.android.data.mappers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import us.gallelor.android.data.dto.BlockResponse
import us.gallelor.android.data.dto.EmbedBlockResponse
import us.gallelor.android.data.dto.ImageBlockResponse
import us.gallelor.android.data.dto.TextBlockResponse

class BlockResponseDeserializer : JsonDeserializer<BlockResponse> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BlockResponse {
        if (json == null) throw IllegalArgumentException("json must not be null")
        // If the "type" key is missing, get returns null, so asString fails before the switch. An
        // element that is not an object fails earlier, at asJsonObject.
        val type = json.asJsonObject.get("type").asString
        return when (type) {
            "text" -> context!!.deserialize(json, TextBlockResponse::class.java)
            "embed" -> context!!.deserialize(json, EmbedBlockResponse::class.java)
            "image" -> context!!.deserialize(json, ImageBlockResponse::class.java)
            else -> throw IllegalArgumentException("wrong type of PostData; type=" + json.asJsonObject.get("type"))
        }
    }

}
