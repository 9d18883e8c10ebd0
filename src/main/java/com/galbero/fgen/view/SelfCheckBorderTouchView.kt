/*
 * Draws a 10 by 6 grid of blocks but only the outer ring of blocks is part of the test. Each touch
 * event turns the blocks under all of its pointers green and redraws the view. The count of
 * touched blocks is then compared with the ring size, and the listener is called once when they
 * are equal.
 */
package com.galbero.fgen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * First screen of the touch self-test: the screen edge is split into blocks, each block turns
 * green once a finger has touched it, and the listener is told once every block has been touched.
 */
class SelfCheckBorderTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * With 10 columns and 6 rows the ring holds 28 blocks: 10 in each of the top and bottom rows
     * and 2 in each of the 4 rows between them.
     */
    private val columns = 10
    private val rows = 6

    /**
     * Block ids (row * columns + column) of the edge rows and columns only.
     */
    private val borderBlocks: Set<Int> = (0 until rows * columns).filter {
        // Example: block 23 is row 2, column 3, so it is inner and left out, while block 19 is row
        // 1, column 9 and kept.
        val row = it / columns
        val column = it % columns
        row == 0 || row == rows - 1 || column == 0 || column == columns - 1
    }.toSet()

    private val touchedBlocks = mutableSetOf<Int>()
    /**
     * Keeps the listener from firing again on later touches once every block has been reported.
     */
    private var allTouchedReported = false
    private var onAllTouchedListener: (() -> Unit)? = null

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
    }
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.GREEN
    }

    fun setOnAllTouchedListener(listener: (() -> Unit)?) {
        onAllTouchedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val blockWidth = width.toFloat() / columns
        val blockHeight = height.toFloat() / rows
        borderBlocks.forEach {
            val left = (it % columns) * blockWidth
            val top = (it / columns) * blockHeight
            if (it in touchedBlocks) {
                canvas.drawRect(left, top, left + blockWidth, top + blockHeight, fillPaint)
            }
            canvas.drawRect(left, top, left + blockWidth, top + blockHeight, strokePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A view that has not been laid out would divide by a zero size, so the event is consumed
        // and nothing is recorded.
        if (width == 0 || height == 0) return true
        for (i in 0 until event.pointerCount) {
            // A pointer at x 1079 on a 1080 px width gives 9.99, truncated to column 9; coerceIn
            // keeps pointers that slide past an edge inside the grid.
            val column = (event.getX(i) * columns / width).toInt().coerceIn(0, columns - 1)
            val row = (event.getY(i) * rows / height).toInt().coerceIn(0, rows - 1)
            val block = row * columns + column
            if (block in borderBlocks) {
                touchedBlocks.add(block)
            }
        }
        invalidate()
        // Comparing sizes is enough because only ring ids ever enter touchedBlocks.
        if (!allTouchedReported && touchedBlocks.size == borderBlocks.size) {
            allTouchedReported = true
            onAllTouchedListener?.invoke()
        }
        // Returning true for every event, including the down event, keeps the move events of the
        // gesture coming to this view.
        return true
    }
}
