package com.galbero.fgen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper

class SeqWaveMultilineListItemContent(
    private val items: List<SeqWaveParamWrapper?>,
    private val seqWave: List<SeqWaveParamWrapper>,
    private val sequenceParamWrapper: SequenceParamWrapper,
    private val onWaveFormClick: Function1<SequenceParamWrapper, Unit>,
    private val onLoopClick: Function1<SequenceParamWrapper, Unit>,
    private val onLengthClick: Function1<SequenceParamWrapper, Unit>,
    private val onWaitClick: Function1<SequenceParamWrapper, Unit>,
    private val onEventClick: Function1<SequenceParamWrapper, Unit>,
    private val onGoToClick: Function1<Boolean, Unit>
) {
    @Composable
    fun invoke(
        it: LazyItemScope,
        index: Int
    ) {
        // items may hold null, but the !! below throws only for indices that draw a row.
        val item = items[index]
        // Each index below seqWave.size - 1 draws a row, and the last index shows the add button
        // instead. For example, size 4 draws rows 0 to 2.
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
