/*
 * Turns taps on the post screen into activity launches and presenter calls for a signed-in user.
 * setPost must be called first, because the share, my, fav and vote handlers read the stored post,
 * and reading the lateinit field before then throws. The image, link, domain and comment screens
 * are opened through the held activity.
 */
package us.gallelor.android.ui.post

import android.content.Intent
import android.net.Uri
import android.support.v7.app.AppCompatActivity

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
import us.gallelor.android.ui.new_comment.NewCommentActivity

class AuthPostClickHandler(private val activity: AppCompatActivity, private val gson: Gson) : PostClickHandler {
    /**
     * Set only through setPost; the toggles read its interested and favorited flags to choose
     * between add and remove.
     */
    private lateinit var post: Post

    override fun setPost(post: Post) {
        this.post = post
    }

    override fun onPlayClick(vm: PostVM) {
        vm.switchPlayStatus()
    }

    override fun onPlayYoutubeClick(vm: PostVM) {
        // Assumes the post data is LinkPostData holding an EmbedLink; any other type throws
        // ClassCastException here.
        val link = vm.post.data as LinkPostData
        val embedLink = link.link as EmbedLink
        openLink(embedLink.url)
    }

    override fun openImage(url: String?) {
        if (url == null) return
        AnalyticsWrapper.trackEvent("open image", mapOf("imageUrl" to url))
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("image", url)
        activity.startActivity(intent)
    }

    override fun openGalleryImage(urls: List<String?>?, index: Int?) {
        if (urls == null || index == null) return
        // The analytics event records only the URL at the given index, while the image screen
        // receives the whole list plus that index.
        AnalyticsWrapper.trackEvent("open gallery", mapOf("imageUrl" to urls[index]))
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("images", urls.toTypedArray())
        intent.putExtra("index", index)
        activity.startActivity(intent)
    }

    override fun openLink(link: String) {
        val uri = Uri.parse(link)
        val i = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(i)
    }

    override fun onShareClick() {
        val postId = post.id.toString()
        AnalyticsWrapper.trackEvent("share post", mapOf("postId" to postId))
        // Uses "***" when the post has no title, then appends the post id to a fixed base URL.
        val shareText = "${post.title ?: "***"} | http://dirty.ru/${post.id}"

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.type = "text/plain"
        // Wraps the send intent in a chooser titled with the title_share string, so the user picks
        // the target app.
        activity.startActivity(Intent.createChooser(sendIntent, activity.resources.getText(R.string.title_share)))
    }

    override fun onMyClick(presenter: PostMVP.Presenter) {
        // An interested post is removed and any other is added; the post's own flag is not changed
        // here.
        return if (post.interested) {
            presenter.removeFromMy(post)
        } else {
            presenter.addToMy(post)
        }
    }

    override fun onFavClick(presenter: PostMVP.Presenter) {
        return if (post.favorited) {
            presenter.removeFromFav(post)
        } else {
            presenter.addToFav(post)
        }
    }

    override fun onUpClick(presenter: PostMVP.Presenter) {
        presenter.voteUpPost(post)
    }

    override fun onDownClick(presenter: PostMVP.Presenter) {
        presenter.voteDownPost(post)
    }

    override fun openDomain(domain: SimpleDomain) {
        val domainIntent = Intent(activity, MainActivity::class.java)
        // The domain is sent as the JSON of its DTO, so the receiving activity can rebuild it from
        // a string extra.
        domainIntent.putExtra("domain name simple", gson.toJson(domain.toDto()))
        domainIntent.putExtra("extra current default", false)
        domainIntent.putExtra("go back to post", true)
        activity.startActivity(domainIntent)
    }

    override fun writeComment() {
        val intent = Intent(activity, NewCommentActivity::class.java)
        // Takes the post id from this activity's own launch intent, defaulting to 0, rather than
        // from the stored post.
        intent.putExtra("post id", activity.intent.getLongExtra("post id", 0L))
        // The request code identifies the result of this activity in onActivityResult.
        activity.startActivityForResult(intent, PostActivity.PARAM_CREATE_COMMENT)
    }
}
