/*
 * Models one item of a channel's advanced sequence. Each property builds the set and query command
 * text for its setting, addressed by channel and by the item index `extra`. Int properties hold
 * enum value1 codes and translate them to value2 text only when a save command is built. The wave
 * type, jump-to and go-to codes use negative message IDs. Each has a string companion property on
 * the matching positive ID.
 */
package com.galbero.fgen.data.seq

import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.TAPISeqJumpToTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiSeqWaitAndEventEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTAPISeqGotoTypeEnumFromValue1
import com.galbero.fgen.cil.getTAPISeqJumpToTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiSeqWaitAndEventEnumFromValue1
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertString

/**
 * `extra` is mutable so resetExtra can point this object at another item. Inside each property
 * body, `extra` resolves to that property's own inherited field rather than this one. That is why
 * resetExtra must update every property individually.
 */
class SeqWaveParam constructor(val channelID:Int,
                               var extra:Int) : BaseParam() {
    /**
     * 波形类型
     */
    val waveType: Property<Int> = object :IntProperty("WaveType",channelID,-1406,
        extra,TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1,TParseTypeEnum.PARSE_TYPE_ENUM,TApiBasicWaveTypeEnum::class.java,
        queryEnable = true){
        // An unknown code falls back to sine. Inside the ARB branch the command carries the text
        // held in waveTypeStr instead of a code, so that string must already name the wanted
        // waveform when this runs.
        override fun getSaveCommand(value: Int): String {
            val type = getTApiBasicWaveTypeEnumFromValue1(value) ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN
            // The test compares value2 rather than the enum entry, so any entry sharing ARB's
            // value2 takes the string branch.
            return if (type.value2 == TApiBasicWaveTypeEnum.API_ARB_ARB.value2) {//波形为ARB波形时
                ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:WAVE ${extra},${waveTypeStr.value}"
            } else {
                ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:WAVE ${extra},${type.value2}"
            }
        }

        // Only the item index is sent; the reply is parsed as an enum per the constructor
        // arguments.
        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:WAVE? ${extra}"
    }
    /**
     * 波形字符串
     */
    val waveTypeStr: Property<String> = StringProperty("waveTypeStr",channelID,1406,"Sine",TParseTypeEnum.PARSE_TYPE_DEFAULT,extra)

    /**
     * 参数循环
     */
    val loop: Property<Double> = object :DoubleProperty("Loop",channelID,1400,
        1.0,false,TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,extra){
        // The count is written with Kotlin's default Double text, so 3.0 goes out as "3.0", unlike
        // length, which goes through convertString.
        override fun getSaveCommand(value: Double): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:PER ${extra},${value}"

        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:PER? ${extra}"
    }

    /**
     * 波形长度
     */
    val length: Property<Double> = object :DoubleProperty("Length",channelID,1420,16384.0,false,TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,extra){
        // convertString formats the point count, e.g. the default 16384.0, before it is appended
        // after the item index.
        override fun getSaveCommand(value: Double): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:LENG ${extra},${value.convertString()}"

        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:LENG? ${extra}"
    }

    /**
     * Wait Input Type
     */
    val waitType: Property<Int> = object :IntProperty("waitType",channelID,1422,
        extra,TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1,TParseTypeEnum.PARSE_TYPE_ENUM,TApiSeqWaitAndEventEnum::class.java,
        queryEnable = true){
        // Codes with no matching enum entry are saved as OFF rather than rejected.
        override fun getSaveCommand(value: Int): String {
            val enum = getTApiSeqWaitAndEventEnumFromValue1(value) ?: TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF
            return ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:WAIT ${extra},${enum.value2}"
        }

        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:WAIT? ${extra}"
    }

    /**
     * Event Input Type
     */
    val eventInputType: Property<Int> = object : IntProperty("eventInputType",channelID, 1424,
        extra,TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1,TParseTypeEnum.PARSE_TYPE_ENUM,TApiSeqWaitAndEventEnum::class.java,
        queryEnable = true){

        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:EVEN? ${extra}"
        }

        // Same OFF fallback as waitType, sending the enum's value2 for the event input.
        override fun getSaveCommand(value: Int): String {
            val enum = getTApiSeqWaitAndEventEnumFromValue1(value) ?: TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF
            return ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:EVEN ${extra},${enum.value2}"
        }
    }

    /**
     * Event - Jump To Type
     */
    val eventJumpToType: Property<Int> = object : IntProperty("eventJumpToType",channelID, -1426,
        extra,TAPISeqJumpToTypeEnum.API_SEQ_JT_NEXT.value1,TParseTypeEnum.PARSE_TYPE_ENUM,TAPISeqJumpToTypeEnum::class.java,
        queryEnable = true){
        // Unlike the constructor default of NEXT, an unmatched code falls back to SPECIFY_SN. Any
        // value outside the enum is therefore taken as a target item number offset by 1000.
        override fun getSaveCommand(value: Int): String {
            val enum = getTAPISeqJumpToTypeEnumFromValue1(value) ?: TAPISeqJumpToTypeEnum.API_SEQ_JT_SPECIFY_SN
            return when(enum){
                // Worked example: a stored value of 1005 yields ",5" after the item index, so the
                // jump targets item 5.
                TAPISeqJumpToTypeEnum.API_SEQ_JT_SPECIFY_SN ->{
                    ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:JUMP ${extra},${value-1000}"
                }
                else ->{
                    ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:JUMP ${extra},${enum.value2}"
                }
            }
        }

        // The reply is parsed into the code, while the numbered target is held by eventJumpToStr
        // on the positive ID.
        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:JUMP? ${extra}"
    }

    /**
     * Event Jump To 字符串
     */
    val eventJumpToStr: Property<String> = StringProperty("eventJumpToStr",channelID, 1426,
        "",TParseTypeEnum.PARSE_TYPE_NUMBER,extra)

    /**
     * GO TO Type
     */
    val goToType: Property<Int> = object : IntProperty("goToType",channelID, -1428,
        extra,TAPISeqGotoTypeEnum.API_SEQ_GT_NEXT.value1,TParseTypeEnum.PARSE_TYPE_ENUM,TAPISeqGotoTypeEnum::class.java,
        queryEnable = true){

        // Mirrors the jump-to logic: unknown codes become SPECIFY_SN and are sent as value minus
        // 1000, e.g. 1002 sends 2.
        override fun getSaveCommand(value: Int): String {
            val enum = getTAPISeqGotoTypeEnumFromValue1(value) ?: TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN
            return when(enum){
                TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN ->{
                    "SOUR${channelID}:FUNC:ADV:SEQ:ITEM:GOTO ${extra},${value-1000}"
                }
                else ->{
                    "SOUR${channelID}:FUNC:ADV:SEQ:ITEM:GOTO ${extra},${enum.value2}"
                }
            }
        }

        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:SEQ:ITEM:GOTO? ${extra}"
    }

    /**
     * Go To 字符串
     */
    val goToStr: Property<String> = StringProperty("goToStr",channelID,1428,
        "",TParseTypeEnum.PARSE_TYPE_NUMBER,extra)
}
