/*
 * Recomputes the combined trigger-out value whenever the trigger-out switch toggles; the switch
 * state is read from the wrapper, not from the argument.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.data.output.OutputParamWrapper

class OutputTrigOutSwitchObserver(
    val outputParamWrapper: OutputParamWrapper,
) : Observer<Boolean> {

    override fun onChanged(trigOutSwitch: Boolean) {
        updateTrigStateAndSlopeType(outputParamWrapper)
    }

}
