/*
 * Copies the marker frequency from a base channel to the other tracked channels, reading it from
 * the base channel's wrapper and writing it into each listed channel's markerFreq property, but
 * only in the observer bound to that base channel.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

class MarkerFreqObserver(val channelParamWrapper: ChannelParamWrapper,
                         val channelDataSource: ChannelDataSource,
                         val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource,channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        channelDataSource.getParamWrapper(baseChannel)?.apply {
            // Only the base channel's own observer copies. For example, with base 1 and list
            // [1,2,3], channel 1's observer sets channels 2 and 3, while channel 2's observer does
            // nothing.
            if (channelParamWrapper.param.channelID == this.param?.channelID){
                trackOnOrRevertCHs.forEach {
                    val value = this.param?.markerFreq?.value
                    val property = channelDataSource.getParamWrapper(it)?.run {
                        this.param?.markerFreq
                    }
                    if (null != value && null != property){
                        if (channelParamWrapper.param.channelID != it){
                            property.setValue(value)
                        }
                    }
                }
            }
        }
    }

}
