/*
 * Defines module-internal string constants whose values are "male" and "female".
 */
package us.gallelor.android.data.entity

internal const val MALE = "male"
internal const val FEMALE = "female"
