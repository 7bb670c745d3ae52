/*
 * Gathers link post fields in mutable properties, with type starting as "link". Calling build
 * copies them into a LinkPostData. Calling media runs the given lambda on a fresh MediaBuilder and
 * returns the resulting Media without storing it.
 */
package us.gallelor.android.data.entity

class LinkPostDataBuiler : PostDataBuilder {
    var type = "link"
    var title = ""
    var text: String? = null
    var link: Link? = null
    var snippet: String? = null
    var media: Media? = null

    override fun build(): PostData {
        return LinkPostData(title, text, snippet, link, media, type)
    }

    fun media(init: MediaBuilder.() -> Unit): Media {
        val mediaBuilder = MediaBuilder()
        mediaBuilder.init()
        return mediaBuilder.build()
    }
}
