/*
 * Hands each new RS-232 data string to parseRs232Data on the shared SequenceParamWrapper. Each
 * call runs in its own coroutine on the IO dispatcher in the given scope.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.lifecycle.Observer
import com.galbero.afg.data.seq.SequenceParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Rs232DataAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseRs232Data(value)
        }
    }
}
