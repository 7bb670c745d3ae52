/*
 * Describes a bubble's text, callout, font size, and anchor and position coordinates.
 */
package us.gallelor.android.data.entity

data class Bubble(
    val text: String,
    val callout: String,
    val fontSize: Number,
    val anchor: Coordinate,
    val position: Coordinate
)
