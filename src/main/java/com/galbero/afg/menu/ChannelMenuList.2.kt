package com.galbero.afg.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galbero.afg.menu.channel.ChannelMenuItemSingle
import com.galbero.afg.theme.menuItemSpace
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
 * Shows the menu for the focused channel only, drawn from the lists at that channel's index.
 */
@Composable
private fun SingleChannelMenu(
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
    val focus by utility.menuFocus.observeAsState()
    /** Check and show Only-1-Channel Menu. */
    val channelIndex = focus?.getIndexByChannelID() ?: 0
    val channel = channels[channelIndex]

    /** Check the specified channel data; if it is unavailable, disable the click. */
    val channelAvailability by channel.isChannelAvailable.observeAsState()
    // A null availability, as before the first emission, counts as unavailable and leaves the
    // click disabled.
    val clickable = channelAvailability?.isAvailable() == true

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The modifier fills the whole box, so the full menu area is the click target that selects
        // this channel.
        val boxMod = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickableWithSelectChannel(clickable, channel, utility)

        // The same index picks from every list, so each list must hold an entry at channelIndex or
        // this throws IndexOutOfBoundsException.
        val cont = conts[channelIndex]
        val mod = mods[channelIndex]
        val sweep = sweeps[channelIndex]
        val burst = bursts[channelIndex]
        val sequence = sequences[channelIndex]
        val output = outputs[channelIndex]
        val trigger = triggers[channelIndex]

        ChannelMenuItemSingle(
            boxMod, utility, cont, mod, sweep, burst, sequence, channel, output, trigger, counter
        )
    }
}

@Composable
private fun TwoChannelMenuList(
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
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both items get the full lists rather than one entry each.
        TwoChannelItem1Menu(
            channels, utility, conts, mods, sweeps, bursts, sequences, outputs, triggers, counter
        )
        // Keeps menuItemSpace between the two channel menus.
        Spacer(Modifier.width(menuItemSpace))

        TwoChannelItem2Menu(
            channels, utility, conts, mods, sweeps, bursts, sequences, outputs, triggers, counter
        )
    }
}
