/*
 * A placeholder Drawable that stands in for a Glide image until one is assigned to drawable. It
 * forwards alpha, color filter, opacity and drawing to that image, and does nothing while drawable
 * is null.
 */
package us.gallelor.android.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.resource.drawable.GlideDrawable

open class UrlDrawable : Drawable() {
    var drawable: GlideDrawable? = null

    override fun setAlpha(alpha: Int) {
        if(drawable != null) {
            drawable?.alpha = alpha
        }
    }

    override fun setColorFilter(cf: ColorFilter?) {
        if(drawable != null) {
            drawable?.colorFilter = cf
        }
    }

    /**
     * While empty it reports 0, which is PixelFormat.UNKNOWN.
     */
    override fun getOpacity(): Int {
        if(drawable != null)
            return drawable!!.opacity
        else
            return 0
    }

    override fun draw(canvas: Canvas) {
        if(drawable != null) {
            val p = Paint()
            p.color = Color.TRANSPARENT
            canvas.drawRect(drawable?.getBounds(), p)
            drawable?.draw(canvas)
            // A running animation is started again on every draw.
            if (drawable?.isRunning == true)
                drawable?.start()
        }
    }
}
