/*
 * Adjusts the utility parameters' preview flag and display layout whenever the channel display
 * mode changes, then persists that mode. The mode comes from the third element of the observed
 * triple. Parameter updates run only when utilityDataSource.param holds a value, and a mode
 * matching none of the listed enum values leaves them untouched. The save is launched in
 * lifecycleScope in every case.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.saveChannelDisplayMode
import com.galbero.fgen.data.utility.updateAutoDisplayType
import com.galbero.fgen.data.utility.updateDisplayChannelID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChannelDisplayModeObserver(private val lifecycleScope: CoroutineScope,
                                 private val utilityDataSource: UtilityDataSource,
                                 private val outputDataSource: OutputDataSource) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {

        utilityDataSource.param.value?.let {
            if (value.third == TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1) {
                // In auto mode the preview is shown only when more than four outputs are on; for
                // example, five entries from getStateOnList give true and four give false.
                it.param.showPreview.setValue(outputDataSource.getStateOnList().size > 4)
                it.updateAutoDisplayType(outputDataSource)
            } else if (value.third == TApiChannelDisplayModeEnum.API_CHANNEL_1.value1) {
                it.param.showPreview.setValue(false)
            } else if (value.third == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1 ||
                value.third == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
                it.param.showPreview.setValue(false)
                it.updateDisplayChannelID()
            } else if (value.third == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1) {
                it.param.showPreview.setValue(true)
            }
        }

        lifecycleScope.launch { saveChannelDisplayMode(value.third) }
    }
}
