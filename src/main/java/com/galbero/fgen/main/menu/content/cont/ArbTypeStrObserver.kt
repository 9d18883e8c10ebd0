/*
 * Copies the arbTypeStr string of this observer's own channel into the arbTypeStr of each other
 * channel passed to setTrackChannelValue, reading every channel's wrapper from contDataSource.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class ArbTypeStrObserver(
    val contParamWrapper: ContParamWrapper,
    val channelDataSource: ChannelDataSource,
    val contDataSource: ContDataSource,
    val utilityDataSource: UtilityDataSource
): BaseObserver<String>(utilityDataSource, channelDataSource) {

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // Only the observer whose channel is baseChannel acts; a missing base wrapper ends the
        // call as well.
        if (baseChannelParamWrapper?.param?.channelID != contParamWrapper.param.channelID) return
        // A null base string returns before any channel is touched.
        val baseChannelArbTypeStr: String = baseChannelParamWrapper.param.arbTypeStr.value ?: return


        trackOnOrRevertCHs.forEach {channel ->
            contDataSource.getParamWrapper(channel)?.param?.arbTypeStr
                ?.apply {
                    // IDs equal to this channel are skipped, and IDs with no wrapper or arbTypeStr
                    // are ignored, so the list may hold the base channel or unknown channels.
                    if(contParamWrapper.param.channelID != channel) {
                        setValue(baseChannelArbTypeStr)
                    }
                }
        }
    }

}
