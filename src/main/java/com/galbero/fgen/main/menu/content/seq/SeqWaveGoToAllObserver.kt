/*
 * Hands every String delivered to this Observer on to SequenceParamWrapper.parseGoToAll without
 * blocking the thread that dispatched the change.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeqWaveGoToAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        // Each change starts its own IO coroutine, so rapid changes can be parsed concurrently and
        // finish out of order.
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseGoToAll(value)
        }
    }
}
