/*
 * Jumps the dialog's sequence list to a typed page number. The value is parsed and clamped to the
 * page range, with a toast and a warning beep when it falls outside. It then sets the current
 * index to that page's first item and scrolls the list there.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.util.BeeperHelper
import com.galbero.util.ToastUtil
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

class MinUnitValueListener(
    private val dialog: SeqQiqiuWaveFormDialog,
) : KeyboardListenerAdapter() {
    override fun<T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
        dialog.coroutineScope.launch {
            val str = machineValue.toString()

            val sn = str.replace(",", "")
                .toIntOrNull()

            val wrapper = dialog.sequenceParamWrapper
            // Unparsable input, or a missing wrapper, ends quietly with no toast.
            if (sn == null || wrapper == null) {
                return@launch
            }
            // A missing size counts as one item, which gives one page: ceil(2 / 8.0) = 1.
            val tItem = wrapper.seqListSize.value ?: 1
            // one page holds 8 items, at most 64 pages
            val max =
                min((ceil(((tItem + 1) / 8.0)).roundToInt()), 64)
            if (sn < 1) {
                ToastUtil.showShort(
                    R.string.lim_sn_low,
                    1
                )
                BeeperHelper.warning(this)
            } else if (sn > max) {
                ToastUtil.showShort(
                    R.string.lim_sn_up,
                    max
                )
                BeeperHelper.warning(this)
            }

            // Out-of-range input is still applied after the warning, clamped to the nearest valid
            // page.
            val valueIn = sn.coerceIn(1..max)
            wrapper
                .param.currentIndex.value = (valueIn - 1) * 8 + 1
            dialog.listState.scrollToItem(
                (valueIn - 1) * 8
            )
        }
    }
}
