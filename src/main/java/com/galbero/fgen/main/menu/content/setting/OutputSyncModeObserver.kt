/*
 * Copies the base channel's sync mode to tracking output channels. setTrackChannelValue does the
 * work only in the observer bound to the base channel. It then writes that Int to every other
 * listed channel that has an output wrapper.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * Output - [Sync Mode] 事件监听类
 */
class OutputSyncModeObserver(
    val outputParamWrapper: OutputParamWrapper,
    val outputDataSource: OutputDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // 获取要同步数据的基准源
        val sourceFgen = outputDataSource.getParamWrapper(baseChannel)
        // A missing wrapper for baseChannel yields null, so this check fails and nothing is
        // copied.
        if (sourceFgen?.param?.channelID == outputParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                // 获取勾选 Track on的通道 的 同步模式 属性
                val valueINV = sourceFgen.param.syncMode.value // property1
                val myData = outputDataSource.getParamWrapper(it)?.param?.syncMode // property2
                // The base channel is skipped even if it is listed, and nothing is written while
                // the source sync mode is null.
                if (valueINV != null && myData != null && outputParamWrapper.param.channelID != it) {
                    // 至此，已经选择了要同步的通道,将要同步的通道的Property<Int>赋值
                    myData.setValue(valueINV as Int)
                }
            }
        }
    }
}
