/*
 * Keeps the instrument in step with the counter being turned on or off. It first sets the
 * availability flag of the channel whose ID is one past E_SERVICE_ID_CH1 to the opposite of the
 * switch. It then refreshes menu focus, sets the counter LED to the switch value, recomputes
 * coupling availability across the data sources and finally updates the channel copy state.
 */
package com.galbero.fgen.main.menu.counter

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.getIsCouplingAvailable
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.LEDHelper

class CounterStateSwitchObserver constructor(
    val counterDataSource: CounterDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource,
    @Suppress("kotlin:S1172")
    val triggerDataSource: TriggerDataSource,
    val utilityDataSource: UtilityDataSource
) : Observer<Boolean> {

    @SuppressLint("CommitPrefEdits")
    override fun onChanged(value: Boolean) {
        val channelParam = channelDataSource.channelList.value
        channelParam?.forEach { wrapper ->
            if (wrapper.param.channelID == E_SERVICE_ID_CH1 + 1) {
                // Copying the pair assigns a new value, so the LiveData setter notifies observers;
                // a null pair stays null.
                wrapper.isChannelAvailable.let { livedate ->
                    livedate.value = livedate.value?.copy(first = !value)
                }
            }
        }
        updateCounterSelectedAndChannelSelected(utilityDataSource, counterDataSource)
        // The object returned by setLedState is applied right after the state is set.
        LEDHelper.setLedState(TUILedEnum.LED_COUNTER_ON_OFF, value).apply()
        getIsCouplingAvailable(
            utilityDataSource,
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource
        )
        utilityDataSource.param.value?.updateChannelCopyState(
            counterDataSource, channelDataSource, utilityDataSource
        )

    }
}
