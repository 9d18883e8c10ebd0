/*
 * Passes a power-status change to the keyboard power mode and saves it, but only after the UI has
 * finished.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.savePowStatus
import com.galbero.keyboard.KeyboardManage

class PowStatusObserver(
    val utilityDataSource: UtilityDataSource
) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        if (utilityDataSource.isUIFinish()) {
            // Any nonzero third value turns power mode on; the raw value is what gets saved.
            KeyboardManage.getInstance().ApiKeyboard_SetPowerMode(value.third != 0)
            savePowStatus(value.third)
        }
    }
}
