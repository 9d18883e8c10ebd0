package com.galbero.fgen.dialog.waveform

import com.galbero.data.Mapping
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WaitTypeUpdater(
    private val seqWaveParamWrapper: SeqWaveParamWrapper,
    private val mapping: Mapping,
    private val dialog: SeqQiqiuWaveFormDialogTest,
    private val item: Int
) {

    /**
     * Saves the selected wait type, then refreshes the row on the main thread.
     */
    suspend fun update() {
        seqWaveParamWrapper.param.waitType.save(mapping.value)
        // The save happens before the refresh so the redrawn row shows the new wait type. The
        // adapter notification must run on the main thread.
        withContext(Dispatchers.Main) {
            dialog.adapter.notifyItemChanged(item, "payload")
        }
    }
}
