/*
 * Shows the candidate array as one row of green, centred text cells, with one cell per string.
 * Tapping a cell hands that cell's string to the TypeWritingInterface. A null array is shown as an
 * empty row.
 */
package com.galbero.pinyinkeyboard

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbero.util.setTextSizeScaled

/**
 * One row of candidates; a tap passes the candidate to [typeWritingInterface].
 */
class CandiateViewAdapter(
    private val context: Context,
    private val candidates: Array<String>?,
    private val typeWritingInterface: TypeWritingInterface,
) : RecyclerView.Adapter<CandiateViewAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(context).apply {
            // Each cell is as wide as its text and as tall as the row.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            // The padding is given in raw pixels, 16 on the left and right.
            setPadding(16, 0, 16, 0)
            setTextColor(Color.parseColor("#1FC980"))
            setTextSizeScaled(20f)
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The candidate is read again on each bind. Setting a new click listener replaces the old
        // one, so a recycled cell passes on the string it now shows.
        val candidate = candidates?.get(position)
        holder.textView.text = candidate
        holder.textView.setOnClickListener { typeWritingInterface.updateInputMessage(candidate) }
    }

    /**
     * A null array counts as zero items, so onBindViewHolder is never called with it.
     */
    override fun getItemCount(): Int = candidates?.size ?: 0
}
