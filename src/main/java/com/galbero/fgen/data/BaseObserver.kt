/*
 * An Observer that, on every change, reads the track channel list and the base channel ID. It
 * calls setTrackChannelValue only when the list is non-empty and the ID is above zero. Subclasses
 * override that hook, which does nothing by default.
 */
package com.galbero.fgen.data

import androidx.lifecycle.Observer
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

open class BaseObserver<T>(
    private val utilityDataSource: UtilityDataSource,
    private val channelDataSource: ChannelDataSource
) : Observer<T> {
    override fun onChanged(value: T) {
        val trackChannels = channelDataSource.getTrackOnOrRevertCHs()
        val baseChannel = utilityDataSource.getBaseChannelID()
        if (trackChannels.isNotEmpty() && baseChannel > 0) {
            setTrackChannelValue(baseChannel, trackChannels)
        }
    }

    open fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {

    }
}
