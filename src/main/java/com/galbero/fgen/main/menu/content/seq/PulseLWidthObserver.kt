/*
 * Hands each new low-width string to parseLWidthAll on an IO coroutine, keeping parsing off the
 * observer's thread.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer

import com.galbero.fgen.data.seq.SequenceParamWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PulseLWidthObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        // Each change launches its own job on a multi-threaded dispatcher, so the parses are not
        // ordered.
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseLWidthAll(value)
        }
    }
}
