/*
 * Deletes one sequence entry, chosen by the 1-based index in the observed string, and keeps the
 * list at the same length. The entry is removed and a blank one is appended, then every entry
 * whose stored position no longer matches its index is renumbered and reset. The work runs on IO
 * under seqListMutex, which is shared with the insert observer. The shown selection and length are
 * then set on the main thread.
 */
package com.galbero.fgen.main.menu.content.seq

import android.content.Context

import androidx.lifecycle.Observer

import com.galbero.fgen.data.seq.SeqWaveParam
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.resetAllProperty
import com.galbero.fgen.data.seq.resetExtra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Serialises the list edits of deletes and inserts (SeqInsertObserver).
 */
internal val seqListMutex = Mutex()

/**
 * 序列功能，序列控制界面，序列编辑项，序列编辑表的删除功能
 */
class SeqDeleteItemObserver(
    val context: Context,
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    @Synchronized
    override fun onChanged(value: String) {
        val selectItem = value.toIntOrNull() ?: return
        val size = sequenceParamWrapper.seqListSize.value ?: 1
        // This is a quick check before launching, and it is repeated under the lock because the
        // list or the length may change meanwhile. A list of length 1 is never reduced.
        if (selectItem < 1 || selectItem > sequenceParamWrapper.seqWaveListData.size || size <= 1) return
        lifecycleScope.launch(Dispatchers.IO) {
            seqListMutex.withLock {
            val size = sequenceParamWrapper.seqListSize.value ?: 1
            if (selectItem > sequenceParamWrapper.seqWaveListData.size || size <= 1) return@launch
            if (selectItem !in 1..512) return@launch
            sequenceParamWrapper.seqWaveListData.removeAt(selectItem - 1)
            // The filler is built with position selectItem but sits at the end of the list, so the
            // loop below gives it its real position.
            sequenceParamWrapper.seqWaveListData.add(
                SeqWaveParamWrapper(
                    context,
                    SeqWaveParam(sequenceParamWrapper.param.channelID, selectItem)
                )
            )
            sequenceParamWrapper.seqWaveListData.forEachIndexed { index, seqWaveParamWrapper ->
                val extraIndex = index + 1
                if (index !in 0 until 512) return@forEachIndexed
                if (seqWaveParamWrapper.param.extra != extraIndex) {
                    seqWaveParamWrapper.param.resetExtra(extraIndex)
                    seqWaveParamWrapper.resetAllProperty()
                }
            }
            //切换选中波形，才能加载到界面。
            sequenceParamWrapper.seqWaveListData.firstOrNull()?.apply {
                param.waveType.setValue(param.waveType.value)
            }
            withContext(Dispatchers.Main) {
                // Example: with length 5, deleting item 5 selects item 4. Deleting item 2 keeps
                // item 2 selected, which is now the former item 3.
                sequenceParamWrapper.selectItem.value =
                    if (selectItem >= size - 1) size - 1 else selectItem
                sequenceParamWrapper.seqListSize.value = size - 1
            }
            }
        }
    }

}
