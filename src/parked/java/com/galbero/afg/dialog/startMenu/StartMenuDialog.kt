/*
 * Start menu popup on a dimmed background, showing five entries in a three-column grid: utility,
 * preset, coupling, help and shutdown. A click opens the matching window through
 * PopupWindowManager and then closes the menu. initViews builds the adapter once, and language
 * changes refill that adapter through menuLanguage.
 */
package com.galbero.afg.dialog.startMenu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.galbero.afg.R
import com.galbero.afg.databinding.DialogStartMenuBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.dialog.memory.PresetDialog
import com.galbero.afg.dialog.utility.UtilityPopupWindow
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.view.RecyclerViewAdapter

/**
 *
 *  开始菜单界面
 *
 */
class StartMenuDialog : BasePopup<StartMenuDialog>() {

    companion object {
        fun create(): StartMenuDialog {
            return StartMenuDialog()
        }
    }

    /** 适配器 */
    private var startAdapter: StartMenuAdapter? = null
    lateinit var mBinding: DialogStartMenuBinding

    override fun initAttributes() {

        // 添加视图
        mBinding = DialogStartMenuBinding.inflate (LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        // 开启焦点和外部触摸
        setFocusAndOutsideEnable(true)
        // Dims the screen behind the menu to half-opacity black.
        setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(Color.BLACK)
    }

    override fun initViews(view: View, popup: StartMenuDialog) {
        init(view)
    }

    private fun init(view: View) {

        // This order must match the icon order in StartMenuAdapter and the click positions below.
        // For example, index 2 is the coupling label, the coupling icon and CouplingDialog.
        val listStr = listOf(mContext.resources.getString(R.string.msg_afg_wave_basic_param_utility)
            ,mContext.resources.getString(R.string.msg_afg_wave_basic_param_preset)
            ,mContext.resources.getString(R.string.msg_afg_wave_basic_param_coupling)
            ,mContext.resources.getString(R.string.msg_afg_wave_basic_param_help)
            ,mContext.resources.getString(R.string.api_fgen_utility_shutdown))

        startAdapter = StartMenuAdapter()
        mBinding.tableRecycler.apply {
            // With three columns, the five entries fill one row of three and one row of two.
            layoutManager = GridLayoutManager(mContext,3)
        }
        // Labels go in before the adapter is attached, because itemCount reads them as soon as the
        // grid binds.
        startAdapter!!.startMenu(listStr)
        mBinding.tableRecycler.adapter = startAdapter

        startAdapter!!.setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener{
            override fun onItemClick(itemView: View, position: Int) {
                // 根据位置选择点击进入哪个界面
                when(position){
                    0 -> {
                        // Utility is the only entry opened through a toggle call; the others use
                        // show with true.
                        PopupWindowManager.toggleUtilityPop(UtilityPopupWindow::class.java)
                    }
                    1 -> {
                        PopupWindowManager.show(PresetDialog::class.java, true)
                    }
                    2 -> {
                        PopupWindowManager.show(CouplingDialog::class.java,true)
                    }
                    3 -> {
                        PopupWindowManager.show(UserGuideDialog::class.java, true)
                    }
                    4 -> {
                        PopupWindowManager.show(ShutDownDialog::class.java,true)
                    }
                }
                // The menu closes after every click, including positions outside 0 to 4, which
                // open nothing.
                dismiss()
            }

        })


    }

    /**
     * Rebuilds the labels in the current language. Reassigning the adapter makes the grid rebind.
     * Does nothing before initViews has created the adapter; init builds the labels then.
     */
    fun menuLanguage() {
        val listStr = listOf(mContext.resources.getString(R.string.msg_afg_wave_basic_param_utility)
            ,mContext.resources.getString(R.string.msg_afg_wave_basic_param_preset)
            ,mContext.resources.getString(R.string.msg_afg_wave_basic_param_coupling)
            ,mContext.resources.getString(R.string.msg_afg_wave_basic_param_help)
            ,mContext.resources.getString(R.string.api_fgen_utility_shutdown))
        // Returns early when the adapter has not been built yet.
        val adapter = startAdapter ?: return
        adapter.startMenu(listStr)
        mBinding.tableRecycler.adapter = adapter
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        menuLanguage()
    }

}
