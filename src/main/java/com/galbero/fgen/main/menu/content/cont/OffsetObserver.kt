/*
 * Spreads the base channel's offset across the tracked channels held by contDataSource; among
 * observers for several channels, only the one bound to the base channel does any writing.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class OffsetObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's offset to every tracking channel other than this one.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = contDataSource.getParamWrapper(baseChannel)
        if (baseParamWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            // Nothing is written when the base offset is null.
            baseParamWrapper?.param?.offset?.value?.let { v ->
                trackOnOrRevertCHs.forEach { id ->
                    contDataSource.getParamWrapper(id)?.param?.offset?.apply {
                        // A tracked list [1, 2, 3] with base 1 gives writes to 2 and 3; an id with
                        // no wrapper or no offset is passed over.
                        if (contParamWrapper.param?.channelID != id) {
                            setValue(v)
                        }
                    }
                }
            }
        }
    }
}
