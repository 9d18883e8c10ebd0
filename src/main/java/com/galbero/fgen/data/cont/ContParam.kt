/*
 * Describes one signal channel as a set of properties, each with its own SCPI save and query
 * commands. Most commands start with ":SOUR" and the channel number. Enum-backed properties store
 * an enum's value1 and send its value2, and they fall back to a fixed default when the stored int
 * matches no enum entry. The top-level extension functions read three display-selector properties
 * and waveType to decide which fields the UI shows. The toggle functions save the opposite
 * selector value, either through selectChannelAndSave with the channel and utility parameters or
 * through a plain save.
 */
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
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.TUIVoltageUnit
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiFreqUnitEnumFromValue1
import com.galbero.fgen.cil.getTApiHarmonicTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiPulseUnitEnumFromValue1
import com.galbero.fgen.cil.getTApiVoltUnitEnumFromValue1
import com.galbero.fgen.cil.getTUIVoltageUnitFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.util.convertScpiSaveValue

/**
 * 判断频率模式中，第二个子频率框显示频率还是周期
 *
 * @return true:显示频率，false:显示周期
 */
fun ContParam.isShowFreq(): Boolean {
    // Only the basic-frequency value counts as frequency, so any other stored value, not just the
    // period value, is treated as period.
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
    // Only the duty value counts as duty, so any other stored value is shown as width.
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
    // Only the amplitude/offset value counts; every other value is treated as high/low level.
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
    // Showing duty leads to saving width; width or any unexpected value leads to saving duty. So
    // two calls in a row return the selector to duty.
    showDutyOrWidth.selectChannelAndSave(channelID, utilityParam, if (isShowDuty()) TApiPulseUnitEnum.API_WIDTH.value1 else TApiPulseUnitEnum.API_DUTY.value1)
}

/**
 * 切换频率模式中，第二个子频率框的数据，保存到硬件
 *
 * @param utilityParam 辅助功能参数
 */
fun ContParam.toggleFreqAndPeriodType(utilityParam: UtilityParam?) {
    // Same flip as the pulse toggle: frequency becomes period, and anything else becomes
    // frequency.
    showFreqOrPeriod.selectChannelAndSave(channelID, utilityParam, if (isShowFreq()) TApiFreqUnitEnum.API_PERIOD_BASIC.value1 else TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1)
}

/**
 * 切换幅值模式中，第二个子幅值框的数据，保存到硬件
 *
 * @param utilityParam 辅助功能参数
 */
fun ContParam.toggleAmplOffsetAndHighLowLevelType(utilityParam: UtilityParam?) {
    // Amplitude/offset becomes high/low; anything else becomes amplitude/offset.
    showAmplOffsetOrHighLowLevel.selectChannelAndSave(channelID, utilityParam, if (isShowAmplOffset()) TApiVoltUnitEnum.API_HIGHLOW.value1 else TApiVoltUnitEnum.API_AMPLITUDEOFF.value1)
}

/**
 * 判断当前波形是否是DC
 *
 * @return true:当前波形是DC，false:当前波形不是DC
 */
fun ContParam.isDC(): Boolean {
    // Three cases count as DC: waveType is the ARB wave with arbType equal to ARB_DC; waveType
    // itself holds the ARB_DC value; or waveType is the basic DC wave. For example, a sine
    // waveType is never DC, whatever arbType holds.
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
        // For non-DC waves this does nothing. For DC waves it always saves amplitude/offset mode,
        // even when that mode is already set.
        showAmplOffsetOrHighLowLevel.save(TApiVoltUnitEnum.API_AMPLITUDEOFF.value1)
    }
}

/**
 * 切换burst相位和延迟子控件
 *
 */
fun ChannelParamWrapper.toggleBurstPhaseAndDelay() {
    // Any selected widget other than the phase editor, including an unrelated one, switches the
    // selection to the phase editor.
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
    // Saves the negation of the current cached value, so the new state depends on the value having
    // been read or saved first.
    squTranState.save(!squTranState.value)
}

/**
 * 判断当前通道是否是单输出
 *
 * @return true:当前通道是单输出，false:当前通道是双输出
 */
fun ContParam.isSingleOutput(): Boolean {
    // A null LiveData value gives false (dual output). Otherwise it compares the stored Int with
    // the single-output value1.
    return outputType.value?.equals(TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1) ?: false
}

/**
 * Every property below passes this channelID, or reads it when building commands. So two instances
 * for different channels send commands to different ":SOUR<n>" prefixes.
 */
class ContParam(val channelID: Int) : BaseParam() {

    // region 波形类型
    val arbType: Property<Int> = object : IntProperty(
        "ArbType", channelID, -1305,
        TApiBasicWaveTypeEnum.API_ARB_SINC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiBasicWaveTypeEnum::class.java, false, true
    ) {
        override fun getSaveCommand(input: Int): String {
            // An input that matches no enum entry is sent as the SINC arbitrary wave.
            val arbMode: TApiBasicWaveTypeEnum = getTApiBasicWaveTypeEnumFromValue1(input)
                ?: TApiBasicWaveTypeEnum.API_ARB_SINC
            // A user arbitrary waveform is loaded from memory by its name
            if (arbMode.value2 == TApiBasicWaveTypeEnum.API_ARB_ARB.value2) {

                // The command uses arbTypeStr's current value, not the input. For example, on
                // channel 1 with arbTypeStr set to "wave1", it builds ":MMEM:LOAD:DATA 1,wave1".
                return ":MMEM:LOAD:DATA " + channelID + "," + arbTypeStr.value
            }
            // For a built-in arbitrary wave on channel 2, this gives ":SOUR2:FUNC:ARB " followed
            // by the enum's value2.
            return ":SOUR" + channelID + ":FUNC:ARB " + arbMode.value2
        }
    }
    val arbTypeStr: Property<String> = object : StringProperty(
        "arbTypeStr", channelID, 1305, "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        // Only the query is overridden here. It asks for the channel's current arbitrary-function
        // setting.
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ARB?"
        }
    }

    val waveType: Property<Int> = object : IntProperty(
        "WaveType", channelID, 1304,
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiBasicWaveTypeEnum::class.java, false,
        true
    ) {
        override fun getSaveCommand(input: Int): String {
            // An unknown wave value falls back to sine before the command is built.
            val type: TApiBasicWaveTypeEnum = getTApiBasicWaveTypeEnumFromValue1(input)
                ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN

            return ":SOUR" + channelID + ":FUNC " + type.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC?"
        }
    }
    // endregion

    // region 频率
    val freq: Property<Double> = object : DoubleProperty(
        "Freq",
        channelID, 1286, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        0, 1.0e-6
    ) {

        override fun getSaveCommand(input: Double): String {
            // The Double is appended through its Kotlin string form. For channel 2 and input
            // 1000.0 this gives ":SOUR2:FREQ 1000.0", and 1.0e-6 is appended as "1.0E-6".
            return ":SOUR" + channelID + ":FREQ " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FREQ?"
        }
    }
    // endregion

    // region period
    val period: Property<Double> = object : DoubleProperty(
        "Period", channelID, 1287,
        0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        0, 1.0e-10
    ) {

        override fun getSaveCommand(input: Double): String {
            // Same pattern as freq. Channel 1 with 0.001 gives ":SOUR1:PER 0.001".
            return ":SOUR" + channelID + ":PER " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":PER?"
        }
    }
    // endregion

    // region output Type
    val outputType = MutableLiveData(TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1)
    // endregion

    // region Amplitude
    val amp: Property<Double> = object : DoubleProperty(
        "Amp", channelID, 1288,
        0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        0, 1.0e-7
    ) {
        override fun getSaveCommand(input: Double): String {
            // Sends the amplitude as a bare number. Any unit comes from the separate voltUnit
            // property.
            return ":SOUR" + channelID + ":VOLT " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":VOLT?"
        }
    }
    // endregion

    val voltAndUnit: Property<String> = object : StringProperty("VoltAndUnit", -1, -1, "", TParseTypeEnum.PARSE_TYPE_ENUM) {
        override fun getSaveCommand(input: String): String {
            // The property is built with -1 as its channel, so the qualified this@ContParam picks
            // the outer channel. The input string is appended unchanged, so any unit text must
            // already be part of it.
            return ":SOUR" + this@ContParam.channelID + ":VOLT " + input
        }
    }

    // region Amplitude high
    val highLevel: Property<Double> = object : DoubleProperty(
        "HighLevel", channelID,
        1296, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0e-7
    ) {
        override fun getSaveCommand(input: Double): String {
            // High level, low level and offset each have their own command path under ":VOLT".
            return ":SOUR" + channelID + ":VOLT:HIGH " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":VOLT:HIGH?"
        }
    }
    // endregion

    // region offset
    val offset: Property<Double> = object : DoubleProperty(
        "Offset", channelID,
        1292, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0e-7
    ) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":VOLT:OFFS " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":VOLT:OFFS?"
        }
    }
    val lowLevel: Property<Double> = object : DoubleProperty(
        "LowLevel",
        channelID, 1297, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0e-7
    ) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":VOLT:LOW " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":VOLT:LOW?"
        }

    }

    val voltUnit: Property<Int> = object : IntProperty(
        "VoltUnit",
        channelID, 1298, TUIVoltageUnit.VOLT_UNIT_VPP.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TUIVoltageUnit::class.java, false, false
    ) {
        override fun getSaveCommand(input: Int): String {
            // An unknown unit value falls back to VPP, and the enum's value2 is sent as the unit
            // keyword.
            val unit: TUIVoltageUnit = getTUIVoltageUnitFromValue1(input)
                ?: TUIVoltageUnit.VOLT_UNIT_VPP
            return ":SOUR" + channelID + ":VOLT:UNIT " + unit.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":VOLT:UNIT?"
        }
    }
    // endregion

    val phase: Property<Double> = object : DoubleProperty(
        "Phase", channelID,
        1299, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 0.01
    ) {

        override fun getSaveCommand(input: Double): String {
           // Channel 3 with 90.0 gives ":SOUR3:PHAS 90.0".
           return ":SOUR" + channelID + ":PHAS " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":PHAS?"
        }
    }

    val squDutyCycle: Property<Double> = object : DoubleProperty(
        "SquDutyCycle",
        channelID, 1306, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 0.01
    ) {
        override fun getSaveCommand(input: Double): String {
            // Square-wave duty cycle. It is separate from pulseDutyCycle, which uses the ":PULS"
            // path.
            return ":SOUR" + channelID + ":FUNC:SQU:DCYC " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:SQU:DCYC?"
        }
    }

    val squTranState: Property<Boolean>
    = object : BooleanProperty("squTranState", channelID, 1900, false) {
        override fun getSaveCommand(input: Boolean): String {
            // The Boolean is converted by convertScpiSaveValue before being appended, rather than
            // sending Kotlin's "true"/"false" text.
            return ":SOUR" + channelID + ":FUNC:SQU:TRAN:STAT " + input.convertScpiSaveValue()
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:SQU:TRAN:STAT?"
        }

    }

    /**
     * Unlike most numeric properties here, the default is not 0.0 but 100e-12.
     */
    val squTranTime: Property<Double>
    = object : DoubleProperty("squTranTime", channelID, 1901, 100e-12,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 10e-12) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":FUNC:SQU:TRAN:TIME " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:SQU:TRAN:TIME?"
        }

    }

    // region 对称性

    val rampSymmetry: Property<Double> = object : DoubleProperty(
        "RampSymmetry",
        channelID, 1307, 0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        0, 0.1
    ) {
        override fun getSaveCommand(input: Double): String {
            // Channel 1 with 50.0 gives ":SOUR1:FUNC:RAMP:SYMM 50.0".
            return ":SOUR" + channelID + ":FUNC:RAMP:SYMM " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:RAMP:SYMM?"
        }
    }
    // endregion

    // region 脉冲设置Setting
    val pulseLeading: Property<Double> = object : DoubleProperty(
        "PulseLeading", channelID, 1308, 0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0e-10
    ) {
        override fun getSaveCommand(input: Double): String {
            // Leading and trailing edge times are set separately, under ":TRAN:LEAD" and
            // ":TRAN:TRA".
            return ":SOUR" + channelID + ":FUNC:PULS:TRAN:LEAD " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:PULS:TRAN:LEAD?"
        }
    }
    val pulseTrailing: Property<Double> = object : DoubleProperty(
        "PulseTrailing",
        channelID, 1309, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        0, 1.0e-10
    ) {

        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":FUNC:PULS:TRAN:TRA " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:PULS:TRAN:TRA?"
        }
    }

    val pulseDutyCycle: Property<Double> = object : DoubleProperty(
        "PulseDutyCycle",
        channelID, 1310, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 0.01
    ) {
        override fun getSaveCommand(input: Double): String {
            // Pulse duty and pulse width are stored as separate properties. The showDutyOrWidth
            // selector picks which one the UI shows.
            return ":SOUR" + channelID + ":FUNC:PULS:DCYC " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:PULS:DCYC?"
        }
    }

    val pulseWidth: Property<Double> = object : DoubleProperty(
        "PulseWidth",
        channelID, 1311, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0e-10
    ) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":FUNC:PULS:WIDT " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:PULS:WIDT?"
        }
    }

    // endregion

    // harmonic
    val harmType: Property<Int> = object : IntProperty(
        "HarmType",
        channelID, 1314, TApiHarmonicTypeEnum.API_HARM_ORD.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TApiHarmonicTypeEnum::class.java,
        false, true
    ) {
        override fun getSaveCommand(input: Int): String {

            // An unknown harmonic type value falls back to the ORD entry.
            val harm: TApiHarmonicTypeEnum = getTApiHarmonicTypeEnumFromValue1(input)
                ?: TApiHarmonicTypeEnum.API_HARM_ORD

            return ":SOUR" + channelID + ":HARM:TYPE " + harm.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":HARM:TYPE?"
        }
    }

    /**
     * Built from HarmUserStringProperty rather than an inline override, so its command strings
     * come from that class.
     */
    val harmUser: Property<String> = HarmUserStringProperty(
        "HarmUser", channelID, 1315,
        "X0000000000000000000",
        TParseTypeEnum.PARSE_TYPE_ENUM
    )

    /**
     * Constructed with fewer arguments than the other Double properties, so the trailing
     * constructor parameters take their defaults.
     */
    val harmOrder: Property<Double> = object : DoubleProperty(
        "HarmOrder", channelID,
        1316, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
    ) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":HARM:ORD " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":HARM:ORD?"
        }
    }

    val harmAmpl: Property<Double> = object : DoubleProperty(
        "HarmAmpl", channelID, 1321, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0e-4
    ) {
        override fun getSaveCommand(input: Double): String {
            // The harmonic amplitude and phase both sit under ":HARM:ORD", with ":AMPL" or ":PHAS"
            // appended.
            return ":SOUR" + channelID + ":HARM:ORD:AMPL " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":HARM:ORD:AMPL?"
        }
    }

    val harmPhase: Property<Double> = object : DoubleProperty(
        "HarmPhase", channelID, 1322, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 0.01
    ) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":HARM:ORD:PHAS " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":HARM:ORD:PHAS?"
        }
    }

    val showDutyOrWidth: Property<Int> = object : IntProperty(
        "ShowDutyOrWidth",
        channelID, 1464, TApiPulseUnitEnum.API_WIDTH.value1, TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiPulseUnitEnum::class.java, false, false
    ) {
        override fun getSaveCommand(input: Int): String {
            val pulseUnit: TApiPulseUnitEnum = getTApiPulseUnitEnumFromValue1(input)
                ?: TApiPulseUnitEnum.API_WIDTH
            // The display-unit commands carry no ":SOUR" prefix, so every channel's instance sends
            // the same command. An unknown value falls back to width.
            return ":DISP:UNIT:PULS " + pulseUnit.value2
        }

        override fun getQueryCommand(): String {
            return ":DISP:UNIT:PULS?"
        }
    }
    val showFreqOrPeriod: Property<Int> = object : IntProperty(
        "ShowFreqOrPeriod", channelID, 1463,
        TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TApiFreqUnitEnum::class.java,
        false, false
    ) {
        override fun getSaveCommand(input: Int): String {
            val freqUnit: TApiFreqUnitEnum = getTApiFreqUnitEnumFromValue1(input)
                ?: TApiFreqUnitEnum.API_FREQUENCY_BASIC
            // Also channel-independent. An unknown value is sent as the basic-frequency keyword.
            return ":DISP:UNIT:RATE " + freqUnit.value2
        }

        override fun getQueryCommand(): String {
            return ":DISP:UNIT:RATE?"
        }
    }
    val showAmplOffsetOrHighLowLevel: Property<Int> = object : IntProperty(
        "ShowAmplOffsetOrHighLowLevel",
        channelID, 1466, TApiVoltUnitEnum.API_AMPLITUDEOFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TApiVoltUnitEnum::class.java,
        false, false
    ) {
        override fun getSaveCommand(input: Int): String {
            val voltUnit: TApiVoltUnitEnum = getTApiVoltUnitEnumFromValue1(input)
                ?: TApiVoltUnitEnum.API_AMPLITUDEOFF
            // Also channel-independent. An unknown value falls back to amplitude/offset.
            return ":DISP:UNIT:VOLT " + voltUnit.value2
        }

        override fun getQueryCommand(): String {
            return ":DISP:UNIT:VOLT?"
        }
    }

    val phaseSync: Property<String> = object : StringProperty("PhaseSync", channelID, 1303, "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String {
            // The input string is ignored. Every save sends the same bare sync command for this
            // channel, and no query is overridden.
            return ":SOUR" + channelID + ":PHAS:SYNC"
        }
    }

    var sn = MutableLiveData(2)

}
