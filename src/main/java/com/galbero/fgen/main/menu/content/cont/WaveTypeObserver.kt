/*
 * Reacts to a change of a channel's waveform type by refreshing dependent state, and copies the
 * waveform type across tracked channels. onChanged runs the base handling, refreshes channel or
 * counter LEDs and reformats frequency. It then runs checkAndModifyStateToOffset on the parameters
 * and calls getIsCouplingAvailable with the data sources it holds. setTrackChannelValue copies
 * only when this observer's channel is the base channel, and it never writes to that channel
 * itself.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.checkAndModifyStateToOffset
import com.galbero.fgen.data.cont.updateFreqFormat
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.getIsCouplingAvailable
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.LEDHelper

class WaveTypeObserver(
    val contParamWrapper: ContParamWrapper,
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource,
    val triggerDataSource: TriggerDataSource,
    val sequenceDataSource: SequenceDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        super.onChanged(value)
        // LED states come from the channel currently selected in the utility settings, which need
        // not be the channel this observer watches.
        val currentChannel =
            utilityDataSource.getCurrentSelectChannel()
        LEDHelper.setChannelOrCounterLedStates(
            currentChannel,
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource,
            sequenceDataSource
        ).apply()

        contParamWrapper.updateFreqFormat()
        contParamWrapper.param.checkAndModifyStateToOffset()
        getIsCouplingAvailable(
            utilityDataSource, channelDataSource,
            outputDataSource, counterDataSource, displayDataSource, contDataSource
        )

    }

    // Copies the base channel's value to every other tracked channel
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val channelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        val baseChannelID = channelParamWrapper?.param?.channelID
        val currentChannelID = contParamWrapper.param.channelID
        val canSet = baseChannelID != null && currentChannelID == baseChannelID
        // Read once before the loop. If the base channel has no wrapper or no wave type, the null
        // check below skips every listed channel.
        val waveType = channelParamWrapper?.param?.waveType?.value
        if (canSet) {
            for (channelID in trackOnOrRevertCHs) {
                val toSetWaveType = contDataSource.getParamWrapper(channelID)?.param?.waveType
                if (waveType != null && toSetWaveType != null) {
                    // Skips the observer's own channel, which already holds the base value. For
                    // example, base 2 with list [1, 2, 3] writes only channels 1 and 3.
                    if (contParamWrapper.param.channelID != channelID) {
                        toSetWaveType.setValue(waveType)
                    }
                }
            }
        }
    }
}
