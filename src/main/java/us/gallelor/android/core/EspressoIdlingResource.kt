/*
 * Wraps one app-wide CountingIdlingResource. Code pairs increment when work starts with decrement
 * when it ends, and tests register idlingResource so they wait until the count is zero.
 */
package us.gallelor.android.core

import android.support.test.espresso.IdlingResource
import android.support.test.espresso.idling.CountingIdlingResource

/**
 * Counts the app's work in flight, so UI tests wait until it is done.
 */
object EspressoIdlingResource {
    private const val RESOURCE = "GLOBAL"

    private val countingIdlingResource = CountingIdlingResource(RESOURCE)

    val idlingResource: IdlingResource
        get() = countingIdlingResource

    fun increment() {
        countingIdlingResource.increment()
    }

    /**
     * Each call must match an earlier increment, because the counter rejects going below zero.
     */
    fun decrement() {
        countingIdlingResource.decrement()
    }
}
