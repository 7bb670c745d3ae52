/*
 * Describes a bubble: its text, callout, font size, and anchor and position coordinates, all
 * optional.
 */
package us.gallelor.android.data.dto

class BubbleResponse(
        var text: String? = null,
        var callout: String? = null,
        var font_size: Int? = null,
        var anchor: CoordinateResponse? = null,
        var position: CoordinateResponse? = null
) {
    override fun toString(): String {
        // A null text or callout prints as 'null' inside the quotes.
        return "BubbleResponse(text='$text', callout='$callout', font_size=$font_size, anchor=$anchor, position=$position)"
    }
}
