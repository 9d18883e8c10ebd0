/*
 * Logs the given index, then saves it as text in seqDeleteItem of the sequence at
 * SeqQiqiuWaveFormDialog.item, skipping the save on any null link.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.util.LogUtil

internal fun SeqQiqiuWaveFormDialog.saveSeqDeleteItem(selectItem:Int){
    LogUtil.TimberWrapper.w("selectItem.value: $selectItem")
    seqDataSource
        ?.sequenceList
        ?.value?.get(SeqQiqiuWaveFormDialog.item)
        ?.param
        ?.seqDeleteItem
        ?.save(
            selectItem.toString(),
            false
        )
}
