/*
 * Resets the clear parameter of the sequence at SeqQiqiuWaveFormDialog.item, and does nothing if
 * any link in the chain is null.
 */
package com.galbero.fgen.dialog.waveform

internal fun SeqQiqiuWaveFormDialog.clearSelectedSeqText(){
    seqDataSource
        ?.sequenceList
        ?.value?.get(SeqQiqiuWaveFormDialog.item)
        ?.param?.clear?.save(
            "",
        false
        )
}
