package us.gallelor.android.domain.executors

import java.util.concurrent.ThreadFactory

class JobThreadFactory : ThreadFactory {
    var counter: Int = 0
    val THREAD_NAME = StringBuilder("moov_core_")

    override fun newThread(r: Runnable?): Thread? {
        // Cut the builder back to the base prefix before appending the counter
        THREAD_NAME.setLength(10)
        // Names run moov_core_0, moov_core_1 and so on.
        return Thread(r, THREAD_NAME.append(counter++).toString())
    }
}
