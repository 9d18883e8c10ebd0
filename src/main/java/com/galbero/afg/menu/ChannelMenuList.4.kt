package com.galbero.afg.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbero.afg.menu.channel.ChannelMenuItem
import com.galbero.afg.theme.menuItemSpace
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

/**
 * Lays out four channel slots as a 2x2 grid. Each slot gets the full per-channel lists and picks
 * its own channel, so the lists here are passed through unfiltered.
 */
@Composable
private fun FourChannelMenuList(
    modifier: Modifier,
    channels: ArrayList<ChannelParamWrapper>,
    utility: UtilityParamWrapper,
    conts: ArrayList<ContParamWrapper>,
    mods: ArrayList<ModParamWrapper>,
    sweeps: ArrayList<SweepParamWrapper>,
    bursts: ArrayList<BurstParamWrapper>,
    sequences: ArrayList<SequenceParamWrapper>,
    outputs: ArrayList<OutputParamWrapper>,
    triggers: ArrayList<TriggerParamWrapper>,
    counter: CounterParamWrapper,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row is fixed at 350 dp, so the grid needs 700 dp plus menuItemSpace of height to
        // show both rows uncut.
        Row(
            modifier = modifier.height(350.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            FourChannelItem1Menu(
                channels,
                utility,
                conts,
                mods,
                sweeps,
                bursts,
                sequences,
                outputs,
                triggers,
                counter,
            )
            Spacer(modifier = Modifier.width(menuItemSpace))
            FourChannelItem2Menu(
                channels,
                utility,
                conts,
                mods,
                sweeps,
                bursts,
                sequences,
                outputs,
                triggers,
                counter,
            )
        }

        Spacer(modifier = Modifier.height(menuItemSpace))

        Row(
            modifier = modifier.height(350.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            FourChannelItem3Menu(
                channels,
                utility,
                conts,
                mods,
                sweeps,
                bursts,
                sequences,
                outputs,
                triggers,
                counter,
            )
            Spacer(modifier = Modifier.width(menuItemSpace))
            FourChannelItem4Menu(
                channels,
                utility,
                conts,
                mods,
                sweeps,
                bursts,
                sequences,
                outputs,
                triggers,
                counter,
            )
        }
    }
}

/**
 * Top-left slot. It shows whichever channel utility.fourChannelItem1ID names and recomposes when
 * that LiveData changes.
 */
@Composable
private fun FourChannelItem1Menu(
    channels: ArrayList<ChannelParamWrapper>,
    utility: UtilityParamWrapper,
    conts: ArrayList<ContParamWrapper>,
    mods: ArrayList<ModParamWrapper>,
    sweeps: ArrayList<SweepParamWrapper>,
    bursts: ArrayList<BurstParamWrapper>,
    sequences: ArrayList<SequenceParamWrapper>,
    outputs: ArrayList<OutputParamWrapper>,
    triggers: ArrayList<TriggerParamWrapper>,
    counter: CounterParamWrapper,
) {
    val channelID by utility.fourChannelItem1ID.observeAsState()
    // Falls back to the first channel while no channel ID has been observed yet.
    val channelIndex = channelID?.let { getIndexByChannelID(it) } ?: 0

    // Every per-channel list below is read at this same index, so all of them must share one
    // channel order and hold an entry at it. A shorter list throws IndexOutOfBoundsException.
    val channelParamWrapper = channels.get(channelIndex)
    val availableList by channelParamWrapper.isChannelAvailable.observeAsState()

    // Until availability has been observed, the slot is treated as unavailable and cannot be
    // clicked.
    val isAvailable = availableList?.let { isAvailable(it) } ?: false

    // This builds a new Modifier rather than using a caller's modifier, so each slot is always
    // menuItemWidth wide and as tall as its row.
    val modifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(
            enable = isAvailable,
            channel = channelParamWrapper,
            utility = utility
        )

    // Uses the channel's index, not the slot position, so the slot shows the settings of the
    // channel it displays.
    val contParamWrapper = conts.get(channelIndex)
    val modParamWrapper = mods.get(channelIndex)
    val sweepParamWrapper = sweeps.get(channelIndex)
    val burstParamWrapper = bursts.get(channelIndex)
    val sequenceParamWrapper = sequences.get(channelIndex)

    val outputParamWrapper = outputs.get(channelIndex)
    val triggerParamWrapper = triggers.get(channelIndex)

    ChannelMenuItem(
        modifier = modifier,
        utility = utility,
        cont = contParamWrapper,
        mod = modParamWrapper,
        sweep = sweepParamWrapper,
        burst = burstParamWrapper,
        sequence = sequenceParamWrapper,
        channel = channelParamWrapper,
        output = outputParamWrapper,
        trigger = triggerParamWrapper,
        counter = counter,
    )
}
