/*
 * Holds the post being composed as a data-binding observable. Most setters call notifyChange so
 * that bound views refresh, while contentPreview is derived from content each time it is read.
 */
package us.gallelor.android.ui.new_post

import android.databinding.BaseObservable
import android.text.TextUtils

class NewPostVM : BaseObservable() {
    var header: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    var link: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Has explicit accessors instead of a property setter, so that a null value can be ignored.
     */
    private var preview: String = ""

    // Null values are ignored
    fun setPreview(preview: String?) {
        if (preview != null) {
            this.preview = preview
            notifyChange()
        }
    }

    fun getPreview(): String {
        return preview
    }

    var content: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Not stored; each read turns newlines into HTML breaks. For example, "a\nb" becomes
     * "a<br/>b".
     */
    val contentPreview: String
        get() = content.replace("\n", "<br/>")

    var domain: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    private var image: String = ""

    // Null values are ignored; no change notification is sent
    fun setImage(image: String?) {
        if (image != null) {
            this.image = image
        }
    }

    fun getImage(): String {
        return image
    }

    /**
     * Checks the preview rather than the image. For example, an empty link with preview "p"
     * returns true here, while hasImageAndLink returns false.
     */
    fun hasLinkOrImage(): Boolean {
     return !TextUtils.isEmpty(link) || !TextUtils.isEmpty(preview)
    }

    fun hasImageAndLink(): Boolean {
     return !TextUtils.isEmpty(link) && !TextUtils.isEmpty(preview)
    }
}
