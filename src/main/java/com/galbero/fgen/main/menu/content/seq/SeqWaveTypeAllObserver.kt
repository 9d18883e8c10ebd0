/*
 * Hands every String delivered to this Observer on to SequenceParamWrapper.parseWaveTypeAll
 * without blocking the thread that dispatched the change.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeqWaveTypeAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        // Each change launches a separate IO coroutine, so back-to-back values may be parsed
        // concurrently and out of order.
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseWaveTypeAll(value)
        }
    }
}
