/*
 * Moves the waveform list back one page of eight entries. If the step would go below zero, it
 * shows a toast and a warning beep and leaves the index alone. Otherwise it updates the
 * current/total page label and scrolls the list to that page's first item.
 */
package com.galbero.fgen.dialog.waveform

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.util.BeeperHelper
import com.galbero.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal suspend fun CoroutineScope.decrementIndex(
    sequenceParamWrapper: SequenceParamWrapper,
    currentIndex: MutableLiveData<Int>,
    dialog: SeqQiqiuWaveFormDialogTest
) {
    // Only the first 512 waves count toward paging, so the total page count never exceeds 64.
    val waveListSize =
        if (sequenceParamWrapper.seqWaveListData.size <= 512) sequenceParamWrapper.seqWaveListData.size else 512
    //总页码
    val totalPage = Math.ceil(waveListSize / 8.0).roundToInt()
    // With 20 waves, index 8 becomes 0 and the label shows 1/3, while index 5 is refused.
    if ((currentIndex.value ?: 0) - 8 < 0) {
        ToastUtil.showShort(R.string.lim_sn_low, 1)
        BeeperHelper.warning(this)
        return
    }
    currentIndex.value = (currentIndex.value ?: 0) - 8
    val page = currentIndex.value
    page?.let {
        val currentPageNum = (it / 8.0).roundToInt() + 1
        val currentPage = currentPageNum

        dialog.mBinding.listIndex.setText("$currentPage/$totalPage")
        dialog.listState?.scrollToItem((it / 8.0).roundToInt() * 8, 0)
    }
}
