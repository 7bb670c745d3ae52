/*
 * Hands every submitted job to one private thread pool, which all callers of this executor share.
 */
package us.gallelor.android.domain.executors

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The worker pool that interactors run their jobs on; threads are named by JobThreadFactory.
 */
class ThreadScheduler : Executor {
    /**
     * The queue has no bound, so the pool never grows past its three core threads and any further
     * jobs wait in the queue.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(), JobThreadFactory())

    override fun execute(command: Runnable) {
        threadPoolExecutor.execute(command)
    }
}
