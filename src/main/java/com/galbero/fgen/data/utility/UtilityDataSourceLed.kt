@file:JvmName("UtilityDataSourceKt")
@file:JvmMultifileClass

package com.galbero.fgen.data.utility

import android.content.Context
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.util.LEDHelper
import com.galbero.util.isDG6000
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Each start deletes and rebuilds key.db and led.db, so starts that overlap (the first start and
// the output-type observer) take turns.
private val keyAndLedLock = Mutex()

/*
 * The key and LED table start and the channel on/off LEDs of UtilityDataSource, kept apart from
 * UtilityDataSource.kt because LEDHelper reaches the panel-key helper and the screens; the same
 * JVM class UtilityDataSourceKt holds both files.
 */
suspend fun UtilityDataSource.initKeyAndLed(
    context: Context,
    lifecycleScope: CoroutineScope
) {
    // Starts its own job and returns without waiting, so the key and LED tables may not be loaded
    // yet when the caller continues.
    lifecycleScope.launch { keyAndLedLock.withLock {
        val utilityParamWrapper = param.value

        // When there are no parameters yet, no key or LED table is loaded at all.
        utilityParamWrapper?.param?.run {
            if (isDG6000(model.value)) {
                // DG6000 picks tables by getRealChanNum, and every count except 8 or 4 falls to
                // the 2-channel tables.
                when (getRealChanNum()) {
                    8 -> {
                        // dg6000: 8通道
                        KeyHelper.initKeys(context.applicationContext, "qiqiu8_key.db")
                        // Same key table as the other 8-channel branch, but a different LED table.
                        LEDHelper.initLeds(context.applicationContext, "qiqiu8_led_single.db")
                    }
                    4 -> {
                        // dg6000: 4 通道
                        if (isTwoChannelAndDG6000()) {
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
    } }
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
