/*
 * Reacts to a wave-type change for the currently selected channel. It first refreshes that
 * channel's LED states and then updates the frequency display format. It then lets
 * checkAndModifyStateToOffset adjust the parameters and finally calls getIsCouplingAvailable with
 * the channel, output, counter, display and cont sources. The Triple it receives is not read.
 * Everything comes from the injected data sources and the shared ContParamWrapper, so this
 * observer holds no state of its own.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.lifecycle.Observer
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.checkAndModifyStateToOffset
import com.galbero.afg.data.cont.updateFreqFormat
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.getIsCouplingAvailable
import com.galbero.afg.util.LEDHelper

class WaveTypeObserver(
    val contParamWrapper: ContParamWrapper,
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource,
    val triggerDataSource: TriggerDataSource
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        //wave type change
        val channel = utilityDataSource.currentSelectChannel
        // The builder returned here only takes effect once apply() is called on it.
        LEDHelper.setChannelOrCounterLedStates(
            channel,
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource
        ).apply()

        updateFreqFormat(contParamWrapper)

        checkAndModifyStateToOffset(contParamWrapper.param)

        getIsCouplingAvailable(channelDataSource, outputDataSource, counterDataSource, displayDataSource, contDataSource)
    }
}
