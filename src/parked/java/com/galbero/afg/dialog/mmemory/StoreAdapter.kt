/*
 * Binds a shared FileParam list to RecyclerView rows, each showing a name, a folder or file icon,
 * and a selection box. The list must be passed to storeAdapter before rows bind; until then there
 * are no rows. Tapping a box flips that entry's isSelected in place and passes the entry to the
 * listener.
 */
package com.galbero.afg.dialog.mmemory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galbero.afg.R
import com.galbero.afg.data.mmemory.FileParam
import com.galbero.afg.view.RecyclerViewAdapter
import java.util.concurrent.CopyOnWriteArrayList

class StoreAdapter : RecyclerViewAdapter() {

    /**
     * Holds the caller's list by reference, so changes made to it elsewhere appear on the next
     * bind.
     */
    private var storeList: CopyOnWriteArrayList<FileParam>? = null
    private var onSelectedListener: OnSelectedListener? = null


    fun storeAdapter(list: CopyOnWriteArrayList<FileParam>) {
        this.storeList = list
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener?) {
        this.onSelectedListener = onSelectedListener
    }


    override fun viewType(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(View.inflate(parent.context, R.layout.adapter_store, null))
    }


    override fun convertView(holder: ViewHolder, position: Int) {
        val bgView = holder.itemView.findViewById<View>(R.id.bgView)
        setItemview(bgView)
        val name = holder.itemView.findViewById<TextView>(R.id.fileName)
        val image = holder.itemView.findViewById<ImageView>(R.id.image)
        val selectBox = holder.itemView.findViewById<ImageView>(R.id.status)

        name.text = storeList?.get(position)?.name
        val type = storeList?.get(position)?.type
        // Only the type "FOLD" gets the folder icon; any other type, or null, shows the file icon.
        if (type == "FOLD") {
            image.setImageResource(R.drawable.ic_storage_folder)
        } else {
            image.setImageResource(R.drawable.ic_storage_file)
        }

        selectBox.isSelected = storeList?.get(position)?.isSelected ?: false
        selectBox.setOnClickListener {
            // Looks up the entry by the position captured at bind time. The box is not redrawn
            // here, so the listener must refresh the row.
            val b = storeList?.get(position)
            b?.run {
                isSelected = isSelected.not()
                onSelectedListener?.onSelected(position, this)
            }
        }
    }


    override fun itemCount() = storeList?.size ?: 0

    interface OnSelectedListener {
        fun onSelected(position: Int, item: FileParam)
    }
}
