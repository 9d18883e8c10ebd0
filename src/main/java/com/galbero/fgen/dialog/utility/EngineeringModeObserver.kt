/*
 * Shows a short toast announcing entry into factory mode when the observed flag becomes true, and
 * exit from it when the flag becomes false.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.R
import com.galbero.util.ToastUtil

class EngineeringModeObserver : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            ToastUtil.showShort(R.string.msg_afg_utility_enter_factory, arrayOf(), true)
        } else {
            ToastUtil.showShort(R.string.msg_afg_utility_exit_factory, arrayOf(), true)
        }
    }
}
