/*
 * Describes one output channel's sweep settings as typed properties, each pairing a default value
 * and parse type with the text commands that write and read it. Every command except the
 * display-unit one puts channelID right after SOUR, so each instance addresses only its own
 * channel. The Double properties parse scientific notation. The two Int properties hold an enum's
 * value1 locally and send that enum's value2 in the command.
 */
package com.galbero.fgen.data.sweep

import com.galbero.fgen.cil.TApiSweepTypeEnum
import com.galbero.fgen.cil.TApiSweepUnitEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTApiSweepTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiSweepUnitEnumFromValue1
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

class SweepParam(val channelID: Int) : BaseParam() {
    //扫频类型
    val sweepType: Property<Int> = object : IntProperty("SweepType", channelID, 1370, TApiSweepTypeEnum.API_SWEEP_LINEAR.value1, TParseTypeEnum.PARSE_TYPE_ENUM, TApiSweepTypeEnum::class.java) {
        override fun getSaveCommand(input: Int): String {
            // If input matches no value1, the lookup yields null and the linear type's value2 is
            // sent instead, so a save still produces a complete command.
            return "SOUR" + channelID + ":SWE:SPAC " + (getTApiSweepTypeEnumFromValue1(input) ?: TApiSweepTypeEnum.API_SWEEP_LINEAR).value2
        }

        override fun getQueryCommand(): String {
            // Each query is the matching save header with ? appended and no argument.
            return ":SOUR" + channelID + ":SWE:SPAC?"
        }
    }

    //起始频率
    val startFreq: Property<Double> = object : DoubleProperty("StartFreq", channelID, 1378, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-6) {
        override fun getSaveCommand(input: Double): String {
            // The Double is appended with Kotlin's default formatting: channel 2 with 1000.0 gives
            // :SOUR2:FREQ:STAR 1000.0, while a very small value such as 1e-7 comes out as 1.0E-7.
            return ":SOUR" + channelID + ":FREQ:STAR " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FREQ:STAR?"
        }
    }
    //结束频率
    val endFreq: Property<Double> = object : DoubleProperty("EndFreq", channelID, 1379, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-6) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":FREQ:STOP " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FREQ:STOP?"
        }
    }
    //中心频率
    val centerFreq: Property<Double> = object : DoubleProperty("CenterFreq", channelID, 1380, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-6) {
        override fun getSaveCommand(input: Double): String {
            // Center and span are saved separately from start and stop; nothing in this class
            // keeps the two pairs consistent with each other.
            return ":SOUR" + channelID + ":FREQ:CENT " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FREQ:CENT?"
        }
    }
    //频率范围
    val spanFreq: Property<Double> = object : DoubleProperty("SpanFreq", channelID, 1381, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-6) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":FREQ:SPAN " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FREQ:SPAN?"
        }
    }
    //扫描时间
    val sweepTime: Property<Double> = object : DoubleProperty("SweepTime", channelID, 1373, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-3) {
        override fun getSaveCommand(input: Double): String {
            // The time properties use step 1e-3 and the frequency properties 1e-6, matching the
            // pattern references -3 and -6 of the formats in SweepParamWrapper.
            return ":SOUR" + channelID + ":SWE:TIME " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":SWE:TIME?"
        }
    }

    //回扫时间
    val returnTime: Property<Double> = object : DoubleProperty("ReturnTime", channelID, 1374, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-3) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":SWE:RTIM " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":SWE:RTIM?"
        }
    }

    //起始保持时间
    val startHold: Property<Double> = object : DoubleProperty("StartHold", channelID, 1375, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-3) {
        override fun getSaveCommand(input: Double): String {
            // The start and stop hold times share the HTIM header and differ only in the STAR or
            // STOP suffix.
            return ":SOUR" + channelID + ":SWE:HTIM:STAR " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":SWE:HTIM:STAR?"
        }
    }

    //结束保持时间
    val stopHold: Property<Double> = object : DoubleProperty("StopHold", channelID, 1376, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-3) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR" + channelID + ":SWE:HTIM:STOP " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":SWE:HTIM:STOP?"
        }
    }

    //扫频步进
    val step: Property<Double> = object : DoubleProperty("Step", channelID, 1371, 2.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getSaveCommand(input: Double): String {
            // Unlike the other Double properties, this one defaults to 2.0 and is built without a
            // step argument.
            return ":SOUR" + channelID + ":SWE:STEP " + input
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":SWE:STEP?"
        }
    }


    // 频率范围显示区域
    val showStartEndOrCenterSpan: Property<Int> = object : IntProperty("ShowStartEndOrCenterSpan", channelID, 1465, TApiSweepUnitEnum.API_STARTSTOP.value1, TParseTypeEnum.PARSE_TYPE_ENUM, TApiSweepUnitEnum::class.java) {
        override fun getSaveCommand(input: Int): String {
            // No channelID appears here, so every channel's instance sends the identical
            // :DISP:UNIT:SWE command. An unmatched input falls back to the start/stop value2.
            return ":DISP:UNIT:SWE " + (getTApiSweepUnitEnumFromValue1(input) ?: TApiSweepUnitEnum.API_STARTSTOP).value2
        }

        override fun getQueryCommand(): String {
            // The query likewise has no channel part, so reading it on any channel returns the
            // same setting.
            return ":DISP:UNIT:SWE?"
        }
    }
}
