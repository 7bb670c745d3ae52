/*
 * Provides the screen for composing a new inbox message as HTML-marked text with recipients, and
 * for uploading photos that are then embedded as image tags. Dagger builds the presenter, the
 * NewInboxVM and a Handler for each activity, and data binding connects the VM's text to the
 * layout. The formatting methods wrap the field's selection in tags by editing vm.text, then post
 * a delayed cursor move to the end. The presenter drives the loading and error views, the button
 * lock and the closing of the screen through the View callbacks. The menu submit action sends the
 * encoded text and the recipient list to the presenter.
 */
package us.gallelor.android.ui.new_inbox

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDelegate
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import dagger.Provides
import java.net.URLEncoder
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_new_inbox.*
import rx.Scheduler
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper
import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerActivity
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewInbox
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.ActivityNewInboxBinding
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.SubmitNewInbox
import us.gallelor.android.domain.interactors.UploadPhoto
import us.gallelor.android.ui.hideKeyboard
import us.gallelor.android.ui.viewById
import us.gallelor.android.ui.new_post.PhotoActivity

class NewInboxActivity : PhotoActivity(), NewInboxMVP.View, NewInboxClickHandler {

    @Inject
    lateinit var presenter: NewInboxPresenter
    @Inject
    lateinit var vm: NewInboxVM
    @Inject
    lateinit var handler: Handler

    /**
     * Gates the submit menu action. lockButtons and unlockButtons keep it in step with the attach
     * button's clickability.
     */
    var clickable: Boolean = true

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    fun inject() {
        DaggerNewInboxActivity_Component
                .builder()
                .component((application as DirtyApp).appComponent)
                .module(Module())
                .build()
                .inject(this)
    }

    /**
     * Wraps the base context with Calligraphy so the layouts inflated by this activity go through
     * its font handling.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)

        val binding: ActivityNewInboxBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_inbox)

        // Binds the injected VM to the layout. The formatting methods change only vm.text and rely
        // on this binding to show the result in the field.
        binding.newInbox = vm
        binding.handler = this

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Attaches this view to the presenter. onDestroy detaches it with dropView.
        presenter.takeView(this)
        error?.setOnClickListener { hideError() }

        button_attach?.setOnClickListener{ showFileDialog() }

        setIcon()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_new_inbox, menu)
        return true
    }

    /**
     * Only the inbox_submit item is handled here. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.inbox_submit) {
            // While the buttons are locked, the tap is still consumed (returns true) but nothing
            // is submitted.
            if (!clickable) return true
            // URLEncoder turns spaces into "+", so these are rewritten as %20. A literal "+" is
            // already encoded as %2B and is not affected. Example: "a b+c" becomes "a+b%2Bc", then
            // "a%20b%2Bc".
            val encoded = URLEncoder.encode(vm.text).replace("+", "%20")
            // Recipients are split on commas only, with no trimming. "x, y" gives ["x", " y"], and
            // an empty string gives a single empty entry.
            val rcpt = vm.recipients.split(",")
            presenter.submitInbox(NewInbox(encoded, rcpt))
            content?.hideKeyboard()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Drops every pending posted callback, including the delayed finish from closeWindow and
        // the delayed cursor moves.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dropView()
    }

    override fun isWritten(): Boolean = !TextUtils.isEmpty(vm.text)

    override fun showLoading() { progress?.visibility = View.VISIBLE }

    override fun hideLoading() { progress?.visibility = View.GONE }

    override fun showError() { error?.visibility = View.VISIBLE }

    override fun hideError() { error?.visibility = View.GONE }

    /**
     * With a selection, the image tag goes in at selectionEnd. Otherwise it is appended at the end
     * of the text. Either way the VM text is replaced and the cursor is later moved to the end.
     */
    override fun setImage(url: String?) {
        val builder = StringBuilder(content?.text?.toString())
        if (content != null && content.hasSelection()) {
            builder.insert(content.selectionEnd,
                    "<br><img src=\"$url\"><br>")
            vm.text = builder.toString()
            // The 50 ms delay gives the bound field time to take the new vm.text before the cursor
            // is set to its length.
            handler.postDelayed({
                content?.setSelection(vm.text.length)
            }, 50)
        } else {
            builder.insert(builder.length,
                    "<br><img src=\"$url\"><br>")
            vm.text = builder.toString()
            handler.postDelayed({
                content?.setSelection(vm.text.length)
            }, 50)
        }
    }

    override fun lockButtons() {
        clickable = false
        button_attach?.isClickable = false
    }

    override fun unlockButtons() {
        clickable = true
        button_attach?.isClickable = true
    }

    override fun showSuccess() {
        Toast.makeText(application, R.string.inbox_published, Toast.LENGTH_SHORT).show()
    }

    override fun closeWindow() {
        // Finishes the activity 400 ms later. If onStop runs first, the pending finish is removed.
        handler.postDelayed({ finish() }, 400)
    }

    /**
     * Unlike insertLink, this builds the text from the field's current content rather than from
     * vm.text.
     */
    override fun setLink(link: String) {
        val builder = StringBuilder(content?.text?.toString())
        if (content != null && content.hasSelection()) {
            val posEnd = content.selectionEnd
            val posStart = content.selectionStart
            val href = if (!link.startsWith("http")) "http://$link" else link
            // Tags are inserted from the end backwards so posStart stays valid. Example: "see
            // here", selection 4..8, link "x.com": first "see here</a>", then "see <a
            // href=\"here</a>", then the href at 13, then the closing quote and bracket at 25,
            // giving the anchor around "here".
            builder.insert(posEnd, "</a>")
            builder.insert(posStart, "<a href=\"")
            // 9 is the length of the opening `<a href="`
            builder.insert(posStart + 9, href)
            builder.insert(posStart + 9 + href.length, "\">")
            vm.text = builder.toString()
        } else {
            // With no selection a whole anchor is appended, with the link itself as its text and
            // the matching "</a>".
            if (!link.startsWith("http"))
                builder.insert(builder.length, "<a href=\"http://$link\">$link</a>")
            else
                builder.insert(builder.length, "<a href=\"$link\">$link</a>")
            vm.text = builder.toString()
        }
        handler.postDelayed({
            content?.setSelection(vm.text.length)
        }, 50)
    }

    /**
     * Gallery is the positive button and camera the negative one. Each closes the dialog before
     * starting the pick or the capture.
     */
    override fun showFileDialog() {
        AlertDialog.Builder(this, R.style.MyDialog)
                        .setTitle(R.string.activity_new_post_dialog_file_title)
                        .setPositiveButton(R.string.activity_new_post_dialog_file_gallery,
                                { dialog, _ ->
                                    dialog?.dismiss()
                                    pickFromGallery()
                                })
                        .setNegativeButton(R.string.activity_new_post_dialog_file_camera,
                                { dialog, _ ->
                                    dialog?.dismiss()
                                    takePhoto()
                                })
                        .show()
    }

    override fun insertLink() {
        // Selection bounds are read when the dialog opens, and default to 0 when there is no
        // content view. With no selection, start equals end, and an anchor with empty text is
        // inserted at the cursor.
        val start = content?.selectionStart ?: 0
        val end = content?.selectionEnd ?: 0
        var link = ""
        // A snapshot of vm.text taken now. The OK handler inserts the tags into this copy and
        // writes it back.
        val builder = StringBuilder(vm.text)
        val linkField = LayoutInflater.from(this).inflate(R.layout.link_field, null)
        val linkInput = linkField.viewById<EditText>(R.id.link_input)
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.activity_new_post_dialog_link_title)
                .setView(linkField)
                .setPositiveButton(R.string.activity_new_post_dialog_link_ok,
                        { dialog, _ ->
                            link = linkInput.text.toString()
                            if (!link.startsWith("http") ) {
                                link = "http://$link"
                            }
                            builder.insert(end, "</a>")
                            builder.insert(start, "<a href=\"")
                            // 9 is the length of the opening `<a href="`, so the URL lands right
                            // after it and the closing `">` right after the URL.
                            builder.insert(start+9, link)
                            builder.insert(start+9+link.length, "\">")
                            vm.text = builder.toString()
                            dialog?.dismiss()
                            handler.postDelayed({
                                content?.setSelection(vm.text.length)
                            }, 50)
                        })
                        .setNegativeButton(R.string.activity_new_post_dialog_link_cancel,
                        { dialog, _ -> dialog?.dismiss() }).show()
    }

    /**
     * Closing tag first, then the opening one, so start is not shifted. Example: "hello" with
     * selection 0..5 becomes "hello</b>", then "<b>hello</b>". A collapsed cursor gives "<b></b>"
     * at that spot.
     */
    override fun insertBold() {
        val start = content?.selectionStart ?: 0
        val end = content?.selectionEnd ?: 0
        val builder = StringBuilder(vm.text)
        builder.insert(end, "</b>")
        builder.insert(start, "<b>")
        vm.text = builder.toString()
        handler.postDelayed({
            content?.setSelection(vm.text.length)
        }, 50)
    }

    /**
     * Same end-then-start insertion as insertBold, with <i> tags.
     */
    override fun insertItalic() {
        val start = content?.selectionStart ?: 0
        val end = content?.selectionEnd ?: 0
        val builder = StringBuilder(vm.text)
        builder.insert(end, "</i>")
        builder.insert(start, "<i>")
        vm.text = builder.toString()
        handler.postDelayed({
            content?.setSelection(vm.text.length)
        }, 50)
    }

    /**
     * Same end-then-start insertion as insertBold, with <u> tags.
     */
    override fun insertUnderline() {
        val start = content?.selectionStart ?: 0
        val end = content?.selectionEnd ?: 0
        val builder = StringBuilder(vm.text)
        builder.insert(end, "</u>")
        builder.insert(start, "<u>")
        vm.text = builder.toString()
        handler.postDelayed({
            content?.setSelection(vm.text.length)
        }, 50)
    }

    /**
     * Same end-then-start insertion as insertBold, with <sup> tags.
     */
    override fun setUpperscore() {
        val start = content?.selectionStart ?: 0
        val end = content?.selectionEnd ?: 0
        val builder = StringBuilder(vm.text)
        builder.insert(end, "</sup>")
        builder.insert(start, "<sup>")
        vm.text = builder.toString()
        handler.postDelayed({
            content?.setSelection(vm.text.length)
        }, 50)
    }

    /**
     * Same end-then-start insertion as insertBold, with <sub> tags.
     */
    override fun setUnderscore() {
        val start = content?.selectionStart ?: 0
        val end = content?.selectionEnd ?: 0
        val builder = StringBuilder(vm.text)
        builder.insert(end, "</sub>")
        builder.insert(start, "<sub>")
        vm.text = builder.toString()
        handler.postDelayed({
            content?.setSelection(vm.text.length)
        }, 50)
    }

    /**
     * Same end-then-start insertion with <irony> tags. Unlike the other formatting methods, it
     * posts no cursor move afterwards.
     */
    override fun setIrony() {
        val start = content?.selectionStart ?: 0
        val end = content?.selectionEnd ?: 0
        val builder = StringBuilder(vm.text)
        builder.insert(end, "</irony>")
        builder.insert(start, "<irony>")
        vm.text = builder.toString()
    }

    /**
     * A photo failure shows the same error view as other failures. Tapping that view hides it.
     */
    override fun errorPhoto() = showError()

    /**
     * The picked or taken photo's path goes straight to the presenter for upload.
     */
    override fun imageTaken(path: String) = presenter.uploadPhoto(path)

    private fun setIcon() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_link)
        button_attach?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Per-activity scope, so within one built component, presenter, VM and Handler are each
     * created once. It takes DirtyApp.Component as a dependency for the Executor, Scheduler and
     * Repository the module needs.
     */
    @PerActivity
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    interface Component : DirtyApp.Component {
        fun inject(activity: NewInboxActivity)
    }

    @dagger.Module
    class Module {

        /**
         * The presenter receives the upload and submit interactors built by the two providers
         * below.
         */
        @Provides
        @PerActivity
        fun provideNewInboxPresenter(
                uploadPhoto: Interactor<String, MediaUpload>,
                submitNewInbox: Interactor<NewInbox, Inbox>
        ): NewInboxPresenter  = NewInboxPresenter(uploadPhoto, submitNewInbox)

        @Provides
        @PerActivity
        fun provideInboxUploadPhoto(
                threadWorker: Executor,
                uiThread: Scheduler,
                repository: Repository
        ): Interactor<String, MediaUpload> = UploadPhoto(threadWorker, uiThread, repository)

        @Provides
        @PerActivity
        fun provideSubmitNewInbox(
                threadWorker: Executor,
                uiThread: Scheduler,
                repository: Repository
        ): Interactor<NewInbox, Inbox> = SubmitNewInbox(threadWorker, uiThread, repository)

        @Provides
        @PerActivity
        fun provideNewInboxVM(): NewInboxVM = NewInboxVM()

        /**
         * A Handler built with no Looper binds to the thread that creates it. Here that is the
         * thread running onCreate, so posted callbacks run there.
         */
        @Provides
        @PerActivity
        fun provideNewInboxHandler(): Handler = Handler()
    }
}
