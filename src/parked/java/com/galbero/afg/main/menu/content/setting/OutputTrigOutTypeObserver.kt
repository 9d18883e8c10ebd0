/*
 * Recomputes the combined trigger-out value whenever the trigger-out type triple changes, reading
 * the current type from the wrapper rather than the argument.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.data.output.OutputParamWrapper

class OutputTrigOutTypeObserver(
    val outputParamWrapper: OutputParamWrapper,
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(trigOutType: Triple<Int, Int, Int>) {
        updateTrigStateAndSlopeType(outputParamWrapper)
    }

}
