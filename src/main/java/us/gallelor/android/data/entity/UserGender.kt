/*
 * Marker annotation with source retention, so compiled code carries no trace of it.
 */
package us.gallelor.android.data.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class UserGender
