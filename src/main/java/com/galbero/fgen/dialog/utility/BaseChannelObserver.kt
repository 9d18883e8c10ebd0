/*
 * Observes a triple of integers and, on any change, asks the current utility parameter to
 * recompute its channel copy state from the counter, channel and utility data sources.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlin.Triple

class BaseChannelObserver(
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource,
    val counterDataSource: CounterDataSource
) : Observer<Triple<Int, Int, Int>> {


    override fun onChanged(value: Triple<Int, Int, Int>) {

        // The triple's values are not read, and the safe call means nothing happens while the
        // utility param value is null.
        utilityDataSource.param.value?.updateChannelCopyState(
            counterDataSource,
            channelDataSource,
            utilityDataSource
        )
    }

}
