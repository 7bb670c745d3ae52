/*
 * Shows one inbox thread as a header built from an Inbox above a list of its comments, with
 * pull-to-refresh, a sorting menu, and writing or replying to comments through NewCommentActivity.
 * onResume, onRefresh and the snackbar's retry action each pass the "inbox_id" extra to
 * presenter.loadInbox and presenter.loadComments, and the InboxMVP.View methods below show the
 * results and toggle the loading and error views. Two flags carry state between callbacks:
 * commentWritten links onActivityResult to the next onResume, and sortedComments links
 * setSortingMenu to later showInbox calls. ErrorReceiver reacts to the error broadcast only
 * between onStart and onStop, and the nested Dagger Component and Module build the presenter,
 * interactors, adapter and preferences for each activity.
 */
package us.gallelor.android.ui.inbox

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_inbox.*

import rx.Scheduler

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

import us.gallelor.android.R
import us.gallelor.android.core.DELAY
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerActivity
import us.gallelor.android.core.REQUEST_WRITE_COMMENT
import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.HeaderInboxBinding
import us.gallelor.android.domain.interactors.GetInbox
import us.gallelor.android.domain.interactors.GetInboxComments
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.MarkInboxAsRead
import us.gallelor.android.ui.viewById
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.new_comment.NewCommentActivity
import us.gallelor.android.ui.post.CommentClickHandler
import us.gallelor.android.ui.post.CommentSorting
import us.gallelor.android.ui.post.CommentVMMapper
import us.gallelor.android.ui.post.CommentsAdapter
import us.gallelor.android.ui.post.InboxCommentClickHandler

class InboxActivity : AppCompatActivity(), InboxMVP.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Runs at construction, before onCreate inflates any layout, so AppCompat can load vector
     * drawables from resources.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    @Inject
    lateinit var presenter: InboxPresenter
    @Inject
    lateinit var adapter: CommentsAdapter
    @Inject
    lateinit var clickHandler: InboxClickHandler
    @Inject
    lateinit var commentMapper: CommentVMMapper
    /**
     * The "comment sorting" preference, defaulting to BEST. Within one PerActivity component, this
     * is the same instance the adapter receives, so a choice made in the menu is seen by both.
     */
    @Inject
    lateinit var commentSorting: Preference<CommentSorting>
    /**
     * The "gif auto play" preference, defaulting to false. showInbox reads it with !!.
     */
    @Inject
    lateinit var gifEnabled: Preference<Boolean>

    /**
     * Set once a NewCommentActivity result (REQUEST_WRITE_COMMENT) has come back. Without it, the
     * onResume that follows the result would reload the thread and discard the comment inserted
     * locally.
     */
    private var commentWritten = false
    /**
     * Built in onCreate, registered in onStart and unregistered in onStop, so broadcasts are
     * handled only while the activity is started.
     */
    lateinit private var receiver: ErrorReceiver
    /**
     * Created with the activity, on the thread that constructs it. onStop clears every pending
     * post, so a delayed ErrorReceiver action never runs after the activity has stopped.
     */
    private var handler = Handler()
    private var snackbar: Snackbar? = null
    /** The comments of the last setSortingMenu; showInbox gives a new header the menu again. */
    private var sortedComments: List<Comment>? = null
    /**
     * These three views are set only by setHeader, from the header_post layout. Reading them
     * before onCreate has called setHeader throws.
     */
    lateinit private var post_frame: FrameLayout
    lateinit private var post_progress: ProgressBar
    lateinit private var post_error: TextView

    /**
     * The same activity is passed both as the activity and as the view. Everything the module does
     * not provide itself comes from the application's component.
     */
    fun inject(): Unit =
        DaggerInboxActivity_Component.builder().module(InboxActivity.Module(this, this))
                .component((this.application as DirtyApp).appComponent).build().inject(this)

    override fun attachBaseContext(newBase: Context?) =
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before any lateinit injected field is read, including adapter and presenter, which
        // the receiver and setHeader use a few steps later.
        inject()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)

        receiver = ErrorReceiver(handler, adapter, this, presenter)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        swipe_refresh?.setOnRefreshListener(this)
        swipe_refresh?.setColorSchemeResources(R.color.colorPrimary)
        fab?.setOnClickListener { writeNewComment()}
        // Keeps pull-to-refresh and the FAB in step with the scroll position, where last means the
        // final item is visible. For example, first 0, visible 5 and total 5 means the list fits
        // the screen: refresh is enabled and last is true. First 3, visible 5 and total 8 means
        // the bottom is reached, so the FAB hides. First 2, visible 5 and total 20 disables
        // refresh, so a downward pull mid-list only scrolls.
        comments_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var last = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast throws if the list is given any layout manager other than
                // LinearLayoutManager.
                val layoutManager2 = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager2.findFirstVisibleItemPosition()
                val visibleItemCount = recyclerView.layoutManager?.childCount  ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount  ?: 0

                if (firstVisibleItemPosition == 0) {
                    swipe_refresh?.isEnabled = true
                    last = firstVisibleItemPosition + visibleItemCount == totalItemCount
                } else if (firstVisibleItemPosition + visibleItemCount == totalItemCount) {
                    last = true
                    fab?.hide()
                } else {
                    last = false
                    swipe_refresh?.isEnabled = false
                }
            }

            // The FAB is hidden while the list moves and comes back when scrolling stops, unless
            // the last item is visible.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    fab?.hide()
                } else if (!last) {
                    fab?.show()
                }
            }
        })
        // Must run before the adapter is attached and before showInbox, which adds its header into
        // post_frame.
        setHeader()

        comments_list?.adapter = adapter
        scroller?.attachRecyclerView(comments_list)
    }

    override fun onStart() {
        super.onStart()
        // The view is dropped only in onDestroy, not in onStop, so it stays attached while the
        // activity is stopped.
        presenter.takeView(this)
        registerReceiver(receiver, IntentFilter("us.gallelor.android.ERROR"))
    }

    override fun onResume() {
        super.onResume()
        // A written comment was already inserted locally, so one resume skips the reload and
        // clears the flag. A missing "inbox_id" extra loads id 0.
        if (!commentWritten) {
            intent.getLongExtra("inbox_id", 0L).let {
                presenter.loadInbox(it)
                presenter.loadComments(it)
            }
        } else commentWritten = false
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(receiver)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> { onBackPressed(); true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When the activity was opened with the "external" extra, Back starts MainActivity in a
        // new, cleared task and passes the extra on, instead of returning to whatever was below.
        if (intent.getBooleanExtra("external", false )) {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("external", true)
            }
            startActivity(intent)
            finish()
        } else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The request code used by both writeNewComment and onReplyComment.
            REQUEST_WRITE_COMMENT -> {
                // The flag is set for every result code, including a cancel, so the next onResume
                // never reloads after returning from NewCommentActivity.
                commentWritten = true
                if (resultCode == Activity.RESULT_OK) {
                    val commentJson = data?.getStringExtra("comment")
                    val commentResponse = Gson().fromJson(commentJson, CommentResponse::class.java)
                    val comment = commentResponse.toEntity()
                    // writeNewComment sends no "index", so a top-level comment arrives as
                    // Int.MIN_VALUE. onReplyComment sends the adapter index of the comment being
                    // answered. Null data gives a null index, and then nothing is inserted.
                    val index: Int? = data?.getIntExtra("index", Int.MIN_VALUE)
                    index?.let { adapter.insertComment(commentMapper.map(comment), it) }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dropView()
    }

    override fun showInbox(inbox: Inbox) {
        // Passes the thread author's login to the adapter before the header is built.
        adapter.setAuthor(inbox.user?.login)
        val viewModel = InboxVM(inbox, gifEnabled.get()!!, clickHandler)
        HeaderInboxBinding.inflate(LayoutInflater.from(this), post_frame, false).let {
            it.inboxVm = viewModel
            it.data = inbox.data
            // Children from index 2 on are the header of an earlier showInbox; the first two
            // children of post_frame are kept, so a reload replaces the header.
            if (post_frame.childCount > 2) post_frame.removeViews(2, post_frame.childCount - 2)
            post_frame.addView(it.root)
            // Only has an effect after setSortingMenu has run at least once, which is when
            // sortedComments stops being null.
            sortedComments?.let { setSortingMenu(it) }
            clickHandler.setInbox(inbox)
            // Tints the comments button icon of the newly inflated header.
            setIcon(it.buttonComments)
        }
    }

    override fun showComments(comments: List<Comment>) {
        // The comments are mapped to view models first, and then the saved sorting preference is
        // applied to them.
        adapter.setComments(commentMapper.map(comments))
        chooseSorting(comments)
    }

    /**
     * The unread entry of the popup is removed when the comments have nothing unread. Picking an
     * entry sorts the adapter, updates the indicator text and stores the choice, which
     * chooseSorting applies on the next load.
     */
    override fun setSortingMenu(comments: List<Comment>) {
        sortedComments = comments
        val unread = commentMapper.hasUnread(comments)

        // Looked up in the activity's hierarchy each time this method is called, so both views
        // must already be attached.
        val dropDown = findViewById(R.id.drop_down) as ImageButton
        val sortingIndicator = findViewById(R.id.sorting) as TextView

        val sortingClickListener = { v: View -> val menu = PopupMenu(this, dropDown)
            menu.inflate(R.menu.menu_dropdown_inbox)
            if (!unread) menu.menu.removeItem(R.id.menu_unread)
            menu.show()
            menu.setOnMenuItemClickListener (object : PopupMenu.OnMenuItemClickListener {
                // Always returns true, so every item click counts as handled.
                override fun onMenuItemClick(item: MenuItem) = true.also {
                    when (item.itemId) {
                        R.id.menu_date -> {
                            adapter.sortByDate()
                            sortingIndicator.text = CommentSorting.DATE.screenValue
                            commentSorting.set(CommentSorting.DATE)
                        }
                        R.id.menu_unread -> {
                            adapter.sortUnread()
                            commentSorting.set(CommentSorting.UNREAD)
                            sortingIndicator.text = CommentSorting.UNREAD.screenValue
                        }}
                }})
        }
        dropDown.setOnClickListener { sortingClickListener(it) }
        sortingIndicator.setOnClickListener { sortingClickListener(it) }
    }

    override fun showMainProgress() {
        // Sets refreshing only when the spinner is not already running.
        if (swipe_refresh?.isRefreshing != true) swipe_refresh?.isRefreshing = true
    }

    override fun hideMainProgress() {
        // Stops the refresh spinner only when exactly one of the two loaders is still visible. For
        // example, post_progress GONE with progress_layout VISIBLE stops it, while both GONE or
        // both VISIBLE leave it running.
        if ((post_progress.visibility == View.VISIBLE) xor (progress_layout.visibility == View.VISIBLE))
            swipe_refresh?.isRefreshing = false
    }

    override fun showInboxLoading() {
        post_progress.visibility = View.VISIBLE
    }

    override fun hideInboxLoading() {
        post_progress.visibility = View.GONE
    }

    override fun showInboxError() {
        post_error.visibility = View.VISIBLE
    }

    override fun hideInboxError() {
        post_error.visibility = View.GONE
    }

    override fun showCommentsLoading() {
        progress_layout?.visibility = View.VISIBLE
    }

    override fun hideCommentsLoading() {
        progress_layout?.visibility = View.GONE
    }

    override fun showCommentsError() {
        error_layout?.visibility = View.VISIBLE
    }

    override fun hideCommentsError() {
        error_layout?.visibility = View.GONE
    }

    /**
     * Nothing happens unless the comment has both an id and an author login. The index goes to
     * NewCommentActivity so that its result can be inserted at that position.
     */
    override fun onReplyComment(comment: Comment, index: Int) {
        val parentId = comment.id
        val parentUsername = comment.user?.login

        if (parentId != null && parentUsername != null) {
            Intent(this, NewCommentActivity::class.java).apply {
                putExtra("inbox_id", intent.getLongExtra("inbox_id", 0L))
                putExtra("parent comment", parentId)
                putExtra("username", parentUsername)
                putExtra("index", index)
            }.let { startActivityForResult(it, REQUEST_WRITE_COMMENT) }
        }
    }

    /**
     * Performs the same reload as onResume and the retry action, and also clears commentWritten so
     * the next resume reloads as well.
     */
    override fun onRefresh() {
        intent.getLongExtra("inbox_id", 0L).let {
            presenter.loadInbox(it)
            presenter.loadComments(it)
        }
        commentWritten = false
    }

    override fun setResult() {
        setResult(Activity.RESULT_OK)
    }

    /**
     * True when there is no network connection and no comments are loaded.
     */
    override fun noConnectionEmpty() = noConnectivity() && (adapter.collectionCount == 0)

    /**
     * A null activeNetworkInfo counts as no connection, so this returns true.
     */
    fun noConnectivity(): Boolean {
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = connManager.activeNetworkInfo?.isConnected ?: false
        return !isConnected

    }

    /**
     * The snackbar stays until it is dismissed. Its retry action performs the same reload as
     * onRefresh, including clearing commentWritten.
     */
    override fun showNetworkError() {
        snackbar = Snackbar.make(findViewById(R.id.parent), getString(R.string.network_error_snack),
            Snackbar.LENGTH_INDEFINITE).also{
            it.setActionTextColor(ContextCompat.getColor(this,  R.color.colorAccent))
            it.setAction(R.string.retry, {
                intent.getLongExtra("inbox_id", 0L).let {
                    presenter.loadInbox(it)
                    presenter.loadComments(it)
                }
                commentWritten = false
            })
            it.show()
        }
    }

    /**
     * Each broadcast posts its work after DELAY through the activity's handler. If there is no
     * connection and no comments, the presenter's subscription is cancelled and the comments error
     * replaces the loaders. The network snackbar is shown in every case.
     */
    class ErrorReceiver(val handler: Handler, val adapter: CommentsAdapter, val view: InboxMVP.View, val presenter: InboxPresenter) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            handler.postDelayed({
                if (view.noConnectionEmpty()) {
                    presenter.cancelSubscription()
                    view.hideCommentsLoading()
                    view.showCommentsError()
                    view.hideMainProgress()
                }
                view.showNetworkError()
            }, DELAY)
        }
    }

    /**
     * mutate() keeps the tint from changing the drawable state that other users of ic_comments
     * share. The color is the theme's textColorPrimary, resolved through the button's context.
     */
    private fun setIcon(buttonComments: Button) {
        val comments = ContextCompat.getDrawable(this, R.drawable.ic_comments)
        comments?.let {
            val wrappedDrawable = DrawableCompat.wrap(it.mutate())
            val typedValue = TypedValue()
            buttonComments.context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
            DrawableCompat.setTint(wrappedDrawable, typedValue.data)
            buttonComments.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)
        }
    }

    /**
     * BEST and DATE both sort by date. UNREAD sorts unread comments first only when some exist;
     * otherwise the indicator shows the date label, no sort method is called, and the saved
     * preference stays UNREAD. The indicator lookup may be null here, and then only the adapter is
     * sorted.
     */
    private fun chooseSorting(comments: List<Comment>) {
        val unread = commentMapper.hasUnread(comments)
        val sorting = commentSorting.get()!!
        val sortingIndicator = findViewById(R.id.sorting) as TextView?

        when (sorting) {
            CommentSorting.BEST -> {
                adapter.sortByDate()
                sortingIndicator?.text = CommentSorting.DATE.screenValue
            }
            CommentSorting.DATE -> {
                adapter.sortByDate()
                sortingIndicator?.text =  CommentSorting.DATE.screenValue
            }
            CommentSorting.UNREAD -> {
                if (unread) {
                    adapter.sortUnread()
                    sortingIndicator?.text = CommentSorting.UNREAD.screenValue
                } else sortingIndicator?.text = CommentSorting.DATE.screenValue
            }
            else -> Unit
        }
    }

    private fun setHeader() {
        // Inflated with comments_list as parent for layout parameters but not attached to it. The
        // adapter shows it as a header instead.
        val post = LayoutInflater.from(this).inflate(R.layout.header_post, comments_list, false)
        post_frame = post.viewById(R.id.post_frame)
        post_progress = post.viewById(R.id.post_progress)
        post_error = post.viewById(R.id.post_error)
        adapter.addHeader(post, true)
    }

    /**
     * No parent comment and no index are sent, so the result is inserted with the Int.MIN_VALUE
     * default.
     */
    private fun writeNewComment() {
        Intent(this, NewCommentActivity::class.java).apply {
            putExtra("inbox_id", intent.getLongExtra("inbox_id", 0L))
        }.let { startActivityForResult(it, REQUEST_WRITE_COMMENT) }
    }

    /**
     * PerActivity scope makes every binding below a single instance per injected activity. The
     * Executor, Scheduler, Repository and RxSharedPreferences the module asks for must come from
     * the DirtyApp.Component dependency.
     */
    @PerActivity
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(InboxActivity.Module::class))
    interface Component : DirtyApp.Component {
        fun inject(inboxActivity: InboxActivity)
    }

    @dagger.Module
    class Module(private val activity: InboxActivity, private val view: InboxMVP.View) {

        /**
         * The three interactors are told apart only by their generic types: Inbox, List<Comment>
         * and Boolean.
         */
        @PerActivity
        @Provides fun provideInboxPresenter(getInbox: Interactor<Long, Inbox>,
                getInboxComments: Interactor<Long, List<Comment>>,
                markAsRead: Interactor<Long, Boolean> ) : InboxPresenter =
                InboxPresenter(getInbox, getInboxComments, markAsRead)

        @PerActivity
        @Provides fun provideGetInbox(threadWorker: Executor,
                uiThread: Scheduler,
                repository: Repository) : Interactor<Long, Inbox>  =
                GetInbox(threadWorker, uiThread, repository)

        @PerActivity
        @Provides fun provideGetInboxComments(threadWorker: Executor,
                uiThread: Scheduler,
                repository: Repository) : Interactor<Long, List<Comment>>  =
                GetInboxComments(threadWorker, uiThread, repository)

        @PerActivity
        @Provides fun provideMarkInboxAsRead(threadWorker: Executor,
                uiThread: Scheduler,
                repository: Repository) : Interactor<Long, Boolean>  =
                MarkInboxAsRead(threadWorker, uiThread, repository)

        /**
         * Bound to CommentClickHandler because that is the type the adapter provider asks for.
         */
        @PerActivity
        @Provides fun provideCommentsClickHandler(): CommentClickHandler = InboxCommentClickHandler(view)

        @PerActivity
        @Provides fun provideInboxCommentsAdapter(commentsSorting: Preference<CommentSorting>,
                handler: CommentClickHandler) : CommentsAdapter =
                CommentsAdapter(activity, commentsSorting, handler)

        /**
         * Because of the PerActivity scope, the activity and the adapter share this one Preference
         * instance.
         */
        @PerActivity
        @Provides fun provideInboxCommentPreference(rxSharedPreferences: RxSharedPreferences)
                = rxSharedPreferences.getEnum("comment sorting", CommentSorting.BEST, CommentSorting::class.java)

        @PerActivity
        @Provides fun provideInboxClickHandler(): InboxClickHandler = InboxClickHandler(activity)

        @PerActivity
        @Provides fun provideInboxGifSetting(rxSharedPreferences: RxSharedPreferences)
                = rxSharedPreferences.getBoolean("gif auto play", false)

        @PerActivity
        @Provides fun provideInboxCommentMapper(sorting: Preference<CommentSorting>)
                = CommentVMMapper(true)
    }
}
