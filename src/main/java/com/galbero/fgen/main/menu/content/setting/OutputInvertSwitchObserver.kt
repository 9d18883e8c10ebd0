/*
 * Mirrors the base channel's invert switch onto tracking channels. setTrackChannelValue acts only
 * in the observer that belongs to the base channel. For each listed channel other than itself, it
 * writes either the same or the opposite invert state, chosen by that channel's track type in the
 * channel data source.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * Output - [Invert Switch] 事件监听类
 */
class OutputInvertSwitchObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Boolean>(utilityDataSource, channelDataSource) {

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // 获取要同步数据的基准源
        val sourceFgen = outputDataSource.getParamWrapper(baseChannel)
        if (sourceFgen?.param?.channelID == outputParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                // 获取勾选 Track on的通道 的 反相开关 属性
                val valueINV = sourceFgen.param.invertSwitch.value // property1
                val myData = outputDataSource.getParamWrapper(it)?.param?.invertSwitch // property2
                if (valueINV != null && myData != null && outputParamWrapper.param.channelID != it) {
                    // The track type comes from the channel data source, not the output one. A
                    // missing wrapper or a null value leaves trackType null.
                    val trackType = channelDataSource.getParamWrapper(it)?.param?.trackType?.value
                    // 给勾选 Track on 的通道 的反相开关赋值,即将property1的值赋值给property2
                    // Track off通道invert off: 基准通道 invert on值是true，跟单通道invert on是true，仍然需要给跟单的invert 赋值为 false
                    val trackOnValue = TApiOutputTrackEnum.API_TRACK_ON.value1
                    // Example: the base invert is true. A follower whose track type equals
                    // API_TRACK_ON gets true, and one with any other or a null track type gets
                    // false.
                    if (trackType != null && trackType == trackOnValue) {
                        myData.setValue(valueINV)
                    } else {
                        myData.setValue(!valueINV) // 取反
                    }
                }
            }
        }
    }
}
