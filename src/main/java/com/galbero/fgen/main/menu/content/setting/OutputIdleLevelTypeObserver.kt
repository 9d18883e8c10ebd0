/*
 * Copies the output idle level type from the base channel's output settings into the other listed
 * channels. Only the observer bound to that base channel does this; the observer is typed on an
 * Int triple rather than a string pair.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class OutputIdleLevelTypeObserver (
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int,Int,Int>>(utilityDataSource,channelDataSource){

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        outputDataSource.getParamWrapper(baseChannel)?.apply {
            if (outputParamWrapper.param.channelID == this.param?.channelID){
                trackOnOrRevertCHs.forEach {
                    val value = this.param?.idleLevelType?.value
                    // Inside run, this refers to the target channel's wrapper, so property is the
                    // target's idleLevelType. The value comes from the base wrapper that apply
                    // holds.
                    val property = outputDataSource.getParamWrapper(it)?.run {
                        this.param?.idleLevelType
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
