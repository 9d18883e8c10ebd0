/*
 * Provides a RecyclerView adapter base: subclasses create holders in viewType, bind them in
 * convertView and count items in itemCount. After each bind, the base wires the single view stored
 * by setItemview to the item click listener, passing the position captured at that bind.
 */
package com.galbero.afg.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 *抽象oncreateviewholder，onbindviewholder，getitemcount函数不实现
 *重写了点击事件的回调
 */
abstract class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var itemView: View? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setItemview(itemView: View) {
        this.itemView = itemView
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val v = holder.itemView
        convertView(holder, position)
        // Runs after convertView on every bind and replaces any earlier handler on the same view,
        // so clicks report the most recently bound position. Nothing is wired if setItemview was
        // never called.
        itemView?.setOnClickListener { clicked ->
            onItemClickListener?.onItemClick(clicked, position)
        }
    }

    abstract fun convertView(holder: ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return viewType(parent,viewType)
    }

    abstract fun viewType(parent: ViewGroup, viewType: Int):ViewHolder

    /**
     * Each row gets its own view type, so viewType receives the position; for example, row 3
     * arrives as viewType 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return itemCount()
    }
    abstract fun itemCount():Int

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item)

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
