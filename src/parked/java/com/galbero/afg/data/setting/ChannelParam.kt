/*
 * Describes one channel's settable properties, each bound to the channel id and turned into
 * SCPI-style query and set commands. Enum-backed properties hold value1 and write the enum's
 * value2, falling back to a default enum when the value has no match. isSweepOrBurstMode reads the
 * current mode value and delegates to the top-level check.
 */
package com.galbero.afg.data.setting

import com.galbero.afg.cil.TApiOutputTrackEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiOutputTrackEnumFromValue1
import com.galbero.afg.cil.getTApiSysModeEnumFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property

/**
 *
 * 通道相关参数
 */
class ChannelParam(val channelID: Int) : BaseParam() {
    // 模式
    val modeType: Property<Int> = object : IntProperty(
        key = "ModeType",
        channelId = channelID,
        scpi = 3840,
        defaultValue = TApiSysModeEnum.API_MODE_CONT.value1,
        parserType = TParseTypeEnum.PARSE_TYPE_ENUM,
        enumClazz = TApiSysModeEnum::class.java,
        isEnum = true
    ) {
        // For channel 2 this yields :SOUR2:MODE?.
        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:MODE?"
        }

        // An input with no matching mode is sent as the continuous mode.
        override fun getSaveCommand(input: Int): String {
            return ":SOUR${channelID}:MODE ${(getTApiSysModeEnumFromValue1(input) ?: TApiSysModeEnum.API_MODE_CONT).value2}"
        }
    }
    /**
     * Has no command overrides, so it relies on BooleanProperty's own command handling.
     */
    val modeTypeWait: Property<Boolean> = object : BooleanProperty(
        key = "modeTypeWait",
        channelId = channelID,
        scpi = 4136,
        defaultValue = false
    ) {}
    // 通道耦合
    val trackType: Property<Int> = object : IntProperty(
            key = "TrackType",
            channelId = channelID,
            scpi = 3328,
            defaultValue = TApiOutputTrackEnum.API_TRACK_OFF.value1,
            parserType = TParseTypeEnum.PARSE_TYPE_ENUM,
            enumClazz = TApiOutputTrackEnum::class.java,
            isEnum = true
    ) {
        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:TRAC?"
        }

        override fun getSaveCommand(input: Int): String {
            // Unknown values fall back to track off before the command is built.
            val tapiOutputTrackEnum = getTApiOutputTrackEnumFromValue1(input)?: TApiOutputTrackEnum.API_TRACK_OFF
            return ":SOUR${channelID}:TRAC ${tapiOutputTrackEnum.value2}"
        }
    }
    val markerFreq: Property<Double> = object : DoubleProperty(
        key = "MarkerFreq",
        channelId = channelID,
        scpi = 3957,
        defaultValue = 0.0,
        does_ParseDoubleAsScientificNotation = true,
        parserType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        precision = 1e-6
    ) {
        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:MARK:FREQ?"
        }

        override fun getSaveCommand(input: Double): String {
            // The double is written with Kotlin's default formatting, e.g. 1.5E-4 for 0.00015.
            return ":SOUR${channelID}:MARK:FREQ ${input}"
        }
    }

    fun isSweepOrBurstMode(): Boolean {
        // The qualified call reaches the top-level function, not this method of the same name.
        return com.galbero.afg.data.setting.isSweepOrBurstMode(modeType.value)
    }
}
