package com.galbero.afg.menu

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import java.util.ArrayList

/**
 * Built on first access; the order of the list is the order of the two slots.
 */
val twoChannelMenuListItem by lazy {
    listOf(
        MenuGroup.TwoChannelItem1.item,
        MenuGroup.TwoChannelItem2.item
    )
}

/**
 * Draws the first of the two channel slots; the channel shown follows utility.twoChannelItem1ID,
 * not a fixed position.
 */
@Composable
private fun TwoChannelItem1Menu(
    channels: ArrayList<ChannelParamWrapper>,
    utility: UtilityParamWrapper,
    conts: ArrayList<ContParamWrapper>,
    mods: ArrayList<ModParamWrapper>,
    sweeps: ArrayList<SweepParamWrapper>,
    bursts: ArrayList<BurstParamWrapper>,
    seqs: ArrayList<SequenceParamWrapper>,
    outputs: ArrayList<OutputParamWrapper>,
    triggers: ArrayList<TriggerParamWrapper>,
    counter: CounterParamWrapper
) {
    val twoChannelItem1ID by utility.twoChannelItem1ID.observeAsState()
    // Until twoChannelItem1ID emits, the ID is null and slot 1 falls back to index 0. The same
    // index picks from every list below, so all lists must be ordered by channel index and hold at
    // least index + 1 entries.
    val twoChannelItem1Index = twoChannelItem1ID?.let { getIndexByChannelID(it) } ?: 0
    //item
    val channel = channels[twoChannelItem1Index]
    val channelAvailability by channel.isChannelAvailable.observeAsState()
    // A missing availability value counts as unavailable, so the item ignores clicks until the
    // first value arrives.
    val itemAvailable = channelAvailability?.isAvailable() ?: false
    val itemModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(itemAvailable, channel, utility)
    //info
    val cont = conts[twoChannelItem1Index]
    val mod = mods[twoChannelItem1Index]
    val sweep = sweeps[twoChannelItem1Index]
    val burst = bursts[twoChannelItem1Index]
    val seq = seqs[twoChannelItem1Index]
    val output = outputs[twoChannelItem1Index]
    val trigger = triggers[twoChannelItem1Index]
    ChannelMenuItem(
        modifier = itemModifier,
        utility = utility,
        cont = cont,
        mod = mod,
        sweep = sweep,
        burst = burst,
        seq = seq,
        channel = channel,
        output = output,
        trigger = trigger,
        counter = counter
    )
}

/**
 * Same as slot 1 but keyed on twoChannelItem2ID.
 */
@Composable
private fun TwoChannelItem2Menu(
    channels: ArrayList<ChannelParamWrapper>,
    utility: UtilityParamWrapper,
    conts: ArrayList<ContParamWrapper>,
    mods: ArrayList<ModParamWrapper>,
    sweeps: ArrayList<SweepParamWrapper>,
    bursts: ArrayList<BurstParamWrapper>,
    seqs: ArrayList<SequenceParamWrapper>,
    outputs: ArrayList<OutputParamWrapper>,
    triggers: ArrayList<TriggerParamWrapper>,
    counter: CounterParamWrapper
) {
    val twoChannelItem2ID by utility.twoChannelItem2ID.observeAsState()
    // A null ID falls back to index 0, the same fallback as slot 1, so both slots can show channel
    // 0 until their IDs emit.
    val twoChannelItem2Index = twoChannelItem2ID?.let { getIndexByChannelID(it) } ?: 0
    //item
    val channel = channels[twoChannelItem2Index]
    val channelAvailability by channel.isChannelAvailable.observeAsState()
    val itemAvailable = channelAvailability?.isAvailable() ?: false
    val itemModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(itemAvailable, channel, utility)
    //info
    val cont = conts[twoChannelItem2Index]
    val mod = mods[twoChannelItem2Index]
    val sweep = sweeps[twoChannelItem2Index]
    val burst = bursts[twoChannelItem2Index]
    val seq = seqs[twoChannelItem2Index]
    val output = outputs[twoChannelItem2Index]
    val trigger = triggers[twoChannelItem2Index]
    ChannelMenuItem(
        modifier = itemModifier,
        utility = utility,
        cont = cont,
        mod = mod,
        sweep = sweep,
        burst = burst,
        seq = seq,
        channel = channel,
        output = output,
        trigger = trigger,
        counter = counter
    )
}
