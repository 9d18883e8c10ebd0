/*
 * Shows the print-screen format options as text items and paints the one whose mapping value
 * equals the current print screen type green, the rest with the plain menu background. The mapping
 * list is supplied through setList. The parameter wrapper is captured from the context at
 * construction, and each bind reads the current type from it, so notifyDataSetChanged is what
 * refreshes the highlight.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.R
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.databinding.AdapterUtilityPrintScreenItemFormatItemBinding
import com.galbero.afg.util.getUtilityDataSource
import com.galbero.afg.view.RecyclerViewAdapter
import com.galbero.data.Mapping

class UtilityPrinterScreenFormatItemAdapter(context: Context) : RecyclerViewAdapter() {

    private var list: List<Mapping>? = null

    fun setList(list: List<Mapping>) {
        this.list = list
    }

    /**
     * Captured once; if the data source later holds a different wrapper, this adapter keeps
     * reading the old one.
     */
    private var utilityParamWrapper: UtilityParamWrapper? = context.getUtilityDataSource().param.value as UtilityParamWrapper?

    override fun convertView(holder: ViewHolder, position: Int) {
        val view: View = holder.itemView.findViewById(R.id.bgView) as View
        setItemview(view)

        val txt = holder.itemView.findViewById<TextView>(R.id.formatText)
        val getList = list?.get(position)
        txt.text= list?.get(position)?.str

        val textView: View = holder.itemView.findViewById(R.id.bgView) as View

        // Read at each bind rather than cached, so a redraw reflects the latest type.
        val printScreenType = utilityParamWrapper?.param?.printScreenType?.value

        // Highlight the item matching the current print screen type
        if(printScreenType == getList?.value){
            textView.setBackgroundResource(R.drawable.bg_rectangle_selected_green_menu)
        }else{
            textView.setBackgroundResource(R.drawable.bg_black_menu_5dp)
        }


    }

    override fun viewType(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterUtilityPrintScreenItemFormatItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is LifecycleOwner) {
            // Lets data-binding expressions in the item layout observe LiveData under the top
            // activity's lifecycle; without a LifecycleOwner they are not updated automatically.
            binding.lifecycleOwner = topActivity
        }

        return ViewHolder(binding.root)
    }


    override fun itemCount(): Int {
       // Falls back to two items when setList has not been called.
       return list?.size ?: 2
    }

}
