/*
 * Tracks, for each list of data (six fixed lists plus one domain feed per prefix), the page and
 * time of its last successful load, and turns them into a DataState for a requested load. A caller
 * asks the matching resolve method before loading and reports the outcome to the matching set
 * method afterwards. A pull always forces NEED_UPDATE. A page beyond the recorded one also forces
 * it, and that page is recorded at once. Otherwise the age of the last load picks STALE or
 * UP_TO_DATE, and a list with no recorded load gets NEED_UPDATE.
 */
package us.gallelor.android.data.repository

import java.util.HashMap

class StateResolver {

    /**
     * NEED_UPDATE comes from a pull, a new page or no recorded load; STALE and UP_TO_DATE come
     * only from the age of the last successful load.
     */
    enum class DataState {
        UP_TO_DATE, STALE, NEED_UPDATE
    }

    /**
     * Each page and time pair stays null until its first successful set call; the page can also
     * move forward inside resolve.
     */
    private var domainsPreviousPage: Int? = null
    private var domainsLastLoadTime: Long? = null

    private var favPreviousPage: Int? = null
    private var favLastLoadTime: Long? = null

    private var myPreviousPage: Int? = null
    private var myLastLoadTime: Long? = null

    private var allPreviousPage: Int? = null
    private var allLastLoadTime: Long? = null

    private var inboxesPreviousPage: Int? = null
    private var inboxesLastLoadTime: Long? = null

    private var notifPreviousPage: Int? = null
    private var notifLastLoadTime: Long? = null

    /**
     * Keyed by domain prefix; a missing key plays the part of null in the single fields above.
     */
    private var domainFeedPreviousPage: MutableMap<String, Int> = HashMap()
    private var domainFeedLastLoadTime: MutableMap<String, Long> = HashMap()

    /**
     * Example: recorded page 2, request page 3 gives NEED_UPDATE and records 3; asking again for
     * page 3 then falls through to the age check.
     */
    fun resolveDomainsState(fromPull: Boolean, page: Int): DataState {
        if (fromPull) return DataState.NEED_UPDATE
        // A page equal to or below the recorded one, or no recorded page at all, skips this
        // branch.
        if (domainsPreviousPage != null && domainsPreviousPage!! < page) {
            domainsPreviousPage = page
            return DataState.NEED_UPDATE
        }
        return domainsLastLoadTime?.let { if (it.isStale()) DataState.STALE else DataState.UP_TO_DATE } ?: DataState.NEED_UPDATE
    }

    /**
     * A failed load changes nothing, so the next resolve still judges by the last successful load.
     */
    fun setDomainsState(success: Boolean, page: Int) {
        if (success) {
            domainsPreviousPage = page
            domainsLastLoadTime = System.currentTimeMillis()
        }
    }

    /**
     * Same rules as resolveDomainsState, applied to the favourites fields.
     */
    fun resolveFavouritesState(fromPull: Boolean, page: Int): DataState {
        if (fromPull) return DataState.NEED_UPDATE
        if (favPreviousPage != null && favPreviousPage!! < page) {
            favPreviousPage = page
            return DataState.NEED_UPDATE
        }
        return favLastLoadTime?.let { if (it.isStale()) DataState.STALE else DataState.UP_TO_DATE } ?: DataState.NEED_UPDATE
    }

    fun setFavsState(success: Boolean, page: Int) {
        if (success) {
            favPreviousPage = page
            favLastLoadTime = System.currentTimeMillis()
        }
    }

    /**
     * Same rules, applied to the my fields.
     */
    fun resolveMyState(fromPull: Boolean, page: Int): DataState {
        if (fromPull) return DataState.NEED_UPDATE
        if (myPreviousPage != null && myPreviousPage!! < page) {
            myPreviousPage = page
            return DataState.NEED_UPDATE
        }
        return myLastLoadTime?.let { if (it.isStale()) DataState.STALE else DataState.UP_TO_DATE } ?: DataState.NEED_UPDATE
    }

    fun setMyState(success: Boolean, page: Int) {
        if (success) {
            myPreviousPage = page
            myLastLoadTime = System.currentTimeMillis()
        }
    }

    /**
     * Same rules, applied to the all fields.
     */
    fun resolveAllState(fromPull: Boolean, page: Int): DataState {
        if (fromPull) return DataState.NEED_UPDATE
        if (allPreviousPage != null && allPreviousPage!! < page) {
            allPreviousPage = page
            return DataState.NEED_UPDATE
        }
        return allLastLoadTime?.let { if (it.isStale()) DataState.STALE else DataState.UP_TO_DATE } ?: DataState.NEED_UPDATE
    }

    fun setAllState(success: Boolean, page: Int) {
        if (success) {
            allPreviousPage = page
            allLastLoadTime = System.currentTimeMillis()
        }
    }

    /**
     * Same rules, applied to the inboxes fields.
     */
    fun resolveInboxesState(fromPull: Boolean, page: Int): DataState {
        if (fromPull) return DataState.NEED_UPDATE
        if (inboxesPreviousPage != null && inboxesPreviousPage!! < page) {
            inboxesPreviousPage = page
            return DataState.NEED_UPDATE
        }
        return inboxesLastLoadTime?.let { if (it.isStale()) DataState.STALE else DataState.UP_TO_DATE } ?: DataState.NEED_UPDATE
    }

    fun setInboxesState(success: Boolean, page: Int) {
        if (success) {
            inboxesPreviousPage = page
            inboxesLastLoadTime = System.currentTimeMillis()
        }
    }

    /**
     * Same rules, applied to the notifications fields.
     */
    fun resolveNotificationsState(fromPull: Boolean, page: Int): DataState {
        if (fromPull) return DataState.NEED_UPDATE
        if (notifPreviousPage != null && notifPreviousPage!! < page) {
            notifPreviousPage = page
            return DataState.NEED_UPDATE
        }
        return notifLastLoadTime?.let { if (it.isStale()) DataState.STALE else DataState.UP_TO_DATE } ?: DataState.NEED_UPDATE
    }

    fun setNotificationsState(success: Boolean, page: Int) {
        if (success) {
            notifPreviousPage = page
            notifLastLoadTime = System.currentTimeMillis()
        }
    }

    /**
     * An unknown prefix has neither a page nor a time, so it always yields NEED_UPDATE.
     */
    fun resolveDomainFeedState(prefix: String, fromPull: Boolean, page: Int): DataState {
        if (fromPull) return DataState.NEED_UPDATE
        domainFeedPreviousPage[prefix]?.let {
            if (it < page) {
                domainFeedPreviousPage[prefix] = page
                return DataState.NEED_UPDATE
            }
        }
        return domainFeedLastLoadTime[prefix]?.let { if (it.isStale()) DataState.STALE else DataState.UP_TO_DATE } ?: DataState.NEED_UPDATE
    }

    /**
     * Writes only this prefix's entries; other prefixes keep their own state.
     */
    fun setDomainFeedState(prefix: String, success: Boolean, page: Int) {
        if (success) {
            domainFeedPreviousPage[prefix] = page
            domainFeedLastLoadTime[prefix] = System.currentTimeMillis()
        }
    }

    // Data loaded more than 40 minutes ago counts as stale
    private fun Long.isStale(): Boolean {
        // The limit is 1000 * 60 * 40 = 2,400,000 ms, and the comparison is strict, so a load
        // exactly that old still counts as UP_TO_DATE.
        return (System.currentTimeMillis() - this) > 1000 * 60 * 40
    }
}
