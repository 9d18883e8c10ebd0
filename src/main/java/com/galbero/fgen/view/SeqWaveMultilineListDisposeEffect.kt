/*
 * When a Compose effect is disposed, saves the lazy list's scroll position into the sequence
 * parameter's current index.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

import com.galbero.fgen.data.seq.SequenceParamWrapper

internal class SeqWaveMultilineListDisposeEffect(
    private val sequenceParamWrapper: SequenceParamWrapper,
    private val listState: LazyListState
) : DisposableEffectResult {
    override fun dispose() {
        // The index is stored one-based, so a first visible item at index 0 is saved as 1.
        sequenceParamWrapper.param.currentIndex.value = listState.firstVisibleItemIndex+1
    }
}
