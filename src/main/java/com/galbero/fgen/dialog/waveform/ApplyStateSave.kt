/*
 * Calls save(true, false) on applyState of the sequence at SeqQiqiuWaveFormDialogTest.item; any
 * null link in the chain skips the call.
 */
package com.galbero.fgen.dialog.waveform

internal fun SeqQiqiuWaveFormDialogTest.applyStateSave() {
    this.seqDataSource?.sequenceList?.value?.get(SeqQiqiuWaveFormDialogTest.item)?.param?.applyState?.save(
        true,
        false
    )
}
