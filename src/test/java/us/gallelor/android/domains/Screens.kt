/*
 * Supplies holdsFor, which idles the main looper 50 ms at a time for the given real time,
 * rerunning the check after each step.
 */
package us.gallelor.android.domains

import android.os.Looper

import java.time.Duration

import org.robolectric.Shadows.shadowOf

/** Keeps the main looper running for ms of real time, checking all along. */
fun holdsFor(ms: Long, check: () -> Unit) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check()
        Thread.sleep(50)
    }
}

