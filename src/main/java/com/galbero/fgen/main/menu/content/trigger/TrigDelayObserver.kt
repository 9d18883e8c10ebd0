/*
 * Copies the base channel's trigger delay onto tracked channels. It acts only when the wrapper for
 * baseChannel has the same channel ID as this observer's own wrapper. Each listed channel other
 * than that one then receives the base delay value. The utility and channel data sources are
 * passed up to BaseObserver unchanged.
 */
package com.galbero.fgen.main.menu.content.trigger

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * 触发延迟观察者，跟踪通道时将基准通道的触发延迟同步到其他通道
 * @param triggerParamWrapper TriggerParamWrapper
 */
class TrigDelayObserver(
    val triggerParamWrapper: TriggerParamWrapper,
    val triggerDataSource: TriggerDataSource,
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource
): BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val triggerParamWrapper =
            triggerDataSource.getParamWrapper(baseChannel)
        val isBaseChannel =
            triggerParamWrapper?.param?.channelID == this.triggerParamWrapper.param.channelID

        if(isBaseChannel) {
            // 如果跟踪通道，且具有基准通道
            trackOnOrRevertCHs.forEach {
                // For example, if this observer holds channel 1 and the list is [1, 2], only
                // channel 2's delay is set.
                val channelID = it

                // The base value is read for every target, so each one gets the current base
                // delay. A null value, or a target whose wrapper or property is missing, is
                // skipped with no error.
                val value = triggerParamWrapper!!.param!!.trigDelay.value
                val property = triggerDataSource.getParamWrapper(channelID)?.param?.trigDelay
                if (value != null && property != null) {
                    // This skips the base channel itself, so its delay is never written back onto
                    // itself.
                    if(this.triggerParamWrapper.param.channelID != channelID.toInt())  {
                        property.setValue(value)
                    }
                }
            }
        }
    }
}
