package com.galbero.fgen.data.utility

import android.content.Context
import android.os.Build

import com.blankj.utilcode.util.ShellUtils
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.isIqMode
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.util.LEDHelper
import com.galbero.keyboard.KeyboardManage
import com.galbero.util.isDG6000

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * @return Android 系统版本和系统编译日期
 */
suspend fun getRuntimeSystemInfo(): String =
    withContext(Dispatchers.IO) {
        // The second argument runs getprop as root. If the command fails, successMsg may be empty
        // and the version shows as blank in the string.
        val result = ShellUtils.execCmd("getprop ro.galbero.system.version", true)
        val date = Date(Build.TIME)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val text: String = sdf.format(date)
            "Android ${Build.VERSION.RELEASE}(${result.successMsg}, $text)"
    }

/**
 * @return 数字板版本号
 */
suspend fun getDigitalHardVersion() =
    withContext(Dispatchers.IO) {
            KeyboardManage.getInstance().ApiKeyboard_GetVersion();

    }


suspend fun UtilityDataSource.initKeyAndLed(
    context: Context,
    lifecycleScope: CoroutineScope
) {
    // Starts its own job and returns without waiting, so the key and LED tables may not be loaded
    // yet when the caller continues.
    lifecycleScope.launch {
        val utilityParamWrapper = param.value

        // When there are no parameters yet, no key or LED table is loaded at all.
        utilityParamWrapper?.param?.run {
            if (isDG6000(model.value)) {
                // DG6000 picks tables by getRealChanNum, and every count except 8 or 4 falls to
                // the 2-channel tables.
                when (getRealChanNum(this)) {
                    8 -> {
                        // dg6000: 8通道
                        KeyHelper.initKeys(context.applicationContext, "qiqiu8_key.db")
                        // Same key table as the other 8-channel branch, but a different LED table.
                        LEDHelper.initLeds(context.applicationContext, "qiqiu8_led_single.db")
                    }
                    4 -> {
                        // dg6000: 4 通道
                        if (isTwoChannelAndDG6000(this)) {
                            KeyHelper.initKeys(context.applicationContext, "qiqiu4_DG6000_single_key.db")
                            LEDHelper.initLeds(context.applicationContext, "qiqiu4_single_led.db")
                        } else {
                            KeyHelper.initKeys(context.applicationContext, "qiqiu4_DG6000_diff_key.db")
                            LEDHelper.initLeds(context.applicationContext, "qiqiu4_diff_led.db")

                        }
                    }
                    else -> {
                        // dg6000: 2通道
                        KeyHelper.initKeys(context.applicationContext, "qiqiu2_DG6000_diff_key.db")
                        LEDHelper.initLeds(context.applicationContext, "qiqiu2_led.db")

                    }
                }
            } else {
                when (channelNum.value) {
                    8 -> {
                        // 5000pro: 8通道
                        KeyHelper.initKeys(context.applicationContext, "qiqiu8_key.db")
                        LEDHelper.initLeds(context.applicationContext, "qiqiu8_led.db")
                    }
                    4 -> {
                        // 5000pro: 4 通道
                        KeyHelper.initKeys(context.applicationContext, "qiqiu4_DG5000Pro_key.db")
                        LEDHelper.initLeds(context.applicationContext, "qiqiu4_led.db")
                    }
                    else -> {
                        // 5000pro: 2
                        KeyHelper.initKeys(context.applicationContext, "qiqiu2_DG5000Pro_key.db")
                        LEDHelper.initLeds(context.applicationContext, "qiqiu2_led.db")
                    }
                }
            }
        }
    }
}

/**
 * 设置指定通道前面板开关指示灯的状态
 */
fun UtilityDataSource.setChannelOnOffLedState(
    channelId: Int,
    state: Boolean
) {
    // 两通道单路输出时不进行任何灯板操作
    if (isTwoChannelAndSingle()) {
        // In this mode no LED is set, not even for channelId.
        return
    }

    // 带通道的灯板处理如下:
    // 同向操作
    LEDHelper
        .setChannelOnOffLedState(channelId, state)
        .apply()

    // 差分操作
    if (isFourChannelAndDiff()) {
        // The differential partner LED sits four channels up, so channel 2 also sets channel 6.
        LEDHelper
            .setChannelOnOffLedState(channelId + 4, state)
            .apply()
    }
}
/**
 * 根据IQ模式更新关联通道的可用状态
 * @param channelID 需要刷新的通道号
 */
fun setChannelAvailableByIQ(channelID:Int,utilityDataSource: UtilityDataSource,channelDataSource: ChannelDataSource,sequenceParamWrapper:SequenceParamWrapper){
    utilityDataSource.param.value?.let {
            if (it.param.isDG6000) {

                val type = it.param.outputType.value
                if (type == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1) {
                    // Single output splits channels into two halves. With 8 channels, channel 2
                    // drives channel 6, and channels above 4 change nothing.
                    val channelNum = it.param.channelNum.value / 2
                    if (channelID.toInt() <= channelNum) {
                        val isIQ = channelDataSource.getParamWrapper(channelID.toInt()).isIqMode(sequenceParamWrapper)
                        val resultID = channelID.toInt() + channelNum
                        Timber.e("setChannelAvailableByIQ channelID： $channelID, resultID: $resultID")

                        channelDataSource.getParamWrapper(resultID)
                            ?.isChannelAvailable
                            ?.apply {
                                // copy only changes d. A null value stays null.
                                value = value?.copy(d = !isIQ)
                            }
                    }
                }
                // 差分不作处理
            } else {
                // 非DG6000机型
               if(channelID %2 ==1){
                  val  isIQ = channelDataSource.getParamWrapper(channelID.toInt()).isIqMode(sequenceParamWrapper)
                   channelDataSource.getParamWrapper(channelID +1)
                       ?.isChannelAvailable
                       ?.apply {
                           value = value?.copy(d = !isIQ)
                       }

               }
            }
        }

}
