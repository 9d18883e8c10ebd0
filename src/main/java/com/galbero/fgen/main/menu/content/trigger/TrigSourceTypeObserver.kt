/*
 * Reacts to trigger source changes by refreshing the displayed UI source and the channel or
 * counter LED states, and copies the base channel's trigger source type to tracked channels.
 * onChanged runs in a fixed order: first the BaseObserver handling, then the UI source recompute,
 * then the LED update. setTrackChannelValue follows the same base-channel check and skip-self copy
 * used for delay and slope, here on trigSourceType.
 */
package com.galbero.fgen.main.menu.content.trigger

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.trigger.setUISourceTypeByTriggerSourceTypeAndSlopeType
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.util.LEDHelper

/**
 * 触发源观察者：更新UI Source、LED状态，并在跟踪通道时同步触发源
 * @param triggerParamWrapper TriggerParamWrapper
 */
class TrigSourceTypeObserver
    (
    val triggerParamWrapper: TriggerParamWrapper,
    val  utilityDataSource: UtilityDataSource,
    val  counterDataSource: CounterDataSource,
    val  triggerDataSource: TriggerDataSource,
    val  contDataSource:  ContDataSource,
    val  channelDataSource: ChannelDataSource,
    val  sequenceDataSource: SequenceDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        super.onChanged(value)
        triggerParamWrapper.setUISourceTypeByTriggerSourceTypeAndSlopeType()
        // trigger源改变，更改对应led状态
        val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
        // The LED helper receives the utility, continuous, channel, trigger and sequence data
        // sources. apply() is then called on the object it returns.
        LEDHelper.setChannelOrCounterLedStates(
            currentSelectChannel,
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource,
            sequenceDataSource
        ).apply()
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val triggerParamWrapper =
            triggerDataSource.getParamWrapper(baseChannel)
        val isBaseChannel =
            triggerParamWrapper?.param?.channelID == this.triggerParamWrapper.param.channelID

        // This runs only when baseChannel's wrapper carries the same channel ID as this observer's
        // wrapper.
        if(isBaseChannel) {
            // 如果跟踪通道，且具有基准通道
            trackOnOrRevertCHs.forEach {
                val channelID = it

                // The base source value is read for every target. A null value, or a target
                // without a wrapper, is skipped.
                val value = triggerParamWrapper!!.param!!.trigSourceType.value
                val property = triggerDataSource.getParamWrapper(channelID)?.param?.trigSourceType
                if (value != null && property != null) {
                    // The base channel is left out, so it is not written back onto itself.
                    if(this.triggerParamWrapper.param.channelID != channelID.toInt())  {
                        property.setValue(value)
                    }
                }
            }
        }
    }
}
