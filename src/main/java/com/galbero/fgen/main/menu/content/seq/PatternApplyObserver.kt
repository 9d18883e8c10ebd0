/*
 * On every Boolean change, saves patternApply as true on an IO coroutine. The incoming value is
 * ignored, so false starts the same save.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer

import com.galbero.fgen.data.seq.SequenceParamWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PatternApplyObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Runs within the given scope, so the save is dropped if that scope is cancelled first.
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.param.patternApply.save(true, false, false)
        }
    }
}
