/*
 * Holds five optional image variants of one picture and derives one aspect ratio from them, using
 * the shared RATIO constant when none has one.
 */
package us.gallelor.android.data.entity

import us.gallelor.android.core.RATIO

data class Thumbnails(
        val original: Image?,
        val w120: Image?,
        val w330: Image?,
        val w500: Image?,
        val w700: Image?
) {

    // First available ratio from the largest source down, falling back to 4:3
    val ratio: Float
        get() {
            // Checks original first, then w120 up to w700; the first non-null ratio wins.
            if (original != null && original.ratio != null) return original.ratio!!
            if (w120 != null && w120.ratio != null) return w120.ratio!!
            if (w330 != null && w330.ratio != null) return w330.ratio!!
            if (w500 != null && w500.ratio != null) return w500.ratio!!
            return if (w700 != null && w700.ratio != null) w700.ratio!! else RATIO
        }
}
