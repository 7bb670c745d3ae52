/*
 * Wraps one nullable success flag, so a missing value reads as null.
 */
package us.gallelor.android.data.dto

data class SuccessResponse(val success: Boolean? = null)
