/*
 * Hands every String delivered to this Observer on to SequenceParamWrapper.parseTonePhaseAll
 * without blocking the thread that dispatched the change.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TonePhaseAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        // Each change gets its own IO coroutine, so rapid values may be parsed concurrently and
        // finish out of order.
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseTonePhaseAll(value)
        }
    }
}
