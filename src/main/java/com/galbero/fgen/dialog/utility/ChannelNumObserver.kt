/*
 * Marks every channel in the channel list as part of the channel group when the observed triple's
 * third element equals 2; any other value changes nothing.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.setting.ChannelDataSource

class ChannelNumObserver(val channelDataSource: ChannelDataSource) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        if (value.third == 2) {
            channelDataSource.channelList.value?.forEach {
                it.param.inChannelGroup.setValue(true)
            }
        }
    }
}
