/*
 * Renders one row of the lazy sequence-wave list. Every position before seqWave's last index shows
 * a SeqWaveRightList that receives the six click callbacks and the total count. The final position
 * is the add slot. items supplies each row's data, while seqWave's size alone decides which branch
 * runs.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper

class SeqWaveMultilineListItemContent(
    private val items: List<SeqWaveParamWrapper?>,
    private val seqWave: List<SeqWaveParamWrapper>,
    private val sequenceParamWrapper: SequenceParamWrapper,
    private val onWaveFormClick: (Int) -> Unit,
    private val onLoopClick: (Int) -> Unit,
    private val onLengthClick: (Int) -> Unit,
    private val onWaitClick: (Int) -> Unit,
    private val onEventClick: (Int) -> Unit,
    private val onGoToClick: (Int) -> Unit
) {
    @Composable
    fun invoke(
        it: LazyItemScope,
        index: Int
    ) {
        // The item may be null. It is only dereferenced in the wave-row branch, where !! throws if
        // it is null.
        val item = items[index]
        // With seqWave.size 5, indices 0 to 3 render wave rows and index 4 is the add slot.
        if (index < seqWave.size - 1) {
            SeqWaveRightList(
                index,
                sequenceParamWrapper,
                item!!,
                onWaveFormClick,
                onLoopClick,
                onLengthClick,
                onWaitClick,
                onEventClick,
                onGoToClick,
                seqWave.size
            )
        } else {
            // The add button is hidden once the list holds 513 entries
            if (seqWave.size != 513) {
                AddImage(sequenceParamWrapper)
            }
        }
    }
}
