/*
 * Handles post-screen clicks for a user who is not signed in. Media, link, share and domain
 * actions build intents and start activities from the given PostActivity. The four "my", favourite
 * and vote actions, plus writing a comment, all go to the presenter's showNeedAuth prompt. setPost
 * must run before onShareClick, because post is lateinit and reading it unset throws
 * UninitializedPropertyAccessException. Single-image and gallery opens are reported to
 * AnalyticsWrapper before ImageActivity is started.
 */
package us.gallelor.android.ui.post

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import us.gallelor.android.R
import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.entity.EmbedLink
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.data.mappers.toDto
import us.gallelor.android.ui.image.ImageActivity
import us.gallelor.android.ui.main_activity.MainActivity

class FreePostClickHandler(private val activity: PostActivity, private val gson: Gson) : PostClickHandler {

    /**
     * Set only by setPost and read only by onShareClick.
     */
    private lateinit var post: Post

    override fun setPost(post: Post) {
        this.post = post
    }

    override fun onPlayClick(vm: PostVM) {
        vm.switchPlayStatus()
    }

    override fun onPlayYoutubeClick(vm: PostVM) {
        // Precondition: the post's data is LinkPostData and its link is an EmbedLink, otherwise
        // the casts throw ClassCastException; the embed URL then goes to openLink like any other
        // link.
        val link = (vm.post.data as LinkPostData).link as EmbedLink
        openLink(link.url)
    }

    override fun openImage(url: String?) {
        // A null URL records no event and starts nothing.
        url?.let {
            AnalyticsWrapper.trackEvent("open image",
                    mapOf("imageUrl" to it))
            Intent(activity, ImageActivity::class.java).apply {
                putExtra("image", it)
                activity.startActivity(this)
            }
        }
    }

    override fun openGalleryImage(urls: List<String?>?, index: Int?) {
        // Both must be non-null; the full list and index are passed so the viewer starts at that
        // image, e.g. index 2 of five URLs tracks and opens the third.
        if (urls != null && index != null) {
            AnalyticsWrapper.trackEvent("open gallery",
                    mapOf("imageUrl" to urls[index]))
            Intent(activity, ImageActivity::class.java).apply {
                putExtra("images", urls.toTypedArray())
                putExtra("index", index)
                activity.startActivity(this)
            }
        }
    }

    /**
     * ACTION_VIEW with no target class leaves the choice of handler to the system, based on the
     * URI.
     */
    override fun openLink(link: String) = Uri.parse(link).let { uri -> Intent(Intent.ACTION_VIEW, uri).run(activity::startActivity) }

    override fun onShareClick() {
        AnalyticsWrapper.trackEvent("share post", mapOf("postId" to post.id.toString()))
       // A null title becomes "***"; the text is the title, a separator, a fixed address and the
       // post id, so id 42 ends in "42".
       val text = (post.title ?: "***") +
                " | http://dirty.ru/" +
                post.id
        // Wrapped in a chooser titled from R.string.title_share, so the user picks the target app.
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }.let { activity.startActivity(Intent.createChooser(it, activity.resources.getText(R.string.title_share))) }
    }

    /**
     * The post is not used; only the auth prompt is shown.
     */
    override fun onMyClick(presenter: PostMVP.Presenter) = presenter.showNeedAuth()

    override fun onFavClick(presenter: PostMVP.Presenter) = presenter.showNeedAuth()

    override fun onUpClick(presenter: PostMVP.Presenter) = presenter.showNeedAuth()

    override fun onDownClick(presenter: PostMVP.Presenter) = presenter.showNeedAuth()

    override fun openDomain(domain: SimpleDomain) {
        Intent(activity, MainActivity::class.java).apply {
            // The domain crosses the intent as a JSON string built by toDto and Gson; the extra
            // keys here must match the ones the receiving activity looks up.
            putExtra("domain name simple", gson.toJson(domain.toDto()))
            putExtra("extra current default", false)
            putExtra("go back to post", true)
            putExtra("free", true)
            activity.startActivity(this)
        }
    }

    /**
     * Uses the activity's own presenter, while onMyClick and the others receive one as a
     * parameter.
     */
    override fun writeComment() = activity.presenter.showNeedAuth()
}
