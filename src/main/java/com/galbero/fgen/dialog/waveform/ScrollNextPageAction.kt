/*
 * Advances the Steps list by one page of eight. It checks the shared currentIndex against the list
 * size, and either warns with a toast and a beep or moves the index forward. After a move it
 * rewrites the page label and scrolls the list to that page's first item.
 */
package com.galbero.fgen.dialog.waveform

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.util.BeeperHelper
import com.galbero.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil
import kotlin.math.roundToInt

/***
 *  Steps 点击箭头下一页功能
 */
class ScrollNextPageAction(
    private val sequenceParamWrapper: SequenceParamWrapper,
    private val currentIndex: MutableLiveData<Int?>,
    private val dialog: SeqQiqiuWaveFormDialog
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val seqListSize = sequenceParamWrapper.seqListSize.value ?: 1
        // The list shows one column past the size (the last entry), and the total counts it.
        val roundToInt =
            ceil((seqListSize + 1) / 8.0).roundToInt()
        // With size 20, index 16 is refused because 24 > 21, while index 8 moves on to 16.
        if ((currentIndex.value ?: 0) + 8 > (seqListSize + 1)) {
            ToastUtil.showShort(R.string.lim_sn_up, roundToInt)
            BeeperHelper.warning(scope)
            return
        }
        currentIndex.value = (currentIndex.value ?: 0) + 8
        currentIndex.value?.let {
            dialog.mBinding.listIndex.text = "${(it / 8.0).roundToInt() + 1}/${roundToInt}"
            dialog.listState.scrollToItem((it / 8.0).roundToInt() * 8, 0)
        }
    }
}
