/*
 * Toggles amplitude coupling when invoked: launches a coroutine on the main dispatcher that writes
 * the inverse of the observed state to the dialog's amplitude couple switch.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmplCoupleSwitchToggle(private val amplCoupleState: State<Boolean?>,
                             private val dialog: CouplingAndTrackDialog): Function0<Unit> {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            // A null state skips the write, as does a missing wrapper, parameter or switch.
            amplCoupleState.value?.let { state ->
                dialog.coupleParamWrapper?.param?.amplCoupleSwitch
                        ?.setValue(!state)
            }
        }
    }
}
