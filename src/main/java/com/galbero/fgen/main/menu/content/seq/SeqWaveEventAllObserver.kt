/*
 * Passes each observed event string to SequenceParamWrapper.parseEventAll on the IO dispatcher,
 * which keeps parsing off the caller's thread. Each change starts its own coroutine, and nothing
 * orders the coroutines against each other.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.lifecycle.Observer

import com.galbero.fgen.data.seq.SequenceParamWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 解析序列波形的全部事件
 */
class SeqWaveEventAllObserver(
    val lifecycleScope: CoroutineScope,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<String> {

    override fun onChanged(value: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            sequenceParamWrapper.parseEventAll(value)
        }
    }

}
