/*
 * Forwards each new string from the observed LiveData to SequenceParamWrapper.parseToneStateAll.
 * The parse runs in a coroutine on the IO dispatcher inside the supplied scope, so the callback
 * never blocks.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.fgen.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToneStateAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseToneStateAll(value)
        }
    }
}
