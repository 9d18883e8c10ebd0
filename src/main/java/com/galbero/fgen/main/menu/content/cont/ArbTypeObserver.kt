/*
 * Keeps arbType in step across tracking channels and reacts when the observed value changes.
 * setTrackChannelValue copies the base channel's arbType to each listed channel. onChanged runs
 * BaseObserver's handling first, then adjusts this channel's param state and calls the coupling
 * check with the utility, channel, output, counter, display and cont sources.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.checkAndModifyStateToOffset
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.getIsCouplingAvailable
import com.galbero.fgen.data.utility.UtilityDataSource

class ArbTypeObserver(
    val contParamWrapper: ContParamWrapper,

    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int,Int,Int>>(utilityDataSource, channelDataSource) {

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // Returns unless the base channel's wrapper exists and belongs to this observer's channel;
        // past this check the wrapper is known to be non-null.
        if (baseChannelParamWrapper?.param?.channelID != contParamWrapper.param.channelID) return
        // Nothing is copied when the base arbType is null.
        val baseChannelArbType: Int = baseChannelParamWrapper.param.arbType.value ?: return


        trackOnOrRevertCHs.forEach {channel ->
            contDataSource.getParamWrapper(channel)?.param?.arbType
                ?.apply {
                    // Leaves the base channel itself alone, so with channelID 2 and list [1, 2]
                    // only channel 1 is set.
                    if(contParamWrapper.param.channelID != channel) {
                        setValue(baseChannelArbType)
                    }
                }
        }
    }

    override fun onChanged(value: Triple<Int,Int,Int>) {
        super.onChanged(value)
        // Called after super.onChanged, so the base handling runs before this channel's param goes
        // through checkAndModifyStateToOffset.
        contParamWrapper.param.checkAndModifyStateToOffset()
        getIsCouplingAvailable(
            utilityDataSource,
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource
        )

    }


}
