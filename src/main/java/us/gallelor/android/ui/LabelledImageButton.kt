/*
 * Builds one paint from the attributes and display metrics, reserves a line under the image in
 * init, and draws the content description in that line on each draw. Padding and minimum width are
 * set only once, so a description set later is drawn but does not resize the button.
 */
package us.gallelor.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.ImageButton

import us.gallelor.android.R

/**
 * An image button that writes its content description under its image, in the look of the
 * ButtonLabel style, for buttons whose visibility the bindings or the code switch: a separate
 * label would stay when the button goes. android:textColor sets the word's colour.
 */
class LabelledImageButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs) {

    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // Eleven scaled pixels, so the label follows the user's font size setting.
        textSize = 11 * resources.displayMetrics.scaledDensity
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        color = styled.getColor(0, ContextCompat.getColor(context, R.color.main_text))
        styled.recycle()
        // A halo of the other shade keeps the word readable over a picture.
        setShadowLayer(2 * resources.displayMetrics.density, 0f, 0f, if (Color.red(color) > 127) Color.BLACK else Color.WHITE)
    }

    init {
        scaleType = ScaleType.FIT_CENTER
        // Bottom padding grows by one line's spacing, rounded up, so the image is laid out above
        // the text.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + Math.ceil(label.fontSpacing.toDouble()).toInt())
        minimumWidth = Math.ceil(label.measureText(contentDescription?.toString() ?: "").toDouble()).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The baseline sits descent() above the bottom edge, so descenders end at the view's
        // bottom.
        contentDescription?.let { canvas.drawText(it.toString(), width / 2f, height - label.descent(), label) }
    }
}
