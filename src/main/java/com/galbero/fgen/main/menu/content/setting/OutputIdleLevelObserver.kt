/*
 * Copies the output idle level from a base channel to the other tracked channels. The observer
 * bound to the base channel reads that channel's idleLevel from the output data source and writes
 * it into the idleLevel of each listed channel.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class OutputIdleLevelObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource,channelDataSource){

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        outputDataSource.getParamWrapper(baseChannel)?.apply {
            // Observers of other channels skip the whole loop. The bound channel is never written
            // to, and the loop passes over a null value or a channel that has no output wrapper.
            if (outputParamWrapper.param.channelID == this.param?.channelID){
                trackOnOrRevertCHs.forEach {
                    val value = this.param?.idleLevel?.value
                    val property = outputDataSource.getParamWrapper(it)?.run {
                        this.param?.idleLevel
                    }
                    if (null != value && null != property){
                        if (outputParamWrapper.param.channelID != it){
                            property.setValue(value)
                        }
                    }
                }
            }
        }
    }
}
