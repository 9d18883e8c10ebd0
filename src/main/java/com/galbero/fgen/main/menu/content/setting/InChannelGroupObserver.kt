/*
 * Flips the shared channel-group flag on every notification and then recomputes the channel copy
 * state. The incoming boolean is never read; only the number of notifications matters.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class InChannelGroupObserver(
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource,
    val counterDataSource: CounterDataSource
) : Observer<Boolean> {
    /**
     * Serializes concurrent onChanged calls on this instance, so two toggles cannot interleave.
     */
    @Synchronized
    override fun onChanged(value: Boolean) {
        // Toggle the channel group and refresh the copy state
        utilityDataSource.param.value?.apply {
            // The flag becomes true only when it is currently false; true or null both become
            // false.
            channelGroup.postValue(channelGroup.value == false)
            updateChannelCopyState(
                counterDataSource,
                channelDataSource,
                utilityDataSource
            )
        }
    }
}
