package com.galbero.fgen.data.setting

import com.galbero.data.Fourth
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TapiOutputSyncPortEnum
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

import kotlin.Triple

fun Triple<Boolean, Boolean, Boolean>.isAvailable() = first && second && third

fun Fourth<Boolean, Boolean, Boolean, Boolean>.isAvailable() = first && second && third && fourth

fun ChannelParamWrapper.getIndexByChannelID(): Int {
    // Channel IDs start at 1. IDs below 1 clamp to index 0, so 1 and 0 both give 0, and 2 gives 1.
    val index = param.channelID - 1
    return if (index >= 0) index else 0
}

/**
 * A null channel triple or a null property both count as unavailable.
 */
fun isWidgetAvailable(
    channelAvailable: Triple<Boolean, Boolean, Boolean>?,
    propertyAvailable: Boolean?
) = channelAvailable != null && channelAvailable.isAvailable() && true == propertyAvailable

fun isWidgetAvailable(
    channelAvailable: Fourth<Boolean, Boolean, Boolean, Boolean>?,
    propertyAvailable: Boolean?
) = channelAvailable != null && channelAvailable.isAvailable() && true == propertyAvailable

fun getIsCouplingAvailable(
    utilityDataSource: UtilityDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    counterDataSource: CounterDataSource,
    displayDataSource: DisplayDataSource,
    contDataSource: ContDataSource
) {
    // On other models nothing is written, so the display flags keep whatever they held before.
    if (utilityDataSource.isTwoChannelAndDG5000) {
        // 通道不是连续模式或通道跟踪未关闭时，频率、相位、幅度的关联开关禁用

        var freqCoupleAvailable = true
        var phaseCoupleAvailable = true
        var amplitudeCoupleAvailable = true
        // The flags only ever go from true to false, so one failing channel disables coupling for
        // all. A null mode or track value counts as failing.
        channelDataSource.channelList.value?.forEach { wrapper ->
            if (wrapper.modeType.value.value?.third == TApiSysModeEnum.API_MODE_CONT.value1) {
            } else {
                freqCoupleAvailable = false
                phaseCoupleAvailable = false
                amplitudeCoupleAvailable = false
            }
            if (wrapper.trackType.value.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1) {
            } else {
                freqCoupleAvailable = false
                phaseCoupleAvailable = false
                amplitudeCoupleAvailable = false
            }
        }

        // 前面板 SYNC 输出开启，频率、相位、幅度的关联开关禁用
        outputDataSource.outputList.value?.forEach { wrapper ->
            wrapper.syncPort.value?.value?.let {
                if (it.third == TapiOutputSyncPortEnum.API_SYNC_FRONT.value1) {
                    freqCoupleAvailable = false
                    phaseCoupleAvailable = false
                    amplitudeCoupleAvailable = false
                }
            }
        }

        // 计数器功能开关开启，频率、相位、幅度的关联开关禁用
        if (counterDataSource.param.value?.stateSwitch?.value?.value == true) {
            freqCoupleAvailable = false
            phaseCoupleAvailable = false
            amplitudeCoupleAvailable = false
        }

        // 通道的波形不是 SIN/SQU/RAMP 时，频率、相位的关联禁用
        // 通道的波形为 PULSE/HARM 或 DC 时，幅度的关联禁用
        contDataSource.contList.value?.forEach { wrapper ->
            if (
                wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
                || wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1
                || wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1
            ) {
            } else {
                freqCoupleAvailable = false
                phaseCoupleAvailable = false
            }
            // This check runs regardless of the one above, so a PULSE or HARM channel disables all
            // three couplings.
            if (
                wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1
                || wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1
                || wrapper.param.isDC()
            ) {
                amplitudeCoupleAvailable = false
            }
        }

        // If the display param is null, none of the computed flags are stored.
        displayDataSource.param.value?.isFreqCoupleAvailable()?.apply {
            value = freqCoupleAvailable
        }
        displayDataSource.param.value?.isPhaseCoupleAvailable()?.apply {
            value = phaseCoupleAvailable
        }
        displayDataSource.param.value?.isAmplCoupleAvailable()?.apply {
            value = amplitudeCoupleAvailable
        }
    }
}

fun getCoupCommands(
    channelDataSource: ChannelDataSource,
    coupleDataSource: CoupleDataSource,
    utilityDataSource: UtilityDataSource
): String? {
    val sb = StringBuilder()
    // Each channel adds twelve "_"-separated values (frequency, amplitude, then phase; each as
    // switch, type, offset, ratio). Channels without couple params are skipped, so there can be
    // fewer groups than channels.
    channelDataSource.channelList.value?.forEach { channel ->
        coupleDataSource.getParamWrapper(channel.param.channelID)?.param?.apply {
            sb.append("${freqCoupleSwitch.value}_")
            sb.append("${freqCoupleType.value}_")
            sb.append("${freqCoupleOffset.value}_")
            sb.append("${freqCoupleRatio.value}_")

            sb.append("${amplCoupleSwitch.value}_")
            sb.append("${amplCoupleType.value}_")
            sb.append("${amplCoupleOffset.value}_")
            sb.append("${amplCoupleRatio.value}_")

            sb.append("${phaseCoupleSwitch.value}_")
            sb.append("${phaseCoupleType.value}_")
            sb.append("${phaseCoupleOffset.value}_")
            sb.append("${phaseCoupleRatio.value}~")
        }
    }

    // Channel groups are joined by "~" with the trailing one dropped, so two channels give
    // "g1~g2". If no channel has couple params, an empty string is passed on.
    return utilityDataSource.param.value?.param?.coupApply?.getSaveCommand(if (sb.endsWith("~")) sb.dropLast(1).toString() else sb.toString())
}

val Int.indexByChannelID: Int
    get() = if ((this - 1) >= 0) this - 1 else 0
