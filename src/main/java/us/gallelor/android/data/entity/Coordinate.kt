/*
 * Immutable x and y pair of doubles, compared by value as a data class.
 */
package us.gallelor.android.data.entity

data class Coordinate(
        val x: Double,
        val y: Double)
