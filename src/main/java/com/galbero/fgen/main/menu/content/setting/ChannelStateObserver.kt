/*
 * Reacts to one channel's on/off change by refreshing the channel queue and display selection,
 * then setting that channel's on/off LED. It reads shared state from UtilityDataSource, and the
 * display refresh uses OutputDataSource.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.isAutoChannelMode
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.data.utility.setChannelOnOffLedState
import com.galbero.fgen.data.utility.updateAutoDisplayType
import com.galbero.fgen.data.utility.updateChannelQueue
import com.galbero.fgen.data.utility.updateDisplayChannelID
import com.galbero.util.LogUtil

class ChannelStateObserver(
    val channelID: Int,
    val utilityDataSource: UtilityDataSource,
    val outputDataSource: OutputDataSource
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        onValueChange(value)
    }

    private fun onValueChange(value: Boolean) {
        // Multi-output mode is true only when param is non-null and isSingleOutput returns false;
        // a null param counts as single output.
        val isMulti = utilityDataSource.param.value?.param?.isSingleOutput() == false

        // On a DG6000 in multi-output mode, channels above getChanNum are ignored entirely,
        // including the LED. For example, with a channel count of 2, channelID 3 returns here.
        if (isMulti && channelID > utilityDataSource.getChanNum() && utilityDataSource.isDG6000()) return

        if (!utilityDataSource.isTwoChannel()) {
            utilityDataSource.param.value?.apply {
                LogUtil.TimberWrapper.w("ChannelStateObserver: channelID: $channelID, value : $value, isUIFinish: ${isUIFinish.value}")
                // The queue is updated only after the UI has finished; the display type or channel
                // is refreshed either way.
                if (isUIFinish.value == true) {
                    updateChannelQueue(channelID)
                }
                if (param.isAutoChannelMode()) {
                    updateAutoDisplayType(outputDataSource, isUIFinish.value == true)
                } else {
                    updateDisplayChannelID()
                }
            }
        }
        // Reached for every channel not rejected above, on two-channel models too.
        utilityDataSource.setChannelOnOffLedState(channelID, value)
    }
}
