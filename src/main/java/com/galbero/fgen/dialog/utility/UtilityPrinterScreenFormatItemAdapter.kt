/*
 * Binds each format Mapping to a tile showing its text and picture. The tile whose value equals
 * the saved print screen type gets a green background, and the others get a black one. The saved
 * type is read on every bind, so notifyDataSetChanged after a save is enough to move the
 * highlight. setList has to be called before the strip is shown.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.AdapterUtilityPrintScreenItemFormatItemBinding
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.view.RecyclerViewAdapter

class UtilityPrinterScreenFormatItemAdapter(context: Context) : RecyclerViewAdapter() {

    private var list: List<Mapping>? = null

    private var utilityParamWrapper: UtilityParamWrapper? = null

    /**
     * Only the wrapper is cached; the selected type itself is read again in convertView on each
     * bind.
     */
    init {
        utilityParamWrapper = getUtilityDataSource(context).param.value

    }

    fun setList(list: List<Mapping>) {
        this.list = list
    }


    override fun convertView(holder: ViewHolder, position: Int) {

        val layoutView = holder.itemView.findViewById<View>(R.id.bgView)!!;
        setItemview(layoutView)
        val model = list?.get(position)
        model?.let {
            val value = utilityParamWrapper?.param?.printScreenType?.value
            holder.itemView.findViewById<TextView>(R.id.formatText)!!.text = it.str
            holder.itemView.findViewById<ImageView>(R.id.formatImage)!!.setImageResource(it.picResId)
            val bgView = holder.itemView.findViewById<View>(R.id.bgView)!!
            // Highlight the format that is currently selected
            if (value?.toInt() == model.value) {
                bgView.setBackgroundResource(R.drawable.bg_rectangle_selected_green_menu)
            } else {
                bgView.setBackgroundResource(R.drawable.bg_black_menu_5dp)
            }
        }

    }

    override fun viewType(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterUtilityPrintScreenItemFormatItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val value = ActivityUtils.getTopActivity()
        if (value is LifecycleOwner) {
            // Lets data-binding expressions in the tile layout observe using the top activity's
            // lifecycle.
            binding.lifecycleOwner = value
        }

        return ViewHolder(binding.root)
    }

    override fun itemCount(): Int {
        // Before setList this reports 2 rows, which convertView leaves without text or picture
        // because it finds no model.
        return list?.size ?: 2
    }

}
