package us.gallelor.android.ui.post

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.f2prateek.rx.preferences.Preference
import timber.log.Timber
import us.gallelor.android.R
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.databinding.ItemCommentBinding
import us.gallelor.android.ui.DirtyMovementMethod

class CommentsAdapter(context: Context, private val commentSorting: Preference<CommentSorting>, private val commentClickHandler: CommentClickHandler) : MjolnirRecyclerAdapter<CommentVM, RecyclerView.ViewHolder>(context) {
    private var author: String? = null

    private val originalList: MutableList<CommentVM> = mutableListOf()
    private val method = DirtyMovementMethod()

    /**
     * The colour is resolved once, on first use, from textColorTertiary. It falls back to 0 if the
     * attribute is missing.
     */
    private val nonAuthorColor: Int by lazy {
        val typedValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorTertiary))
        val color = typedArray.getColor(0, 0)
        // The TypedArray must be recycled after reading the colour.
        typedArray.recycle()
        color
    }

    /**
     * This replaces both lists without notifying the adapter, so callers must refresh the view
     * themselves.
     */
    fun setComments(comments: List<CommentVM>) {
        items.clear()
        originalList.clear()
        items.addAll(comments)
        originalList.addAll(comments)
    }

    fun sortByRating() {
        items.clear()
        // Full sorts rebuild items from originalList. Every thread is expanded so that no rows
        // stay hidden.
        items.addAll(originalList.sortedWith(compareBy(nullsFirst()) { it.comment.ratingOrder }))
        items.forEach { it.setThreadCollapsed(false) }
        notifyDataSetChanged()
    }

    fun sortByDate() {
        items.clear()
        items.addAll(originalList.sortedWith(compareBy(nullsFirst()) { it.comment.dateOrder }))
        items.forEach { it.setThreadCollapsed(false) }
        notifyDataSetChanged()
    }

    fun setAuthor(author: String?) {
        this.author = author
    }

    fun sortUnread() {
        // Only comments with unread explicitly true are kept; null counts as read.
        val unreadList = originalList.filter { it.comment.unread == true }.toMutableSet()

        // Parents of unread comments up to the top level, shown for context
        val contextList: MutableSet<CommentVM> = mutableSetOf()
        unreadList.forEach { commentVM ->
            var vm: CommentVM = commentVM
            // Top-level unread comments have no parents to add for context.
            if (vm.comment.level ?: 0 == 0) {
                return@forEach
            }
            do {
                // This walks up the parent chain until level 0. A parent missing from originalList
                // throws here, and the exception is not caught in this method.
                vm = originalList.find { it.comment.id!! == vm.comment.parentId } ?: throw NullPointerException()
                contextList.add(vm)
            } while (vm.comment.level != 0)
        }

        items.clear()
        // The union keeps each comment once, and date order puts parents back above their replies.
        items.addAll((unreadList union contextList).toList().sortedWith(compareBy(nullsFirst()) { it.comment.dateOrder }))
        items.forEach { it.setThreadCollapsed(false) }
        notifyDataSetChanged()
    }

    fun updateComment(comment: Comment) {
        val originalCommentVM = originalList.find { it.comment.id == comment.id }
        val origListIndex = originalList.indexOfFirst { it.comment.id == comment.id }

        if (originalCommentVM == null) {
            return
        }

        // The new view model keeps the old thread, collapse and menu state. Only the comment data
        // changes.
        val updatedCommentVM = CommentVM(
                comment,
                originalCommentVM.hasDescendants,
                originalCommentVM.children,
                originalCommentVM.threadCollapsed(),
                false,
                originalCommentVM.isInbox,
                menuShown = originalCommentVM.menuShown()
        )
        originalList[origListIndex] = updatedCommentVM

        val oldCommentVM = items.find { it.comment.id == comment.id }
        var listIndex = items.indexOfFirst { it.comment.id == comment.id }

        if (oldCommentVM == null) {
            return
        }

        val commentVM = CommentVM(
                comment,
                oldCommentVM.hasDescendants,
                oldCommentVM.children,
                oldCommentVM.threadCollapsed(),
                false,
                oldCommentVM.isInbox,
                menuShown = oldCommentVM.menuShown()
        )
        items[listIndex] = commentVM
        ++listIndex
        // The list index is shifted by one to get the adapter position past the header.
        notifyItemChanged(listIndex)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): CommentVH {
        val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CommentVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The adapter position is converted to an index into items, which excludes the header row.
        val correctedIndex = calculateIndex(index, true)
        if (holder is CommentVH) {
            try {

            val currentComment = items[correctedIndex]
            holder.commentBinding.vm = currentComment
            holder.commentBinding.handler = commentClickHandler

            // Set rating color
            holder.commentBinding.rating.setTextColor(
                    if (currentComment.comment.userVote ?: 0 != 0)
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    else
                        ContextCompat.getColor(context, R.color.icon_color))

            val clickListener = ClickListener(currentComment)

            holder.commentBinding.constraintLayout.setOnClickListener(clickListener)
            holder.commentBinding.text.setOnClickListener(clickListener)

            val longClickListener = object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    if (currentComment.hasDescendants && currentComment.collapseEnabled) {
                        // The listener is detached while the thread is toggled, so repeat events
                        // during the change are ignored. It is reattached afterwards.
                        view?.setOnLongClickListener(null)
                        // Collapsed state is read from items at this index, not from the comment
                        // captured at bind time.
                        if (this@CommentsAdapter.items[correctedIndex].threadCollapsed()) {
                            reinsertChildren(holder, currentComment, correctedIndex)
                        } else {
                            deleteChildren(holder, currentComment, correctedIndex)
                        }
                        currentComment.setThreadCollapsed(!currentComment.threadCollapsed())
                        this@CommentsAdapter.notifyItemChanged(correctedIndex)
                        view?.setOnLongClickListener(this)
                        return true
                    }
                    return false
                }
            }

            holder.commentBinding.text.setOnLongClickListener(longClickListener)
            holder.commentBinding.constraintLayout.setOnLongClickListener(longClickListener)

            val hiddenVSChildrenListener = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The listener is removed before the check. If the comment cannot collapse, it
                    // stays detached until the next bind.
                    view?.setOnClickListener(null)
                    if (currentComment.hasDescendants && currentComment.collapseEnabled) {
                        // Toggle thread collapse
                        if (this@CommentsAdapter.items[correctedIndex].threadCollapsed()) {
                            reinsertChildren(holder, currentComment, correctedIndex)
                        } else {
                            deleteChildren(holder, currentComment, correctedIndex)
                        }
                        currentComment.setThreadCollapsed(!currentComment.threadCollapsed())
                        this@CommentsAdapter.notifyItemChanged(correctedIndex)
                        view?.setOnClickListener(this)
                    }
                }
            }

            holder.commentBinding.toggle.setOnClickListener(hiddenVSChildrenListener)
            // The hidden-count label reacts to clicks only while the thread is collapsed.
            holder.commentBinding.hidden.setOnClickListener(if (currentComment.threadCollapsed()) hiddenVSChildrenListener else null)

            if (currentComment.threadCollapsed()) {
                holder.commentBinding.hidden.text = context.resources?.getQuantityString(R.plurals.hidden_comment, currentComment.children, currentComment.children)
            } else {
                holder.commentBinding.hidden.text = ""
            }


            holder.commentBinding.text.movementMethod = method

            if (author != null) {
                // The comparison is case-sensitive, and a comment without a user compares as an
                // empty login.
                if (author.equals(currentComment.comment.user?.login ?: "", ignoreCase = false)) {
                    holder.commentBinding.username.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                } else {
                    holder.commentBinding.username.setTextColor(nonAuthorColor)
                }
            } else {
                holder.commentBinding.username.setTextColor(nonAuthorColor)
            }

                holder.commentBinding.buttonReply.setOnClickListener {
                    commentClickHandler.onReplyClick(currentComment, correctedIndex)
                }

                holder.commentBinding.executePendingBindings()
            } catch (e: Exception) {
                Timber.e(e, e.message)
            }
        }
    }

    fun insertComment(comment: CommentVM, parentPosition: Int) {
        // Int.MIN_VALUE marks a comment with no parent, which is appended at the end.
        if (parentPosition != Int.MIN_VALUE) {
            items[parentPosition].hasDescendants = true
            // A reply inherits its parent's collapsed state.
            comment.setThreadCollapsed(items[parentPosition].threadCollapsed())
            items.add(parentPosition + 1, comment)
            notifyItemInserted(parentPosition + 1 + HEADER_SHIFT)
        } else {
            items.add(comment)
            notifyItemInserted(items.size + 1)
        }
        originalList.add(comment)
        notifyDataSetChanged()
    }

    private fun reinsertChildren(holder: CommentVH, currentComment: CommentVM, position: Int) {
        try {
            when (commentSorting.get()!!) {
                CommentSorting.DATE, CommentSorting.UNREAD -> {
                    var startChildrenIndex = currentComment.comment.dateOrder ?: 0
                    startChildrenIndex++
                    val endChildrenIndex = startChildrenIndex + currentComment.children
                    val sortedOriginalList = originalList.sortedWith(compareBy(nullsFirst()) { it.comment.dateOrder })
                    // Children are taken by position from originalList sorted the same way, so
                    // this relies on dateOrder matching that sorted index and on a comment's
                    // descendants directly following it. For example, dateOrder 4 with 3 children
                    // takes indices 5 until 8.
                    val children = sortedOriginalList.subList(startChildrenIndex, endChildrenIndex)
                    children.forEach { it.setThreadCollapsed(false) }
                    items.addAll(position + 1, children)
                }

                else -> {
                    var startChildrenIndex = currentComment.comment.ratingOrder ?: 0
                    startChildrenIndex++
                    val endChildrenIndex = startChildrenIndex + currentComment.children
                    val sortedOriginalList = originalList.sortedWith(compareBy(nullsFirst()) { it.comment.ratingOrder })
                    // Same slice as the date branch, keyed by ratingOrder. For example,
                    // ratingOrder 0 with 2 children takes indices 1 until 3.
                    val children = sortedOriginalList.subList(startChildrenIndex, endChildrenIndex)
                    children.forEach { it.setThreadCollapsed(false) }
                    items.addAll(position + 1, children)
                }
            }

            if (position != 0) {
                // Adapter positions are one more than list indices because of HEADER_SHIFT. The
                // first child therefore appears at position + 2.
                notifyItemRangeInserted(position + 1 + HEADER_SHIFT, currentComment.children)
                notifyItemRangeChanged(position + 1 + HEADER_SHIFT, items.size)
            } else {
                notifyDataSetChanged()
            }

            holder.commentBinding.hidden.text = ""
        } catch (e: Exception) {
            Timber.e(e, e.message)
        }
    }

    private fun deleteChildren(holder: CommentVH, currentComment: CommentVM, position: Int) {
        try {
            val level = items[position].comment.level ?: 0

            var hiddenChildren: Int = 0
            // The scan stops at the first row whose level is at or above the collapsed comment's
            // level. Rows that are already collapsed have their own hidden counts added and
            // zeroed, so the parent's total still covers them.
            var finalPosition = items.subList(position + 1, items.size).find {
                if ((it.comment.level ?: 0) <= level) {
                    return@find true
                }
                hiddenChildren += it.children
                it.children = 0
                return@find false
            }?.let {
                return@let items.indexOf(it)
            } ?: items.size

            val range = items.subList(position + 1, finalPosition)
            val deletedChildren = range.size
            range.clear()
            notifyDataSetChanged()

            val context = holder.itemView.context
            // The new total counts the rows removed plus the rows that were already hidden. For
            // example, 2 rows removed, one of which hid 3, gives 5.
            currentComment.children = deletedChildren + hiddenChildren
            holder.commentBinding.hidden.text = context.resources.getQuantityString(R.plurals.hidden_comment, currentComment.children, currentComment.children)
        } catch (e: Exception) {
            Timber.e(e, e.message)
        }
    }

    class CommentVH(val commentBinding: ItemCommentBinding) : RecyclerView.ViewHolder(commentBinding.root)

    class ClickListener(val currentComment: CommentVM) : View.OnClickListener {
        override fun onClick(view: View?) {
            currentComment.setMenuShown(!currentComment.menuShown())
        }
    }

    companion object {
        const val HEADER_SHIFT = 1
    }
}
