/*
 * Toggles frequency coupling when invoked: a coroutine on the main dispatcher writes the inverse
 * of the observed state to the dialog's frequency couple switch.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FreqCoupleSwitchToggle(
        private val freqCoupleState: State<Boolean?>,
        private val dialog: CouplingAndTrackDialog
): Function0<Unit> {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            // The lambda parameter shadows the field with the unwrapped Boolean, and a null state
            // skips the write.
            freqCoupleState.value?.let { freqCoupleState ->
                dialog.coupleParamWrapper?.param?.freqCoupleSwitch
                        ?.setValue(!freqCoupleState)
            }
        }
    }
}
