/*
 * Draws one string centred in its bounds with a single anti-aliased Paint. Each setter changes the
 * paint or the text and calls invalidateSelf so the drawable is redrawn.
 */
package pe.com.priririo.cubicol.features.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** A drawable that shows a short text (an icon-font glyph) centred in its bounds. */
class TextDrawable(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var text: String = ""

    fun setTypeface(typeface: Typeface) {
        paint.typeface = typeface
        invalidateSelf()
    }

    fun setText(text: String) {
        this.text = text
        invalidateSelf()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Text size follows the bounds: bounds 40 px tall give 24 px text.
        paint.textSize = bounds.height() * 0.6f
        // Ascent is negative, so with ascent -20 and descent 5 the shift is +7.5. The baseline
        // then sits 7.5 px below centre, which centres the glyph's box vertically.
        val baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), baseline, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
