/*
 * Reacts to a Boolean counter switch by pushing its effects to the shared data sources in a fixed
 * order. The channel whose ID is 2 has its availability flag set to the inverse of the switch,
 * then counter and channel selection are refreshed, LED 32 is set to the switch value, coupling
 * availability is recomputed and the channel copy state is updated.
 */
package com.galbero.afg.main.menu.counter

import androidx.lifecycle.Observer
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.getIsCouplingAvailable
import com.galbero.afg.util.LEDHelper

class CounterStateSwitchObserver(
    val counterDataSource: CounterDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource,
    val triggerDataSource: TriggerDataSource,
    val utilityDataSource: UtilityDataSource
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        channelDataSource.channelList.value?.forEach {
            if (it.param.channelID == 2) {
                // Only the first element is replaced and the rest of the value is kept, so
                // switching the counter on (true) marks the channel unavailable (false); a null
                // value stays null.
                it.isChannelAvailable().value =
                    it.isChannelAvailable().value?.run { copy(first = !value) }
            }
        }
        updateCounterSelectedAndChannelSelected(utilityDataSource, counterDataSource)
        LEDHelper.setLedState(32, value).apply()
        getIsCouplingAvailable(
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource
        )
        // Skipped entirely when the utility parameter value is null.
        utilityDataSource.param.value?.updateChannelCopyState(
            counterDataSource,
            channelDataSource
        )
    }
}
