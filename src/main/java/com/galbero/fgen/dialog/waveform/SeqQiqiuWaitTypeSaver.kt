/*
 * Stores the Mapping's value through the wrapper's wait-type parameter save call.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.data.seq.SeqWaveParamWrapper

/**
 * Save wait type.
 */
fun saveWaitType(wrapper: SeqWaveParamWrapper, waitType: Mapping) {
    wrapper.param.waitType.save(waitType.value)
}
