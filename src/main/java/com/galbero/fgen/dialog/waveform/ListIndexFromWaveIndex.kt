/*
 * Writes the dialog's page label for a given wave index, using eight items per page and a total
 * capped at 64, and logs the values behind it.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.util.LogUtil
import kotlin.math.ceil
import kotlin.math.roundToInt

class ListIndexFromWaveIndex(private val wrapper: SequenceParamWrapper, private val dialog: SeqQiqiuWaveFormDialog) :
    (Int) -> Unit {
    override fun invoke(currentIndex: Int) {
        val seqListSize = wrapper.seqListSize.value ?: 1
        // Current page number (8 items per page)
        var curIndex = ((currentIndex / 8.0).roundToInt() + 1)
        // Total page count, capped at 64
        var inDex = ceil((seqListSize + 1) / 8.0).roundToInt()
        if (inDex > 64) {
            inDex = 64
        }
        // Rounding can give one page more than the total. Index 20 with size 20 gives round(2.5)+1
        // = 4 against ceil(21/8) = 3, so the page drops to 3.
        if (curIndex > inDex) {
            curIndex -= 1
        }
        LogUtil.TimberWrapper.d("seqWaveListData.size: ${wrapper.seqWaveListData.size}, currentIndex: ${currentIndex.toString()}, ${(currentIndex / 8.0).roundToInt() + 1}, /${seqListSize / 8.0}, ${ceil(seqListSize / 8.0).roundToInt()}")
        dialog.mBinding.listIndex.text = "${curIndex}/${inDex}"
    }
}
