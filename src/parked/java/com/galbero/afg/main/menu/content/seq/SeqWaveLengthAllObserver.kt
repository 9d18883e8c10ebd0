/*
 * Forwards each new string to SequenceParamWrapper.parseLengthAll in a fresh coroutine on
 * Dispatchers.IO within the supplied scope, so parsing stays off the main thread and stops when
 * that scope is cancelled.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.afg.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UNUSED")
class SeqWaveLengthAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {
    override fun onChanged(value: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseLengthAll(value)
        }
    }
}
