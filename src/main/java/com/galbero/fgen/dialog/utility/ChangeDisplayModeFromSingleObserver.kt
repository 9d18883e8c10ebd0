/*
 * Whenever the observed Boolean changes, whether true or false, sets the currentTab of every
 * channel in the data source's list to MENU_TAB_ITEM1.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.ChannelDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *  Description:  将各channel的currentTab重置为第一个界面
 *
 */
class ChangeDisplayModeFromSingleObserver(lifecycleScope: CoroutineScope, channelDataSource: ChannelDataSource) :
    Observer<Boolean> {
    private val lifecycleScope = lifecycleScope
    private val channelDataSource = channelDataSource

    override fun onChanged(value: Boolean) {
        // No dispatcher is given, so this runs in the scope's own context; if channelList has no
        // value, no tab changes.
        lifecycleScope.launch {
            channelDataSource.channelList.value?.forEach {
                it.currentTab.value = TUIWidgetTypeEnum.MENU_TAB_ITEM1
            }
        }
    }
}
