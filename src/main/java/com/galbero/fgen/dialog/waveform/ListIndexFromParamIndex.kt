/*
 * Writes the dialog's page label from the parameter's current index, eight items per page. It then
 * resets that index to 1 once it reaches the given upper position.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlin.math.ceil
import kotlin.math.roundToInt

class ListIndexFromParamIndex(private val wrapper: SequenceParamWrapper, private val dialog: SeqQiqiuWaveFormDialog) :
    (Int) -> Unit {
    override fun invoke(upperWaveposition: Int) {
        val currentIndex = wrapper.param.currentIndex.value ?: 1
        val seqListSize = wrapper.seqListSize.value ?: 1
        // Current page number (8 items per page)
        var curIndex = ((currentIndex / 8.0).roundToInt() + 1)
        // Total page count, capped at 64
        var inDex = ceil((seqListSize + 1) / 8.0).roundToInt()
        if (inDex > 64) {
            inDex = 64
        }
        if (curIndex > inDex) {
            curIndex -= 1
        }
        dialog.mBinding.listIndex.text = "${curIndex}/${inDex}"
        // The reset runs when currentIndex is at or past upperWaveposition: with an upper position
        // of 10, index 10 resets but index 9 stays.
        if (currentIndex > upperWaveposition - 1) {
            wrapper.param.currentIndex.value = 1
        }
    }
}
