/*
 * Reacts to preset progress strings. At 0 it closes all popups, puts every channel and the counter
 * parameters back on their first tab and default widget outside edit mode, resets the utility
 * interface, and then shows the PresetLoading popup. At 100 it dismisses that popup, and other
 * values are ignored.
 */
package com.galbero.afg.dialog.memory

import androidx.lifecycle.Observer
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.dialog.PresetLoading
import com.galbero.afg.util.PopupWindowManager

class PresetProgressObserver constructor(
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource,
    val counterDataSource: CounterDataSource,
) :
    Observer<String> {

    override fun onChanged(value: String) {
        value.toIntOrNull()?.apply {
            when (this) {
                0 -> {
                    // Runs before the loading popup is shown, so dismissAll cannot close it.
                    PopupWindowManager.dismissAll()

                    //参数恢复默认后，刷新界面显示
                    channelDataSource.channelList.value?.forEach {
                        it.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT)
                        it.selectTab(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                        it.exitEditMode()
                    }

                    //计数测量参数恢复默认后，刷新界面显示
                    counterDataSource.param.value?.selectWidget(TUIWidgetTypeEnum.WIDGET_COUNTER_IMPED_TYPE_SPINNER)
                    // Each call reads param.value afresh and is skipped while it is null, as is
                    // the channel loop when channelList holds no value.
                    counterDataSource.param.value?.selectTab(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                    counterDataSource.param.value?.exitEditMode()

                    utilityDataSource.resetToDefaultInterface()

                    PopupWindowManager.show(PresetLoading::class.java, true)
                }

                100 -> {
                    PopupWindowManager.dismiss(PresetLoading::class.java)
                }
            }
        }
    }
}
