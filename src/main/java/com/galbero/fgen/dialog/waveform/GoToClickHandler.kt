/*
 * Applies a chosen goto option to one sequence step. The specify-sequence-number type opens
 * onGoToSNClick on the main thread so a number can be entered. Any other type is saved directly
 * together with its label.
 */
package com.galbero.fgen.dialog.waveform

import androidx.compose.ui.platform.ComposeView
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.getTAPISeqGotoTypeEnumFromValue1
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun SeqQiqiuWaveFormDialog.applyGoTo(
    mapping: Mapping,
    seqWaveParamWrapper: SeqWaveParamWrapper,
    view: ComposeView,
    seqList: List<SeqWaveParamWrapper>,
    index: Int
) {
    // A mapping value that does not resolve to a known type falls back to specify-SN, so it also
    // leads to number entry.
    when (getTAPISeqGotoTypeEnumFromValue1(mapping.value) ?: TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN) {
        TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN -> {
            CoroutineScope(Dispatchers.Main).launch {
                this@applyGoTo.onGoToSNClick(seqList, index)
            }
        }

        else -> {
            seqWaveParamWrapper.param.goToType.save(mapping.value)
            // The app name string is used as the label when the mapping has none.
            seqWaveParamWrapper.param.goToStr.setValue(mapping.str ?: view.resources.getString(R.string.app_name))
        }
    }
}
