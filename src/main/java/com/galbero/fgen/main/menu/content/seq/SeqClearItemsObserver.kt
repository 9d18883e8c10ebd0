/*
 * Rebuilds the channel's sequence list when the observed string changes. On the IO dispatcher it
 * replaces the whole list with 512 freshly created entries and sets the first entry to sine. It
 * then resets the selection and the list length to item 1 of a one-item list.
 */
package com.galbero.fgen.main.menu.content.seq

import android.content.Context

import androidx.lifecycle.Observer

import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.createSeqWaveList
import com.galbero.fgen.data.utility.UtilityDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * seq的clear
 */
class SeqClearItemsObserver(
    val context: Context,
    val lifecycleScope: CoroutineScope,
    val utilityDataSource: UtilityDataSource,
    val sequenceDataSource: SequenceDataSource,
    val sequenceParamWrapper: SequenceParamWrapper,
) : Observer<String> {

    private var isClearing = false

    @Synchronized
    override fun onChanged(value: String) {
        // The change is ignored until the UI is finished, and while an earlier clear is still
        // running.
        if (!utilityDataSource.isUIFinish() || isClearing) return
        isClearing = true
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.seqWaveListData.clear()
            sequenceParamWrapper.seqWaveListData.addAll(
                createSeqWaveList(sequenceParamWrapper.param.channelID, context, 512)
            )
            sequenceParamWrapper.seqWaveListData.firstOrNull()?.param?.waveType?.setValue(
                TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1,
            )
            // postValue keeps only the latest pending value, so the delay lets -1 reach observers
            // before 1 does. Observers then see a length change even when the length was already
            // 1.
            sequenceParamWrapper.seqListSize.postValue(-1)
            sequenceParamWrapper.selectItem.postValue(1)
            delay(100)
            sequenceParamWrapper.seqListSize.postValue(1)
            isClearing = false
        }
    }
}
