/*
 * Turns clicks on one notification row into presenter calls, first setting view-model flags.
 * Expand toggles vm.expanded. Both vote buttons mark a pending vote and pass the current userVote,
 * which is 0 when absent. Reply runs only when all three ids are known. Ignore builds a popup from
 * the view model's menu entries.
 */
package us.gallelor.android.ui.notifications

import android.view.View
import android.widget.PopupMenu

import us.gallelor.android.R

class NotificationItemClickHandler {

    /**
     * The flag flips before the presenter is told, so vm.expanded already holds the new state.
     */
    fun onClickNotificationExpand(presenter: NotificationItemMVP.Presenter, vm: NotificationItemVM) {
        if (vm.expanded) {
            vm.expanded = false
            presenter.collapse()
        } else {
            vm.expanded = true
            presenter.expand(vm.notification)
        }
    }

    fun onUpClick(presenter: NotificationItemMVP.Presenter, vm: NotificationItemVM) {
        // The presenter works out the new vote from userVote, so a repeat click on the same arrow
        // clears the vote.
        vm.pendingVote = true
        presenter.voteUpComment(vm.notification.id,
                vm.notification.data?.comment?.id,
                vm.notification.data?.comment?.userVote ?: 0)
    }

    fun onDownClick(presenter: NotificationItemMVP.Presenter, vm: NotificationItemVM) {
        vm.pendingVote = true
        presenter.voteDownComment(vm.notification.id,
                vm.notification.data?.comment?.id,
                vm.notification.data?.comment?.userVote ?: 0)
    }

    fun onReplyClick(presenter: NotificationItemMVP.Presenter, vm: NotificationItemVM) {
        val parentId = vm.notification.data?.comment?.id
        val username = vm.notification.data?.comment?.user?.login
        val postId = vm.notification.data?.post?.id
        // If any id is null, the click is dropped silently.
        if (parentId != null && username != null && postId != null){
            presenter.reply(parentId, username, postId)
        }
    }

    fun onIgnoreClick(button: View, presenter: NotificationItemMVP.Presenter, vm: NotificationItemVM) {
        val popup = PopupMenu(button.context, button)
        popup.inflate(R.menu.menu_dropdown_main)
        val menuItems = vm.getMenu()
        // Item ids are list indices, so the listener can map back with menuItems[itemId]; the
        // third entry has id 2.
        var i = 0
        for (menuItem in menuItems) {
            popup.menu.add(0, i, i, menuItem.title)
            i++
        }
        popup.show()
        popup.setOnMenuItemClickListener { item ->
            val menuItem = menuItems[item.itemId]
            presenter.ignoreNotifications(menuItem.params, menuItem.href)
            true
        }
    }
}
