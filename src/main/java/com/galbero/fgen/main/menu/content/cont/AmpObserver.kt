/*
 * Copies the amp value of this observer's own channel onto the amp of other channels through its
 * override of BaseObserver's setTrackChannelValue. contDataSource supplies every channel's
 * parameter wrapper, and contParamWrapper decides which channel counts as this one.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class AmpObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
): BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseChannelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // Stops unless baseChannel has a wrapper whose channelID matches this observer's channel,
        // so only the observer of the base channel spreads its value; a missing wrapper also
        // returns here.
        if (baseChannelParamWrapper?.param?.channelID != contParamWrapper.param.channelID) return
        // A null base amp leaves every tracked channel untouched.
        val baseChannelAmpState: Double = baseChannelParamWrapper.param.amp.value ?: return


        trackOnOrRevertCHs.forEach {channel ->
            contDataSource.getParamWrapper(channel)?.param?.amp
                ?.apply {
                    // Skips the base channel itself: with channelID 1 and list [1, 2, 3], only
                    // channels 2 and 3 get channel 1's amp, and channels with no wrapper are
                    // skipped too.
                    if(contParamWrapper.param.channelID != channel) {
                        setValue(baseChannelAmpState)
                    }
                }
        }
    }

}
