/*
 * Moves the Steps list back one page of eight. It warns with a toast and a beep when the shared
 * currentIndex would drop below zero. Otherwise it lowers the index, rewrites the page label and
 * scrolls to that page.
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
 *  Steps 点击箭头上一页功能
 */
class ScrollPrevPageAction(private val sequenceParamWrapper: SequenceParamWrapper, private val currentIndex: MutableLiveData<Int?>, private val dialog: SeqQiqiuWaveFormDialog) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The total counts the column shown past the size, as in ScrollNextPageAction.
        val roundToInt = ceil(((sequenceParamWrapper.seqListSize.value ?: 1) + 1).toDouble() / 8.0).roundToInt()
        if ((currentIndex.value ?: 0) - 8 < 0) {
            ToastUtil.showShort(R.string.lim_sn_low, 1)
            BeeperHelper.warning(scope)
            return
        }
        currentIndex.value = (currentIndex.value ?: 0) - 8
        currentIndex.value?.let {
            dialog.mBinding.listIndex.text = "${(it / 8.0).roundToInt() + 1}/${roundToInt}"
            // Index 16 becomes 8, so the label shows page 2 and the list scrolls to item 8.
            dialog.listState.scrollToItem((it / 8.0).roundToInt() * 8, 0)
        }
    }
}
