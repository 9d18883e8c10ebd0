/*
 * Reacts to a change of menu focus. Each channel whose ID differs from the new focus leaves edit
 * mode, and so does the counter unless the focus is 38. The channel or counter LEDs are then
 * recomputed from the currently selected channel and applied.
 */
package com.galbero.afg.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.util.LEDHelper
import com.galbero.util.LogUtil

class MenuFocusObserver(
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource,
    val counterDataSource: CounterDataSource,
    val contDataSource: ContDataSource,
    val triggerDataSource: TriggerDataSource
) : Observer<Int> {
    override fun onChanged(value: Int) {
        LogUtil.TimberWrapper.w("keyBoard MenuFocusObserver menuFocus: $value")
        // 在觀察到 menuFocus 發生改變時，將非選中的 EditMode 退出。
        val channelParamWrapperList = channelDataSource.channelList.value
        // A null channel list skips this step. The channel whose ID equals the focus keeps its
        // edit mode.
        channelParamWrapperList?.forEach {
            if (value != it.param.channelID) {
                it.exitEditMode()
            }
        }
        val counterParamWrapper = counterDataSource.param.value
        // 38: menu focus of the counter
        if (value != 38 && counterParamWrapper != null) {
            counterParamWrapper.exitEditMode()
        }

        // Runs on every focus change, even when nothing left edit mode, and only after the exits
        // above.
        LEDHelper.setChannelOrCounterLedStates(
            utilityDataSource.getCurrentSelectChannel(),
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource
        ).apply()
    }
}
