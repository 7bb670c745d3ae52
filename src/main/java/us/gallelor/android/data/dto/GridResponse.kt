/*
 * Holds nullable untyped rows; generated equality compares the rows array by reference.
 */
package us.gallelor.android.data.dto

data class GridResponse (
        var rows : Array<Any>? = null)
