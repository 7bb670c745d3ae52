/*
 * Feeds a spinner from an in-memory cursor with an id column and a prefix column. setDomains fills
 * that cursor page by page, and bindView asks the scroll listener for more when a row near the end
 * is drawn. filter swaps in a matching subset and keeps the replaced cursor so that closeSearch
 * can restore it.
 */
package us.gallelor.android.ui.new_post

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.support.v4.widget.CursorAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import us.gallelor.android.R
import us.gallelor.android.core.PAGE_LIM
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.mappers.capitalizeWord

class DomainSpinnerAdapter(context: Context?) : CursorAdapter(context, null, false) {

    val ID = "_id"
    val PREFIX = "prefix"
    val INDEX = 1

    private var cursor: MatrixCursor = MatrixCursor(arrayOf(ID, PREFIX))

    /**
     * Holds the cursor that the latest filter replaced; swapCursor hands it back without closing
     * it.
     */
    private var previousCursor: Cursor? = null
    private var scrollListener: EndlessScrollListener? = null

    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View {
        return LayoutInflater.from(parent?.context).inflate(R.layout.item_domain_spinner, parent, false)
    }

    override fun bindView(view: View?, context: Context?, cursor: Cursor) {
        (view as TextView).text = cursor.getString(INDEX)
        // Asks for more rows when the bound row is within four of the end. With 20 rows, binding
        // positions 16 to 19 each calls onScroll(20).
        if (scrollListener != null && count - cursor.position <= 4) {
            scrollListener?.onScroll(getCount())
        }
    }

    fun setDomains(domains: List<Domain>, page: Int) {
        if (page == 1) {
            cursor = MatrixCursor(arrayOf(ID, PREFIX))
        }
        // Ids continue from earlier pages: page 3 starts at 2 * PAGE_LIM. They stay unique only if
        // every earlier page held at most PAGE_LIM domains.
        var i = (page - 1) * PAGE_LIM
        domains.forEach { domain -> cursor.newRow().add(i++).add(domain.prefix.capitalizeWord()) }
        // On later pages this is the cursor already shown, and swapCursor returns early for the
        // same cursor, so notifyDataSetChanged is what refreshes the list.
        swapCursor(cursor)
        notifyDataSetChanged()
    }

    fun setScrollLstener(listener: EndlessScrollListener) {
        scrollListener = listener
    }

    fun removeScrollListener() {
        scrollListener = null
    }

    fun getSelectedItem(position: Int): String {
        val cursor = getItem(position) as MatrixCursor
        return cursor.getString(INDEX)
    }

    fun closeSearch() {
        // previousCursor is not cleared, so a later call swaps the same cursor back again.
        previousCursor?.let { swapCursor(previousCursor) }
    }

    /**
     * A null query changes nothing. Matching is case-insensitive and ids restart at 0. For
     * example, "ne" over News, Games and Art gives News at 0 and Games at 1. The scan runs over
     * the cursor currently shown, so a second call narrows the first result.
     */
    fun filter(query: String?) {
        query?.let {
            val newCursor = MatrixCursor(arrayOf(ID, PREFIX))
            var i = 0
            if (getCursor()?.moveToFirst() == true) {
                do {
                    if (getCursor().getString(INDEX).contains(query, true)) {
                        newCursor.newRow().add(i++).add(getCursor().getString(INDEX))
                    }
                } while (getCursor().moveToNext())
            }
            previousCursor = swapCursor(newCursor)
            notifyDataSetChanged()
        }

    }

    interface EndlessScrollListener {
        fun onScroll(size: Int)
    }
}
