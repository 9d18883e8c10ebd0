/*
 * Persists each change of a channel's debounce flag by launching saveDebounceState in the given
 * coroutine scope. The save is keyed by the channel ID read from the output wrapper.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.output.saveDebounceState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DebounceObserver(
    lifecycleScope: CoroutineScope, outputParamWrapper: OutputParamWrapper,
) : Observer<Boolean> {

    private val lifecycleScope = lifecycleScope
    private val outputParamWrapper = outputParamWrapper
    override fun onChanged(isStatus: Boolean) {
        // The save runs asynchronously, so onChanged returns before it finishes.
        lifecycleScope.launch {
            saveDebounceState(
                outputParamWrapper.param.channelID,
                isStatus,
            )
        }
    }

}
