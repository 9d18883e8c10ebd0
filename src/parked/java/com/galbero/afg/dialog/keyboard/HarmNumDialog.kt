/*
 * Restricts the number panel inherited from NumDialog for the harmonic state. Some key codes only
 * sound a warning beep, two keys append the fixed digits "1" and "0", and every other key falls
 * through to the base handler. Digits are appended through setNum, which stops growing the first
 * value of num_unit once it reaches limitLength characters (19 by default).
 */
package com.galbero.afg.dialog.keyboard

import com.galbero.afg.util.BeeperHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 谐波状态下的数字输入面板
 */
class HarmNumDialog(
    private val limitLength: Int = 19
) : NumDialog() {

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // A key-up without a matching key-down is consumed silently, so nothing is entered.
        if (!hasKeyDownEvent) return true
        when (keyCode) {
            3, 35 -> {
                // Each beep runs in its own IO coroutine, so the key is consumed without waiting
                // for the sound.
                CoroutineScope(Dispatchers.IO).launch { BeeperHelper.warning(this) }
                return true
            }

            27 -> {
                CoroutineScope(Dispatchers.IO).launch { BeeperHelper.normal(this) }
                // The digit goes through setNum, so the length limit applies here too.
                setNum("1")
                return true
            }

            22 -> {
                CoroutineScope(Dispatchers.IO).launch { BeeperHelper.normal(this) }
                setNum("0")
                return true
            }

            //屏蔽掉这些键
            9, 10, 11, 15, 16, 17, 18, 23, 28, 29, 30 ->
            {
                CoroutineScope(Dispatchers.IO).launch { BeeperHelper.warning(this) }
                return true
            }
        }

        // Keys not matched above are handled by NumDialog.
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

    override fun setNum(s: String) {
        // The length is checked before appending: with the default 19, the 19th digit is still
        // accepted and every digit after that only beeps.
        if ("${num_unit.first}".length >= limitLength) {
            CoroutineScope(Dispatchers.IO).launch { BeeperHelper.warning(this) }
            return
        }
        // Only the first value of num_unit changes; copy keeps the second value.
        num_unit = num_unit.copy(first = num_unit.first + s)
        // The displayed text is refreshed to match the stored value.
        mBinding.numText.text = num_unit.first
    }
}
