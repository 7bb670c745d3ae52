/*
 * Function-typed click listener that opens the comment-sorting popup anchored at dropDown. Its
 * activity and sortingIndicator stay public so the menu-item listener can reach them.
 */
package us.gallelor.android.ui.post

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import us.gallelor.android.R

class PostActivitySortingClickListener(
        val activity: PostActivity,
        private val dropDown: View,
        private val hasUnread: Boolean,
        val sortingIndicator: TextView
) : (View) -> Unit {

    override fun invoke(view: View) {
        PopupMenu(activity, dropDown).apply {
            inflate(R.menu.menu_dropdown_post)
            // The unread option is removed after inflating whenever hasUnread is false.
            if (!hasUnread) menu.removeItem(R.id.menu_unread)
            show()
            // The listener is set after show(); it still receives the click because selection
            // happens later.
            setOnMenuItemClickListener(PostActivitySortingMenuItemClickListener(this@PostActivitySortingClickListener))
        }
    }
}
