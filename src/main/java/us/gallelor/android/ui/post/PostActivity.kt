/*
 * Shows one post with its comment thread, and turns presenter callbacks into view changes and user
 * actions into presenter calls. On creation it builds a Dagger component from the application
 * component and injects the adapter, click handlers, mapper, preferences and presenter. The
 * presenter is attached in onStart and detached in onDestroy, and onResume loads the post and
 * comments by the id in the launch intent. The post itself is a header row inside the comments
 * RecyclerView, and its toolbar buttons are rebuilt from a PostVM whenever the post or a pending
 * action changes. A broadcast receiver, live between onStart and onStop, turns error broadcasts
 * into delayed network error UI.
 */
package us.gallelor.android.ui.post

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerActivity
import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.entity.ArticlePostData
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.GalleryPostData
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.PostPermissions
import us.gallelor.android.data.entity.StreamPostData
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.HeaderPostArticleBinding
import us.gallelor.android.databinding.HeaderPostGalleryBinding
import us.gallelor.android.databinding.HeaderPostLinkBinding
import us.gallelor.android.databinding.HeaderPostStreamBinding
import us.gallelor.android.domain.interactors.AddToFav
import us.gallelor.android.domain.interactors.AddToMy
import us.gallelor.android.domain.interactors.CheckPostPermissions
import us.gallelor.android.domain.interactors.GetComments
import us.gallelor.android.domain.interactors.GetPost
import us.gallelor.android.domain.interactors.IgnoreDomain
import us.gallelor.android.domain.interactors.IgnorePost
import us.gallelor.android.domain.interactors.IgnoreUser
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.RemoveFromFav
import us.gallelor.android.domain.interactors.RemoveFromMy
import us.gallelor.android.domain.interactors.ReportPost
import us.gallelor.android.domain.interactors.VoteComment
import us.gallelor.android.domain.interactors.VotePost
import us.gallelor.android.ui.DirtyMovementMethod
import us.gallelor.android.ui.getCommentBanText
import us.gallelor.android.ui.getVoteBanText
import us.gallelor.android.ui.viewById
import us.gallelor.android.ui.feed.adapters.LinkPostDataVM
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.new_comment.NewCommentActivity
import us.gallelor.android.ui.post.CommentSorting.BEST
import us.gallelor.android.ui.post.CommentSorting.DATE
import us.gallelor.android.ui.post.CommentSorting.UNREAD

//noinspection Filename
class PostActivity : AppCompatActivity(), PostMVP.View, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Runs at construction, before onCreate inflates any layout, so the vector drawables used by the
   * layouts resolve through the compat loader.
   */
  init {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
  }

  /**
   * One movement method instance is shared by every text view in the post header that shows rich
   * body or subtitle text.
   */
  private val method = DirtyMovementMethod()

  /**
   * Created on the thread that constructs the activity, so callbacks the receiver posts run there;
   * onStop clears all of its pending callbacks.
   */
  private var handler = Handler()

  private lateinit var receiver: ErrorReceiver

  /**
   * Set when a reply comes back from NewCommentActivity, so the next onResume skips the full
   * reload once.
   */
  private var commentWritten = false
  private var snackbar: Snackbar? = null

  /**
   * These three views live inside the header layout, not the activity layout, so setHeader must
   * assign them before anything reads them.
   */
  private lateinit var post_progress: ProgressBar
  private lateinit var post_frame: FrameLayout
  private lateinit var post_error: TextView

  /**
   * Stays null until the presenter calls prepareContextMenu; the options menu and comment sharing
   * both check it before use.
   */
  private var post: Post? = null

  /**
   * Each flag makes sure its toast and back navigation happen only once, even if the presenter
   * reports the same state more than once.
   */
  private var deletedShown = false
  private var publishShown = false
  @Inject lateinit var adapter: CommentsAdapter
  @Inject lateinit var clickHandler: PostClickHandler

  @Inject lateinit var commentMapper: CommentVMMapper
  @Inject lateinit var commentSorting: Preference<CommentSorting>
  @Inject lateinit var presenter: PostPresenter
  @Inject lateinit var gifEnabled: Preference<Boolean>
  /**
   * Read from the launch intent on first access and false when the extra is absent; it picks the
   * free or authorized handlers and decides whether the vote buttons work without permissions.
   */
  private val notAuthorized by lazy {
    intent?.getBooleanExtra(PARAM_FREE, false) ?: false
  }

  /**
   * Builds this activity's component on top of the application component. The module receives the
   * inverse of notAuthorized, so true means the Auth click handlers are injected.
   */
  fun inject() {
    val appComponent = (application as DirtyApp).appComponent
    DaggerPostActivity_Component
        .builder()
        .module(Module(this, this, !notAuthorized))
        .component(appComponent)
        .build()
        .inject(this)
  }

  override fun attachBaseContext(newBase: Context?) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate and before any view setup, because the receiver, header
    // and list below all use the injected adapter and presenter.
    inject()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_post)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.setOnRefreshListener(this)
    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.setColorSchemeResources(R.color.colorPrimary)
    receiver = ErrorReceiver(handler, adapter, this, presenter)
    // Keeps pull-to-refresh on only while the list is at its top and hides the FAB at the bottom.
    // For example, with the first visible item at 5, 8 children and 13 items, 5 + 8 == 13, so last
    // becomes true and the FAB hides.
    findViewById<RecyclerView?>(R.id.comments_list)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      var last = false
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
        val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0

        // At the top, the end check still runs so a short list that fits on one screen counts as
        // being at its end.
        if (firstVisibleItemPosition == 0) {
          findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh)?.isEnabled = true
          last = firstVisibleItemPosition + visibleItemCount == totalItemCount
        } else {
          if (firstVisibleItemPosition + visibleItemCount == totalItemCount) {
            last = true
            findViewById<FloatingActionButton?>(R.id.fab)?.hide()
          } else {
            last = false
            findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh)?.isEnabled = false
          }
        }
      }

      // The FAB is hidden during any drag or fling and comes back on idle only when the list is
      // not at its end.
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
          findViewById<FloatingActionButton?>(R.id.fab)?.hide()
        } else if (!last) {
          findViewById<FloatingActionButton?>(R.id.fab)?.show()
        }
      }
    })
    // The header must be added before the adapter is set on the list, so the first layout already
    // includes the post frame.
    setHeader()
    findViewById<RecyclerView?>(R.id.comments_list)?.adapter = adapter
    findViewById<RecyclerFastScroller>(R.id.scroller)?.attachRecyclerView(findViewById<RecyclerView>(R.id.comments_list))
    // Without authorization the vote buttons start clickable; otherwise they stay inert until
    // enableVote receives permissions.
    findViewById<ImageButton>(R.id.btn_vote_up).isClickable = notAuthorized
    findViewById<ImageButton>(R.id.btn_vote_down).isClickable = notAuthorized
  }

  override fun onStart() {
    super.onStart()
    // The view is attached before onResume starts loading, so results from the loads are delivered
    // to this view.
    presenter.takeView(this)
    val intentFilter = IntentFilter("us.gallelor.android.ERROR")
    // Paired with the unregister in onStop, so error broadcasts are handled only while the
    // activity is started.
    registerReceiver(receiver, intentFilter)
  }

  override fun onResume() {
    super.onResume()
    // onResume also runs when a reply returns from NewCommentActivity. commentWritten stops the
    // reload there, so the comment inserted in onActivityResult is not replaced by a fresh list.
    // That resume, a refresh or a retry clears the flag again.
    if (!commentWritten) {
      // 0 is used as the id when the intent carries none.
      val id = intent.getLongExtra(PARAM_POST_ID, 0L)
      presenter.loadPost(id)
      presenter.loadComments(id)
    } else commentWritten = false
  }

  override fun onStop() {
    super.onStop()
    unregisterReceiver(receiver)
    // Drops any delayed error check the receiver has posted, so it cannot touch the UI after the
    // activity stops.
    handler.removeCallbacksAndMessages(null)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    // The menu resource is inflated only for authorized users; onPrepareOptionsMenu later replaces
    // its items once a post is known.
    if (!notAuthorized) {
      menuInflater.inflate(R.menu.menu_post, menu)
      return true
    }
    return false
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    // The menu is rebuilt from scratch each time so the "ignore user" title carries the current
    // author's login. The order values place ignore post, ignore user, ignore domain and report in
    // that sequence.
    if (post != null && !notAuthorized) {
      menu?.clear()
      menu?.add(Menu.FIRST, R.id.ignore_post, Menu.NONE, R.string.ignore_post)
      menu?.add(Menu.FIRST, R.id.ignore_user, Menu.FIRST, String.format(getString(R.string.ignore_user), post?.user?.login))
      menu?.add(Menu.FIRST, R.id.ignore_domain, Menu.FIRST + 1, R.string.ignore_domain)
      menu?.add(Menu.FIRST, R.id.report_post, Menu.FIRST + 2, R.string.report_post)
      return true
    } else
      return false
  }

  /**
   * Each ignore or report action forwards the loaded post's ids, which may be null if the post has
   * not arrived; the presenter reports the outcome through the matching success and error toasts.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    if (item.itemId == R.id.ignore_post) {
      presenter.ignorePost(post?.id)
      return true
    }
    if (item.itemId == R.id.ignore_user) {
      presenter.ignoreUser(post?.id, post?.user?.id)
      return true
    }
    if (item.itemId == R.id.ignore_domain) {
      presenter.ignoreDomain(post?.domain?.id)
      return true
    }
    if (item.itemId == R.id.report_post) {
      presenter.reportPost(post?.id)
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.dropView()
  }

  override fun onBackPressed() {
    // When opened from outside the app, back starts MainActivity in a fresh task instead of
    // returning to the previous task.
    if (intent.getBooleanExtra(PARAM_EXTERNAL, false)) {
      val intent = Intent(this, MainActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      intent.putExtra(PARAM_EXTERNAL, true)
      startActivity(intent)
      finish()
    } else {
      super.onBackPressed()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // commentWritten is set whether or not the reply succeeded, so returning from the reply screen
    // never reloads the thread.
    if (requestCode == PARAM_CREATE_COMMENT) {
      commentWritten = true
      if (resultCode == Activity.RESULT_OK) {
        val gson = Gson()
        // The reply screen returns the created comment as Gson JSON. It is parsed, mapped to an
        // entity and then to a view model, and inserted at the index that onReplyComment passed
        // out; Int.MIN_VALUE is used when that extra is missing.
        val commentResponseJson: String? = data?.getStringExtra(PARAM_COMMENT)
        val commentResponse = gson.fromJson(commentResponseJson, CommentResponse::class.java)
        val comment = commentResponse.toEntity()
        val index = data?.getIntExtra(PARAM_INDEX, Int.MIN_VALUE)
        val commentVM = commentMapper.map(comment)
        adapter.insertComment(commentVM, index!!)
      }
    }
  }

  override fun showPost(post: Post) {
    // The author's login goes to the adapter first, so comment rows can compare against the post
    // author.
    adapter.setAuthor(post.user?.login)
    // The post data type string selects one of four header bindings; each binding gets the shared
    // PostVM plus its type-specific data, and any other type throws IllegalArgumentException.
    val type = post.data?.type!!
    val gifEnabled: Boolean = gifEnabled.get()!!
    val postVM = PostVM(post, gifEnabled, clickHandler)
    val view: View = when (type) {
      "link" -> {
        val inflater = LayoutInflater.from(this)
        val binding = HeaderPostLinkBinding.inflate(inflater, post_frame, false)
        binding.linkPostVm = postVM
        val linkPostData = post.data as LinkPostData
        binding.dataVm = LinkPostDataVM(linkPostData)
        // The main image either starts playback or opens the full image, depending on whether the
        // view model shows a play control.
        binding.mainImage.setOnClickListener {
          if (postVM.playVisible()) {
            clickHandler.onPlayClick(postVM)
          } else {
            clickHandler.openImage(postVM.getPostImage())
          }
        }
        setLinkIcons(binding.link)
        binding.body.movementMethod = method
        binding.root
      }
      "gallery" -> {
        val inflater = LayoutInflater.from(this)
        val binding = HeaderPostGalleryBinding.inflate(inflater, post_frame, false)
        binding.galleryPostVm = postVM
        binding.data = post.data as GalleryPostData
        binding.subtitle.movementMethod = method
        binding.text.movementMethod = method
        binding.root
      }
      "article" -> {
        val inflater = LayoutInflater.from(this)
        val binding = HeaderPostArticleBinding.inflate(inflater, post_frame, false)
        binding.articlePostVm = postVM
        binding.data = post.data as ArticlePostData
        setArticleIcons(binding.estimate, post.data.coverImage != null)
        binding.subtitle.movementMethod = method
        // Without a cover image the article header gets standard top padding so its content does
        // not sit against the frame's top edge.
        if (post.data.coverImage == null) binding.constraintLayout.setPadding(0, resources.getDimensionPixelSize(R.dimen.padding_standard), 0, 0)
        binding.root
      }
      "stream" -> {
        val inflater = LayoutInflater.from(this)
        val binding = HeaderPostStreamBinding.inflate(inflater, post_frame, false)
        binding.streamPostVm = postVM
        binding.data = post.data as StreamPostData
        val streamData = post.data
        setStreamIcons(binding.translation, binding.contributors, binding.notifications, streamData.online ?: false)
        binding.text.movementMethod = method
        binding.root
      }
      else -> throw IllegalArgumentException("wrong type " + type)
    }

    setCommentsIcon(view)
    // Only children past the first two are touched here; the first two stay in the frame and the
    // new header view is appended after them.
    if (post_frame.childCount > 2) {
      for (index in 2..post_frame.childCount - 1) {
        post_frame.removeViewAt(index)
      }
    }
    post_frame.addView(view)
    // The toolbar and click handler are refreshed from the same post, so toolbar buttons act on
    // what the header shows.
    setupToolbar(postVM)
    clickHandler.setPost(post)
  }

  override fun showComments(comments: List<Comment>) {
    // Mapping comments to view models runs on the computation scheduler; the adapter update and
    // sorting run back on the main thread. Sorting must follow setComments, since it reorders the
    // list just set.
    Observable.just(comments)
        .map({ commentMapper.map(it) })
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ commentVms ->
          adapter.setComments(commentVms)
          chooseSorting(comments)
        })
  }

  override fun showPostLoading() {
    post_progress.visibility = VISIBLE
  }

  override fun hidePostLoading() {
    post_progress.visibility = View.GONE
  }

  /**
   * Comment loading and error indicators are in the activity layout, while the post ones are
   * header views held in fields.
   */
  override fun showCommentsLoading() {
    findViewById<FrameLayout?>(R.id.progress_layout)?.visibility = VISIBLE
  }

  override fun hideCommentsLoading() {
    findViewById<FrameLayout?>(R.id.progress_layout)?.visibility = View.GONE
  }

  override fun showPostError() {
    post_error.visibility = VISIBLE
  }

  override fun hidePostError() {
    post_error.visibility = View.GONE
  }

  override fun showCommentsError() {
    findViewById<FrameLayout?>(R.id.error_layout)?.visibility = VISIBLE
  }

  override fun hideCommentsError() {
    findViewById<FrameLayout?>(R.id.error_layout)?.visibility = View.GONE
  }

  /**
   * Nothing happens if the comment has no id or author. Otherwise the reply screen gets the post
   * id, parent comment, author login and the adapter index, which comes back to onActivityResult
   * for insertion.
   */
  override fun onReplyComment(comment: Comment, index: Int) {
    val id = comment.id
    val author = comment.user?.login
    if (id != null && author != null) {
      val intent = Intent(this, NewCommentActivity::class.java)
      intent.putExtra(PARAM_POST_ID, getIntent().getLongExtra(PARAM_POST_ID, 0))
      intent.putExtra(PARAM_PARENT_COMMENT, id)
      intent.putExtra(PARAM_USERNAME, author)
      intent.putExtra(PARAM_INDEX, index)
      startActivityForResult(intent, PARAM_CREATE_COMMENT)
    }
  }

  /**
   * An empty list leaves the sorting controls without listeners. Both the drop-down arrow and the
   * label share one click action that knows whether unread comments exist.
   */
  override fun setSortingMenu(comments: List<Comment>) {
    if (comments.isEmpty()) return
    val unread = commentMapper.hasUnread(comments)
    val dropDown: View = findViewById(R.id.drop_down)
    if (findViewById<View?>(R.id.sorting) != null) {
      val sorting = findViewById<TextView>(R.id.sorting)
      val action = PostActivitySortingClickListener(this, dropDown, unread, sorting)
      dropDown.setOnClickListener(OnClickListenerAdapter(action))
      sorting.setOnClickListener(OnClickListenerAdapter(action))
    }
  }

  override fun updateToolbar(post: Post) {
    clickHandler.setPost(post)
    // Here a missing gif preference counts as true, while showPost reads the same preference with
    // !! and fails on null.
    setupToolbar(PostVM(post, gifEnabled.get() ?: true, clickHandler))
  }

  /**
   * Each pending variant rebuilds the toolbar with one flag set, so the matching button can show
   * an in-progress state before the result arrives.
   */
  override fun showPendingVotePost(post: Post) {
    setupToolbar(PostVM(post, gifEnabled.get() ?: true, clickHandler, pendingVote = true))
  }

  override fun showPendingMy(post: Post) {
    setupToolbar(PostVM(post, gifEnabled.get() ?: true, clickHandler, pendingMy = true))
  }

  override fun showPendingFav(post: Post) {
    setupToolbar(PostVM(post, gifEnabled.get() ?: true, clickHandler, pendingFav = true))
  }

  override fun updateComment(comment: Comment) {
    adapter.updateComment(comment)
  }

  /**
   * Does the same reload as onResume and clears commentWritten, so a later resume after a refresh
   * reloads normally.
   */
  override fun onRefresh() {
    val id = intent.getLongExtra(PARAM_POST_ID, 0L)
    presenter.loadPost(id)
    presenter.loadComments(id)
    commentWritten = false
  }

  override fun showMainProgress() {
    // Turns the spinner on only if it is not already spinning.
    if (findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh) == null || !findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh)!!.isRefreshing) {
      findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
    }
  }

  /**
   * With absolute false, the spinner stops only when exactly one of the post and comment loaders
   * is still visible. For example, post loading shown and comments hidden gives true xor false =
   * true, so it stops; both shown or both hidden keep it as it is.
   */
  override fun hideMainProgress(absolute: Boolean) {
    if (!absolute) {
      val postLoading = post_progress.visibility == VISIBLE
      val commentsLoading = findViewById<FrameLayout>(R.id.progress_layout).visibility == VISIBLE
      val onlyOneLoading = postLoading xor commentsLoading
      if (onlyOneLoading) findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
    } else {
      findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
    }
  }

  /**
   * A null permissions object leaves the FAB untouched. Otherwise a click writes a comment or
   * shows the ban reason, checked at click time against the permissions captured here.
   */
  override fun enableFab(permissions: PostPermissions?) {
    if (permissions != null) {
      findViewById<FloatingActionButton?>(R.id.fab)?.isClickable = true
      findViewById<FloatingActionButton?>(R.id.fab)?.setOnClickListener {
        if (permissions.canComment) {
          clickHandler.writeComment()
        } else {
          makeNoCommentPermissionsToast(permissions)
        }
      }
    }
  }

  override fun showIgnorePostSuccess() {
    Toast.makeText(applicationContext, R.string.toast_post_ignored, Toast.LENGTH_SHORT).show()
    finish()
  }

  override fun showIgnorePostError() {
    Toast.makeText(applicationContext, R.string.toast_post_ignore_error, Toast.LENGTH_SHORT).show()
  }

  override fun showIgnoreUserSuccess() {
    Toast.makeText(applicationContext, R.string.toast_user_ignored, Toast.LENGTH_SHORT).show()
  }

  override fun showIgnoreUserError() {
    Toast.makeText(applicationContext, R.string.toast_user_ignore_error, Toast.LENGTH_SHORT).show()
  }

  override fun showIgnoreDomainSuccess() {
    Toast.makeText(applicationContext, R.string.toast_domain_ignored, Toast.LENGTH_SHORT).show()
  }

  override fun showIgnoreDomainError() {
    Toast.makeText(applicationContext, R.string.toast_domain_ignore_error, Toast.LENGTH_SHORT).show()
  }

  override fun showReportSuccess() {
    Toast.makeText(applicationContext, R.string.toast_post_reported, Toast.LENGTH_SHORT).show()
  }

  override fun showReportError() {
    Toast.makeText(applicationContext, R.string.toast_post_report_error, Toast.LENGTH_SHORT).show()
  }

  override fun showBannedSelfVoting() {
    Toast.makeText(applicationContext, R.string.toast_self_voting_error, Toast.LENGTH_SHORT).show()
  }

  /**
   * Buttons are wired when permissions exist or the user is unauthorized. Since && binds tighter
   * than ||, a click votes when canVote is true or when notAuthorized is true; for example,
   * permissions with canVote false while authorized show the ban toast.
   */
  override fun enableVote(permissions: PostPermissions?) {
    if (permissions != null || notAuthorized) {
      findViewById<ImageButton?>(R.id.btn_vote_up)?.isClickable = true
      findViewById<ImageButton?>(R.id.btn_vote_down)?.isClickable = true
      findViewById<ImageButton?>(R.id.btn_vote_up)?.setOnClickListener {
        if (permissions != null && permissions.canVote || notAuthorized) {
          clickHandler.onUpClick(presenter)
        } else {
          makeNoVotePermissionsToast(permissions)
        }
      }
      findViewById<ImageButton?>(R.id.btn_vote_down)?.setOnClickListener {
        if (permissions != null && permissions.canVote || notAuthorized) {
          clickHandler.onDownClick(presenter)
        } else {
          makeNoVotePermissionsToast(permissions)
        }
      }
    }
  }

  /**
   * Storing the post and invalidating the menu makes onPrepareOptionsMenu run again with the
   * post's user and domain available.
   */
  override fun prepareContextMenu(post: Post) {
    this.post = post
    invalidateOptionsMenu()
  }

  override fun postDeleted() {
    // Shows the toast and leaves the screen through onBackPressed, so an externally opened post
    // still goes back to MainActivity.
    if (!deletedShown) {
      deletedShown = true
      Toast.makeText(applicationContext, R.string.error_post_deleted, Toast.LENGTH_LONG).show()
      onBackPressed()
    }
  }

  override fun postNotPublished() {
    if (!publishShown) {
      publishShown = true
      Toast.makeText(applicationContext, R.string.error_post_not_published, Toast.LENGTH_LONG).show()
      onBackPressed()
    }
  }

  override fun setResultCancel() {
    setResult(Activity.RESULT_CANCELED)
  }

  override fun setResultOk() {
    val intent = Intent()
    // Returns the post id the activity was opened with, or Long.MIN_VALUE if the intent had none.
    val postId = getIntent().getLongExtra(PARAM_POST_ID, Long.MIN_VALUE)
    intent.putExtra(PARAM_POST_ID, postId)
    setResult(Activity.RESULT_OK, intent)
  }

  /**
   * True only when there is no connection and the adapter holds no items; with any content loaded
   * it stays false, so the receiver keeps what is shown.
   */
  override fun noConnectionEmpty(): Boolean = run {
    if (noConnectivity()) {
      if (adapter.getCollectionCount() == 0) {
        return true
      } else {
        return false
      }
    } else return false
  }

  override fun showNetworkError() {
    // The snackbar stays until dismissed, and its retry action reloads the post and comments just
    // as a pull-to-refresh does.
    snackbar = Snackbar.make(findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), getString(R.string.network_error_snack), Snackbar.LENGTH_INDEFINITE)
    snackbar?.setActionTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    snackbar?.setAction(R.string.retry, {
      val id = intent.getLongExtra(PARAM_POST_ID, 0L)
      presenter.loadPost(id)
      presenter.loadComments(id)
      commentWritten = false
    })
    snackbar?.show()
  }

  /**
   * Counts as offline when there is no active network or the active one reports it is not
   * connected.
   */
  fun noConnectivity(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    return activeNetwork == null || !activeNetwork.isConnected
  }

  /**
   * Opens MainActivity with the free flag set, leaving this activity on the stack.
   */
  override fun showNeedAuth() {
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra(PARAM_FREE, true)
    startActivity(intent)
  }

  /**
   * The header is inflated with the comments list as parent so its layout params fit the list, but
   * it is not attached; the adapter then shows it as its header row.
   */
  private fun setHeader() {
    val view = LayoutInflater
        .from(this)
        .inflate(R.layout.header_post, findViewById<RecyclerView?>(R.id.comments_list), false)
    post_frame = view.viewById(R.id.post_frame)
    post_progress = view.viewById(R.id.post_progress)
    post_error = view.viewById(R.id.post_error)
    adapter.addHeader(view, true)
  }

  /**
   * Shows the first reason's ban text when the server gave any comment reasons, or a generic
   * unknown-ban string otherwise.
   */
  private fun makeNoCommentPermissionsToast(permissions: PostPermissions) {
    val text = if (permissions.reasons != null && permissions.reasons.canComment != null && !permissions.reasons.canComment.isEmpty()) permissions.reasons.canComment[0].getCommentBanText(this)
    else getString(R.string.ban_unknown)
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
  }

  /**
   * With null permissions no toast is shown; otherwise it works like the comment version, using
   * the vote reasons.
   */
  private fun makeNoVotePermissionsToast(permissions: PostPermissions?) {
    if (permissions != null) {
      val text = if (permissions.reasons != null && permissions.reasons.canVote != null && !permissions.reasons.canVote.isEmpty()) permissions.reasons.canVote[0].getVoteBanText(this)
      else getString(R.string.ban_unknown)
      Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }
  }

  /**
   * mutate() keeps the tint from changing the shared drawable used elsewhere. The tint depends on
   * whether the article has a cover image.
   */
  private fun setArticleIcons(buttonEstimate: TextView?, hasCoverImage: Boolean) {
    var estimate = ContextCompat.getDrawable(this, R.drawable.ic_estimate)
    if (estimate != null) {
      estimate = DrawableCompat.wrap(estimate.mutate())
      DrawableCompat.setTint(estimate, if (hasCoverImage) -0x1 else -0x1000000)
      buttonEstimate?.setCompoundDrawablesWithIntrinsicBounds(estimate, null, null, null)
    }
  }

  /**
   * The translation icon reflects whether the stream is online; contributors and notifications
   * always get their fixed icons.
   */
  private fun setStreamIcons(buttonTranslation: TextView, buttonContributors: TextView, buttonNotification: TextView, online: Boolean) {
    buttonTranslation.setCompoundDrawablesWithIntrinsicBounds(if (online) ContextCompat.getDrawable(this, R.drawable.ic_translation_online) else ContextCompat.getDrawable(this, R.drawable.ic_translation_offline),
        null, null, null)
    buttonContributors.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_subscribers), null, null, null)
    buttonNotification.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_notifications), null, null, null)
  }

  private fun setLinkIcons(buttonLink: TextView) {
    buttonLink.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_arrow_link), null)
  }

  /**
   * Tints the comments icon with the theme's primary text color, resolved from the header view's
   * own context.
   */
  private fun setCommentsIcon(view: View) {
    var drawable = ContextCompat.getDrawable(this, R.drawable.ic_comments)
    if (drawable != null) {
      drawable = DrawableCompat.wrap(drawable.mutate())
      val typedValue = TypedValue()
      view.context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
      DrawableCompat.setTint(drawable, typedValue.data)
      view.viewById<Button>(R.id.button_comments).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
  }

  /**
   * Applies the saved sort preference to the adapter and label. When UNREAD is saved but no
   * comment is unread, the list sorts by rating and the label shows BEST, while the saved
   * preference stays UNREAD.
   */
  private fun chooseSorting(comments: List<Comment>) {
    val unread = commentMapper.hasUnread(comments)
    val sorting = commentSorting.get()!!
    val action: TextView? = findViewById<View?>(R.id.sorting) as TextView?
    when (sorting) {
      BEST -> {
        action?.setText(BEST.screenValue)
        adapter.sortByRating()
      }
      DATE -> {
        action?.setText(DATE.screenValue)
        adapter.sortByDate()
      }
      UNREAD -> if (unread) {
        adapter.sortUnread()
        action?.setText(UNREAD.screenValue)
      } else {
        adapter.sortByRating()
        action?.setText(BEST.screenValue)
      }
      else -> {
      }
    }
  }

  /**
   * Icons come from the view model, so pending flags and vote state show up here. Share, my and
   * fav listeners are set again on every call, each replacing the last.
   */
  private fun setupToolbar(post: PostVM) {
    findViewById<ImageButton?>(R.id.btn_my)?.setImageResource(post.getMyIcon())
    findViewById<ImageButton?>(R.id.btn_fav)?.setImageResource(post.getFavIcon())
    findViewById<ImageButton?>(R.id.btn_vote_up)?.setImageResource(post.getUpIcon())
    findViewById<ImageButton?>(R.id.btn_vote_down)?.setImageResource(post.getDownIcon())
    val rating = post.post.rating
    // The rating text keeps its previous value when the post has no rating.
    if (rating != null) findViewById<TextView>(R.id.rating).text = rating.toString()
    // The rating text is white after the user has voted. Otherwise it is a translucent white
    // (alpha 0xB3), dimmer but still readable on the toolbar.
    if ((post.post.userVote ?: 0) != 0) findViewById<TextView?>(R.id.rating)?.setTextColor(Color.WHITE) else findViewById<TextView?>(R.id.rating)?.setTextColor(Color.parseColor("#B3FFFFFF"))
    findViewById<ImageButton?>(R.id.btn_share)?.setOnClickListener { clickHandler.onShareClick() }
    findViewById<ImageButton?>(R.id.btn_my)?.setOnClickListener { clickHandler.onMyClick(presenter) }
    findViewById<ImageButton?>(R.id.btn_fav)?.setOnClickListener { clickHandler.onFavClick(presenter) }
  }

  /**
   * Needs both a loaded post id and a comment id. The shared plain text holds the post title, or
   * asterisks when there is none, followed by a link built from the post id with the comment id as
   * fragment.
   */
  override fun onShareComment(commentId: Long?) {
    if (post?.id != null && commentId != null) {
      val body = (post?.title ?: "***") + " | http://dirty.ru/" + post?.id + "#" + commentId
      val sharingIntent = Intent(Intent.ACTION_SEND)
      sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
      sharingIntent.type = "text/plain"
      startActivity(Intent.createChooser(sharingIntent, resources.getText(R.string.title_share)))
    }
  }

  /**
   * Receives the error broadcast registered in onStart. It posts a check to the handler that runs
   * after ERROR_DELAY, 4000 ms, on the handler's thread.
   */
  class ErrorReceiver(val handler: Handler, val adapter: CommentsAdapter, val view: PostMVP.View,
                      val presenter: PostPresenter)
    : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      // Re-check connectivity after a delay before reporting the error
      handler.postDelayed(object : Runnable {
        override fun run() {
          // When offline with nothing loaded, the comment load is cancelled and the empty state
          // becomes an error. In every case the network error snackbar is shown.
          if (view.noConnectionEmpty()) {
            presenter.cancelSubscription()
            view.hideCommentsLoading()
            view.showCommentsError()
            view.hideMainProgress(true)
          }
          view.showNetworkError()
        }
      }, ERROR_DELAY)
    }

  }

  /**
   * Activity-scoped Dagger component: its dependencies come from the application component, and
   * the Module below adds the screen's own objects, each created once per component.
   */
  @PerActivity
  @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
  interface Component : DirtyApp.Component {
    fun inject(activity: PostActivity)
  }

  @dagger.Module
  class Module(private val activity: PostActivity, private val view: PostMVP.View, private val
  authorized: Boolean) {
    @Provides
    @PerActivity
    fun providePostPresenter(getPost: Interactor<Long, Post>,
                             getComments: Interactor<Long, List<Comment>>,
                             votePost: Interactor<Pair<Long, Int>, Post>,
                             @Named(PostActivity.ADD_MY)
                             addToMy: Interactor<Long, Post>,
                             @Named(PostActivity.REMOVE_MY)
                             removeFromMy: Interactor<Long, Post>,
                             @Named(PostActivity.ADD_FAV)
                             addToFav: Interactor<Long, Post>,
                             @Named(PostActivity.REMOVE_FAV)
                             removeFromFav: Interactor<Long, Post>,
                             checkPermissions: Interactor<Long, PostPermissions>,
                             @Named(PostActivity.IGNORE_POST)
                             ignorePost: Interactor<Long, Boolean>,
                             @Named(PostActivity.IGNORE_USER)
                             ignoreUser: Interactor<Pair<Long, Long>, Boolean>,
                             @Named(PostActivity.IGNORE_DOMAIN)
                             ignoreDomain: Interactor<Long, Boolean>,
                             @Named(PostActivity.REPORT_POST)
                             reportPost: Interactor<Long, Boolean>,
                             voteComment: Interactor<Pair<Long, Int>, Comment>): PostPresenter {
      return PostPresenter(getPost, getComments, votePost, addToMy, removeFromMy, addToFav,
          removeFromFav, checkPermissions, ignorePost, ignoreUser, ignoreDomain, reportPost,
          voteComment)
    }

    @Provides
    @PerActivity
    fun provideGetPost(threadWorker: Executor,
                       uiThread: Scheduler, repository: Repository): Interactor<Long, Post> {
      return GetPost(threadWorker, uiThread, repository)
    }

    @Provides
    @PerActivity
    fun provideGetComments(threadWorker: Executor,
                           uiThread: Scheduler, repository: Repository): Interactor<Long, List<Comment>> {
      return GetComments(threadWorker, uiThread, repository)
    }

    /**
     * Gif autoplay is off when the preference has never been set.
     */
    @Provides
    @PerActivity
    fun providePostGifSetting(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
      return rxSharedPreferences.getBoolean(GIF_AUTO, false)
    }

    /**
     * The adapter gets the activity as its context, plus the sort preference and the comment click
     * handler chosen by the authorized flag.
     */
    @Provides
    @PerActivity
    fun provideCommentsAdapter(commentSorting: Preference<CommentSorting>, handler: CommentClickHandler): CommentsAdapter {
      return CommentsAdapter(activity, commentSorting, handler)
    }

    @Provides
    @PerActivity
    fun provideCommentClickHandler(presenter: PostPresenter): CommentClickHandler = when (authorized) {
      true -> AuthCommentClickHandlerImpl(presenter, view)
      false -> FreeCommentClickHandler(presenter, view)
    }

    @Provides
    @PerActivity
    fun providePostClickHandler(gson: Gson): PostClickHandler = when (authorized) {
      true -> AuthPostClickHandler(activity, gson)
      false -> FreePostClickHandler(activity, gson)
    }

    @Provides
    @PerActivity
    fun provideVotePost(threadWorker: Executor,
                        uiThread: Scheduler, repository: Repository): Interactor<Pair<Long, Int>, Post> {
      return VotePost(threadWorker, uiThread, repository)
    }

    @Provides
    @PerActivity
    @Named(PostActivity.ADD_MY)
    fun provideAddMy(threadWorker: Executor,
                     uiThread: Scheduler, repository: Repository): Interactor<Long, Post> {
      return AddToMy(threadWorker, uiThread, repository)
    }

    @Provides
    @PerActivity
    @Named(PostActivity.REMOVE_MY)
    fun provideRemoveMy(threadWorker: Executor,
                        uiThread: Scheduler, repository: Repository): Interactor<Long, Post> {
      return RemoveFromMy(threadWorker, uiThread, repository)
    }

    @Provides
    @PerActivity
    @Named(PostActivity.ADD_FAV)
    fun provideAddFav(threadWorker: Executor,
                      uiThread: Scheduler, repository: Repository): Interactor<Long, Post> {
      return AddToFav(threadWorker, uiThread, repository)
    }

    @Provides
    @PerActivity
    @Named(PostActivity.REMOVE_FAV)
    fun provideRemoveFav(threadWorker: Executor,
                         uiThread: Scheduler, repository: Repository): Interactor<Long, Post> {
      return RemoveFromFav(threadWorker, uiThread, repository)
    }

    /**
     * Comment sorting falls back to BEST when nothing is stored.
     */
    @PerActivity
    @Provides
    fun provideCommentPreference(rxSharedPreferences: RxSharedPreferences): Preference<CommentSorting> {
      return rxSharedPreferences.getEnum(COMMENT_SORTING, CommentSorting.BEST, CommentSorting::class.java)
    }

    @PerActivity
    @Provides
    fun provideVoteComment(threadWorker: Executor,
                           uiThread: Scheduler, repository: Repository): Interactor<Pair<Long, Int>, Comment> {
      return VoteComment(threadWorker, uiThread, repository)
    }

    @PerActivity
    @Provides
    fun provideCommentMapper(): CommentVMMapper {
      return CommentVMMapper()
    }

    @PerActivity
    @Provides
    fun providePostPermissionsCheck(threadWorker: Executor,
                                    uiThread: Scheduler, repository: Repository): Interactor<Long, PostPermissions> {
      return CheckPostPermissions(threadWorker, uiThread, repository)
    }

    @PerActivity
    @Provides
    @Named(PostActivity.IGNORE_POST)
    fun provideIgnorePost(threadWorker: Executor,
                           uiThread: Scheduler, repository: Repository): Interactor<Long, Boolean> {
      return IgnorePost(threadWorker, uiThread, repository)
    }

    @PerActivity
    @Provides
    @Named(PostActivity.IGNORE_USER)
    fun provideIgnoreUser(threadWorker: Executor,
                           uiThread: Scheduler, repository: Repository): Interactor<Pair<Long, Long>, Boolean> {
      return IgnoreUser(threadWorker, uiThread, repository)
    }

    @PerActivity
    @Provides
    @Named(PostActivity.IGNORE_DOMAIN)
    fun provideIgnoreDomain(threadWorker: Executor,
                           uiThread: Scheduler, repository: Repository): Interactor<Long, Boolean> {
      return IgnoreDomain(threadWorker, uiThread, repository)
    }

    @PerActivity
    @Provides
    @Named(PostActivity.REPORT_POST)
    fun provideReportPost(threadWorker: Executor,
                           uiThread: Scheduler, repository: Repository): Interactor<Long, Boolean> {
      return ReportPost(threadWorker, uiThread, repository)
    }
  }

  companion object {
    const val PARAM_EXTERNAL = "external"
    const val PARAM_FREE = "free"
    const val PARAM_POST_ID = "post id"
    const val PARAM_INDEX = "index"
    const val PARAM_COMMENT = "comment"
    const val PARAM_CREATE_COMMENT = 59
    const val PARAM_PARENT_COMMENT = "parent comment"
    const val PARAM_USERNAME = "username"
    private const val ERROR_DELAY = 4000L
    private const val GIF_AUTO = "gif auto play"
    private const val COMMENT_SORTING = "comment sorting"
    private const val REPORT_POST = "reportPost"
    private const val IGNORE_DOMAIN = "ignoreDomain"
    private const val IGNORE_USER = "ignoreUser"
    private const val IGNORE_POST = "ignorePost"
    private const val REMOVE_FAV = "removeFav"
    private const val ADD_FAV = "addFav"
    private const val REMOVE_MY = "removeMy"
    private const val ADD_MY = "addMy"
  }
}
