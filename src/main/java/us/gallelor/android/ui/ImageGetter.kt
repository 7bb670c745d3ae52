/*
 * Resolves image sources for Html.fromHtml in a TextView. It returns a UrlDrawable placeholder at
 * once and starts an asynchronous Glide load sized to the usable screen width. When the image or
 * GIF arrives, the placeholder is filled, the text is reassigned so the span is laid out again,
 * and the whole TextView becomes clickable. A tap opens the embedded link with ACTION_VIEW if one
 * was given, otherwise ImageActivity with the image URL. The returned object must be the one that
 * gets filled later, because the span created by fromHtml keeps that reference.
 */
package us.gallelor.android.ui

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.ui.image.ImageActivity

class ImageGetter(private val textView: TextView, private val level : Int?) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        // source format: url[###width###height[###link]]
        val data = source.split("###")
        // With more than one part, parts 1 and 2 must be integer width and height, since toInt
        // throws NumberFormatException on anything else.
        val url = data[0]
        var h = 0
        var w = 0
        if(data.size > 1) {
            w = data[1].toInt()
            h = data[2].toInt()
        }
        var link: String? = null
        if(data.size == 4) {
            link = data[3]
        }

        val res = textView.context.resources
        // Space taken from the screen width is twice padding_standard, plus comment_padding once
        // per nesting level; e.g. 16px standard and 12px comment padding at level 3 gives 32 + 36
        // = 68px.
        val padding = if(level != null) res.getDimensionPixelSize(R.dimen.padding_standard) * 2 + res.getDimensionPixelSize(R.dimen.comment_padding) * level!!
            else res.getDimensionPixelSize(R.dimen.padding_standard) * 2
        val width = res.displayMetrics.widthPixels - padding
        // Known dimensions keep their own aspect ratio; otherwise about 4:3 is assumed, so a
        // 1080px-wide target gets height 1080 / 1.3333334 = 810.
        val ratio = if(w > 0 && h > 0) w.toFloat() / h.toFloat() else 1.3333334f
        val height = (width / ratio).toInt()
        // The test is a substring match, so any URL containing "gif" anywhere, or any linked
        // image, gets UrlPlayDrawable, which draws a play icon over the image.
        val drawable: UrlDrawable = if(url.contains("gif") || link != null)
            UrlPlayDrawable(textView.context)
            else
            UrlDrawable()

        if(url.contains("gif")) {
            val builder = Glide.with(textView.context)
                    .load(url)
                    .asGif()
                    .override(width, height)

            // With real dimensions, fitCenter keeps the whole image inside the override box;
            // without them, centerCrop fills the assumed 4:3 box and crops the overflow.
            if(w > 0 && h > 0)
                builder.fitCenter()
            else
                builder.centerCrop()

            builder.into(object : SimpleTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable?, glideAnimation: GlideAnimation<in GifDrawable>?) {
                    // GIF bounds use the GIF's intrinsic size, not the computed box, and fall back
                    // to 100x100 when the resource is null.
                    val imageWidth = resource?.intrinsicWidth ?: 100
                    val imageHeight = resource?.intrinsicHeight ?: 100
                    val rect = Rect(0, 0, imageWidth, imageHeight)
                    resource?.bounds = rect
                    drawable.setBounds(rect)
                    drawable.drawable = resource
                    // Reassigning the same text makes the TextView lay out again, so the span
                    // picks up the new bounds.
                    textView.text = textView.text
                    textView.invalidate()
                    // The listener covers the whole TextView, so a tap anywhere on the text
                    // triggers it, not only a tap on the image.
                    textView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent: Intent
                            if (link != null)
                                intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            else {
                                intent = Intent(textView.context, ImageActivity::class.java)
                                intent.putExtra("image", url)
                            }
                            textView.context.startActivity(intent)
                        }
                    })
                }

                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                    super.onLoadFailed(e, errorDrawable)
                    // A failed load only logs, and the placeholder stays empty, drawing nothing.
                    Timber.e(e, e?.message)
                }
            })

        } else {
            val builder = Glide.with(textView.context)
                    .load(url)
                    .override(width, height)

            if(w > 0 && h > 0)
                builder.fitCenter()
            else
                builder.centerCrop()

            builder.into(object : SimpleTarget<GlideDrawable>() {
                override fun onResourceReady(resource: GlideDrawable?, glideAnimation: GlideAnimation<in GlideDrawable>?) {
                    // Static images are bounded by the computed width and height box rather than
                    // by their intrinsic size.
                    val rect = Rect(0, 0, width, height)
                    resource?.bounds = rect
                    drawable.setBounds(rect)
                    drawable.drawable = resource
                    textView.text = textView.text
                    textView.invalidate()
                    textView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent: Intent
                            if (link != null)
                                intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            else {
                                intent = Intent(textView.context, ImageActivity::class.java)
                                intent.putExtra("image", url)
                            }
                            textView.context.startActivity(intent)
                        }
                    })
                }
            })
        }

        // This is returned before any load completes; Glide fills it later on the main thread.
        return drawable
    }
}
