/*
 * Describes one output channel's coupling settings as twelve properties: a switch, a mode, an
 * offset and a ratio for each of frequency, phase and amplitude, the last addressed through the
 * VOLT header. Each property is an anonymous subclass of a typed base property that overrides two
 * hooks: getSaveCommand turns a value into a SCPI set command, and getQueryCommand builds the
 * matching read-back query. The constructor's channelID is captured in every command string, so
 * one instance only addresses that channel. Names, numeric ids, defaults and parse types go to the
 * base constructors.
 */
package com.galbero.afg.data.couple

import com.galbero.afg.cil.TApiCoupleModeEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiCoupleModeEnumFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property
import com.galbero.afg.util.convertScpiSaveValue

/**
 * 通道耦合参数
 */
class CoupleParam(channelID: Int) : BaseParam() {

    /**
     * 频率耦合s开关
     */
    val freqCoupleSwitch: Property<Boolean> = object :
        BooleanProperty("FreqCoupleSwitch", channelID, 3845, false) {

        override fun getSaveCommand(input: Boolean): String {
            // The Boolean goes through convertScpiSaveValue rather than being written directly, so
            // the token sent is whatever that helper yields for true or false.
            val status = convertScpiSaveValue(input)
            // For channelID 2 and input true, this gives ":SOUR2:FREQ:COUP:STAT " followed by the
            // converted token.
            return ":SOUR$channelID:FREQ:COUP:STAT $status"
        }

        override fun getQueryCommand(): String {
            // The query is the save header with "?" appended, so a path change must be made in
            // both hooks to keep reads and writes on the same setting.
            return ":SOUR$channelID:FREQ:COUP:STAT?"
        }
    }

    /**
     *频率耦合类型
     */
    val freqCoupleType: Property<Int> = object : IntProperty(
        "FreqCoupleType",
        channelID, 3846,
        TApiCoupleModeEnum.API_MODE_OFFSET.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCoupleModeEnum::class.java,
        isEnumValue = true
    ) {
        override fun getSaveCommand(input: Int): String {
            // An int that matches no entry's value1 falls back to API_MODE_OFFSET, so unmatched
            // input still sends the offset mode instead of failing.
            val type: TApiCoupleModeEnum = getTApiCoupleModeEnumFromValue1(input)
                ?: TApiCoupleModeEnum.API_MODE_OFFSET
            // The stored value is value1, but the command carries value2, so the instrument
            // receives the enum's second form rather than the raw int.
            return ":SOUR$channelID:FREQ:COUP:MODE ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FREQ:COUP:MODE?"
        }
    }

    /**
     * 频率耦合偏差
     */
    val freqCoupleOffset: Property<Double> = object : DoubleProperty("FreqCoupleOffset", channelID, 3848,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getSaveCommand(input: Double): String {
            // The Double is written with Kotlin's default toString, so 0.5 is sent as "0.5" and
            // 1.0E7 in exponent form; no range check is made here.
            return ":SOUR$channelID:FREQ:COUP:OFFS $input"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FREQ:COUP:OFFS?"
        }
    }

    /**
     * 频率耦合比率
     */
    val freqCoupleRatio: Property<Double> = object : DoubleProperty("FreqCoupleRatio", channelID, 3847,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getSaveCommand(input: Double): String {
            // For a ratio of 2.0 on channel 1, the command is ":SOUR1:FREQ:COUP:RAT 2.0".
            return ":SOUR$channelID:FREQ:COUP:RAT $input"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FREQ:COUP:RAT?"
        }
    }

    /**
     * 相位耦合s开关
     */
    val phaseCoupleSwitch: Property<Boolean> = object :
        BooleanProperty("PhaseCoupleSwitch", channelID, 3859, false) {

        override fun getSaveCommand(input: Boolean): String {
            val status = convertScpiSaveValue(input)
            // Uses the same pattern as the frequency switch, under the PHAS header.
            return ":SOUR$channelID:PHAS:COUP:STAT $status"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PHAS:COUP:STAT?"
        }
    }

    /**
     *相位耦合类型
     */
    val phaseCoupleType: Property<Int> = object : IntProperty(
        "PhaseCoupleType",
        channelID, 3860,
        TApiCoupleModeEnum.API_MODE_OFFSET.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCoupleModeEnum::class.java,
        isEnumValue = true
    ) {
        override fun getSaveCommand(input: Int): String {
            // Phase mode applies the same API_MODE_OFFSET fallback for unmatched ints.
            val type: TApiCoupleModeEnum = getTApiCoupleModeEnumFromValue1(input)
                ?: TApiCoupleModeEnum.API_MODE_OFFSET
            return ":SOUR$channelID:PHAS:COUP:MODE ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PHAS:COUP:MODE?"
        }
    }

    /**
     * 相位耦合偏差
     */
    val phaseCoupleOffset: Property<Double> = object : DoubleProperty("PhaseCoupleOffset", channelID, 3862,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getSaveCommand(input: Double): String {
            // Phase offset values are sent unformatted, like the frequency ones.
            return ":SOUR$channelID:PHAS:COUP:OFFS $input"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PHAS:COUP:OFFS?"
        }
    }

    /**
     * 相位耦合比率
     */
    val phaseCoupleRatio: Property<Double> = object : DoubleProperty("PhaseCoupleRatio", channelID, 3861,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getSaveCommand(input: Double): String {
            // Phase ratio follows the same toString formatting as the frequency ratio.
            return ":SOUR$channelID:PHAS:COUP:RAT $input"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PHAS:COUP:RAT?"
        }
    }

    /**
     * 幅度耦合s开关
     */
    val amplCoupleSwitch: Property<Boolean> = object :
        BooleanProperty("AmplCoupleSwitch", channelID, 3850, false) {

        override fun getSaveCommand(input: Boolean): String {
            val status = convertScpiSaveValue(input)
            // Amplitude coupling is addressed under the VOLT header, although the property names
            // use "Ampl".
            return ":SOUR$channelID:VOLT:COUP:STAT $status"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:VOLT:COUP:STAT?"
        }
    }

    /**
     *幅度耦合类型
     */
    val amplCoupleType: Property<Int> = object : IntProperty(
        "AmplCoupleType",
        channelID, 3851,
        TApiCoupleModeEnum.API_MODE_OFFSET.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCoupleModeEnum::class.java,
        isEnumValue = true
    ) {
        override fun getSaveCommand(input: Int): String {
            // Uses the same fallback and value1-to-value2 mapping as the frequency and phase
            // modes.
            val type: TApiCoupleModeEnum = getTApiCoupleModeEnumFromValue1(input)
                ?: TApiCoupleModeEnum.API_MODE_OFFSET
            return ":SOUR$channelID:VOLT:COUP:MODE ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:VOLT:COUP:MODE?"
        }
    }

    /**
     * 幅度耦合偏差
     */
    val amplCoupleOffset: Property<Double> = object : DoubleProperty("AmplCoupleOffset", channelID, 3853,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getSaveCommand(input: Double): String {
            // The amplitude offset is written with the default Double text form.
            return ":SOUR$channelID:VOLT:COUP:OFFS $input"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:VOLT:COUP:OFFS?"
        }
    }

    /**
     * 幅度耦合比率
     */
    val amplCoupleRatio: Property<Double> = object : DoubleProperty("AmplCoupleRatio", channelID, 3852,
            0.0,
            false,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getSaveCommand(input: Double): String {
            // For a ratio of 1.5 on channel 2, the command is ":SOUR2:VOLT:COUP:RAT 1.5".
            return ":SOUR$channelID:VOLT:COUP:RAT $input"
        }

        override fun getQueryCommand(): String {
            // Like every query here, this mirrors its save header exactly.
            return ":SOUR$channelID:VOLT:COUP:RAT?"
        }
    }
}
