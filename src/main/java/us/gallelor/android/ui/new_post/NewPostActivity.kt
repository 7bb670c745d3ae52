/*
 * Builds its own Dagger component on the app component, binds vm and itself as click handler to
 * the layout, and keeps the presenter attached from onCreate until onDestroy. One shared adapter
 * holds the domain suggestions, filled from three sources: subscribed domains, paged lists of all
 * domains, and paged server searches, each of which sets or removes the adapter's scroll listener.
 * The toolbar submit item turns the title, the URL-encoded text and either the uploaded image or
 * the typed link into a NewPost for the chosen domain. Formatting buttons wrap the text selection
 * in tags, and every delayed action goes through one Handler that onStop clears.
 */
package us.gallelor.android.ui.new_post

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.Provides

import java.net.URLEncoder
import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Scheduler

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.KEY_DOMAIN_COUNTER
import us.gallelor.android.core.PAGE_LIM
import us.gallelor.android.core.PerActivity
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.dto.SimpleDomainResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.ImageLink
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewPost
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.WebLink
import us.gallelor.android.data.mappers.capitalizeWord
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.ActivityNewPostBinding
import us.gallelor.android.domain.interactors.GetAllDomains
import us.gallelor.android.domain.interactors.GetSubscribedDomains
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.SearchDomains
import us.gallelor.android.domain.interactors.SubmitPost
import us.gallelor.android.domain.interactors.UploadPhoto
import us.gallelor.android.ui.hideKeyboard
import us.gallelor.android.ui.viewById

/**
 * The screen for writing a new post: the domain is picked from the search field's suggestions
 * (subscribed domains from the "my" feed, all domains from the "all" feed, or a search), then a
 * title, a text with the formatting buttons, and a link or a photo.
 */
class NewPostActivity : PhotoActivity(), NewPostMVP.View, NewPostClickHandler {

    @Inject
    lateinit var presenter: NewPostPresenter

    @Inject
    lateinit var gson: Gson

    /**
     * One adapter instance is the search view's suggestion source for every domain source, so each
     * load replaces or extends the same contents.
     */
    @Inject
    lateinit var domainsAdapter: DomainSpinnerAdapter

    @Inject
    lateinit var vm: NewPostVM

    /**
     * Created during inject on the main thread, so its posts run there; onStop drops every pending
     * post.
     */
    @Inject
    lateinit var handler: Handler

    @Inject
    lateinit var domainCounter: Preference<String>

    private lateinit var binding: ActivityNewPostBinding

    /**
     * A single flag guards both submitting and all-domains paging: false blocks the submit item
     * and the paging listener. lockButtons and lockInput both clear it.
     */
    var clickable = true

    /**
     * The query of the last search sent to the server; null while the suggestions show the
     * domain list.
     */
    private var searchQuery: String? = null

    /**
     * Pages are PAGE_LIM long, so a size that is an exact multiple means the last page was full
     * and another may follow. If PAGE_LIM is 20, a size of 40 asks for page 3, while a size of 45
     * asks for nothing.
     */
    private val allDomainsScrollListener = object : DomainSpinnerAdapter.EndlessScrollListener {
        override fun onScroll(size: Int) {
            if (clickable && size % PAGE_LIM == 0) presenter.getAllDomains(size / PAGE_LIM + 1)
        }
    }

    init {
        // Set when the activity object is created, before any layout inflates. The setting is
        // process-wide and lets vector drawables referenced from resources load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * The application must be a DirtyApp, and the module receives this activity as the Context for
     * the spinner adapter.
     */
    fun inject() {
        val appComponent = (application as DirtyApp).appComponent
        DaggerNewPostActivity_Component.builder().component(appComponent).module(Module(this)).build().inject(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before everything below, since binding and
        // search setup read injected fields.
        inject()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_post)
        binding.newPost = vm
        binding.handler = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A domain handed in by the caller is preselected; it can still be changed below.
        if (intent.hasExtra(EXTRA_DOMAIN)) {
            // Both extras hold JSON; when both are present the full form wins.
            val domain = gson.fromJson(intent.getStringExtra(EXTRA_DOMAIN), DomainResponse::class.java).toEntity()
            vm.domain = domain.prefix.capitalizeWord()
        } else if (intent.hasExtra(EXTRA_DOMAIN_SIMPLE)) {
            // The simple form's prefix may be null, and then nothing is preselected.
            val domain = gson.fromJson(intent.getStringExtra(EXTRA_DOMAIN_SIMPLE), SimpleDomainResponse::class.java).toEntity()
            domain.prefix?.let { vm.domain = it.capitalizeWord() }
        }

        setupSearch()
        // The presenter is attached before the first domain load, so the results have a view to
        // reach.
        presenter.takeView(this)

        if (intent.getBooleanExtra(EXTRA_FEED_ALL, false)) {
            // All domains come in pages; the adapter asks for the next one near the end of the list.
            domainsAdapter.setScrollLstener(allDomainsScrollListener)
            presenter.getAllDomains(1)
        } else {
            // No scroll listener is set for subscribed domains, so the adapter never asks for more
            // of them.
            presenter.getSubscribedDomains()
        }
    }

    private fun setupSearch() {
        val search: SearchView = binding.searchDomains
        search.suggestionsAdapter = domainsAdapter
        // Suggestions show from the first letter typed.
        search.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.threshold = 1
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Remembered so that later pages of this search, and the reset on empty text, know
                // a server search is showing.
                searchQuery = query
                presenter.searchDomains(query)
                // Returning true tells SearchView that the listener handled the submit, so the
                // view takes no default action.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing narrows the loaded list at once; the server is asked on submit.
                if (TextUtils.isEmpty(newText)) {
                    domainsAdapter.closeSearch()
                    // A submitted search's results took the list's place, so all domains are
                    // loaded again with their own paging.
                    if (searchQuery != null) {
                        searchQuery = null
                        // For the subscribed feed nothing is fetched again; only the search's
                        // paging listener is removed.
                        if (intent.getBooleanExtra(EXTRA_FEED_ALL, false)) {
                            domainsAdapter.setScrollLstener(allDomainsScrollListener)
                            presenter.getAllDomains(1)
                        } else domainsAdapter.removeScrollListener()
                    }
                } else domainsAdapter.filter(newText)
                return true
            }
        })
        search.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            // Returning false leaves keyboard selection to SearchView's default handling.
            override fun onSuggestionSelect(position: Int): Boolean = false

            override fun onSuggestionClick(position: Int): Boolean {
                // Clearing the query without submitting fires onQueryTextChange with empty text,
                // so picking a suggestion also ends any server search.
                vm.domain = domainsAdapter.getSelectedItem(position)
                search.setQuery("", false)
                search.clearFocus()
                return true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The new-comment menu is reused; its comment_submit item submits the post.
        menuInflater.inflate(R.menu.menu_new_comment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.comment_submit) {
            // While locked, the tap is consumed and ignored.
            if (!clickable) return true
            // The text is encoded the way the other writing screens send theirs.
            val encoded = URLEncoder.encode(vm.content).replace("+", "%20")
            // An uploaded photo is sent as an image link, otherwise the link typed in, if any.
            val link = when {
                !TextUtils.isEmpty(vm.getImage()) -> ImageLink(url = vm.getImage(), type = "image")
                !TextUtils.isEmpty(vm.link) -> WebLink(url = vm.link, type = "web")
                else -> null
            }
            // The post is always of type "link" and carries the title, the encoded text and a link
            // that may be null.
            presenter.submitPost(vm.domain, NewPost(LinkPostData(title = vm.header, text = encoded, link = link, type = "link")))
            binding.content.hideKeyboard()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Removes every pending post on this handler, including a delayed finish from closeWindow
        // and any pending cursor move.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached only here, matching the attach in onCreate.
        presenter.dropView()
    }

    /**
     * Any title, text or link counts as written.
     */
    override fun isWritten(): Boolean {
        // An uploaded image alone does not count.
        return !TextUtils.isEmpty(vm.header) || !TextUtils.isEmpty(vm.content) || !TextUtils.isEmpty(vm.link)
    }

    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    override fun showError() {
        binding.error.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.error.visibility = View.GONE
    }

    override fun closeWindow() {
        // finish runs 400 ms later on the handler, unless onStop clears it first.
        handler.postDelayed({ finish() }, 400L)
    }

    override fun showSuccess() {
        Toast.makeText(application, R.string.post_published, Toast.LENGTH_SHORT).show()
    }

    override fun showKarmaError(actual: Int?, expected: Int?) {
        // A missing karma figure shows as 0.
        Toast.makeText(applicationContext, getString(R.string.error_karma, actual ?: 0, expected ?: 0), Toast.LENGTH_LONG).show()
    }

    override fun lockButtons() {
        // Besides the file button, clearing clickable also blocks submit and paging.
        clickable = false
        binding.btnFile.isClickable = false
    }

    override fun unlockButtons() {
        clickable = true
        binding.btnFile.isClickable = true
    }

    override fun setImage(image: String?) {
        vm.setImage(image)
    }

    override fun setLink(link: String) {
        vm.link = if (link.startsWith("http")) link else "http://" + link
    }

    override fun showLinkError() {
        Toast.makeText(applicationContext, R.string.error_link, Toast.LENGTH_SHORT).show()
    }

    override fun showAccessError() {
        Toast.makeText(applicationContext, R.string.error_no_post, Toast.LENGTH_SHORT).show()
    }

    override fun showUploadError() {
        binding.errorUpload.visibility = View.VISIBLE
    }

    override fun hideUploadError() {
        binding.errorUpload.visibility = View.GONE
    }

    override fun showUploadProgress() {
        binding.progressUpload.visibility = View.VISIBLE
    }

    override fun hideUploadProgress() {
        binding.progressUpload.visibility = View.GONE
    }

    override fun setSearchResults(domains: List<Domain>, page: Int, hasMore: Boolean) {
        // Each page's result holds the whole search so far, so it replaces the list.
        domainsAdapter.setDomains(domains, 1)
        // Further pages of the same search are asked for near the end of the list.
        if (hasMore) {
            domainsAdapter.setScrollLstener(object : DomainSpinnerAdapter.EndlessScrollListener {
                override fun onScroll(size: Int) {
                    domainsAdapter.removeScrollListener()
                    // The listener removes itself before asking, so one scroll sends exactly one
                    // request for page + 1; the next result sets a new listener if more remain.
                    presenter.searchDomains(searchQuery, page + 1)
                }
            })
        } else {
            domainsAdapter.removeScrollListener()
        }
        // Opens the suggestion list, so the results show without further typing.
        binding.searchDomains.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.showDropDown()
    }

    /**
     * The domains written to most often come first; the counter keeps the hits per domain.
     */
    override fun setDomains(domains: List<Domain>, page: Int) {
        // The TypeToken keeps the map's generic type for Gson.
        val type = object : TypeToken<HashMap<String, Int>>() {}.type
        // The stored value defaults to "{}"; JSON null parses to null and is treated as having no
        // hits.
        val hits: Map<String, Int> = gson.fromJson(domainCounter.get(), type) ?: emptyMap()
        // Keys are the capitalised prefix, the same form used for a preselected domain. With hits
        // {A: 3, B: 5} the order is B, then A, then the unseen domains in their original order,
        // since sortedByDescending keeps ties in place.
        domainsAdapter.setDomains(domains.sortedByDescending { hits[it.prefix.capitalizeWord()] ?: 0 }, page)
    }

    override fun lockInput() {
        // Unlike lockButtons, this leaves the file button clickable.
        clickable = false
    }

    override fun unlockInput() {
        clickable = true
    }

    override fun showUploadedPhoto(preview: String?) {
        vm.setPreview(preview)
    }

    override fun showFileDialog() {
        // Gallery is the positive button and camera the negative; each one dismisses the dialog
        // before starting.
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.activity_new_post_dialog_file_title)
                .setPositiveButton(R.string.activity_new_post_dialog_file_gallery) { dialog, _ ->
                    dialog?.dismiss()
                    pickFromGallery()
                }
                .setNegativeButton(R.string.activity_new_post_dialog_file_camera) { dialog, _ ->
                    dialog?.dismiss()
                    takePhoto()
                }
                .show()
    }

    /**
     * The link button asks for the post's link; the answer goes to setLink.
     */
    override fun showLinkDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.link_field, null)
        val input: EditText = view.viewById(R.id.link_input)
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.activity_new_post_dialog_link_title)
                .setView(view)
                .setPositiveButton(R.string.activity_new_post_dialog_link_ok) { dialog, _ ->
                    dialog?.dismiss()
                    // Empty input is ignored; otherwise setLink adds the http prefix when it is
                    // missing.
                    if (!TextUtils.isEmpty(input.text)) setLink(input.text.toString())
                }
                .setNegativeButton(R.string.activity_new_post_dialog_link_cancel) { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()
    }

    override fun insertLink() {
        // With no selection, selectionStart and selectionEnd are -1, which coerceAtLeast turns
        // into 0, the start of the text.
        val left = binding.content.selectionStart.coerceAtLeast(0)
        val right = binding.content.selectionEnd.coerceAtLeast(0)
        // The text is copied before the dialog opens, and OK writes that copy back with the tags
        // added.
        val sb = StringBuilder(vm.content)
        val view = LayoutInflater.from(this).inflate(R.layout.link_field, null)
        val input: EditText = view.viewById(R.id.link_input)
        AlertDialog.Builder(this, R.style.MyDialog)
                .setTitle(R.string.activity_new_post_dialog_link_title)
                .setView(view)
                .setPositiveButton(R.string.activity_new_post_dialog_link_ok) { dialog, _ ->
                    var link = input.text.toString()
                    // Same prefix rule as in setLink.
                    if (!link.startsWith("http")) {
                        link = "http://" + link
                    }
                    // The closing tag goes in first, so the start offset stays valid.
                    sb.insert(right, "</a>")
                    sb.insert(left, "<a href=\"$link\">")
                    vm.content = sb.toString()
                    dialog?.dismiss()
                    moveCursorToEnd()
                }
                .setNegativeButton(R.string.activity_new_post_dialog_link_cancel) { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()
    }

    override fun insertBold() = wrapSelection("b")

    override fun insertItalic() = wrapSelection("i")

    override fun insertUnderline() = wrapSelection("u")

    override fun setIrony() = wrapSelection("irony")

    override fun setUnderscore() = wrapSelection("sub")

    override fun setUpperscore() = wrapSelection("sup")

    /**
     * Wraps the selection of the text in the tag; with no selection an empty pair goes in at the
     * cursor.
     */
    private fun wrapSelection(tag: String) {
        val left = binding.content.selectionStart.coerceAtLeast(0)
        val right = binding.content.selectionEnd.coerceAtLeast(0)
        val sb = StringBuilder(vm.content)
        // For 'hello world' with 'world' selected (6 to 11) and tag b, '</b>' goes in at 11 and
        // then '<b>' at 6, giving 'hello <b>world</b>'. Inserting the end first keeps offset 6 on
        // the same character.
        sb.insert(right, "</$tag>")
        sb.insert(left, "<$tag>")
        vm.content = sb.toString()
        moveCursorToEnd()
    }

    private fun moveCursorToEnd() {
        // The cursor always moves past the whole text, not just past the inserted tag, 50 ms later
        // on the handler.
        handler.postDelayed({ binding.content.setSelection(vm.content.length) }, 50L)
    }

    override fun errorPhoto() {
        // A photo failure reuses the upload error view.
        showUploadError()
    }

    override fun imageTaken(path: String) {
        // The path of the taken photo goes straight to the presenter for upload.
        presenter.uploadPhoto(path)
    }

    /**
     * Activity scope: every inject() builds a new component, so each provider below yields one
     * instance per activity.
     */
    @PerActivity
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    interface Component : DirtyApp.Component {
        fun inject(activity: NewPostActivity)
    }

    @dagger.Module
    class Module(private val context: Context) {

        @Provides
        @PerActivity
        fun provideNewPostPresenter(getAllDomains: Interactor<Int, List<Domain>>,
                                    getSubscribedDomains: Interactor<Void, List<Domain>>,
                                    uploadPhoto: Interactor<String, MediaUpload>,
                                    submitPost: Interactor<Pair<String, NewPost>, Post>,
                                    domainCounter: Preference<String>,
                                    searchDomains: Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>>,
                                    uiThread: Scheduler): NewPostPresenter =
                NewPostPresenter(getAllDomains, getSubscribedDomains, uploadPhoto, submitPost, domainCounter, searchDomains, uiThread)

        /**
         * All of these interactors share the app's Executor and UI Scheduler.
         */
        @Provides
        @PerActivity
        fun provideAllDomains(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Int, List<Domain>> =
                GetAllDomains(threadWorker, uiThread, repository)

        @Provides
        @PerActivity
        fun provideSubscribedDomains(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Void, List<Domain>> =
                GetSubscribedDomains(threadWorker, uiThread, repository)

        @Provides
        @PerActivity
        fun provideUploadPhoto(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<String, MediaUpload> =
                UploadPhoto(threadWorker, uiThread, repository)

        @Provides
        @PerActivity
        fun provideSubmitNewPost(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<String, NewPost>, Post> =
                SubmitPost(threadWorker, uiThread, repository)

        @Provides
        @PerActivity
        fun provideSearch(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>> =
                SearchDomains(threadWorker, uiThread, repository)

        /**
         * The counter is a JSON map of domain to posts written there; it starts as an empty map, so
         * the presenter can read it before anything was written.
         */
        @Provides
        @PerActivity
        fun provideDomainCounter(preferences: RxSharedPreferences): Preference<String> =
                preferences.getString(KEY_DOMAIN_COUNTER, "{}")

        /**
         * Uses the activity passed to Module as its Context.
         */
        @Provides
        @PerActivity
        fun provideDomainSpinnerAdapter(): DomainSpinnerAdapter = DomainSpinnerAdapter(context)

        @Provides
        @PerActivity
        fun provideVm(): NewPostVM = NewPostVM()

        /**
         * Built during inject in onCreate on the main thread, so it posts to the main looper.
         */
        @Provides
        @PerActivity
        fun provideHandler(): Handler = Handler()
    }

    companion object {
        /**
         * The strings, spaces included, are the actual extra names. EXTRA_DOMAIN carries
         * DomainResponse JSON, EXTRA_DOMAIN_SIMPLE carries SimpleDomainResponse JSON, and
         * EXTRA_FEED_ALL carries a Boolean that selects paged loading of all domains.
         */
        const val EXTRA_DOMAIN = "domain name"
        const val EXTRA_DOMAIN_SIMPLE = "domain name simple"
        const val EXTRA_FEED_ALL = "all feed or my"
    }
}
