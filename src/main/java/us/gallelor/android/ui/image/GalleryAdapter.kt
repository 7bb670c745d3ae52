/*
 * Pages through a list of image urls, giving each page a zoomable PhotoView. setImages replaces
 * the list and notifies the pager. instantiateItem inflates a page, starts a disk-cached Glide
 * load into its PhotoView and adds the page to the container, and destroyItem removes it again.
 * The inflated view itself serves as the page key that isViewFromObject compares.
 */
package us.gallelor.android.ui.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher
import us.gallelor.android.R
import us.gallelor.android.ui.viewById

class GalleryAdapter : android.support.v4.view.PagerAdapter() {

    /**
     * Filled by copying in setImages, so later changes to the caller's list do not reach the pager
     * until setImages is called again.
     */
    private val images = ArrayList<String>()

    fun setImages(images: List<String>) {
        this.images.clear()
        this.images.addAll(images)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view  = LayoutInflater.from(container.context).inflate(R.layout.view_image,
                container, false)
        val photoView = view.viewById<PhotoView>(R.id.photo)
        // The attacher is kept so the listener can refresh it once the image arrives. The url
        // rewrite below replaces every "gifv" substring, so "x.gifv" becomes "x.gif".
        val attacher = PhotoViewAttacher(photoView)
        // gifv links are loaded as plain gif
        Glide.with(container.context)
                .load(images[position].replace("gifv",
                        "gif"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<String, GlideDrawable> {
                    override fun onResourceReady(resource: GlideDrawable?, model: String?,
                                                 target: Target<GlideDrawable>?,
                                                 isFromMemoryCache: Boolean,
                                                 isFirstResource: Boolean): Boolean {
                        // Refreshes the zoom state for the newly loaded drawable.
                        attacher.update()
                        // Returning false lets Glide still put the image into the PhotoView.
                        return false
                    }
                    override fun onException(e: Exception?, model: String?,
                                             target: Target<GlideDrawable>?,
                                             isFirstResource: Boolean): Boolean {
                        Timber.e(e, e?.message)
                        // Returning false leaves Glide's own failure handling in place after
                        // logging.
                        return false
                    }
                }).into(photoView)
        // The page must be added here, and the returned view is the key that later reaches
        // destroyItem and isViewFromObject.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view returned by instantiateItem for this position.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
