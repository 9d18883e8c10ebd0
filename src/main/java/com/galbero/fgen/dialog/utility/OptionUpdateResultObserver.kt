/*
 * Reacts to a Boolean update result: true triggers the keyboard manager's reboot call, and false
 * does nothing.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.keyboard.KeyboardManage

class OptionUpdateResultObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            KeyboardManage.getInstance().ApiKeyboard_SetReboot()
        }
    }

}
