/*
 * Holds a nullable favourites count that defaults to null.
 */
package us.gallelor.android.data.dto

class ChangeFavoriteResponse(
        val favourites_count: Int? = null
)
