/*
 * Callback that receives an item count. It rebuilds the page label from the stored index, counting
 * eight entries per page and at most 512 waves, and it resets that index to 1 when the index lies
 * beyond the last item.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlin.math.roundToInt

internal class ListIndexClamp(
    private val sequenceParamWrapper: SequenceParamWrapper,
    private val dialog: SeqQiqiuWaveFormDialogTest
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // An unset index is treated as 1.
        val index = sequenceParamWrapper.param.currentIndex.value ?: 1
        //当前页码
        val waveListSize =
            if (sequenceParamWrapper.seqWaveListData.size <= 512) sequenceParamWrapper.seqWaveListData.size else 512
        // Rounding can overshoot the last page: with 20 waves, index 20 rounds 2.5 up to 3, giving
        // page 4, which is pulled back to 3.
        val currentPage = ((index / 8.0).roundToInt() + 1).let {
            if (it > Math.ceil(waveListSize / 8.0)
                    .roundToInt()
            ) it - 1 else it
        }
        //总页码
        val totalPage = Math.ceil(waveListSize / 8.0).roundToInt()

        dialog.mBinding.listIndex.setText("$currentPage/$totalPage")

        // Reset to the first entry when the index lies past the end of the list
        if (index > (count - 1)) {
            sequenceParamWrapper.param.currentIndex.value = 1
        }
    }
}
