/*
 * Grid adapter for the start menu. Each cell shows the label from menuStrList and the icon from
 * menuImgList at the same position. startMenu must be called before the adapter is attached, since
 * itemCount reads the lateinit label list. The count comes from the labels, so there must be no
 * more labels than the five icons.
 */
package com.galbero.afg.dialog.startMenu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galbero.afg.R
import com.galbero.afg.view.RecyclerViewAdapter

/**
 *
 * 开始菜单RecyclerViewAdapter
 *
 */
class StartMenuAdapter: RecyclerViewAdapter() {

    var menuImgList: List<Int> = listOf(
        R.drawable.ic_utility,
        R.drawable.ic_preset,
        R.drawable.ic_coupling,
        R.drawable.ic_menu_help,
        R.drawable.ic_shut_down
    )
    /**
     * Set only by startMenu. It is reassigned, not appended to, when the language changes.
     */
    private lateinit var menuStrList: List<String>

    fun startMenu(menuStrList: List<String>){
        this.menuStrList = menuStrList
    }

    override fun itemCount(): Int {
            return menuStrList.size
    }

    override fun convertView(holder: ViewHolder, position: Int) {

        var bgView: View = holder.itemView.findViewById(R.id.bgView)
        setItemview(bgView)

        var utilityText: TextView = holder.itemView.findViewById(R.id.utilityText)
        utilityText.text = menuStrList[position]
        var utilityImage = holder.itemView.findViewById<ImageView>(R.id.utilityImage)
        // The icon index follows the label index, so the sixth label would go past the end of the
        // five-icon list.
        utilityImage.setImageResource(menuImgList[position])
    }

    override fun viewType(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with a null parent, so the item root gets no layout params from the
        // RecyclerView.
        var view = View.inflate(parent.context, R.layout.adapter_startmenu,null)
        return ViewHolder(view)
    }

}
