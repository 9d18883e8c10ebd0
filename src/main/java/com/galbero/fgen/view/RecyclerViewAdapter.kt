/*
 * A base RecyclerView adapter that hands holder creation, binding and the item count to subclasses
 * through viewType, convertView and itemCount. It reports taps through an optional listener.
 * Clicks are wired only to the single view given to setItemview, not to each holder's own view.
 */
package com.galbero.fgen.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {}

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    private var itemView: View? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    // The click listener is attached to this view on every bind
    fun setItemview(itemView: View) {
        this.itemView = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Because getItemViewType returns the position, the viewType passed here equals the
        // adapter position, so every row is created separately.
        return viewType(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        convertView(holder, position)
        // Each bind replaces the click listener on the stored view, so a tap reports the position
        // of the most recently bound item.
        if (null != this.itemView) this.itemView!!.setOnClickListener {
            if (onItemClickListener != null) onItemClickListener!!.onItemClick(it, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return itemCount()
    }

    abstract fun viewType(parent: ViewGroup, viewType: Int): ViewHolder;

    abstract fun convertView(holder: ViewHolder, position: Int)

    abstract fun itemCount(): Int
}
