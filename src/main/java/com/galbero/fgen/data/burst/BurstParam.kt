/*
 * Defines one channel's burst settings as properties, each of which builds SCPI-style query and
 * save strings for that channel. Period, phase and cycles are doubles. Polarity and burst type are
 * enum-backed ints whose save commands translate the stored enum value1 into its value2 text. The
 * cycles save command recognises the infinite sentinel checked by isCycleInf, and
 * cyclesCachedValue holds a finite cycle count across a switch to infinite.
 */
package com.galbero.fgen.data.burst

import com.galbero.fgen.cil.TApiBurstGatPolEnum
import com.galbero.fgen.cil.TApiBurstGatPolEnum.API_BURS_GATE_POS
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiBurstTypeEnum.API_BURST_GATE
import com.galbero.fgen.cil.TApiBurstTypeEnum.API_BURST_TRIG
import com.galbero.fgen.cil.TApiCyclescMode
import com.galbero.fgen.cil.TApiCyclescMode.API_USER
import com.galbero.fgen.cil.TParseTypeEnum.PARSE_TYPE_ENUM
import com.galbero.fgen.cil.TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
import com.galbero.fgen.cil.getTApiBurstGatPolEnumFromValue1
import com.galbero.fgen.cil.getTApiBurstTypeEnumFromValue1
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

class BurstParam(val channelID: Int) : BaseParam() {

    /**
     * Every command embeds channelID, so channel 2 queries with :SOUR2:BURS:INT:PER?.
     */
    val period: Property<Double> = object: DoubleProperty("BurstPeriod", channelID, 1392, 0.0, true,PARSE_TYPE_SCIENTIFIC_NOTATION,0,1.0E-10){

        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:BURS:INT:PER?"
        }

        override fun getSaveCommand(input: Double): String {
            return ":SOUR${channelID}:BURS:INT:PER $input"
        }

    }

    val phase: Property<Double> = object: DoubleProperty("BurstPhase", channelID, 1388, 0.0, true ,PARSE_TYPE_SCIENTIFIC_NOTATION,0,0.01){

        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:BURS:PHAS?"
        }

        override fun getSaveCommand(input: Double): String {
            return ":SOUR${channelID}:BURS:PHAS $input"
        }
    }
    val cycles: Property<Double> = object: DoubleProperty("Cycles", channelID, 1387, 0.0, true, PARSE_TYPE_SCIENTIFIC_NOTATION,0){

        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:BURS:NCYC?"
        }

        override fun getSaveCommand(input: Double): String {
            // The infinite sentinel is sent as the INF keyword; any other value is written as is,
            // so 5.0 on channel 1 becomes :SOUR1:BURS:NCYC 5.0.
            return if (isCycleInf(input)) {
                ":SOUR${channelID}:BURS:NCYC INF"
            } else {
                ":SOUR${channelID}:BURS:NCYC $input"
            }
        }

    }
    //缓存cycles参数值
    var cyclesCachedValue: Double = DEFAULT_CYCLES_VALUE

    /**
     * Passes -1 for the channel and for the next argument and overrides no command, so it has no
     * channel-specific query or save string here.
     */
    val cyclesType: Property<Int> = object : IntProperty("CyclesType",-1,-1,API_USER.value1, PARSE_TYPE_ENUM, TApiCyclescMode::class.java, false, true){

    }
    val polarity: Property<Int> = object : IntProperty("Polarity", channelID, 1393, API_BURS_GATE_POS.value1, PARSE_TYPE_ENUM, TApiBurstGatPolEnum::class.java, false, true) {
        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:BURS:GATE:POL?"
        }
        override fun getSaveCommand(input: Int): String {
            // An input that matches no polarity enum falls back to positive gate polarity.
            val mode = getTApiBurstGatPolEnumFromValue1(input) ?: API_BURS_GATE_POS
            return ":SOUR${channelID}:BURS:GATE:POL ${mode.value2}"
        }
    }

    val burstType: Property<Int> = object : IntProperty("BurstType",channelID, 1386,API_BURST_TRIG.value1, PARSE_TYPE_ENUM, TApiBurstTypeEnum::class.java, false, true) {
        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:BURS:MODE?"
        }

        override fun getSaveCommand(input: Int): String {
            // An unrecognised type falls back to gate mode, not to the trigger mode used as this
            // property's default.
            val type = getTApiBurstTypeEnumFromValue1(input) ?: API_BURST_GATE
            return "SOUR${channelID}:BURS:MODE ${type.value2}"
        }


    }
}
