package com.galbero.fgen.data.cont

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiFreqUnitEnum
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.cil.TApiPulseUnitEnum
import com.galbero.fgen.cil.TApiVoltUnitEnum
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
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue

/**
 * This holds one channel's continuous-output settings. channelID is written straight into every
 * ":SOUR<n>" header, so channel 2 gives ":SOUR2:...". Each property pairs a set command with its
 * query form.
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
            // An unknown code falls back to SINC, so a bad input still yields a valid command
            // instead of failing.
            val arbMode: TApiBasicWaveTypeEnum = getTApiBasicWaveTypeEnumFromValue1(input)
                ?: TApiBasicWaveTypeEnum.API_ARB_SINC
            // A user arbitrary waveform is loaded from memory by its name
            if (arbMode.value2 == TApiBasicWaveTypeEnum.API_ARB_ARB.value2) {

                // A user waveform is loaded by the name held in arbTypeStr, not selected by
                // mnemonic. arbTypeStr is declared below, so this must not run before construction
                // ends, or arbTypeStr is still null.
                return ":MMEM:LOAD:DATA " + channelID + "," + arbTypeStr.value
            }
            return ":SOUR" + channelID + ":FUNC:ARB " + arbMode.value2
        }
    }
    /**
     * Only the query is overridden. Its value is also read when arbType saves a user waveform.
     */
    val arbTypeStr: Property<String> = object : StringProperty(
        "arbTypeStr", channelID, 1305, "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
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
        override fun getSaveCommand(input: Int): String? {
            // An unknown code falls back to a sine waveform.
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

        override fun getSaveCommand(input: Double): String? {
            // The Double is appended with Kotlin's toString. For channel 1, 1000.0 gives
            // ":SOUR1:FREQ 1000.0" and 1.0e-6 gives ":SOUR1:FREQ 1.0E-6", so the exponent form
            // must be accepted.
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

        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
            return ":SOUR" + channelID + ":VOLT " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":VOLT?"
        }
    }
    // endregion

    val voltAndUnit: Property<String> = object : StringProperty("VoltAndUnit", -1, -1, "", TParseTypeEnum.PARSE_TYPE_ENUM) {
        // input is appended as it is, so it must already be a complete VOLT argument. An empty
        // string sends the header with nothing after it.
        override fun getSaveCommand(input: String): String? {
            // This property is built with -1 for both channel and id, so the outer class is named
            // explicitly to put this channel's number in the command.
            return ":SOUR" + this@ContParam.channelID + ":VOLT " + input
        }
    }

    // region Amplitude high
    val highLevel: Property<Double> = object : DoubleProperty(
        "HighLevel", channelID,
        1296, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0e-7
    ) {
        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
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
            // An unknown code falls back to Vpp.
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

        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
            return ":SOUR" + channelID + ":FUNC:SQU:DCYC " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:SQU:DCYC?"
        }
    }

    val squTranState: Property<Boolean>
    = object : BooleanProperty("squTranState", channelID, 1900, false) {
        override fun getSaveCommand(input: Boolean): String? {
            // The Boolean goes through convertScpiSaveValue rather than toString, so the command
            // receives that function's SCPI form.
            return ":SOUR" + channelID + ":FUNC:SQU:TRAN:STAT " + convertScpiSaveValue(input)
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:SQU:TRAN:STAT?"
        }

    }

    /**
     * Unlike the other timing values, this one starts non-zero, at 100e-12.
     */
    val squTranTime: Property<Double>
    = object : DoubleProperty("squTranTime", channelID, 1901, 100e-12,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 10e-12) {
        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
            return ":SOUR" + channelID + ":FUNC:RAMP:SYMM " + input
        }

        override fun getQueryCommand(): String? {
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
        override fun getSaveCommand(input: Double): String? {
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

        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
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

            // An unknown code falls back to the ordinary harmonic type.
            val harm: TApiHarmonicTypeEnum = getTApiHarmonicTypeEnumFromValue1(input)
                ?: TApiHarmonicTypeEnum.API_HARM_ORD

            return ":SOUR" + channelID + ":HARM:TYPE " + harm.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":HARM:TYPE?"
        }
    }

    /**
     * This uses its own subclass, so its commands are built there and not by an inline override.
     */
    val harmUser: Property<String> = HarmUserStringProperty(
        "HarmUser", channelID, 1315,
        "X0000000000000000000",
        TParseTypeEnum.PARSE_TYPE_ENUM
    )

    /**
     * This one leaves out the last two constructor arguments, so it uses the base-class defaults.
     */
    val harmOrder: Property<Double> = object : DoubleProperty(
        "HarmOrder", channelID,
        1316, 0.0,
        true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
    ) {
        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Double): String? {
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
        override fun getSaveCommand(input: Int): String? {
            // An unknown code falls back to width.
            val pulseUnit: TApiPulseUnitEnum = getTApiPulseUnitEnumFromValue1(input)
                ?: TApiPulseUnitEnum.API_WIDTH
            // No :SOUR prefix here, so every channel's instance sends the identical command.
            return ":DISP:UNIT:PULS " + pulseUnit.value2
        }

        override fun getQueryCommand(): String? {
            return ":DISP:UNIT:PULS?"
        }
    }
    val showFreqOrPeriod: Property<Int> = object : IntProperty(
        "ShowFreqOrPeriod", channelID, 1463,
        TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TApiFreqUnitEnum::class.java,
        false, false
    ) {
        override fun getSaveCommand(input: Int): String? {
            // An unknown code falls back to the basic frequency unit.
            val freqUnit: TApiFreqUnitEnum = getTApiFreqUnitEnumFromValue1(input)
                ?: TApiFreqUnitEnum.API_FREQUENCY_BASIC
            // Same as above: this command does not depend on channelID.
            return ":DISP:UNIT:RATE " + freqUnit.value2
        }

        override fun getQueryCommand(): String? {
            return ":DISP:UNIT:RATE?"
        }
    }
    val showAmplOffsetOrHighLowLevel: Property<Int> = object : IntProperty(
        "ShowAmplOffsetOrHighLowLevel",
        channelID, 1466, TApiVoltUnitEnum.API_AMPLITUDEOFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM, TApiVoltUnitEnum::class.java,
        false, false
    ) {
        override fun getSaveCommand(input: Int): String? {
            // An unknown code falls back to amplitude/offset.
            val voltUnit: TApiVoltUnitEnum = getTApiVoltUnitEnumFromValue1(input)
                ?: TApiVoltUnitEnum.API_AMPLITUDEOFF
            // Same as above: this command does not depend on channelID.
            return ":DISP:UNIT:VOLT " + voltUnit.value2
        }

        override fun getQueryCommand(): String? {
            return ":DISP:UNIT:VOLT?"
        }
    }

    val phaseSync: Property<String> = object : StringProperty("PhaseSync", channelID, 1303, "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String? {
            // input is ignored. Saving any value sends the same argument-less command.
            return ":SOUR" + channelID + ":PHAS:SYNC"
        }
    }

    var sn = MutableLiveData(2)

}
