/*
 * Shrinks an edit text's font so its content fits the view width. initialise converts sizes from
 * sp to pixels. fitText steps a copied Paint down one pixel at a time from maxTextSize until the
 * measured width, scaled by sizeWidth, fits inside the padded width or minTextSize is reached.
 * setText, onTextChanged and onSizeChanged all pass through fitText.
 */
package com.galbero.fgen.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.galbero.fgen.R

/**
 * Text which automatically adjusts its size to fill the view when the number of characters change.
 * The maximum text size is decided by the maxTextSize attribute.
 */
class AutoAdjustSizeEditText : AppCompatEditText {
    /**
     * Holds sp until initialise runs and pixels afterwards, so a value assigned later is used as
     * pixels.
     */
    var maxTextSize = DEFAULT_MAX_TEXT_SIZE
    private var minTextSize = DEFAULT_MIN_TEXT_SIZE
    /**
     * Multiplies each measured width in fitText. The one-argument constructor leaves it at 0f, so
     * the product is 0 and the text keeps maxTextSize.
     */
    var sizeWidth = 0f

    private var textPaint: Paint? = null
    private var lastSelectPosition = 0

    // The sizes are converted from sp once, when the view is made.
    constructor(context: Context) : super(context) { initialise() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.AutoSizeEditText).apply {
            // A missing maxTextSize attribute reads as 0f; initialise then takes DEFAULT_MAX_TEXT_SIZE.
            // sizeWidth defaults to 1f, which leaves measured widths unscaled.
            maxTextSize = getFloat(R.styleable.AutoSizeEditText_maxTextSize, 0f)
            sizeWidth = getFloat(R.styleable.AutoSizeEditText_sizeWidth, 1f)
        }
        initialise()
    }

    private fun initialise() {
        val displayMetrics = resources.displayMetrics
        if (textPaint == null) {
            textPaint = Paint().also { it.set(this.paint) }
        }

        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize, displayMetrics)
        // Compares pixels against the sp constant. For example, a missing attribute gives 0 px, 8
        // >= 0 holds, and the 50 sp default is used instead.
        if (DEFAULT_MIN_TEXT_SIZE >= maxTextSize) maxTextSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MAX_TEXT_SIZE, displayMetrics)
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, displayMetrics)
    }

    /**
     * 根据可用宽度缩小字号
     */
    private fun fitText(text: String, textWidth: Int) {
        if (textWidth <= 0) return

        val targetWidth = textWidth - this.paddingLeft - this.paddingRight

        var hi = maxTextSize
        textPaint!!.run { textSize = hi }

        // Example: maxTextSize 100 px and minTextSize 16 px allow at most 84 one-pixel steps.
        // Reaching the minimum clamps and breaks without measuring again.
        while (hi > minTextSize && textPaint!!.measureText(text) * sizeWidth > targetWidth) {
            hi--
            if (hi <= minTextSize) {
                hi = minTextSize
                break
            }
            textPaint!!.run { textSize = hi }
        }
        // hi is already in pixels, so the unit is PX.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, hi)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        val textlen = text.toString()
        var target = maxTextSize
        // setText can run before initialise has created textPaint, so the paint is made here on
        // demand.
        if (textPaint == null) textPaint = Paint().also { it.set(this.paint) }

        textPaint!!.run { textSize = target }
        // The width of the text at maxTextSize is passed to fitText as textWidth, not the view
        // width.
        target = textPaint!!.measureText(textlen)

        fitText(textlen, target.toInt())
        super.setText(text, type)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        fitText(text.toString(), this.width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only a change in width triggers a refit; height changes are ignored.
        if (w != oldw) fitText(this.text.toString(), w)
    }

    /**
     * Counts '1' characters by length difference; for example, "1101" minus its ones is "0", so 4
     * - 1 = 3.
     */
    private fun countOne(value: String): Int {
        val withoutOnes = value.replace("1", "")
        return value.length - withoutOnes.length
    }

    companion object {
        private const val TAG = "AutoAdjustSizeEditText"

        /**
         * The default maximum size
         */
        private const val DEFAULT_MAX_TEXT_SIZE = 50f

        /**
         * The default minimum size
         */
        private const val DEFAULT_MIN_TEXT_SIZE = 8f
    }
}
