/*
 * Each change of the Boolean touch flag shows the matching short toast and sets the touch-off LED
 * to the opposite of the flag.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.util.LEDHelper
import com.galbero.util.ToastUtil

/**
 * shows the touch enable/disable toast and updates the touch LED
 */
class TouchStateObserver : Observer<Boolean> {
    override fun onChanged(enable: Boolean) {
        if (enable) {
            ToastUtil.showShort(R.string.inf_touch_enable, arrayOf<Any>(), true)
        } else {
            ToastUtil.showShort(R.string.inf_touch_disable, arrayOf<Any>(), true)
        }

        // The LED named touch-off is lit when touch is disabled, hence the negation.
        LEDHelper.setLedState(TUILedEnum.LED_TOUCH_OFF, !enable).apply()
    }
}
