/*
 * Saves the given index as a decimal string to seqInsert of the sequence entry at the dialog's
 * item.
 */
package com.galbero.fgen.dialog.waveform

class SetSeqInsertAction(private val dialog: SeqQiqiuWaveFormDialog, private val index: Int) {

    suspend operator fun invoke() {
        dialog.seqDataSource?.sequenceList?.value?.get(SeqQiqiuWaveFormDialog.item)?.param?.seqInsert?.save(index.toString())
    }
}
