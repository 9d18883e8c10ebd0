/*
 * Forwards each new trigger-state Boolean to LEDHelper for the trigger LED and applies the result.
 * The stored SequenceParamWrapper is not read.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer

import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.util.LEDHelper

/**
 * 序列功能，触发状态指示灯
 */
class SeqTriStateObserver(
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<Boolean> {


    override fun onChanged(value: Boolean) {
        LEDHelper.setLedState(TUILedEnum.LED_TRIGGER, value).apply()
    }

}
