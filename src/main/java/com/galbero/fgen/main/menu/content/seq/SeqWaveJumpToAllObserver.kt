/*
 * Hands every String delivered to this Observer on to SequenceParamWrapper.parseJumpToAll without
 * blocking the thread that dispatched the change.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeqWaveJumpToAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        // One IO coroutine per change, so quick successive values may be parsed concurrently and
        // not in arrival order.
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseJumpToAll(value)
        }
    }
}
