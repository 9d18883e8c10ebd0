package com.galbero.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click on the item at [position] of a list; [view] is the clicked view.
 */
fun interface OnItemClickListener {
    fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int)
}
