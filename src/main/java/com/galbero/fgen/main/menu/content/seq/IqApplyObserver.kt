/*
 * Whenever the observed string changes, saves iqApply on an IO coroutine. The incoming string
 * itself is never read.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer

import com.galbero.fgen.data.seq.SequenceParamWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IqApplyObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    /**
     * The lock covers only the launch call. The save itself runs later on the IO dispatcher,
     * outside it.
     */
    @Synchronized
    override fun onChanged(value: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.param.iqApply.save("iqApply", false, false)
        }
    }
}
