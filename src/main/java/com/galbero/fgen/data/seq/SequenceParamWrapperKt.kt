/*
 * Builds the per-channel lists of sequence-step, multi-pulse and multi-tone wrappers, each
 * numbered from 1, and turns raw values into display strings through resource mapping lists. The
 * parse functions take a numeric code as is, or an enum name matched after uppercasing, with a
 * fixed fallback for unknown names.
 */
package com.galbero.fgen.data.seq

import android.content.Context

import androidx.annotation.ArrayRes

import com.galbero.fgen.R
import com.galbero.fgen.cil.getTAPISeqGotoTypeEnum
import com.galbero.fgen.cil.getTAPISeqJumpToTypeEnum
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.TAPISeqJumpToTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.util.MappingHelper
import com.galbero.util.isArbFile

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Indexes run 1..size, so a size of 0 or less gives an empty list.
 */
fun createSeqWaveList(
    channelID: Int,
    context: Context,
    size: Int,
): CopyOnWriteArrayList<SeqWaveParamWrapper> {
    val seqWaveCopyList = CopyOnWriteArrayList<SeqWaveParamWrapper>()
    for(index in 1..size){
        val seqWaveParam = SeqWaveParam(channelID, index)
        seqWaveCopyList.add(SeqWaveParamWrapper(context, seqWaveParam))
    }
    return seqWaveCopyList
}

@Synchronized
fun SequenceParamWrapper.padSeqWaveList(context: Context, size: Int = 512){
    val currentSize = seqWaveListData.size
    if(currentSize < size){
        val channelID = param.channelID
        for(index in currentSize+1..size){
            val seqWaveParam = SeqWaveParam(channelID, index)
            seqWaveListData.add(SeqWaveParamWrapper(context, seqWaveParam))
        }
    }
}

/**
 * Always 30 slots, indexed 1 to 30; createToneList below follows the same rule.
 */
fun createMPulseList(
    channelID: Int
): List<PulseParamWrapper>{
    val mTonePulseParamList: MutableList<PulseParamWrapper> = arrayListOf()
    for(index in 1..30){
        mTonePulseParamList.add(PulseParamWrapper(PulseParam(channelID, index)))
    }
    return mTonePulseParamList
}

fun createToneList(
    channelID: Int
): List<ToneParamWrapper>{
    val multiToneParamList: MutableList<ToneParamWrapper> = arrayListOf()
    for(index in 1..30){
        multiToneParamList.add(ToneParamWrapper(ToneParam(channelID, index)))
    }
    return multiToneParamList
}

/**
 * Numeric input is returned unchanged. A name is uppercased and looked up, and an unknown name
 * falls back to API_SEQ_JT_NEXT, so "foo" shows NEXT's list string. If no list entry carries the
 * value, the input is returned.
 */
@Synchronized
fun parseJumpToStr(
    context: Context,
    input: String,
    @ArrayRes arrayResourceId: Int
): String {
    if (input.toIntOrNull() == null) {
        val typeValue = input.uppercase().getTAPISeqJumpToTypeEnum()?.value1
            ?: TAPISeqJumpToTypeEnum.API_SEQ_JT_NEXT.value1
        val mappingList = MappingHelper.getList(context, arrayResourceId)
        mappingList.forEach {
            if (typeValue == it.value) {
                return it.str ?: input
            }
        }
    }
    return input
}

/**
 * Same rules as parseJumpToStr, with API_SEQ_GT_NEXT as the fallback for unknown names.
 */
@Synchronized
fun parseGoToStr(
    context: Context,
    input: String,
    @ArrayRes arrayResourceId: Int
): String {
    if (input.toIntOrNull() == null) {
        val typeValue = input.uppercase().getTAPISeqGotoTypeEnum()?.value1 ?: TAPISeqGotoTypeEnum.API_SEQ_GT_NEXT.value1
        val mappingList = MappingHelper.getList(context, arrayResourceId)
        mappingList.forEach {
            if (typeValue == it.value) {
                return it.str ?: input
            }
        }
    }
    return input
}

/**
 * Returns display name, icon resource and type code. Non-arb input resolves as a number, then an
 * enum name, then sine; arb input keeps only the text after the last slash, so "a/b/w" gives "w"
 * with the arb icon and type.
 */
@Synchronized
fun parseWaveTypeStr(
    context: Context,
    input: String,
    @ArrayRes arrayResourceId: Int = R.array.msg_fgen_arb_type_list_all
): Triple<String, Int?, Int>{
    if(!isArbFile(input)){
        val type = input.toIntOrNull() ?: input.uppercase().getTApiBasicWaveTypeEnum()?.value1 ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
        MappingHelper.getList(context.applicationContext, arrayResourceId).forEach {
            if (type == it.value) {
                return Triple(it.str ?: input, it.picResId, type)
            }
        }
    } else {
        if (input.contains("/")) {
            return Triple(
                input.substring(input.lastIndexOf("/") + 1),
                R.drawable.ic_advance_arb,
                TApiBasicWaveTypeEnum.API_ARB_ARB.value1
            )
        } else {
            return Triple(input, R.drawable.ic_advance_arb, TApiBasicWaveTypeEnum.API_ARB_ARB.value1)
        }
    }
    return Triple(input, R.drawable.ic_advance_arb, TApiBasicWaveTypeEnum.API_ARB_ARB.value1)
}

/**
 * True only when the channel is in sequence mode and the sequence type is advanced IQ.
 */
fun isIqMode(channelParamWrapper: ChannelParamWrapper?, sequenceParamWrapper: SequenceParamWrapper?): Boolean {
    return channelParamWrapper?.param?.modeType?.value == TApiSysModeEnum.API_MODE_SEQUENCE.value1 &&
            sequenceParamWrapper?.param?.sequenceType?.value == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1
}
