/*
 * Holds a lifecycle scope plus utility, output, channel and sequence data sources as private
 * fields and observes a Triple of Int values.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlinx.coroutines.CoroutineScope

class RoscSourceTypeObserver(
    private val lifecycleScope: CoroutineScope,
    private val utilityDataSource: UtilityDataSource,
    private val outputDataSource: OutputDataSource,
    private val channelDataSource: ChannelDataSource,
    private val seqDataSource: SequenceDataSource,
) : Observer<Triple<Int, Int, Int>> {
    /**
     * Every emission leaves all state unchanged, because the body reads neither the value nor any
     * field.
     */
    override fun onChanged(value: Triple<Int, Int, Int>) {

    }
}
