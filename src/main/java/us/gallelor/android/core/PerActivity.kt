/*
 * Dagger scope annotation binding one instance per activity-level component.
 */
package us.gallelor.android.core

import javax.inject.Scope

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class PerActivity
