/*
 * Reacts to a track-type change by recomputing coupling availability, then rewriting each
 * channel's availability and refreshing the channel copy state. The second component of each
 * isChannelAvailable pair becomes false for channels in the track-on-or-revert list and true for
 * all others. The boolean it receives is not read.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.getIsCouplingAvailable
import com.galbero.fgen.data.utility.UtilityDataSource

class IsTrackTypeObserver(
    private val channelDataSource: ChannelDataSource,
    private val outputDataSource: OutputDataSource,
    private val counterDataSource: CounterDataSource,
    private val displayDataSource: DisplayDataSource,
    private val contDataSource: ContDataSource,
    private val utilityDataSource: UtilityDataSource
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Coupling availability is recomputed before the availability pairs are rewritten below.
        getIsCouplingAvailable(
            utilityDataSource,
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource
        )

        // An empty list means no channel is tracking or reverted, so every channel is marked
        // available.
        val trackOnOrRevertCHs = channelDataSource.getTrackOnOrRevertCHs()
        if (trackOnOrRevertCHs.isEmpty()) {
            // The copy keeps the pair's first component; a channel whose pair is null stays null.
            channelDataSource.channelList.value?.forEach { param ->
                param.isChannelAvailable.value =
                    param.isChannelAvailable.value?.copy(second = true)
            }
        } else {
            // Example: with list [2, 3] and channels 1 to 4, channels 2 and 3 get false and
            // channels 1 and 4 get true.
            channelDataSource.channelList.value?.forEach { param ->
                if (param.param.channelID in trackOnOrRevertCHs) {
                    param.isChannelAvailable.value =
                        param.isChannelAvailable.value?.copy(second = false)
                } else {
                    param.isChannelAvailable.value =
                        param.isChannelAvailable.value?.copy(second = true)
                }
            }
        }

        //通道复制状态更新
        utilityDataSource.param.value?.updateChannelCopyState(counterDataSource, channelDataSource, utilityDataSource)
    }
}
