/*
 * Applies a channel-group flag to the channels in use, but only once the UI has finished. Among
 * the first getChanNum() channels, it saves the new value on each one whose flag differs, skipping
 * the base channel.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class ChannelGroupApplyObserver(val channelDataSource: ChannelDataSource,
                                val utilityDataSource: UtilityDataSource) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (utilityDataSource.isUIFinish()) {
            val chanNum = utilityDataSource.getChanNum()

            // take keeps at most chanNum entries, so a list shorter than chanNum is used whole.
            channelDataSource.channelList.value?.take(chanNum)?.forEach {
                if (it.param.inChannelGroup.value != value
                    && utilityDataSource.getBaseChannelID() != it.param.channelID
                    && it.param.inChannelGroup.value != value) {

                    it.param.inChannelGroup.save(value)
                }
            }
        }
    }
}
