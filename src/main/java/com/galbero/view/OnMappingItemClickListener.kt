package com.galbero.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galbero.data.Mapping

/**
 * Click on the item at [position] of a list of Mapping items; [mapping] is that item.
 */
fun interface OnMappingItemClickListener {
    fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int, mapping: Mapping)
}
