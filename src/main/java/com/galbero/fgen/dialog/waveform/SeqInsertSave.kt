/*
 * Saves the given value as text to seqInsert of the sequence at SeqQiqiuWaveFormDialogTest.item,
 * passing false as the second argument.
 */
package com.galbero.fgen.dialog.waveform

internal fun SeqQiqiuWaveFormDialogTest.seqInsertSave(value: Int) {
    this.seqDataSource?.sequenceList?.value?.get(SeqQiqiuWaveFormDialogTest.item)?.param?.seqInsert?.save(
        value.toString(),
        false
    )
}
