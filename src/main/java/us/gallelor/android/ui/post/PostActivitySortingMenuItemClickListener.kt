/*
 * Applies a chosen comment sorting. Each known menu id first re-sorts the activity's adapter, then
 * shows the sorting's screenValue in the indicator, and then stores the choice in the activity's
 * commentSorting.
 */
package us.gallelor.android.ui.post

import android.view.MenuItem
import android.widget.PopupMenu
import us.gallelor.android.R

class PostActivitySortingMenuItemClickListener(
        private val outer: PostActivitySortingClickListener
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Ids outside the three cases change nothing.
        when (item!!.itemId) {
            R.id.menu_date -> {
                outer.activity.adapter.sortByDate()
                outer.sortingIndicator.text = CommentSorting.DATE.screenValue
                outer.activity.commentSorting.set(CommentSorting.DATE)
            }
            R.id.menu_rating -> {
                outer.activity.adapter.sortByRating()
                outer.sortingIndicator.text = CommentSorting.BEST.screenValue
                outer.activity.commentSorting.set(CommentSorting.BEST)
            }
            R.id.menu_unread -> {
                outer.activity.adapter.sortUnread()
                outer.sortingIndicator.text = CommentSorting.UNREAD.screenValue
                outer.activity.commentSorting.set(CommentSorting.UNREAD)
            }
        }
        // true is returned for every id, so the click counts as consumed even when no case
        // matched.
        return true
    }
}
