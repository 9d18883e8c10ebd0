/*
 * Applies one on/off value to the output UI state of each channel, then saves CH1 as the selected
 * channel. Half a second later it rebuilds the channel queue and the displayed channel ID. The
 * device type decides which channels are skipped while in IQ mode. All steps run in the supplied
 * scope, so cancelling that scope stops them.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.toggleUIState
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.isIqMode
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.isDG6000
import com.galbero.fgen.data.utility.updateChannelQueue
import com.galbero.fgen.data.utility.updateDisplayChannelID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OutputAllStateObserver(
        val lifecycleScope: CoroutineScope,
        val utilityDataSource: UtilityDataSource,
        val outputDataSource: OutputDataSource,
        val channelDataSource: ChannelDataSource,
        val sequenceDataSource: SequenceDataSource
                              ) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A missing parameter is treated as a device that is not a DG6000.
        val isDG6000 = utilityDataSource.param.value?.param?.let { it.isDG6000() } ?: false
        // Two channels are assumed when the count is unknown.
        val channelNum = utilityDataSource.param.value?.param?.channelNum?.let { it.value } ?: 2
        lifecycleScope.launch {
            // 设置所有通道输出状态
            outputDataSource.outputList.value?.let {
                // Only the first channelNum entries are touched. A null list toggles nothing, but
                // the selection reset below still runs.
                it.take(channelNum).forEach { paramWrapper ->
                    val id = paramWrapper.param.channelID
                    // 处理不同机型
                    if (isDG6000) {
                        // 单路输出时后半通道在 IQ 模式下不处理
                        if (utilityDataSource.param.value?.param?.outputType?.value == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1
                                && id > channelNum / 2) {
                            // The bound uses integer division: with 4 channels, ids 3 and 4 get
                            // this IQ check; with 3 channels, ids 2 and 3 get it.
                            val chWrapper = channelDataSource.getParamWrapper(id)
                            val seqWrapper = sequenceDataSource.getParamWrapper(id)
                            if (!isIqMode(chWrapper, seqWrapper)) {
                                paramWrapper.param.toggleUIState(value)
                            }
                        } else {
                            paramWrapper.param.toggleUIState(value)
                        }
                    } else {
                        // For example, with 4 channels, ids 1 and 3 always toggle, while ids 2 and
                        // 4 toggle only outside IQ mode.
                        if (id % 2 == 1) { // 1、3为正相位通道
                            paramWrapper.param.toggleUIState(value)
                        } else {// 负相位通道在 IQ 模式下不处理
                            val chWrapper = channelDataSource.getParamWrapper(id)
                            val seqWrapper = sequenceDataSource.getParamWrapper(id)
                            if (!isIqMode(chWrapper, seqWrapper)) {
                                paramWrapper.param.toggleUIState(value)
                            }
                        }
                    }
                }
            }
            utilityDataSource.param.value?.param?.selectedChannel?.save("CH$E_SERVICE_ID_CH1")
            // The delay suspends rather than blocks, so the queue rebuild starts half a second
            // after the CH1 selection is saved.
            delay(500)
            utilityDataSource.param.value?.let{
                // The queue is rebuilt with isInit set to true before the displayed channel ID is
                // refreshed from it.
                it.updateChannelQueue(isInit = true)
                it.updateDisplayChannelID()
            }

        }

    }
}
