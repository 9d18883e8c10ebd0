/*
 * Builds the lazy-list content for two parallel columns of channel entries, with one row per
 * channel and spacers between rows. CommonMenuItemList draws a full ChannelPreviewItem and fetches
 * that channel's cont, mod, sweep, burst, sequence, output and trigger wrappers from parallel
 * lists at the channel's index. LastMenuItemList draws only a narrow ChannelPreviewSpace. Both
 * observe each channel's isChannelAvailable LiveData, so a row recomposes when its availability
 * changes. Both also use the same 81dp row height and the same spacer rule, so their rows sit at
 * matching offsets.
 */
package com.galbero.afg.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbero.afg.menu.channel.ChannelPreviewItem
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemWidth
import com.galbero.data.Fourth
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.getIndexByChannelID
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.util.clickableWithSelectChannel
import androidx.compose.runtime.getValue
import com.galbero.afg.menu.channel.ChannelPreviewSpace

/**
 * Unwraps the observed availability, which is null while the LiveData holds no value yet.
 */
private fun channelFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>?>)
        : Fourth<Boolean, Boolean, Boolean, Boolean>? = state.value

internal class CommonMenuItemList(
    private val channels: ArrayList<ChannelParamWrapper>,
    private val utility: UtilityParamWrapper,
    private val conts: ArrayList<ContParamWrapper>,
    private val mods: ArrayList<ModParamWrapper>,
    private val sweeps: ArrayList<SweepParamWrapper>,
    private val bursts: ArrayList<BurstParamWrapper>,
    private val seqs: ArrayList<SequenceParamWrapper>,
    private val outputs: ArrayList<OutputParamWrapper>,
    private val triggers: ArrayList<TriggerParamWrapper>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(channels) { index, channel ->
            val channelAvailableState = channel.isChannelAvailable.observeAsState()
            val channelEnable = channelFourth(channelAvailableState)
            val enable = channelEnable?.isAvailable() ?: true
            // Items stay clickable regardless of channel availability
            val actionEnable = true
            // Every wrapper list must hold an entry at getIndexByChannelID(channel); an index past
            // a list's end throws IndexOutOfBoundsException.
            ChannelPreviewItem(
                modifier = Modifier
                    .width(menuItemWidth)
                    .height(81.dp)
                    .clickableWithSelectChannel(actionEnable, channel, utility),
                utilityParamWrapper = utility,
                contParamWrapper = conts[getIndexByChannelID(channel)],
                modParamWrapper = mods[getIndexByChannelID(channel)],
                sweepParamWrapper = sweeps[getIndexByChannelID(channel)],
                burstParamWrapper = bursts[getIndexByChannelID(channel)],
                sequenceParamWrapper = seqs[getIndexByChannelID(channel)],
                channelParamWrapper = channel,
                outputParamWrapper = outputs[getIndexByChannelID(channel)],
                triggerParamWrapper = triggers[getIndexByChannelID(channel)]
            )
            // Spacers go only between rows. With 8 channels, indices 0 to 5 get menuItemSpace,
            // index 6 (size − 2) gets menuItemSpace + 2dp before the last row, and index 7 gets
            // none.
            if (index < channels.size - 1) {
                val height = if (index == channels.size - 2) {
                    menuItemSpace + 2.dp
                } else menuItemSpace
                Spacer(Modifier.height(height))
            }
        }
    }
}

internal class LastMenuItemList(
    private val channels: ArrayList<ChannelParamWrapper>,
    private val utility: UtilityParamWrapper
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(channels) { index, channel ->
            val isAvailable by channel.isChannelAvailable.observeAsState()
            // The entry is clickable only when availability has been observed and isAvailable()
            // returns true; a null value before the LiveData emits leaves it non-clickable.
            ChannelPreviewSpace(
                Modifier
                    .width(12.dp)
                    .height(81.dp)
                    .clickableWithSelectChannel(
                        isAvailable?.isAvailable() == true,
                        channel,
                        utility
                    ),
                utility, channel
            )
            // Uses the same spacer rule as CommonMenuItemList, so each narrow entry lines up with
            // its matching preview item.
            if (index < channels.size - 1) {
                Spacer(
                    modifier = Modifier.height(
                        if (index == channels.size - 2) menuItemSpace + 2.dp
                        else menuItemSpace
                    )
                )
            }
        }
    }

}
