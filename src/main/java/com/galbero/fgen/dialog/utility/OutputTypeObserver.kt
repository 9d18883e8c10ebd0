/*
 * Reacts to each output-type change by bringing the channel setup, the amplitude display mode and
 * the LEDs back in line with the current state. The Triple it receives is never read; any emission
 * is only a trigger. The channel-count step runs on DG6000 models only. The last step is a
 * coroutine that turns the LEDs off and then calls initKeyAndLed.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TApiVoltUnitEnum
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.getRealChanNum
import com.galbero.fgen.data.utility.initKeyAndLed
import com.galbero.fgen.util.LEDHelper
import com.galbero.util.LogUtil
import com.galbero.util.isDG6000
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OutputTypeObserver(
    private val context: Context,
    private val lifecycleScope: CoroutineScope,
    private val contDataSource: ContDataSource,
    private val utilityDataSource: UtilityDataSource
) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        // Both nested lets skip the channel step when the wrapper or its param is null, but the
        // display reset and the LED coroutine below still run.
        utilityDataSource.param.value?.let { utilityParamWrapper ->
            utilityParamWrapper.param?.let { utilityParam ->
                //更新通道个数
                if (isDG6000(utilityParam.model.value)) {
                    val realChanNum = utilityParam.getRealChanNum()
                    LogUtil.TimberWrapper.d("getRealChanNum: $realChanNum")
                    // The stored channel count is replaced by the count that getRealChanNum
                    // computes.
                    utilityParam.channelNum.setValue(realChanNum)
                    val mode = utilityParam.channelDisplayMode.value.toInt()
                    // A display mode wider than the real channel count falls back to two channels:
                    // 2 channels with API_CHANNEL_4 or API_CHANNEL_AUTO saves API_CHANNEL_2, and
                    // so does 4 channels with API_CHANNEL_8.
                    if ((realChanNum == 4 && mode == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1)
                        || (realChanNum == 2 && mode == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
                        || (realChanNum == 2 && mode == TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1)
                    ) {
                        utilityParam.channelDisplayMode.save(TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
                    }
                }
            }
        }
        // Each cont entry goes back to the amplitude/offset view; a null list skips this step.
        contDataSource.contList.value?.forEach {
            it.param.showAmplOffsetOrHighLowLevel.setValue(TApiVoltUnitEnum.API_AMPLITUDEOFF.value1)
        }
        // Inside this coroutine all LEDs are off before initKeyAndLed runs, and the coroutine's
        // own scope is passed on to it.
        lifecycleScope.launch {
            LEDHelper.turnAllLedOff().apply()
            utilityDataSource.initKeyAndLed(context, this)
        }
    }
}
