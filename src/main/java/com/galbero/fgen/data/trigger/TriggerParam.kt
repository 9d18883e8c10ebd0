/*
 * Holds one channel's trigger properties. Each property builds its own query and save command
 * strings with the channel number embedded. Source, slope and delay can be both queried and saved.
 * Immediate trigger only overrides saving, and the combined source/slope value overrides neither,
 * so it is a UI-side value filled in by TriggerParamWrapper helpers.
 */
package com.galbero.fgen.data.trigger

import com.galbero.fgen.cil.TApiTrigInTypeEnum
import com.galbero.fgen.cil.TApiTrigSourceEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTApiTrigInTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiTrigSourceEnumFromValue1
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

/**
 * 触发参数
 * @property channelID 通道ID
 */
class TriggerParam(val channelID: Int) : BaseParam() {

    /**
     * The ids of -1 and the absence of command overrides mark this as a derived value: it combines
     * trigSourceType and trigSlopeType into one UI choice.
     */
    val trigSourceTypeAndSlopeType: Property<Int> = object : IntProperty(
        tag = "TrigSourceTypeAndSlopeType",
        serviceID = -1,
        messageID = -1,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        i = TApiTrigSourceEnum.API_TRIG_IMM.value1,
        enumTypeClass = TApiTrigSourceEnum::class.java,
    ) {}

    /**
     * :TRIG<n>:SOUR
     * 触发源
     */
    val trigSourceType: Property<Int> = object : IntProperty(
        tag = "TrigSourceType",
        serviceID = channelID,
        messageID = 1684,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        i = TApiTrigSourceEnum.API_TRIG_IMM.value1,
        enumTypeClass = TApiTrigSourceEnum::class.java,
    ) {
        override fun getQueryCommand(): String {
            return ":TRIG${this@TriggerParam.channelID}:SOUR?"
        }

        override fun getSaveCommand(input: Int): String {
            // An input that matches no enum entry falls back to immediate, so a command is always
            // built. For example, channel 2 with the bus source gives ":TRIG2:SOUR " followed by
            // the bus entry's value2.
            val value = getTApiTrigSourceEnumFromValue1(input) ?: TApiTrigSourceEnum.API_TRIG_IMM
            return ":TRIG${this@TriggerParam.channelID}:SOUR ${value.value2}"
        }
    }

    /**
     * :TRIG<n>:SLOP
     * 触发源的触发沿类型
     */
    val trigSlopeType: Property<Int> = object : IntProperty(
        tag = "TrigSlopeType",
        serviceID = channelID,
        messageID = 1674,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        i = TApiTrigInTypeEnum.API_RISING_EDGE.value1,
        enumTypeClass = TApiTrigInTypeEnum::class.java,
    ) {
        override fun getQueryCommand(): String {
            return ":TRIG${this@TriggerParam.channelID}:SLOP?"
        }

        override fun getSaveCommand(input: Int): String {
            // An unknown input falls back to the rising edge.
            val value = getTApiTrigInTypeEnumFromValue1(input) ?: TApiTrigInTypeEnum.API_RISING_EDGE
            return ":TRIG${this@TriggerParam.channelID}:SLOP ${value.value2}"
        }
    }

    /**
     * :TRIG<n>:DEL
     * 触发延迟
     */
    val trigDelay: Property<Double> = object : DoubleProperty(
        "TrigDelay",
        channelID,
        1683,
        0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        step = 1e-10,
    ) {
        override fun getQueryCommand(): String {
            return ":TRIG${this@TriggerParam.channelID}:DEL?"
        }

        override fun getSaveCommand(input: Double): String {
            // The value is written with Kotlin's Double toString. For example, 1.5e-7 gives
            // ":TRIG1:DEL 1.5E-7".
            return ":TRIG${this@TriggerParam.channelID}:DEL $input"
        }
    }

    /**
     * *TRG
     * 立即产生一个触发
     */
    val trigImmediate: Property<String> = object : StringProperty(
        tag = "TrigImmediate",
        serviceID = channelID,
        messageID = 1679,
        default = "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
    ) {
        // The input is ignored and the command carries no channel number, so every save sends the
        // same "*TRG".
        override fun getSaveCommand(input: String): String {
            return "*TRG"
        }
    }
}
