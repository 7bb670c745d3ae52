/*
 * Wraps untyped rows; the list and each element may be null.
 */
package us.gallelor.android.data.entity

data class Grid(val rows: List<Any?>?)
