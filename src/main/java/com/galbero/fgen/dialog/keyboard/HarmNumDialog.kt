/*
 * Restricts a numeric entry dialog to binary input. Key-up events are looked up in
 * KeyHelper.keyMap: 0 and 1 append through setNum, the listed digit, point, sign and unit keys are
 * consumed with a warning beep, and all other keys go to NumDialog. Each beep runs in a new IO
 * coroutine, so the key handler does not wait for it.
 */
package com.galbero.fgen.dialog.keyboard

import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.util.BeeperHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HarmNumDialog : NumDialog() {

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // A key-up with no matching key-down is consumed and does nothing.
        if (!hasKeyDownEvent) return true
        // Only the digits 0 and 1 are accepted; other input keys just beep a warning
        return when (KeyHelper.keyMap[keyCode]) {
            TUIKeyEnum.KEY_0 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    BeeperHelper.normal(this)
                }
                // The digit is appended, so "10" becomes "101".
                setNum("0")
                true
            }

            TUIKeyEnum.KEY_1 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    BeeperHelper.normal(this)
                }
                setNum("1")
                true
            }

            TUIKeyEnum.KEY_2, TUIKeyEnum.KEY_3,
            TUIKeyEnum.KEY_4, TUIKeyEnum.KEY_5,
            TUIKeyEnum.KEY_6, TUIKeyEnum.KEY_7,
            TUIKeyEnum.KEY_8, TUIKeyEnum.KEY_9,

            TUIKeyEnum.KEY_POINT, TUIKeyEnum.KEY_PLUS_MINUS,
            TUIKeyEnum.KEY_X1, TUIKeyEnum.KEY_M_U,
            TUIKeyEnum.KEY_G_N, TUIKeyEnum.KEY_K_M -> {
                // These keys return true, so NumDialog never handles them.
                CoroutineScope(Dispatchers.IO).launch {
                    BeeperHelper.warning(this)
                }
                true
            }

            else -> {
                super.onPanelKeyUp(keyCode, hasKeyDownEvent)
            }
        }
    }

    override fun setNum(s: String) {
        // Input is limited to 19 characters; further input only beeps a warning
        if (num_unit.first.length >= 19) {
            CoroutineScope(Dispatchers.IO).launch {
                BeeperHelper.warning(this)
            }
            return
        }
        // copy replaces only first and keeps num_unit.second unchanged.
        num_unit = num_unit.copy(first = num_unit.first + s)
        mBinding.numText.text = num_unit.first
    }

}
