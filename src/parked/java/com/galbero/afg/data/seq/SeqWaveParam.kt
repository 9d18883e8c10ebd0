/*
 * Describes one entry, at index extra, in a channel's sequence list: wave type, a companion string
 * holding the type name or arb file path, loop count and length. Each overridden save command
 * builds a :SOUR<channel>:FUNC:SEQ:LIST command that carries extra and the new value. The
 * wave-type command reads waveTypeStr, so the two must be kept in step, as
 * SeqWaveParamWrapper.saveWaveType does.
 */
package com.galbero.afg.data.seq

import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property
import com.galbero.afg.util.convertString

/**
 * 生成序列通道分表参数
 * @param channelID: 子通道的索引
 */
class SeqWaveParam constructor(
    val channelID: Int,
    extra: Int
) : BaseParam() {

    val waveType: Property<Int> = object : IntProperty(
        "WaveType",
        channelID,
        -3987,
        extra,
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiBasicWaveTypeEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(input: Int): String {
            // Unknown inputs fall back to sine. Arb types send the current waveTypeStr value, read
            // when the command is built, so it must already hold the path; other types send
            // value2. waveTypeStr is declared below, but it is only read at save time, after
            // construction.
            val waveType = getTApiBasicWaveTypeEnumFromValue1(input) ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN
            return if (waveType.value2 == TApiBasicWaveTypeEnum.API_ARB_ARB.value2) {
                ":SOUR${channelID}:FUNC:SEQ:LIST:WAVE $extra,${waveTypeStr.value}"
            } else {
                ":SOUR${channelID}:FUNC:SEQ:LIST:WAVE $extra,${waveType.value2}"
            }
        }
    }
    val waveTypeStr: Property<String> = StringProperty(
        "waveTypeStr",
        channelID,
        3987,
        "Sine",
        TParseTypeEnum.PARSE_TYPE_DEFAULT,
        extra
    )
    val loop: Property<Double> = object : DoubleProperty(
        "Loop",
        channelID,
        3982,
        0.0,
        false,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        extra
    ) {
        override fun getSaveCommand(input: Double): String {
            // input is written with Kotlin's Double toString, so 5.0 with channelID 2 and extra 1
            // gives ":SOUR2:FUNC:SEQ:LIST:PER 1,5.0".
            return ":SOUR$channelID:FUNC:SEQ:LIST:PER $extra,$input"
        }
    }
    val length: Property<Double> = object : DoubleProperty(
        "Length",
        channelID,
        3999,
        8.0,
        false,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        extra
    ) {
        override fun getSaveCommand(input: Double): String {
            return ":SOUR${channelID}:FUNC:SEQ:LIST:LENG $extra,${convertString(input)}"
        }
    }

}
