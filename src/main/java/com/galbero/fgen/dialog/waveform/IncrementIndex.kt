/*
 * Moves the waveform list forward one page of eight entries. If the step would pass the wave
 * count, which is capped at 512, it shows a toast and a warning beep and stops. Otherwise it
 * updates the current/total page label and scrolls the list to that page's first item.
 */
package com.galbero.fgen.dialog.waveform

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.util.BeeperHelper
import com.galbero.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal suspend fun CoroutineScope.incrementIndex(
    sequenceParamWrapper: SequenceParamWrapper,
    currentIndex: MutableLiveData<Int>,
    dialog: SeqQiqiuWaveFormDialogTest
) {
    val waveListSize =
        if (sequenceParamWrapper.seqWaveListData.size <= 512) sequenceParamWrapper.seqWaveListData.size else 512
    //总页码
    val totalPage = Math.ceil(waveListSize / 8.0).roundToInt()
    // With 20 waves, index 8 advances to 16, but index 16 is refused because 24 exceeds 20.
    if ((currentIndex.value ?: 0) + 8 > waveListSize) {
        ToastUtil.showShort(R.string.lim_sn_up, totalPage)
        BeeperHelper.warning(this)
        return
    }
    currentIndex.value = (currentIndex.value ?: 0) + 8

    val page = currentIndex.value
    page?.let {
        // minOf keeps the label's current page from exceeding the total page count.
        val currentPageNum = minOf((it / 8.0).roundToInt() + 1, totalPage)
        val currentPage = currentPageNum

        dialog.mBinding.listIndex.setText("$currentPage/$totalPage")
        dialog.listState?.scrollToItem((it / 8.0).roundToInt() * 8, 0)
    }
}
