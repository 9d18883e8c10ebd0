/*
 * Draws a thin horizontal bar with the whole-number percentage between its reached and unreached
 * parts. Setting max or progress triggers a redraw. onMeasure sizes the height for the label, and
 * onDraw places the reached bar, then the label, then the unreached bar, left to right.
 */
package com.galbero.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A horizontal progress bar with the percentage written at the end of the reached part.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            // Keeping max above zero avoids division by zero in onDraw.
            if (value > 0) {
                field = value
                invalidate()
            }
        }

    /**
     * Progress from 0 to [max]; values outside are ignored.
     */
    var progress: Int = 0
        set(value) {
            if (value in 0..max) {
                field = value
                invalidate()
            }
        }

    private val barHeight = dp(2f)
    private val textOffset = dp(3f)

    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1F, 0xC9, 0x80) }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xCC, 0xCC, 0xCC) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x1F, 0xC9, 0x80)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits the taller of the label and the bar, plus padding.
        val textHeight = (textPaint.descent() - textPaint.ascent()).toInt()
        val width = resolveSize(suggestedMinimumWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(maxOf(textHeight, barHeight.toInt()) + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division truncates: progress 37 with max 200 gives 3700 / 200 = 18%.
        val text = "${progress * 100 / max}%"
        val textWidth = textPaint.measureText(text)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        // The bar's scale leaves out the label and its two gaps, so the label still fits at full
        // progress. Example: 300 px inner width, 30 px text, 6 px offsets gives 258 px times
        // progress / max.
        val reachedEnd = left + (right - left - textWidth - 2 * textOffset) * progress / max
        // At progress 0, reachedEnd equals left, so no reached rect is drawn.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + textOffset
        // Subtracting half of descent plus ascent centres the text vertically on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = textStart + textWidth + textOffset
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint)
        }
    }
}
