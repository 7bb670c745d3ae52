/*
 * Writes a BlockResponse to JSON using the subclass that its type string names. The string, not
 * the runtime class, chooses which fields are emitted.
 */
package us.gallelor.android.data.mappers

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import us.gallelor.android.data.dto.BlockResponse
import us.gallelor.android.data.dto.EmbedBlockResponse
import us.gallelor.android.data.dto.ImageBlockResponse
import us.gallelor.android.data.dto.TextBlockResponse

class BlockResponseSerializer : JsonSerializer<BlockResponse> {

    override fun serialize(src: BlockResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) throw IllegalArgumentException("block response should not be null")
        // For example, a block with type "embed" is written as EmbedBlockResponse. Any string
        // other than text, embed or image throws IllegalArgumentException.
        val json: JsonElement = when (src.type) {
            "text" -> context!!.serialize(src, TextBlockResponse::class.java)
            "embed" -> context!!.serialize(src, EmbedBlockResponse::class.java)
            "image" -> context!!.serialize(src, ImageBlockResponse::class.java)
            else -> throw IllegalArgumentException("wrong type of block - " + src.type)
        }
        return json
    }
}
