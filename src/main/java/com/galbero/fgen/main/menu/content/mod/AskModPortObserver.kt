/*
 * Copies the ASK modulation port setting from a base channel's modulation parameters to the
 * channels that track it. setTrackChannelValue does nothing unless the base channel's parameters
 * carry the channel ID of this observer's modParamWrapper. It reads and writes through
 * modDataSource.
 */
package com.galbero.fgen.main.menu.content.mod

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * Ask ModPort参数观察类
 */
class AskModPortObserver(val modParamWrapper: ModParamWrapper,val modDataSource: ModDataSource, val channelDataSource: ChannelDataSource,val utilityDataSource: UtilityDataSource) :
    BaseObserver<Triple<Int, Int, Int>>(
        utilityDataSource,channelDataSource
    ) {
    override fun setTrackChannelValue(baseChannel: Int,trackOnOrRevertCHs:List<Int>){
        val paramWrapper = modDataSource.getParamWrapper(baseChannel)
        val isSameChannel =  paramWrapper?.param?.channelID == modParamWrapper.param.channelID
        if (isSameChannel) {
            trackOnOrRevertCHs.forEach {
                val value = paramWrapper!!.param.askModPort.value
                val keyHelper = modDataSource.getParamWrapper(it)?.param?.askModPort
                // A target is skipped if it is missing, if the base value is null, or if it equals
                // this observer's channel. For example, with channelID 1 and list [1, 3], only
                // channel 3 is set, and it receives the base value converted by toInt().
                if (value != null && keyHelper != null && modParamWrapper.param.channelID != it)
                    keyHelper.setValue(value.toInt())
            }
        }
    }

}
