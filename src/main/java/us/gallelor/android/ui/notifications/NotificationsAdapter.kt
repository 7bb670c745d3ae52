/*
 * Shows a list of notifications in a RecyclerView and wires each row to its own vote and ignore
 * logic. Every bind builds a fresh NotificationItemVM and NotificationItemPresenter, attaches the
 * presenter to the holder, and hands both to the data binding. The layout's binding attributes
 * then render the row through the static adapters in Binding. The holder serves as the presenter's
 * view for pending-vote, preview and reply callbacks, and the presenter is detached again when the
 * row is recycled.
 */
package us.gallelor.android.ui.notifications

import android.databinding.BindingAdapter
import android.graphics.drawable.Animatable
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.constraint.ConstraintLayout
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import kotlin.jvm.JvmStatic

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.databinding.ItemNotificationBinding
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.ImageGetter
import us.gallelor.android.ui.setHtml
import us.gallelor.android.ui.viewById
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.main_activity.Router

/**
 * commentVote and ignore are given to every presenter created in onBindViewHolder, and router is
 * given to every holder so replies can be routed.
 */
class NotificationsAdapter(
    val uiThread: Scheduler,
    private val commentVote: Interactor<Triple<Long, Long, Int>, Boolean>,
    val ignore: Interactor<Pair<UnsubscribeParams, String>, Boolean>,
    val router: Router?
) : RecyclerView.Adapter<NotificationsAdapter.NotificationVH>() {

    /**
     * While no listener is set, row clicks do nothing because of the safe call.
     */
    private var notificationClickListener: OnNotificationClickListener? = null
    private val notifications = mutableListOf<Notification>()

    fun setClickListener(listener: OnNotificationClickListener) {
        this.notificationClickListener = listener
    }

    /**
     * The adapter keeps its own list, so later changes to the passed list only appear after this
     * is called again; notifyDataSetChanged redraws every row.
     */
    fun setNotifications(notifications: List<Notification>) {
        this.notifications.clear()
        this.notifications.addAll(notifications)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVH {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return NotificationVH(binding, router)
    }

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        val notification = notifications[position]
        // A new view-model is built on every bind, so any state it holds does not carry over when
        // a holder is rebound.
        val vm = NotificationItemVM(notification, false, false)
        val presenter = NotificationItemPresenter(commentVote, ignore)
        // The view is attached before the binding runs, so the presenter can already reach the
        // holder when its bound actions fire.
        presenter.takeView(holder)
        holder.binding?.presenter = presenter
        holder.binding?.notification = vm
        holder.binding?.handler = NotificationItemClickHandler()
        // Forces the binding adapters to run now rather than on the next frame, so the row is
        // filled before the margin change below.
        holder.binding?.executePendingBindings()
        holder.itemView.setOnClickListener {
            notificationClickListener?.notificationClicked(notification)
        }
        // The text view gets the same callback as the whole row, so tapping the text opens the
        // same notification.
        holder.binding?.notificationText?.setOnClickListener {
            notificationClickListener?.notificationClicked(notification)
        }

        // The margin is set on every bind because holders are reused and would otherwise keep the
        // previous row's margin.
        if (vm.expanded) {
            holder.expandPreview(vm.notification)
        } else {
            holder.collapsePreview()
        }
    }

    override fun onViewRecycled(holder: NotificationVH) {
        val presenter = holder.binding?.presenter
        // Detaching lets the presenter stop calling into a holder that is about to show another
        // notification.
        presenter?.dropView()
        super.onViewRecycled(holder)
    }

    /**
     * Static adapters matched by the layout's attribute names; each returns early on a null
     * view-model, which data binding can pass before the variable is set.
     */
    object Binding {
        @BindingAdapter("imageResource")
        @JvmStatic
        fun setImageResource(imageView: ImageView, vm: NotificationItemVM?) {
            if (vm == null) return

            val context = imageView.context
            // The vector icon is wrapped so the tint can be applied, and it is set as the
            // background rather than the image. The !! throws if the resource cannot be loaded as
            // a vector.
            val drawable =
                DrawableCompat.wrap(VectorDrawableCompat.create(context.resources, vm.getIcon(), null)!!).apply {
                    DrawableCompat.setTint(this, vm.getTintColor())
                }

            imageView.background = drawable
        }

        @BindingAdapter("ratingColor")
        @JvmStatic
        fun setRatingColor(textView: TextView, vm: NotificationItemVM?) {
            // Pending takes priority over a recorded vote: userVote = 1 with pendingVote false
            // gives the voted colour, while userVote = -1 with pendingVote true gives the pending
            // colour. A null or zero vote falls through to the default colour.
            if (vm != null
                && vm.notification.data?.comment?.userVote != null
                && vm.notification.data.comment.userVote != 0
                && !vm.pendingVote) {
                textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.rating_color_voted))
            } else if (vm != null && vm.pendingVote) {
                textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.rating_color_pending))
            } else {
                textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.rating_color))
            }
        }

        @BindingAdapter("notificationText")
        @JvmStatic
        fun setNotificationText(textView: TextView, vm: NotificationItemVM?) {
            if (vm == null) return

            val context = textView.context
            textView.text = vm.getText(context)
        }

        @BindingAdapter("previewText")
        @JvmStatic
        fun setPreviewText(textView: TextView, vm: NotificationItemVM?) {
            if (vm == null) return

            // The comment body is rendered as HTML, and ImageGetter loads any images embedded in
            // it.
            textView.setHtml(vm.notification.data?.comment?.body, ImageGetter(textView, null))
        }

        @BindingAdapter("previewUsername")
        @JvmStatic
        fun setPreviewUsername(textView: TextView, vm: NotificationItemVM?) {
            if (vm == null) return

            // The text is written only when the comment has a login.
            vm.notification.data?.comment?.user?.login?.let {
                textView.text = it
            }
        }

        @BindingAdapter("previewTimestamp")
        @JvmStatic
        fun setPreviewTimestamp(textView: TextView, vm: NotificationItemVM?) {
            if (vm == null) return

            vm.notification.data?.comment?.created?.let {
                // Date formatting is shared with the feed through FeedAdapter's binding.
                FeedAdapter.Binding.setDate(textView, it)
            }
        }

        @BindingAdapter("previewRating")
        @JvmStatic
        fun setPreviewRating(textView: TextView, vm: NotificationItemVM?) {
            if (vm == null) return

            vm.notification.data?.comment?.rating?.let {
                textView.text = "$it"
            }
        }
    }

    class NotificationVH(
        val binding: ItemNotificationBinding?,
        private val router: Router?
    ) : RecyclerView.ViewHolder(binding?.root!!), NotificationItemMVP.View {

        /**
         * NotificationItemMVP.View implementation
         */
        override fun showPendingUpVote() {
            // Both the preview and the main up buttons show the pending state.
            animateOrChange(binding?.previewButtonUp, R.drawable.ic_up_pending)
            animateOrChange(binding?.buttonUp, R.drawable.ic_up_pending)
        }

        override fun showPendingDownVote() {
            animateOrChange(binding?.previewButtonDown, R.drawable.ic_down_pending)
            animateOrChange(binding?.buttonDown, R.drawable.ic_down_pending)
        }

        /**
         * Only the bottom margin differs from expandPreview: cell_margin here, cell_no_margin
         * there. The other margins are reset to 0.
         */
        override fun collapsePreview() {
            val layout: ConstraintLayout = itemView.viewById(R.id.info_cell)
            val params = layout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, itemView.context.resources.getDimensionPixelSize(R.dimen.cell_margin))
            layout.layoutParams = params
        }

        override fun expandPreview(notification: Notification) {
            val layout: ConstraintLayout = itemView.viewById(R.id.info_cell)
            val params = layout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, itemView.context.resources.getDimensionPixelSize(R.dimen.cell_no_margin))
            layout.layoutParams = params
        }

        protected fun animateOrChange(button: ImageButton?, @DrawableRes res: Int) {
            // Buttons that are absent or GONE are left alone.
            if (button == null || button.visibility == View.GONE) return

            val drawable = button.drawable

            // On Lollipop and later an animatable drawable is started; otherwise the button
            // switches to the static pending image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && drawable is Animatable) {
                drawable.start()
            } else {
                button.setImageResource(res)
            }
        }

        override fun reply(parentId: Long, username: String, postId: Long) {
            // Does nothing when no router was supplied.
            router?.replyToComment(parentId, username, postId)
        }
    }

    interface OnNotificationClickListener {
        fun notificationClicked(notification: Notification)
    }
}
