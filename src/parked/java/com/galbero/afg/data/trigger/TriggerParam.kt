/*
 * Defines the trigger settings of one channel as properties whose commands carry the channel
 * number, such as :TRIG1:SOUR and :TRIG1:SOUR? for the source. A save turns the stored enum value1
 * into that enum's value2 text. A read sends the query string. trigSourceTypeAndSlopeType has no
 * command overrides and holds the combined UI choice, which the extension functions in
 * TriggerParamWrapperKt keep in step with source and slope.
 */
package com.galbero.afg.data.trigger

import com.galbero.afg.cil.TApiTrigInTypeEnum
import com.galbero.afg.cil.TApiTrigSourceEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiTrigInTypeEnumFromValue1
import com.galbero.afg.cil.getTApiTrigSourceEnumFromValue1
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property

class TriggerParam(val channelID: Int) : BaseParam() {
    /**
     * Its channel argument is -1 rather than channelID, and it starts at the immediate source
     * value.
     */
    val trigSourceTypeAndSlopeType: Property<Int> = object : IntProperty(
        "TrigSourceTypeAndSlopeType",
        -1,
        -1,
        TApiTrigSourceEnum.API_TRIG_IMM.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiTrigSourceEnum::class.java,
        ignoreQueryCMD = true
    ) {}
    val trigSourceType: Property<Int> =
        object : IntProperty(
            "TrigSourceType",
            this.channelID,
            4866,
            TApiTrigSourceEnum.API_TRIG_IMM.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiTrigSourceEnum::class.java,
            ignoreQueryCMD = true
        ) {
            // An input that matches no TApiTrigSourceEnum falls back to API_TRIG_IMM, so the save
            // still sends a valid source. For example, channel 2 with IMM sends :TRIG2:SOUR
            // followed by the value2 of IMM.
            override fun getSaveCommand(input: Int): String {
                val tApiTrigSourceEnum: TApiTrigSourceEnum? = getTApiTrigSourceEnumFromValue1(
                    input
                )
                return ":TRIG" + this@TriggerParam.channelID + ":SOUR " + (tApiTrigSourceEnum
                    ?: TApiTrigSourceEnum.API_TRIG_IMM).value2
            }
            override fun getQueryCommand(): String = ":TRIG" + this@TriggerParam.channelID + ":SOUR?"
        }
    val trigSlopeType: Property<Int> =
        object : IntProperty(
            "TrigSlopeType",
            this.channelID,
            4875,
            TApiTrigInTypeEnum.API_RISING_EDGE.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiTrigInTypeEnum::class.java,
            ignoreQueryCMD = true
        ) {
            // An input that matches no TApiTrigInTypeEnum falls back to API_RISING_EDGE.
            override fun getSaveCommand(input: Int): String {
                val tApiTrigInTypeEnum: TApiTrigInTypeEnum? = getTApiTrigInTypeEnumFromValue1(
                    input
                )
                return ":TRIG" + this@TriggerParam.channelID + ":SLOP " + (tApiTrigInTypeEnum
                    ?: TApiTrigInTypeEnum.API_RISING_EDGE).value2
            }
            override fun getQueryCommand(): String = ":TRIG" + this@TriggerParam.channelID + ":SLOP?"
        }
    val trigDelay: Property<Double> =
        object : DoubleProperty("TrigDelay", this.channelID, 4865, 0.0, isZeroEnable = true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, 0, 1.0E-10
        ) {
            // The delay is added with Double.toString, so small values are sent in exponent form,
            // for example 1.0E-9.
            override fun getSaveCommand(input: Double): String =
                ":TRIG" + this@TriggerParam.channelID + ":DEL " + input
            override fun getQueryCommand(): String = ":TRIG" + this@TriggerParam.channelID + ":DEL?"
        }
    val trigImmediate: Property<String> = object : StringProperty(
        "TrigImmediate",
        this.channelID,
        4880,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        // The input is ignored, and the command is only :TRIG plus the channel number. Every save
        // of this property sends the same command.
        override fun getSaveCommand(input: String): String = ":TRIG" + this@TriggerParam.channelID
    }
}
