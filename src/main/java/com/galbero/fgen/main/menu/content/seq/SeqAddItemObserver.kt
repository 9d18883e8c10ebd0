/*
 * Treats the string as the new item count. Every entry in seqWaveListData is renumbered to its
 * 1-based position, and the entry at that count is initialised. Finally the count is posted as the
 * list size and the selected item.
 */
package com.galbero.fgen.main.menu.content.seq

import android.content.Context

import androidx.lifecycle.Observer

import com.galbero.fgen.data.seq.initData
import com.galbero.fgen.data.seq.resetAllProperty
import com.galbero.fgen.data.seq.resetExtra
import com.galbero.fgen.data.seq.SequenceParamWrapper

import kotlinx.coroutines.CoroutineScope

class SeqAddItemObserver(
    val context: Context,
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    @Synchronized
    override fun onChanged(value: String) {
        // Non-numeric text is ignored, and so are negative counts.
        val itemSize = value.toIntOrNull() ?: return
        if (itemSize < 0) {
            return
        }
        sequenceParamWrapper.seqWaveListData.forEachIndexed { index, paramWrapper ->
            if (index in 0..511 && paramWrapper.param.extra != index + 1) {
                paramWrapper.param.resetExtra(index + 1)
                paramWrapper.resetAllProperty()
            }

            // For example, "3" initialises the entry at index 2. "0" initialises none.
            if (itemSize == index + 1) {
                paramWrapper.param.initData(context)
            }
        }
        // postValue delivers both values later on the main thread.
        sequenceParamWrapper.seqListSize.postValue(itemSize)
        sequenceParamWrapper.selectItem.postValue(itemSize)
    }
}
