/*
 * Supplies a RecyclerView with Inbox rows, inflating an ItemInboxBinding for each row and filling
 * its data, inbox and router variables on bind. setInboxes replaces the whole list and redraws it,
 * while setRouter only stores the router, so it reaches rows bound after that call. The Binding
 * object holds two static data binding adapters, spannedText and commentBody, which render HTML
 * strings into TextViews and fall back to the raw string if rendering throws.
 */
package us.gallelor.android.ui.inboxes

import android.databinding.BindingAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import kotlin.jvm.JvmStatic
import timber.log.Timber
import us.gallelor.android.R
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.databinding.ItemInboxBinding
import us.gallelor.android.ui.DirtyMovementMethod
import us.gallelor.android.ui.ImageGetter
import us.gallelor.android.ui.main_activity.Router
import us.gallelor.android.ui.setHtml

class InboxesAdapter: RecyclerView.Adapter<InboxesAdapter.InboxHolder>() {
    /**
     * The adapter owns this list, and setInboxes copies entries into it instead of keeping the
     * caller's list.
     */
    private val inboxes: MutableList<Inbox> = mutableListOf()
    private var router: Router? = null

    fun setInboxes(inboxes: List<Inbox>) {
        this.inboxes.clear()
        this.inboxes.addAll(inboxes)
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setRouter(router: Router?) {
        this.router = router
    }

    override fun getItemCount(): Int {
        return inboxes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxHolder {
        val itemBinding = ItemInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The icon is set once per inflated view rather than on each bind, because it does not
        // depend on the item.
        setCommentsIcon(itemBinding)
        return InboxHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: InboxHolder, position: Int) {
        val inbox = inboxes[position]
        holder.binding.data = inbox.data
        holder.binding.inbox = inbox
        holder.binding.router = router
        // Applies the variables at once so that the row shows the new item before it is drawn,
        // instead of waiting for the next frame.
        holder.binding.executePendingBindings()
    }

    private fun setCommentsIcon(binding: ItemInboxBinding) {
        binding.buttonComments.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.buttonComments.context, R.drawable.ic_comments), null, null, null)
    }

    class InboxHolder(val binding: ItemInboxBinding): RecyclerView.ViewHolder(binding.root)

    object Binding {

        @JvmStatic
        @BindingAdapter("spannedText")
        fun setSpannedText(textView: TextView, spanned: String?) {
            // A null value clears the text, so a recycled view does not keep the previous item's
            // text.
            if(spanned == null) { textView.text = null; return }
            // Unlike comment bodies, which pass the comment level or 0, this getter receives null.
            val getter: ImageGetter = ImageGetter(textView, null)
            textView.movementMethod = DirtyMovementMethod()
            try {
                textView.setHtml(spanned, getter)
            } catch(e: Exception) {
                Timber.e(e, e.message)
                textView.text = spanned
            }
        }

        @JvmStatic
        @BindingAdapter("commentBody")
        fun setCommentText(textView: TextView, comment: Comment?) {
            val backgroundColor: Int
            val outValue = TypedValue()

            // Deleted comments are shown as a placeholder text in the tertiary text colour
            if(comment?.deleted == true) {
                // Reads the theme's tertiary text colour, and getColor falls back to 0 when the
                // attribute is absent.
                val deletedArray = textView.context.obtainStyledAttributes(outValue.data, intArrayOf(android.R.attr.textColorTertiary))
                backgroundColor = deletedArray.getColor(0, 0)!!
                deletedArray.recycle()
                textView.setTextColor(backgroundColor)
                // Returns before the movement method and body rendering below, so this path never
                // touches them.
                textView.setHtml(textView.resources.getString(R.string.deleted_comment), null)
                return
            }
            // Non-deleted comments reset the colour to primary, which undoes the tertiary colour a
            // recycled view may keep from a deleted comment.
            val array = textView.context.obtainStyledAttributes(outValue.data, intArrayOf(android.R.attr.textColorPrimary))
            backgroundColor = array.getColor(0, 0)!!
            textView.setTextColor(backgroundColor)
            array.recycle()
            textView.movementMethod = DirtyMovementMethod()
            // A null comment or null body stops here, after the primary colour and movement method
            // are already set, and the recycled view's text is cleared.
            val body = comment?.body ?: run { textView.text = null; return }
            // The comment's level, or 0 when it is null, is passed to ImageGetter.
            val getter: ImageGetter = ImageGetter(textView, comment.level ?: 0)
            try {
                textView.setHtml(body, getter)
            } catch (e: Exception) {
                // Same fallback as spannedText: the raw body is shown unrendered.
                Timber.e(e, e.message)
                textView.text = body
            }
        }
    }
}
