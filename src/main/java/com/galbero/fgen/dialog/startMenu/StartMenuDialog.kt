/*
 * Dimmed grid popup listing menuList through StartMenuAdapter; a tapped cell reports its position
 * to onItemClick and then closes the dialog. On a language change the same list is handed to the
 * adapter again and reattached so each row is rebound.
 */
package com.galbero.fgen.dialog.startMenu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.galbero.data.Mapping
import com.galbero.fgen.databinding.DialogStartMenuBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.view.RecyclerViewAdapter

/**
 * spanCount sets the grid columns, so with the default 3 a list of 7 entries fills rows of 3, 3
 * and 1; onItemClick defaults to doing nothing.
 */
class StartMenuDialog(private val menuList: List<Mapping>, private val spanCount: Int = 3
                      , val onItemClick: (Int) -> Unit = {}) : BasePopup<StartMenuDialog>() {
    lateinit var mBinding : DialogStartMenuBinding
    private var startAdapter: StartMenuAdapter?=null

    companion object {
        fun create(menuList: List<Mapping>): StartMenuDialog {
            return StartMenuDialog(menuList)
        }
    }

    override fun initAttributes() {
        mBinding = DialogStartMenuBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK)
    }

    override fun initViews(view: View?, popup: StartMenuDialog?) {
        init()
    }

    private fun init() {
        startAdapter = StartMenuAdapter()
        mBinding.tableRecycler.layoutManager = GridLayoutManager(mContext, spanCount)
        startAdapter?.run {
            startMenu(menuList)
            mBinding.tableRecycler.adapter = startAdapter
            setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The callback gets the adapter position before dismiss, so it runs while the
                    // dialog is still showing.
                    this@StartMenuDialog.onItemClick(position)
                    this@StartMenuDialog.dismiss()
                }
            })
        }
    }

    private fun menuLanguage() {
            startAdapter?.run {
                startMenu(menuList)
            }
            // Reassigning the adapter makes the RecyclerView rebind every row, which reads each
            // Mapping's str again.
            mBinding.tableRecycler.adapter = startAdapter
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        menuLanguage()
    }
}
