package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.getTAPISeqGotoTypeEnumFromValue1
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The go-to choice of the test dialog, as applyGoTo does it for SeqQiqiuWaveFormDialog: specify-SN
 * (also for an unknown value) opens the SN keyboard, any other type is saved with its label.
 */
internal fun SeqQiqiuWaveFormDialogTest.applyGoTo(
    mapping: Mapping,
    seqWaveParamWrapper: SeqWaveParamWrapper,
    seqList: List<SeqWaveParamWrapper>,
    position: Int
) {
    when (getTAPISeqGotoTypeEnumFromValue1(mapping.value) ?: TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN) {
        TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN -> {
            CoroutineScope(Dispatchers.Main).launch {
                this@applyGoTo.onGoToSNClick(seqList, position)
            }
        }

        else -> {
            seqWaveParamWrapper.param.goToType.save(mapping.value)
            seqWaveParamWrapper.param.goToStr.setValue(mapping.str ?: contentView.resources.getString(R.string.app_name))
        }
    }
}
