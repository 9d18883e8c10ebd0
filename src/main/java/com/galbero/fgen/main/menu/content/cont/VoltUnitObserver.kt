/*
 * Reacts to a change of a channel's voltage unit by refreshing how the amplitude is shown, and
 * copies the unit across tracked channels. onChanged runs the base handling, rebuilds the
 * amplitude unit and format from the new voltUnit, and then tells bound views to redraw.
 * setTrackChannelValue follows the same base-channel-only copy rule, skipping the observer's own
 * channel.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.BR
import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.updateAmplFormat
import com.galbero.fgen.data.cont.updateAmplUnit
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.util.LogUtil

class VoltUnitObserver(
    val contParamWrapper: ContParamWrapper,
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource,
    val contDataSource: ContDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource, channelDataSource) {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        super.onChanged(value)
        // Runs before updateAmplUnit, so amp.unit still holds the previous unit and is logged next
        // to the new voltUnit.
        LogUtil.d("voltUnit, from ${contParamWrapper.amp.unit} to ${contParamWrapper.param.voltUnit.value}")
        contParamWrapper.updateAmplUnit()
        contParamWrapper.updateAmplFormat()
        // Signals data-binding listeners that the amplitude's value property changed, so its
        // display picks up the new unit and format even when the stored number did not change.
        contParamWrapper.param.amp.notifyPropertyChanged(BR.value)
    }

    // Copies the base channel's value to every other tracked channel
    override fun setTrackChannelValue(
        baseChannel: Int,
        trackOnOrRevertCHs: List<Int>
    ) {
        val channelParamWrapper = contDataSource.getParamWrapper(baseChannel)
        val baseChannelID = channelParamWrapper?.param?.channelID
        val currentChannelID = contParamWrapper.param.channelID
        val canSet = baseChannelID != null && currentChannelID == baseChannelID
        val voltUnit = channelParamWrapper?.param?.voltUnit?.value
        if (canSet) {
            for (channelID in trackOnOrRevertCHs) {
                val toSetVoltUnit = contDataSource.getParamWrapper(channelID)?.param?.voltUnit
                if (voltUnit != null && toSetVoltUnit != null) {
                    if (contParamWrapper.param.channelID != channelID) {
                        toSetVoltUnit.setValue(voltUnit)
                    }
                }
            }
        }
    }
}
