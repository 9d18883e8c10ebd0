/*
 * Hands every String delivered to this Observer on to SequenceParamWrapper.parseLoopAll without
 * blocking the thread that dispatched the change.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeqWaveLoopAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        // A new IO coroutine per change means rapid values may be parsed concurrently and finish
        // in any order.
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseLoopAll(value)
        }
    }
}
