/*
 * Extends the placeholder so that, once an image is assigned, the play icon is drawn after the
 * image and therefore sits on top of it.
 */
package us.gallelor.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import us.gallelor.android.R

class UrlPlayDrawable(context: Context) : UrlDrawable() {
    /**
     * Decoded once per instance from the app resources.
     */
    var icPlay: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_play_b)

    override fun draw(canvas: Canvas) {
        val p = Paint()
        p.color = Color.TRANSPARENT

        if(drawable != null) {
            canvas.drawRect(drawable?.getBounds(), p)
            drawable?.draw(canvas)
            if(drawable?.isRunning == true)
                drawable?.start()
            // The icon is centred within the wrapped drawable's bounds; e.g. a 600px-wide image
            // and a 48px-wide icon give x = 300 - 24 = 276.
            val x = drawable!!.getBounds().width()/2 - icPlay.width/2
            val y = drawable!!.getBounds().height()/2 - icPlay.height/2
            canvas.drawBitmap(icPlay, x.toFloat(), y.toFloat(), p)
        }
    }
}
