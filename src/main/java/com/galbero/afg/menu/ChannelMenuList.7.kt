package com.galbero.afg.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galbero.afg.menu.channel.ChannelMenuItem
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemWidth
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getCurrentSelectChannel
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.fakeBurstViewModel
import com.galbero.fgen.util.fakeChannelViewModel
import com.galbero.fgen.util.fakeContViewModel
import com.galbero.fgen.util.fakeCounterViewModel
import com.galbero.fgen.util.fakeCoupViewModel
import com.galbero.fgen.util.fakeDisplayViewModel
import com.galbero.fgen.util.fakeModViewModel
import com.galbero.fgen.util.fakeOutputViewModel
import com.galbero.fgen.util.fakeSequenceViewModel
import com.galbero.fgen.util.fakeSweepViewModel
import com.galbero.fgen.util.fakeTriggerViewModel
import com.galbero.fgen.util.fakeUtilityViewModel

@Composable
private fun EightChannelMenuItem(
    modifier: Modifier,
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
    // Seeds the state with the LiveData's current value so the first composition does not see null
    // when a selection already exists.
    val selectChannel by utility.selectedChannel.observeAsState(utility.selectedChannel.value)
    // Falls back to channel "1" while no channel is selected
    val currentChannelId = getCurrentSelectChannel(selectChannel ?: "1") - 1
    val viewState by channels[currentChannelId].isChannelAvailable.observeAsState()
    // A null state, seen before the first emission, counts as unavailable, so the item starts out
    // not clickable.
    val isAvailable = viewState?.let { isAvailable(it) } ?: false

    val currentItemModifier = modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(isAvailable, channels[currentChannelId], utility)

    // Only the selected channel's wrappers are passed on; utility and counter are shared by every
    // channel.
    ChannelMenuItem(
        currentItemModifier,
        utility,
        conts[currentChannelId],
        mods[currentChannelId],
        sweeps[currentChannelId],
        bursts[currentChannelId],
        seqs[currentChannelId],
        channels[currentChannelId],
        outputs[currentChannelId],
        triggers[currentChannelId],
        counter
    )
}

/**
 * [display]显示参数
 */
@Composable
private fun PreViewMenuItemList(
    modifier: Modifier,
    channels: ArrayList<ChannelParamWrapper>,
    utility: UtilityParamWrapper,
    conts: ArrayList<ContParamWrapper>,
    mods: ArrayList<ModParamWrapper>,
    sweeps: ArrayList<SweepParamWrapper>,
    bursts: ArrayList<BurstParamWrapper>,
    seqs: ArrayList<SequenceParamWrapper>,
    outputs: ArrayList<OutputParamWrapper>,
    couples: ArrayList<CoupleParamWrapper>,
    display: DisplayParamWrapper,
    triggers: ArrayList<TriggerParamWrapper>
) {
    // Two fixed columns. The spacing constant is used both between rows and between columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(menuItemSpace),
        horizontalArrangement = Arrangement.spacedBy(menuItemSpace)
    ) {
        // One cell per channel. The index lets each cell pick its matching entries from the other
        // lists, so those lists must line up with channels.
        itemsIndexed(
            channels,
            itemContent = { index, item ->
                PreViewMenuItemListLambda0(
                    channelViewModel = item,
                    index = index,
                    contViewModels = conts,
                    modViewModels = mods,
                    sweepViewModels = sweeps,
                    burstViewModels = bursts,
                    sequenceViewModels = seqs,
                    outputViewModels = outputs,
                    coupleViewModels = couples,
                    displayViewModel = display,
                    utilityViewModel = utility,
                    triggerViewModels = triggers
                )
            }
        )
    }
}

@Preview
@Composable
fun ChannelMenuListPreview1() {
    // The fake view models are built from the preview's context, so the preview needs no running
    // device state.
    val context = LocalContext.current
    ChannelMenuList(
        contViewModel = fakeContViewModel(context),
        modViewModel = fakeModViewModel(context),
        sweepViewModel = fakeSweepViewModel(context),
        burstViewModel = fakeBurstViewModel(context),
        sequenceViewModel = fakeSequenceViewModel(context),
        channelViewModel = fakeChannelViewModel(context),
        outputViewModel = fakeOutputViewModel(context),
        triggerViewModel = fakeTriggerViewModel(context),
        coupleViewModel = fakeCoupViewModel(context),
        utilityViewModel = fakeUtilityViewModel(context, false),
        displayViewModel = fakeDisplayViewModel(context),
        counterViewModel = fakeCounterViewModel(context)
    )
}
