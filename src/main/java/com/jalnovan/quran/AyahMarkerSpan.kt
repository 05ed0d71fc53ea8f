package com.jalnovan.quran

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

import androidx.core.content.ContextCompat

import java.util.Locale

/**
 * Draws a verse-end marker: a circle containing the verse number.
 * Sized relative to the surrounding text so it scales with the
 * reader's font-size preference.
 */
class AyahMarkerSpan(context: Context, ayahNumber: Int) : ReplacementSpan() {

    /**
     * mutate() gives this span its own copy of the drawable's state, so changes made here do not
     * reach other drawables loaded from the same resource.
     */
    private val circle: Drawable =
        ContextCompat.getDrawable(context, R.drawable.ayah_circle)!!.mutate()
    /**
     * Locale.US keeps the digits Western (0–9) even when the device locale would format numbers in
     * another script.
     */
    private val number: String = String.format(Locale.US, "%d", ayahNumber)
    private val density = context.resources.displayMetrics.density
    private val margin = 3f * density

    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.ayah_number_text)
        textAlign = Paint.Align.CENTER
    }

    /**
     * The circle is 15% taller than the surrounding text, so a 60 px font gives a 69 px circle.
     */
    private fun diameter(paint: Paint) = paint.textSize * 1.15f

    /**
     * Width is the circle plus a margin on each side. fm is left untouched, so the marker never
     * changes line height.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = (diameter(paint) + margin * 2).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = diameter(paint)
        val fm = paint.fontMetrics
        // ascent is negative, so this is the midpoint between the ascent and descent lines. The
        // circle is centred on it.
        val centerY = y.toFloat() + (fm.ascent + fm.descent) / 2f
        val left = x + margin
        val cTop = centerY - d / 2f
        val cRight = left + d
        val cBottom = centerY + d / 2f

        circle.setBounds(Math.round(left), Math.round(cTop), Math.round(cRight), Math.round(cBottom))
        circle.draw(canvas)

        // Shrink the digits only if they would not fit inside the circle.
        val padding = d * 0.16f
        val maxWidth = d - padding * 2f
        // Digits start at half the diameter. maxWidth leaves 16% padding per side, so a 69 px
        // circle allows about 46.9 px of digits.
        var textSize = d * 0.5f
        numberPaint.textSize = textSize
        val measured = numberPaint.measureText(number)
        if (measured > maxWidth) {
            // Text width grows in proportion to text size, so scaling by this ratio makes the
            // number fit maxWidth exactly.
            textSize *= maxWidth / measured
            numberPaint.textSize = textSize
        }
        val numberFm = numberPaint.fontMetrics
        val textBaseline = centerY - (numberFm.ascent + numberFm.descent) / 2f
        // CENTER alignment makes x the horizontal centre of the circle.
        canvas.drawText(number, left + d / 2f, textBaseline, numberPaint)
    }
}
