/*
 * Contract for the post screen's click actions: opening media and links, sharing, the "my",
 * favourite and vote toggles, opening a domain and writing a comment.
 */
package us.gallelor.android.ui.post

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain

interface PostClickHandler {
    /**
     * Supplies the post for actions that take no argument, such as onShareClick.
     */
    fun setPost(post: Post)
    fun onPlayClick(vm: PostVM)
    fun onPlayYoutubeClick(vm: PostVM)
    fun openImage(url: String?)
    fun openGalleryImage(urls: List<String?>?, index: Int?)
    fun openLink(link: String)
    fun onShareClick()
    fun onMyClick(presenter: PostMVP.Presenter)
    fun onFavClick(presenter: PostMVP.Presenter)
    fun onUpClick(presenter: PostMVP.Presenter)
    fun onDownClick(presenter: PostMVP.Presenter)
    fun openDomain(domain: SimpleDomain)
    fun writeComment()
}
