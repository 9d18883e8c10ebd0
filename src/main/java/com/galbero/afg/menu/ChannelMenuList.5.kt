package com.galbero.afg.menu

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.galbero.afg.menu.channel.ChannelMenuItem
import com.galbero.afg.theme.menuItemWidth
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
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

// Menu items for the second, third and fourth slot of the four-channel menu.
// Each one reads the channel ID of its slot from live data, picks the matching
// entries from the parameter lists and draws a channel menu item.
@Composable
private fun FourChannelItem2Menu(
    channels: ArrayList<ChannelParamWrapper>,
    utilityParam: UtilityParamWrapper,
    contList: ArrayList<ContParamWrapper>,
    modList: ArrayList<ModParamWrapper>,
    sweepList: ArrayList<SweepParamWrapper>,
    burstList: ArrayList<BurstParamWrapper>,
    seqList: ArrayList<SequenceParamWrapper>,
    outputList: ArrayList<OutputParamWrapper>,
    triggerList: ArrayList<TriggerParamWrapper>,
    counterParam: CounterParamWrapper
) {
    val channelID = utilityParam.fourChannelItem2ID.observeAsState()
    // Before the live data holds a value, the slot falls back to index 0 and shows the first
    // channel's entries.
    val channelIndex = channelID.value?.let { getIndexByChannelID(it) } ?: 0
    // The same index is used for every list below, so each list must keep the same channel order
    // as channels. An index past the end of any list throws.
    val channelParam = channels[channelIndex]
    // This observes the live data of the channel picked above, so when the slot's channel ID
    // changes, the item follows that channel's availability.
    val enableList = channelParam.isChannelAvailable.observeAsState()
    // Until availability arrives, false is passed to clickableWithSelectChannel, so the item
    // starts out as not enabled.
    val enable = enableList.value?.let { isAvailable(it) } ?: false

    val channelModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(enable, channelParam, utilityParam)

    // utilityParam and counterParam are shared by every slot. Only the per-channel entries change
    // with the index.
    ChannelMenuItem(
        channelModifier,
        utilityParam,
        contList[channelIndex],
        modList[channelIndex],
        sweepList[channelIndex],
        burstList[channelIndex],
        seqList[channelIndex],
        channelParam,
        outputList[channelIndex],
        triggerList[channelIndex],
        counterParam
    )
}

/**
 * Same steps as the second slot, but driven by fourChannelItem3ID.
 */
@Composable
private fun FourChannelItem3Menu(
    channels: ArrayList<ChannelParamWrapper>,
    utilityParam: UtilityParamWrapper,
    contList: ArrayList<ContParamWrapper>,
    modList: ArrayList<ModParamWrapper>,
    sweepList: ArrayList<SweepParamWrapper>,
    burstList: ArrayList<BurstParamWrapper>,
    seqList: ArrayList<SequenceParamWrapper>,
    outputList: ArrayList<OutputParamWrapper>,
    triggerList: ArrayList<TriggerParamWrapper>,
    counterParam: CounterParamWrapper
) {
    val channelID = utilityParam.fourChannelItem3ID.observeAsState()
    val channelIndex = channelID.value?.let { getIndexByChannelID(it) } ?: 0
    val channelParam = channels[channelIndex]
    val enableList = channelParam.isChannelAvailable.observeAsState()
    val enable = enableList.value?.let { isAvailable(it) } ?: false

    val channelModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(enable, channelParam, utilityParam)

    ChannelMenuItem(
        channelModifier,
        utilityParam,
        contList[channelIndex],
        modList[channelIndex],
        sweepList[channelIndex],
        burstList[channelIndex],
        seqList[channelIndex],
        channelParam,
        outputList[channelIndex],
        triggerList[channelIndex],
        counterParam
    )
}

/**
 * Same steps as the second slot, but driven by fourChannelItem4ID.
 */
@Composable
private fun FourChannelItem4Menu(
    channels: ArrayList<ChannelParamWrapper>,
    utilityParam: UtilityParamWrapper,
    contList: ArrayList<ContParamWrapper>,
    modList: ArrayList<ModParamWrapper>,
    sweepList: ArrayList<SweepParamWrapper>,
    burstList: ArrayList<BurstParamWrapper>,
    seqList: ArrayList<SequenceParamWrapper>,
    outputList: ArrayList<OutputParamWrapper>,
    triggerList: ArrayList<TriggerParamWrapper>,
    counterParam: CounterParamWrapper
) {
    val channelID = utilityParam.fourChannelItem4ID.observeAsState()
    val channelIndex = channelID.value?.let { getIndexByChannelID(it) } ?: 0
    val channelParam = channels[channelIndex]
    val enableList = channelParam.isChannelAvailable.observeAsState()
    val enable = enableList.value?.let { isAvailable(it) } ?: false

    val channelModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(enable, channelParam, utilityParam)

    ChannelMenuItem(
        channelModifier,
        utilityParam,
        contList[channelIndex],
        modList[channelIndex],
        sweepList[channelIndex],
        burstList[channelIndex],
        seqList[channelIndex],
        channelParam,
        outputList[channelIndex],
        triggerList[channelIndex],
        counterParam
    )
}
