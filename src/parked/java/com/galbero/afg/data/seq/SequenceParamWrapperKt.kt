/*
 * Builds per-channel lists of sequence-wave and RS-232 data wrappers, and maps a wave-type string
 * to a display name, icon resource and wave id. File names are treated as arbitrary waves; other
 * input is resolved against a string-array mapping.
 */
@file:JvmName("SequenceParamWrapperKt")

package com.galbero.afg.data.seq

import android.content.Context
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.getTApiBasicWaveTypeEnum
import com.galbero.util.MappingHelper
import java.util.Locale

/**
 * Indices run 1 to 64 here but 0 to 63 in the RS-232 list below; each list has 64 entries.
 */
fun createSeqWaveList(channelID: Int, context: Context): List<SeqWaveParamWrapper> {
    val seqWaveList = ArrayList<SeqWaveParamWrapper>()
    for (i in 1..64) {
        val seqWaveParam = SeqWaveParam(channelID, index = i)
        seqWaveList.add(SeqWaveParamWrapper(context, seqWaveParam))
    }
    return seqWaveList
}

fun createRs232DataList(channelID: Int, context: Context): List<Rs232DataParamWrapper> {
    val rs232DataList = ArrayList<Rs232DataParamWrapper>()
    for (i in 0..63) {
        val rs232DataParam = Rs232DataParam(channelID, index = i)
        rs232DataList.add(Rs232DataParamWrapper(context, rs232DataParam))
    }
    return rs232DataList
}
@Synchronized
fun parseWaveTypeStr(
    context: Context,
    input: String,
    arrayResourceId: Int = R.array.msg_afg_arb_type_list_all
): Triple<String, Int, Int> {
    // Only the text after the last slash is kept, e.g. a/w.csv gives w.csv.
    if (input.endsWith(".arb") || input.endsWith(".txt") || input.endsWith(".csv")) {
        return if (input.contains("/")) Triple(
            input.substring(startIndex = input.lastIndexOf("/") + 1),
            R.drawable.ic_advance_arb,
            TApiBasicWaveTypeEnum.API_ARB_ARB.value1
        )
        else
            Triple(input, R.drawable.ic_advance_arb, TApiBasicWaveTypeEnum.API_ARB_ARB.value1)
    }
    // Numeric input is the id itself; otherwise the upper-cased name is looked up, falling back to
    // the sine id.
    val waveId = input.toIntOrNull() ?: getTApiBasicWaveTypeEnum(input.uppercase(Locale.ROOT))?.value1
    ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
    val applicationContext = context.applicationContext
    MappingHelper.getList(applicationContext, arrayResourceId)
        .forEach { mapping ->
            if (waveId == mapping.value) {
                return Triple(mapping.str ?: input, mapping.picResId, waveId)
            }
        }
    // No mapping matched the id, so the input is shown with the arb icon and arb id.
    return Triple(input, R.drawable.ic_advance_arb, TApiBasicWaveTypeEnum.API_ARB_ARB.value1)
}
