/*
 * Composes a comment in an HTML-like markup and sends it either to a post or to an inbox thread.
 * `inject()` builds a per-activity Dagger component that supplies the presenter, the view model
 * and a Handler. The layout is data-bound to `vm`, so every editing helper rewrites `vm.text` and
 * then posts a delayed cursor move to the end. The menu's submit action URL-encodes the text and
 * uses the intent extras to choose the post or inbox interactor. The `NewCommentMVP.View` methods
 * below are how the presenter drives loading, errors, button locking and the final result returned
 * by `closeWindow`.
 */
package us.gallelor.android.ui.new_comment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson

import dagger.Provides

import java.net.URLEncoder
import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Named

import rx.Scheduler

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerActivity
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewComment
import us.gallelor.android.data.mappers.toDto
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.ActivityNewCommentBinding
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.SubmitNewInboxComment
import us.gallelor.android.domain.interactors.SubmitNewPostComment
import us.gallelor.android.domain.interactors.UploadPhoto
import us.gallelor.android.ui.hideKeyboard
import us.gallelor.android.ui.new_post.PhotoActivity
import us.gallelor.android.ui.viewById

/**
 * PhotoActivity provides `pickFromGallery`/`takePhoto` and reports back through `imageTaken` and
 * `errorPhoto`; the activity is also the binding's click handler for the formatting buttons.
 */
class NewCommentActivity : PhotoActivity(), NewCommentMVP.View, NewCommentClickHandler {

    @Inject
    lateinit var presenter: NewCommentPresenter

    @Inject
    lateinit var vm: NewCommentVM

    @Inject
    lateinit var handler: Handler

    /**
     * Runs at construction, before any layout is inflated, so vector drawables referenced from
     * resources can be used by the compat widgets.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Must run before `super.onCreate`, as `onCreate` does, so the lateinit fields are set before
     * anything reads them; reading `presenter`, `vm` or `handler` earlier throws
     * UninitializedPropertyAccessException.
     */
    fun inject() {
        val appComponent = (application as DirtyApp).appComponent
        DaggerNewCommentActivity_Component.builder().component(appComponent).module(Module()).build().inject(this)
    }

    @dagger.Module
    class Module {

        @Provides
        @PerActivity
        fun provideNewCommentPresenter(uploadPhoto: Interactor<String, MediaUpload>,
                                       @Named("postComment") submitPostComment: Interactor<Pair<Long, NewComment>, Comment>,
                                       @Named("inboxComment") submitInboxComment: Interactor<Pair<Long, NewComment>, Comment>): NewCommentPresenter =
                NewCommentPresenter(uploadPhoto, submitPostComment, submitInboxComment)

        @Provides
        @PerActivity
        fun provideUploadCommentPhoto(threadWorker: Executor,
                                      uiThread: Scheduler,
                                      repository: Repository): Interactor<String, MediaUpload> =
                UploadPhoto(threadWorker, uiThread, repository)

        @Provides
        @Named("postComment")
        @PerActivity
        fun provideSubmitPostComment(threadWorker: Executor,
                                     uiThread: Scheduler,
                                     repository: Repository): Interactor<Pair<Long, NewComment>, Comment> =
                SubmitNewPostComment(threadWorker, uiThread, repository)

        @Provides
        @Named("inboxComment")
        @PerActivity
        fun provideSubmitInboxComment(threadWorker: Executor,
                                      uiThread: Scheduler,
                                      repository: Repository): Interactor<Pair<Long, NewComment>, Comment> =
                SubmitNewInboxComment(threadWorker, uiThread, repository)

        @Provides
        @PerActivity
        fun provideNewCommentVM(): NewCommentVM = NewCommentVM()

        /**
         * A no-argument Handler binds to the Looper of the thread that creates it; `inject()` runs
         * from `onCreate`, so the posted runnables run on the main thread.
         */
        @Provides
        @PerActivity
        fun provideNewInboxHandler(): Handler = Handler()
    }

    /**
     * `Executor`, `Scheduler` and `Repository` required by the module come from the DirtyApp
     * component this one depends on.
     */
    @PerActivity
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    interface Component : DirtyApp.Component {
        fun inject(activity: NewCommentActivity)
    }

    /**
     * Wrapping the base context lets Calligraphy apply its font settings to every view inflated by
     * this activity.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)

        // `vm` backs the text field and `this` receives the click callbacks declared in the
        // layout.
        val binding = DataBindingUtil.setContentView<ActivityNewCommentBinding>(this, R.layout.activity_new_comment)
        binding.newComment = vm
        binding.handler = this

        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Attaches the view before the user can trigger any presenter call; it is detached again
        // in `onDestroy`.
        presenter.takeView(this)

        findViewById<View>(R.id.error)?.setOnClickListener { hideError() }

        findViewById<View>(R.id.button_attach)?.setOnClickListener { showFileDialog() }

        setIcon()

        // A "username" extra prefills the field with "name: " as a reply prefix. The cursor move
        // is delayed 50 ms to give data binding time to push `vm.text` into the EditText, since
        // `setSelection` past the current text length throws IndexOutOfBoundsException.
        if (intent.hasExtra("username")) {
            vm.text = "${intent.getStringExtra("username")}: "
            val run = object : Runnable {
                override fun run() {
                    (findViewById(R.id.content) as EditText).setSelection(vm.text.length)
                }
            }
            handler.postDelayed(run, 50L)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_new_comment, menu)
        return true
    }

    /**
     * Guards against a second submission while one is in flight; only
     * `lockButtons`/`unlockButtons` change it.
     */
    var clickable = true

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.comment_submit) {
            if (!clickable) {
                return true
            }
            // The one-argument `URLEncoder.encode` encodes spaces as "+", which is then rewritten
            // as "%20"; a literal plus is already "%2B" and is unaffected. Example: "a b&c"
            // becomes "a+b%26c", then "a%20b%26c".
            val encoded = URLEncoder.encode(vm.text).replace("+", "%20")
            // The parent is null when the extra is absent, and the `getLongExtra` default of 0 is
            // never used because the extra was checked first.
            val parent = if (intent.hasExtra("parent comment")) intent.getLongExtra("parent comment", 0) else null
            val newComment = NewComment(encoded, parent)
            // A "post id" extra selects the post endpoint; otherwise the inbox endpoint is used
            // with "inbox_id", which falls back to 0 when missing.
            if (intent.hasExtra("post id")) {
                presenter.submitPostComment(intent.getLongExtra("post id", 0), newComment)
            } else {
                presenter.submitInboxComment(intent.getLongExtra("inbox_id", 0), newComment)
            }
            (findViewById(R.id.content) as EditText?)?.hideKeyboard()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Removes every pending runnable on `handler`, including cursor moves and the delayed
     * result-and-finish from `closeWindow`, so none of them runs after the activity stops.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dropView()
    }

    /**
     * True for any non-empty text, including the prefilled reply prefix.
     */
    override fun isWritten(): Boolean {
        return !TextUtils.isEmpty(vm.text)
    }

    override fun showLoading() {
        (findViewById(R.id.progress) as ProgressBar?)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        (findViewById(R.id.progress) as ProgressBar?)?.visibility = View.GONE
    }

    override fun showError() {
        (findViewById(R.id.error) as TextView?)?.visibility = View.VISIBLE
    }

    override fun hideError() {
        (findViewById(R.id.error) as TextView?)?.visibility = View.GONE
    }

    /**
     * The image tag goes at the selection end when a range is selected (start differs from end);
     * otherwise it is appended. Example: "hi" with no selection becomes `hi<br><img src="u"><br>`.
     */
    override fun setImage(url: String?) {
        val sb = StringBuilder((findViewById(R.id.content) as EditText).text.toString())
        if ((findViewById(R.id.content) as EditText).hasSelection()) {
            sb.insert((findViewById(R.id.content) as EditText).selectionEnd, "<br><img src=\"$url\"><br>")
            vm.text = sb.toString()
        } else {
            sb.insert(sb.length, "<br><img src=\"$url\"><br>")
            vm.text = sb.toString()
        }
        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText).setSelection(vm.text.length)
            }
        }, 50L)
    }

    /**
     * Disables submission through `clickable`, which the menu handler checks, and also disables
     * the attach button.
     */
    override fun lockButtons() {
        clickable = false
        (findViewById(R.id.button_attach) as Button?)?.isClickable = false
    }

    override fun unlockButtons() {
        clickable = true
        (findViewById(R.id.button_attach) as Button?)?.isClickable = true
    }

    override fun showSuccess() {
        Toast.makeText(application, R.string.comment_published, Toast.LENGTH_SHORT).show()
    }

    /**
     * After 400 ms the activity finishes. A non-null comment is returned as JSON of its DTO with
     * RESULT_OK, together with the caller's "index" extra echoed back (Int.MIN_VALUE if absent). A
     * null comment gives RESULT_CANCELED.
     */
    override fun closeWindow(comment: Comment?) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (comment != null) {
                    val json = Gson().toJson(comment.toDto())
                    val intent = Intent()
                    intent.putExtra("comment", json)
                    intent.putExtra("index", this@NewCommentActivity.intent.getIntExtra("index", Int.MIN_VALUE))
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }, 400L)
    }

    override fun showAccessError() {
        Toast.makeText(applicationContext, R.string.error_no_comment, Toast.LENGTH_SHORT).show()
    }

    override fun setLink(link: String) {
        val sb = StringBuilder((findViewById(R.id.content) as EditText?)?.text?.toString())
        if ((findViewById(R.id.content) as EditText?)?.hasSelection() ?: false) {
            val selected = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
            val start = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
            sb.insert(selected, "</a>")
            sb.insert(start, "<a href=\"")
            // 9 is the length of the opening `<a href="`
            val url = if (link.startsWith("http")) link else "http://" + link
            sb.insert(start + 9, url)
            sb.insert(start + 9 + url.length, "\">")
            vm.text = sb.toString()
        } else {
            // With no selection a whole anchor is appended, with the link itself as its text and
            // the matching "</a>".
            if (link.startsWith("http")) {
                sb.insert(sb.length, "<a href=\"$link\">$link</a>")
            } else {
                sb.insert(sb.length, "<a href=\"http://$link\">$link</a>")
            }
            vm.text = sb.toString()
        }
        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
            }
        }, 50L)
    }

    /**
     * Each button dismisses the dialog before PhotoActivity's picker or camera flow starts; the
     * resulting path arrives in `imageTaken`.
     */
    override fun showFileDialog() {
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.activity_new_post_dialog_file_title)
                .setPositiveButton(R.string.activity_new_post_dialog_file_gallery, DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    pickFromGallery()
                })
                .setNegativeButton(R.string.activity_new_post_dialog_file_camera, DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    takePhoto()
                })
                .show()
    }

    /**
     * The selection and a copy of `vm.text` are captured before the dialog opens, so the insert
     * offsets refer to the text as it was at that moment. An empty selection (`left == right`)
     * produces an anchor with no visible text.
     */
    override fun insertLink() {
        var left = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
        var right = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
        var link = ""
        val sb = StringBuilder(vm.text)
        val view = LayoutInflater.from(this).inflate(R.layout.link_field, null)
        val input: EditText = view.viewById(R.id.link_input)
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.activity_new_post_dialog_link_title)
                .setView(view)
                .setPositiveButton(R.string.activity_new_post_dialog_link_ok, DialogInterface.OnClickListener { dialog, which ->
                    link = input.text.toString()
                    if (!link.startsWith("http")) {
                        link = "http://" + link
                    }
                    // As in `setLink`, the closing tag goes in first so `left` stays valid for the
                    // opening tag, the URL and the `">`.
                    sb.insert(right, "</a>")
                    sb.insert(left, "<a href=\"")
                    sb.insert(left + 9, link)
                    sb.insert(left + 9 + link.length, "\">")
                    vm.text = sb.toString()
                    if (dialog != null) dialog.dismiss()
                    val run = object : Runnable {
                        override fun run() {
                            (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
                        }
                    }
                    handler.postDelayed(run, 50L)
                })
                .setNegativeButton(R.string.activity_new_post_dialog_link_cancel, DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                })
                .show()
    }

    /**
     * Inserting `</b>` at `right` before `<b>` at `left` keeps `left` valid. Example: "abc" with
     * 1..2 selected becomes "ab</b>c", then "a<b>b</b>c". With no selection, an empty "<b></b>"
     * pair lands at the cursor, or at 0 if the field is missing.
     */
    override fun insertBold() {
        val left = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
        val right = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
        val sb = StringBuilder(vm.text)
        sb.insert(right, "</b>")
        sb.insert(left, "<b>")
        vm.text = sb.toString()
        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
            }
        }, 50L)
    }

    /**
     * Same wrap-then-move-cursor pattern as `insertBold`, using `<i>`.
     */
    override fun insertItalic() {
        val left = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
        val right = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
        val sb = StringBuilder(vm.text)
        sb.insert(right, "</i>")
        sb.insert(left, "<i>")
        vm.text = sb.toString()
        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
            }
        }, 50L)
    }

    /**
     * Same pattern, using `<u>`.
     */
    override fun insertUnderline() {
        val left = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
        val right = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
        val sb = StringBuilder(vm.text)
        sb.insert(right, "</u>")
        sb.insert(left, "<u>")
        vm.text = sb.toString()
        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
            }
        }, 50L)
    }

    /**
     * Wraps the selection in `<sup>` for superscript, with the same tag ordering and delayed
     * cursor move as the other helpers.
     */
    override fun setUpperscore() {
        val left = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
        val right = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
        val sb = StringBuilder(vm.text)
        sb.insert(right, "</sup>")
        sb.insert(left, "<sup>")
        vm.text = sb.toString()

        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
            }
        }, 50L)
    }

    /**
     * Wraps the selection in `<sub>` for subscript, in the same way.
     */
    override fun setUnderscore() {
        val left = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
        val right = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
        val sb = StringBuilder(vm.text)
        sb.insert(right, "</sub>")
        sb.insert(left, "<sub>")
        vm.text = sb.toString()

        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
            }
        }, 50L)
    }

    /**
     * Wraps the selection in the custom `<irony>` tag, in the same way.
     */
    override fun setIrony() {
        val left = (findViewById(R.id.content) as EditText?)?.selectionStart ?: 0
        val right = (findViewById(R.id.content) as EditText?)?.selectionEnd ?: 0
        val sb = StringBuilder(vm.text)
        sb.insert(right, "</irony>")
        sb.insert(left, "<irony>")
        vm.text = sb.toString()

        handler.postDelayed(object : Runnable {
            override fun run() {
                (findViewById(R.id.content) as EditText?)?.setSelection(vm.text?.length ?: 0)
            }
        }, 50L)
    }

    /**
     * A photo failure shows the same error view as other errors; tapping it hides it through the
     * listener set in `onCreate`.
     */
    override fun errorPhoto() {
        showError()
    }

    /**
     * Receives the local file path from PhotoActivity and passes it to the presenter for upload.
     */
    override fun imageTaken(path: String) {
        presenter.uploadPhoto(path)
    }

    /**
     * Places the link drawable at the left of the attach button at its intrinsic size.
     */
    private fun setIcon() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_link)
        (findViewById(R.id.button_attach) as Button?)?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}
