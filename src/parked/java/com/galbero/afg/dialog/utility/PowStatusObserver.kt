/*
 * Applies the third element of each observed triple as the keyboard power mode, where any nonzero
 * value means on. It then saves that raw value.
 */
package com.galbero.afg.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.afg.data.utility.savePowStatus
import com.galbero.keyboard.KeyboardManage
import kotlin.Triple

class PowStatusObserver : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        KeyboardManage.getInstance().ApiKeyboard_SetPowerMode(value.third != 0)
        savePowStatus(value.third)
    }
}
