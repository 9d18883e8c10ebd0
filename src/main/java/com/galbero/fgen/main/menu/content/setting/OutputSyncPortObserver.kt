/*
 * Responds to changes of an output channel's SYNC settings and shares its sync switch with
 * tracking channels. onChanged runs the base handling and calls getIsCouplingAvailable with six
 * data sources. It then finds which output channel has its SYNC port set to the front and sets the
 * third flag of each channel's availability to match. setTrackChannelValue copies the base
 * channel's sync switch to the other listed channels, but only from the base channel's own
 * observer.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.cil.TapiOutputSyncPortEnum
import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.getIsCouplingAvailable
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * Output - SYNC Out 事件监听类
 */
class OutputSyncPortObserver(
    val outputParamWrapper: OutputParamWrapper,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        super.onChanged(value)
        getIsCouplingAvailable(
            utilityDataSource,
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource
        )
        // 查找 SYNC 端口设为 FRONT 的通道，没有则为 -1
        val outputChId = outputDataSource.outputList.value?.let { list ->
            var id = -1
            // If several channels are set to FRONT, the last one in the list wins, because each
            // match overwrites id. A null output list also gives -1.
            list.forEach {
                if ((it.param.syncPort.value as Number).toInt() == TapiOutputSyncPortEnum.API_SYNC_FRONT.value1) {
                    // SYNC FRONT
                    id = it.param.channelID
                }
            }
            id
        } ?: -1

        if (outputChId != -1) {
            // Example: with channels 1 and 2 and channel 2 on FRONT, outputChId is 2. Channel 2's
            // third flag becomes true and channel 1's becomes false.
            channelDataSource.channelList.value?.let { list ->
                // 灰显其余通道
                list.forEach {
                    if (it.param.channelID == outputChId) {
                        // copy keeps the first two flags unchanged, and a null availability stays
                        // null.
                        it.isChannelAvailable.value = it.isChannelAvailable.value?.copy(third = true)
                    } else {
                        it.isChannelAvailable.value = it.isChannelAvailable.value?.copy(third = false)
                    }
                }
            }
        } else {
            channelDataSource.channelList.value?.let { list ->
                // 重新启用通道
                list.forEach { it.isChannelAvailable.value = it.isChannelAvailable.value?.copy(third = true) }
            }
        }
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // 获取要同步数据的基准源
        val sourceFgen = outputDataSource.getParamWrapper(baseChannel)
        if (sourceFgen?.param?.channelID == outputParamWrapper.param.channelID) {
            trackOnOrRevertCHs.forEach {
                // 获取勾选 Track on的通道 的 同步开关 属性
                val valueINV = sourceFgen.param.syncSwitch.value // property1
                val myData = outputDataSource.getParamWrapper(it.toInt())?.param?.syncSwitch // property2
                // The base channel is skipped even when it is listed. A null switch value or a
                // missing wrapper skips that channel.
                if (valueINV != null && myData != null && outputParamWrapper.param.channelID != it.toInt()) {
                    // 至此，已经选择了要同步的通道
                    myData.setValue(valueINV as Boolean)
                }
            }
        }
    }
}
