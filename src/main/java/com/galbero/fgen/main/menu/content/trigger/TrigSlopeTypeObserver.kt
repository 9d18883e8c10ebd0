/*
 * Keeps the displayed UI source in step with trigger slope changes and copies the base channel's
 * slope type to tracked channels. onChanged first runs the BaseObserver handling, then derives the
 * UI source from the wrapper's stored trigger source and slope. setTrackChannelValue uses the same
 * base-channel check and per-channel copy as the delay observer, but on trigSlopeType.
 */
package com.galbero.fgen.main.menu.content.trigger

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.trigger.setUISourceTypeByTriggerSourceTypeAndSlopeType
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * Trigger Source 发生变化后，将UI Source值更新为展示值
 * @param triggerParamWrapper TriggerParamWrapper
 * @param triggerDataSource TriggerDataSource
 */
class TrigSlopeTypeObserver
    (
    val triggerParamWrapper: TriggerParamWrapper,
    val triggerDataSource: TriggerDataSource,
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource
): BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource){

    // The Triple itself is not read here. The UI source is recomputed from the wrapper's own state
    // after the base handling runs.
    override fun onChanged(value: Triple<Int, Int, Int>) {
        super.onChanged(value)
        triggerParamWrapper.setUISourceTypeByTriggerSourceTypeAndSlopeType()
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val triggerParamWrapper =
            triggerDataSource.getParamWrapper(baseChannel)
        // The copy happens only if this observer's wrapper belongs to baseChannel. Otherwise the
        // call does nothing.
        val isBaseChannel =
            triggerParamWrapper?.param?.channelID == this.triggerParamWrapper.param.channelID

        if(isBaseChannel) {
            // 如果跟踪通道，且具有基准通道
            trackOnOrRevertCHs.forEach {
                val channelID = it

                // A null slope value on the base, or a target channel with no wrapper, leaves that
                // target unchanged.
                val value = triggerParamWrapper!!.param!!.trigSlopeType.value
                val property = triggerDataSource.getParamWrapper(channelID)?.param?.trigSlopeType
                if (value != null && property != null) {
                    // The base channel's own entry in the list is skipped, so only the other
                    // channels are overwritten.
                    if(this.triggerParamWrapper.param.channelID != channelID.toInt())  {
                        property.setValue(value)
                    }
                }
            }
        }
    }
}
