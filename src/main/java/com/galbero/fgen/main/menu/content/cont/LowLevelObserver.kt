/*
 * Pushes a base channel's low level out to the tracked channels, reading every parameter wrapper
 * through contDataSource, and acts only from the observer whose own wrapper belongs to the base
 * channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class LowLevelObserver(
    val contParamWrapper: ContParamWrapper,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val utilityDataSource: UtilityDataSource
) : BaseObserver<Pair<String, String>>(utilityDataSource, channelDataSource) {
    // Copies the base channel's low level to every tracking channel other than this one.
    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        val baseParamWrapper = contDataSource.getParamWrapper(baseChannel)
        // With base 1 and observers on channels 1, 2 and 3, only channel 1's observer passes this
        // check, so each update is written once.
        if (baseParamWrapper?.param?.channelID == contParamWrapper.param?.channelID) {
            // A null base value writes nothing.
            baseParamWrapper?.param?.lowLevel?.value?.let { v ->
                trackOnOrRevertCHs.forEach { id ->
                    contDataSource.getParamWrapper(id)?.param?.lowLevel?.apply {
                        if (contParamWrapper.param?.channelID != id) {
                            setValue(v)
                        }
                    }
                }
            }
        }
    }
}
