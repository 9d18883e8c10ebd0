/*
 * Saves true to applyState of the sequence entry at the dialog's item.
 */
package com.galbero.fgen.dialog.waveform

class SetApplyStateAction(private val dialog: SeqQiqiuWaveFormDialog) {

    suspend operator fun invoke() {
        dialog.seqDataSource?.sequenceList?.value?.get(SeqQiqiuWaveFormDialog.item)?.param?.applyState?.save(true)
    }
}
