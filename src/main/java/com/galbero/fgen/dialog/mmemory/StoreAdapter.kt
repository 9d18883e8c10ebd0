/*
 * Binds a shared list of FileParam entries to rows that show a name, a folder or file icon and a
 * selection toggle. The list is held by reference, so the owner edits it and then calls a notify
 * method to refresh the rows. Tapping the toggle flips the entry's isSelected flag and hands the
 * row position and the entry to the registered OnSelectedListener. The adapter does not redraw the
 * row itself; the listener must do that.
 */
package com.galbero.fgen.dialog.mmemory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galbero.fgen.R
import com.galbero.fgen.data.mmemory.FileParam
import com.galbero.fgen.view.RecyclerViewAdapter
import java.util.concurrent.CopyOnWriteArrayList

class StoreAdapter : RecyclerViewAdapter() {
    private var storeList: CopyOnWriteArrayList<FileParam>? = null
    private var onSelectedListener: OnSelectedListener? = null
    /**
     * Stores the list without copying it. Until this is called, itemCount is 0 and no rows are
     * bound.
     */
    fun storeAdapter(storeList: CopyOnWriteArrayList<FileParam>) {
        this.storeList = storeList
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener?) {
        this.onSelectedListener = onSelectedListener
    }

    override fun convertView(holder: ViewHolder, position: Int) {
        // Guards against binding a position past the current list size.
        if (position < itemCount) {
            val bgView: View = holder.itemView.findViewById(R.id.bgView)!!
            setItemview(bgView)

            val fileName = holder.itemView.findViewById<TextView>(R.id.fileName)!!
            val image = holder.itemView.findViewById<ImageView>(R.id.image)!!
            val status = holder.itemView.findViewById<ImageView>(R.id.status)!!
            val store = storeList?.get(position)
            fileName.text = store?.name
            // Only the exact type "FOLD" gets the folder icon; any other type, or a null entry, is
            // drawn as a file.
            when (store?.type) {
                "FOLD" -> {
                    image.setImageResource(R.drawable.ic_storage_folder)
                }

                else -> {
                    image.setImageResource(R.drawable.ic_storage_file)
                }
            }
            status.isSelected = store?.isSelected == true
            // The position passed on is the one captured when the row was bound, and the listener
            // receives the entry after its flag has already been flipped.
            status.setOnClickListener {
                store?.apply {
                    isSelected = !isSelected
                    onSelectedListener?.onSelected(position = position, item = this)
                }

            }
        }
    }

    override fun viewType(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View.inflate(parent.context, R.layout.adapter_store, null)
        return ViewHolder(view)
    }

    override fun itemCount(): Int {
        return storeList?.size ?: 0
    }

    interface OnSelectedListener {
        fun onSelected(position: Int, item: FileParam)
    }
}
