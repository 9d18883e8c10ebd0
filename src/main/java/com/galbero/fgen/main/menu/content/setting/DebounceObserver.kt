/*
 * Persists each debounce on/off change for the channel held by the given OutputParamWrapper. It
 * calls saveDebounceState in a coroutine launched in the supplied scope, reading the channel ID
 * when the change arrives.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.output.saveDebounceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DebounceObserver(
    private val lifecycleScope: CoroutineScope,
    private val outputParamWrapper: OutputParamWrapper,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        lifecycleScope.launch {
            saveDebounceState(outputParamWrapper.param.channelID, value)
        }
    }

}
