/*
 * RecyclerView adapter that shows one start-menu entry per Mapping, binding its str to the text
 * view and its picResId to the image view by position.
 */
package com.galbero.fgen.dialog.startMenu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.view.RecyclerViewAdapter

class StartMenuAdapter : RecyclerViewAdapter() {
    /**
     * Set by startMenu, which must run before the list is shown, or itemCount and convertView
     * throw on the uninitialized lateinit.
     */
    private lateinit var menuList: List<Mapping>
    override fun convertView(holder: ViewHolder, position: Int) {
        // Each row looks up bgView, utilityText and utilityImage; a layout missing any of them
        // fails the !! checks.
        setItemview(holder.itemView.findViewById<View>(R.id.bgView)!!)
        //设置文字
        val text = holder.itemView.findViewById<TextView>(R.id.utilityText)!!
        text.text = menuList[position].str
        //设置图片
        val image = holder.itemView.findViewById<ImageView>(R.id.utilityImage)!!
        image.setImageResource(menuList[position].picResId)
    }

    override fun viewType(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = View.inflate(parent.context, R.layout.adapter_startmenu, null)
        return ViewHolder(itemView)
    }

    override fun itemCount(): Int {
        return menuList.size
    }

    fun startMenu(menuList: List<Mapping>) {
        this.menuList = menuList
    }
}
