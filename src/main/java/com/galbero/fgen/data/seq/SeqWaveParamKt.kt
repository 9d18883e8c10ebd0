/*
 * Adds two extension functions to SeqWaveParam. resetExtra moves an existing object to another
 * item index by rewriting each property's index and, for most of them, its storage key. initData
 * fills every property with its default value, taking the string defaults from resource arrays.
 */
package com.galbero.fgen.data.seq

import android.content.Context
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.TAPISeqJumpToTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiSeqWaitAndEventEnum
import com.galbero.util.MappingHelper

/**
 * Returns the same object, so a single instance can be reused across items in a chain of calls.
 */
fun SeqWaveParam.resetExtra(extra:Int):SeqWaveParam{
    this.extra = extra
    waveType.extra = extra

    waveTypeStr.extra = extra
    // The key is the text hash of serviceID, messageID and index joined by underscores, e.g.
    // "<serviceID>_1406_3" for item 3. This keeps each item's stored value apart.
    waveTypeStr.valueKey = "${waveTypeStr.serviceID}_${waveTypeStr.messageID}_${extra}".hashCode().toString()

    loop.extra = extra
    loop.valueKey = "${loop.serviceID}_${loop.messageID}_${extra}".hashCode().toString()

    length.extra = extra
    length.valueKey = "${length.serviceID}_${length.messageID}_${extra}".hashCode().toString()

    waitType.extra = extra
    waitType.valueKey = "${waitType.serviceID}_${waitType.messageID}_${extra}".hashCode().toString()

    eventInputType.extra = extra
    eventInputType.valueKey = "${eventInputType.serviceID}_${eventInputType.messageID}_${extra}".hashCode().toString()

    eventJumpToType.extra = extra

    eventJumpToStr.extra = extra
    eventJumpToStr.valueKey = "${eventJumpToStr.serviceID}_${eventJumpToStr.messageID}_${extra}".hashCode().toString()

    goToType.extra = extra

    goToStr.extra = extra
    goToStr.valueKey = "${goToStr.serviceID}_${goToStr.messageID}_${extra}".hashCode().toString()
    return this
}

/**
 * Each resource array must be non-empty and hold a Mapping first, or the lookup throws. A null str
 * becomes an empty string.
 */
fun SeqWaveParam.initData(context: Context):SeqWaveParam{

    this.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1)
    this.waveTypeStr.setValue((MappingHelper.getList(context, R.array.msg_fgen_arb_type_list_all)[0] as Mapping).str ?: "")
    this.loop.setValue(1.0)
    this.length.setValue(16384.0)
    this.waitType.setValue(TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1)
    this.eventInputType.setValue(TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1)

    // Jump-to and go-to both start at NEXT, matching their constructor defaults, with the first
    // list entry as their text.
    this.eventJumpToType.setValue(TAPISeqJumpToTypeEnum.API_SEQ_JT_NEXT.value1)
    this.eventJumpToStr.setValue((MappingHelper.getList(context, R.array.api_fgen_seq_jump_to_list)[0] as Mapping).str ?: "")

    this.goToType.setValue(TAPISeqGotoTypeEnum.API_SEQ_GT_NEXT.value1)
    this.goToStr.setValue((MappingHelper.getList(context, R.array.api_fgen_seq_go_to_list)[0] as Mapping).str ?: "")
    return this
}
