/*
 * Keys each pulse row by its list position rather than its contents.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.data.seq.PulseParamWrapper

object MultipulseTableListKeySelector : (Int, PulseParamWrapper) -> Any {
    override fun invoke(index: Int, data: PulseParamWrapper) = index

}
