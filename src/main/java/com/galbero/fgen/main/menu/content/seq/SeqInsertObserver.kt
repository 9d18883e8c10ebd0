/*
 * Inserts a blank sequence entry before the 1-based position in the observed string and shifts the
 * later entries down. Under seqListMutex on IO, entries from the insertion point onward get their
 * stored positions renumbered and their properties reset. The list is then trimmed back to 512
 * entries. Finally the selection and the shown length are set on the main thread.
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
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 序列功能，序列控制界面，序列编辑项，序列编辑表的插入功能
 */
class SeqInsertObserver(
    val context: Context,
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {


    @Synchronized
    override fun onChanged(value: String) {
        val selectItem = value.toIntOrNull() ?: return
        // A value of 0 passes this check but fails the insert test below, so only the selection
        // and the length are updated.
        if (selectItem < 0) return
        lifecycleScope.launch(Dispatchers.IO) {
            seqListMutex.withLock {
            val size = sequenceParamWrapper.seqListSize.value ?: 1
            // Inserts only at positions from 1 up to below the current list length. Otherwise only
            // the selection and size are posted.
            if (selectItem >= 1 && selectItem < sequenceParamWrapper.seqWaveListData.size) {
                // Example: selectItem 3 puts the new entry at index 2 with position 3. The old
                // third entry moves to index 3 and is renumbered to 4.
                sequenceParamWrapper.seqWaveListData.add(
                    selectItem - 1,
                    SeqWaveParamWrapper(
                        context,
                        SeqWaveParam(sequenceParamWrapper.param.channelID, selectItem)
                    )
                )
                sequenceParamWrapper.seqWaveListData.forEachIndexed { index, seqWaveParamWrapper ->
                    val extraIndex = index + 1
                    // Entries past the shown length plus one keep their old positions. With length
                    // 4, indices 0 to 5 are checked.
                    if (index > size + 1) return@forEachIndexed
                    //非选中项
                    if ((selectItem - 1) > index) return@forEachIndexed
                    if (seqWaveParamWrapper.param.extra != extraIndex) {
                        seqWaveParamWrapper.param.resetExtra(extraIndex)
                        seqWaveParamWrapper.resetAllProperty()
                    }
                }
                //波形组超过512个删除后面的
                if (sequenceParamWrapper.seqWaveListData.size > 512) {
                    // Example: a 512-entry list grows to 513 with the insert, so one entry is
                    // dropped from the end.
                    val removeSize = sequenceParamWrapper.seqWaveListData.size - 512
                    for (i in 0 until removeSize) {
                        sequenceParamWrapper.seqWaveListData.removeLast()
                    }
                }
            }
            //切换选中波形，才能加载到界面。
            sequenceParamWrapper.seqWaveListData.firstOrNull()?.apply {
                param.waveType.setValue(param.waveType.value)
            }
            // Set on the main thread inside the lock, so the next edit reads the new size. A null
            // size stays null.
            withContext(Dispatchers.Main) {
                sequenceParamWrapper.selectItem.value = selectItem
                sequenceParamWrapper.seqListSize.value =
                    sequenceParamWrapper.seqListSize.value?.plus(1)
            }
            }
        }
    }

}
