/*
 * Callback that logs the wave count and the given index, then shows the label current/total, using
 * eight entries per page and counting at most 512 waves.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.util.LogUtil
import kotlin.math.roundToInt

internal class ListIndexUpdate(
    private val sequenceParamWrapper: SequenceParamWrapper,
    private val dialog: SeqQiqiuWaveFormDialogTest
) : (Int) -> Unit {
    override fun invoke(currentIndex: Int) {
        LogUtil.d("seqWaveListData.size: ${sequenceParamWrapper.seqWaveListData.size}, currentIndex: ${currentIndex.toString()}, ${(currentIndex / 8.0).roundToInt() + 1}, /${sequenceParamWrapper.seqWaveListData.size / 8.0}")
        //当前页码
        val waveListSize =
            if (sequenceParamWrapper.seqWaveListData.size <= 512) sequenceParamWrapper.seqWaveListData.size else 512
        // Index 12 rounds 1.5 up to 2, giving page 3, and a result past the last page is lowered
        // by one.
        val currentPage = ((currentIndex / 8.0).roundToInt() + 1).let {
            if (it > Math.ceil(waveListSize / 8.0)
                    .roundToInt()
            ) it - 1 else it
        }

        //总页码
        val totalPage = Math.ceil(waveListSize / 8.0).roundToInt()

        // Unlike ListIndexClamp, this callback never changes the stored index.
        dialog.mBinding.listIndex.setText("${currentPage}/${totalPage}")
    }
}
