/*
 * Watches an output channel's load impedance. onChanged runs the base handling, derives the
 * impedance type from whether the value is infinite, and caches the impedance.
 * setTrackChannelValue copies the base channel's impedance to the other listed channels.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.cacheImpedValue
import com.galbero.fgen.data.output.isImpedInf
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * Output负载阻抗改变监听类
 */
class OutputImpedObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {

    override fun onChanged(value: Pair<String, String>) {
        super.onChanged(value)
        // Any infinite impedance selects the high-Z type, and every finite value, whatever its
        // size, selects the 50 ohm type.
        if (outputParamWrapper.param.isImpedInf()) {
            outputParamWrapper.param.impedType.setValue(TApiOutputLoadEnum.API_LOAD_HIGHZ.value1)
        } else {
            outputParamWrapper.param.impedType.setValue(TApiOutputLoadEnum.API_LOAD_50ohm.value1)
        }
        outputParamWrapper.param.cacheImpedValue()
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // 获取要同步数据的基准源
        val sourceFgen = outputDataSource.getParamWrapper(baseChannel)
        // Only the observer bound to the base channel does the copying. If baseChannel has no
        // wrapper, the comparison fails and nothing is written.
        if (sourceFgen?.param?.channelID == outputParamWrapper.param.channelID){
            trackOnOrRevertCHs.forEach {
                // 获取勾选 Track on的通道 的阻抗属性
                val valueImped = sourceFgen.param.imped.value // property1
                val myData = outputDataSource.getParamWrapper(it.toInt())?.param?.imped // property2
                // Skips channels that lack a wrapper, a null source impedance, and the base
                // channel itself if it is listed.
                if (valueImped != null && myData != null && outputParamWrapper.param.channelID != it.toInt()) {
                    // 给勾选Track on的通道的阻抗值赋值，即将property1的值赋值给property2
                    myData.setValue(valueImped as Double)
                }
            }
        }
    }

}
