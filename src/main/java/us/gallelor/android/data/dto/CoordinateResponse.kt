/*
 * Mutable holder for an optional x and y coordinate, both null by default.
 */
package us.gallelor.android.data.dto

class CoordinateResponse(
        var x: Double? = null,
        var y: Double? = null
) {

    override fun toString(): String {
        return "CoordinateResponse(x=$x, y=$y)"
    }
}
