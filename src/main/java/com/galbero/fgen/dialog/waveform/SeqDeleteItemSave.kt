/*
 * Logs the given value, then saves it as text to seqDeleteItem of the sequence at
 * SeqQiqiuWaveFormDialogTest.item; any null link skips the save.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.util.LogUtil

internal fun SeqQiqiuWaveFormDialogTest.seqDeleteItemSave(it: Int) {
    LogUtil.w("selectItem.value: $it")
    this.seqDataSource?.sequenceList?.value?.get(SeqQiqiuWaveFormDialogTest.item)?.param?.seqDeleteItem?.save(
        it.toString(),
        false
    )
}
