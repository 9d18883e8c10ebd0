/*
 * Moves the utility menu focus to the channel named in each selected-channel string.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.getCurrentSelectChannel

class SelectedChannelObserver(
    val utilityDataSource: UtilityDataSource,
) : Observer<String> {
    override fun onChanged(value: String) {
        // The raw string becomes a channel through getCurrentSelectChannel, and focus moves only
        // when utility param is non-null.
        val selectedChannel = getCurrentSelectChannel(value)
        utilityDataSource.param.value?.let {
            it.updateMenuFocus(selectedChannel)
        }
    }
}
