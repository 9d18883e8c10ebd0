/*
 * Switches the trigger LED on when the triple's third element equals the manual pulse-source
 * value, and off for any other value. The first two elements are ignored.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer

import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.util.LEDHelper

class MPulseSourceTypeObserver(
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        // Both branches call apply(), so each change sets the LED explicitly, even when its state
        // stays the same.
        if (value.third == TUIMPulseSourceEnum.UI_MPULSE_MANUAL.value1) {
            LEDHelper.setLedState(TUILedEnum.LED_TRIGGER, true).apply()
        } else {
            LEDHelper.setLedState(TUILedEnum.LED_TRIGGER, false).apply()
        }
    }

}
