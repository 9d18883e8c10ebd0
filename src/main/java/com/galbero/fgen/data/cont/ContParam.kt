package com.galbero.fgen.data.cont

import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiFreqUnitEnum
import com.galbero.fgen.cil.TApiPulseUnitEnum
import com.galbero.fgen.cil.TApiVoltUnitEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.base.selectChannelAndSave
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParam

/**
 * 判断频率模式中，第二个子频率框显示频率还是周期
 *
 * @return true:显示频率，false:显示周期
 */
fun ContParam.isShowFreq(): Boolean {
    return showFreqOrPeriod.value.toInt().isFreqType()
}

/**
 * 判断给定的字段是否是频率
 *
 * @receiver Int 第二个子频率框中的值
 * @return true:频率，false:周期
 */
fun Int.isFreqType(): Boolean {
    return this == TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1
}

/**
 * 判断脉宽模式中，第二个子脉宽框显示脉宽还是占空比
 *
 * @return true:显示占空比，false:显示脉宽
 */
fun ContParam.isShowDuty(): Boolean {
    return showDutyOrWidth.value.toInt().isDutyType()
}

/**
 * 判断给定的字段是否是占空比
 *
 * @receiver Int 第二个子脉宽框中的值
 * @return true:占空比，false:脉宽
 */
fun Int.isDutyType(): Boolean {
    return this == TApiPulseUnitEnum.API_DUTY.value1
}

/**
 * 判断幅值模式中，第二个子幅值框显示幅值偏移还是高低电平
 *
 * @return true:显示幅值偏移，false:显示高低电平
 */
fun ContParam.isShowAmplOffset(): Boolean {
    return showAmplOffsetOrHighLowLevel.value.toInt().isAmplOffsetType()
}

/**
 * 判断给定的字段是否是幅值偏移
 *
 * @receiver Int 第二个子幅值框中的值
 * @return true:幅值偏移，false:高低电平
 */
fun Int.isAmplOffsetType(): Boolean {
    return this == TApiVoltUnitEnum.API_AMPLITUDEOFF.value1
}

/**
 * 切换脉宽模式中，第二个子脉宽框的数据，保存到硬件
 *
 * @param utilityParam 辅助功能参数
 */
fun ContParam.toggleDutyAndWidthType(utilityParam: UtilityParam?) {
    // Duty switches to width; any other value, including an unknown one, switches to duty.
    showDutyOrWidth.selectChannelAndSave(channelID, utilityParam, if (isShowDuty()) TApiPulseUnitEnum.API_WIDTH.value1 else TApiPulseUnitEnum.API_DUTY.value1)
}

/**
 * 切换频率模式中，第二个子频率框的数据，保存到硬件
 *
 * @param utilityParam 辅助功能参数
 */
fun ContParam.toggleFreqAndPeriodType(utilityParam: UtilityParam?) {
    // Any value other than frequency counts as period, so an unknown value switches to frequency.
    showFreqOrPeriod.selectChannelAndSave(channelID, utilityParam, if (isShowFreq()) TApiFreqUnitEnum.API_PERIOD_BASIC.value1 else TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1)
}

/**
 * 切换幅值模式中，第二个子幅值框的数据，保存到硬件
 *
 * @param utilityParam 辅助功能参数
 */
fun ContParam.toggleAmplOffsetAndHighLowLevelType(utilityParam: UtilityParam?) {
    // Any value other than amplitude/offset counts as high/low and switches to amplitude/offset.
    showAmplOffsetOrHighLowLevel.selectChannelAndSave(channelID, utilityParam, if (isShowAmplOffset()) TApiVoltUnitEnum.API_HIGHLOW.value1 else TApiVoltUnitEnum.API_AMPLITUDEOFF.value1)
}

/**
 * 判断当前波形是否是DC
 *
 * @return true:当前波形是DC，false:当前波形不是DC
 */
fun ContParam.isDC(): Boolean {
    // Counts as DC in three cases: an arb wave whose arb type is DC, or a wave type equal to
    // either DC value.
    return ((waveType.value.toInt() == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1
            && arbType.value.toInt() == TApiBasicWaveTypeEnum.API_ARB_DC.value1)
            || (waveType.value.toInt() == TApiBasicWaveTypeEnum.API_ARB_DC.value1)
            || (waveType.value.toInt() == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1))
}

/**
 * 判断当前波形是否是NOISE
 *
 * @return true:当前波形是NOISE，false:当前波形不是NOISE
 */
fun ContParam.isNoise(): Boolean {
    return waveType.value.toInt() == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1
}

/**
 * 判断当前波形是否是DC，如果是将会切换设置幅值模式为幅值偏移，并保存到硬件
 *
 */
fun ContParam.checkAndModifyStateToOffset() {
    if (isDC()) {
        // Only DC forces amplitude/offset mode; other waves keep their current mode.
        showAmplOffsetOrHighLowLevel.save(TApiVoltUnitEnum.API_AMPLITUDEOFF.value1)
    }
}

/**
 * 切换burst相位和延迟子控件
 *
 */
fun ChannelParamWrapper.toggleBurstPhaseAndDelay() {
    // Any selected widget other than the phase edit, including none, switches to the phase edit.
    if (selectedWidget.value == TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT) {
        selectWidget(TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT)
    } else {
        selectWidget(TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT)
    }
}

/**
 * 切换相位同步相关信息,包括更新界面，保存到硬件
 *
 */
fun ContParam.toggleTranState() {
    squTranState.save(!squTranState.value)
}

/**
 * 判断当前通道是否是单输出
 *
 * @return true:当前通道是单输出，false:当前通道是双输出
 */
fun ContParam.isSingleOutput(): Boolean {
    // A null output type counts as dual output, not single.
    return outputType.value?.equals(TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1) ?: false
}
