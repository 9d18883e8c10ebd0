/*
 * Builds the channel menu area of a Compose screen from twelve view models' LiveData and picks one
 * layout for it: a counter layout, or a one-, two-, four- or eight-channel layout, where eight
 * channels may also be shown as a two-column preview grid. ChannelMenuList observes every list and
 * parameter object, renders nothing until all of them hold a value, and then passes the same lists
 * down to the chosen layout. Each layout turns a channel ID or selection read from the utility
 * parameters into one index and takes the entry at that index from every parameter list, so the
 * lists must be aligned by channel and long enough for any index used. A channel item can be
 * clicked only while its observed availability reports available, and clicks go through
 * clickableWithSelectChannel with the channel and utility wrappers. A tap on the counter item
 * calls updateMenuFocus with E_SERVICE_ID_COUNTER, the same ID that ChannelMenuList compares the
 * observed focus with to choose the counter layout.
 */
package com.galbero.afg.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.main.menu.content.burst.BurstViewModel2
import com.galbero.fgen.main.menu.content.cont.ContViewModel2
import com.galbero.fgen.main.menu.content.couple.CoupleViewModel2
import com.galbero.fgen.main.menu.content.display.DisplayViewModel
import com.galbero.fgen.main.menu.content.mod.ModViewModel2
import com.galbero.fgen.main.menu.content.seq.SequenceViewModel2
import com.galbero.fgen.main.menu.content.setting.ChannelViewModel2
import com.galbero.fgen.main.menu.content.setting.OutputViewModel2
import com.galbero.fgen.main.menu.content.sweep.SweepViewModel2
import com.galbero.fgen.main.menu.content.trigger.TriggerViewModel
import com.galbero.fgen.main.menu.counter.CounterViewModel2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import com.galbero.afg.menu.channel.ChannelMenuItemSingle
import com.galbero.afg.theme.menuItemSpace
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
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
import com.galbero.fgen.util.noRippleClickable
import com.galbero.afg.menu.channel.ChannelMenuItem
import com.galbero.afg.main.menu.counter.CounterMenuItem
import com.galbero.afg.theme.menuItemWidth
import java.util.ArrayList
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.getCurrentSelectChannel
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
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

// Observes the view models' data lists and picks the channel menu layout
// that matches the channel display mode.
@Composable
fun ChannelMenuList(modifier: Modifier = Modifier, contViewModel:ContViewModel2 = viewModel(),
                    modViewModel:ModViewModel2 = viewModel(),
                    sweepViewModel:SweepViewModel2 = viewModel(),
                    burstViewModel:BurstViewModel2 = viewModel(),
                    sequenceViewModel:SequenceViewModel2 = viewModel(),
                    channelViewModel:ChannelViewModel2 = viewModel(),
                    outputViewModel:OutputViewModel2 = viewModel(),
                    triggerViewModel:TriggerViewModel = viewModel(),
                    coupleViewModel:CoupleViewModel2 = viewModel(),
                    utilityViewModel:UtilityViewModel2 = viewModel(),
                    displayViewModel:DisplayViewModel = viewModel(),
                    counterViewModel:CounterViewModel2 = viewModel(),
                    ){
    // observeAsState without an initial value starts from each LiveData's current value, which may
    // be null, and each delegate recomposes ChannelMenuList when its LiveData changes.
    val contModel1 by contViewModel.contDataSource.contList.observeAsState()

    val modModel1 by modViewModel.modDataSource.modList.observeAsState()

    val sweepModel1 by sweepViewModel.sweepDataSource.sweepList.observeAsState()

    val burstModel1 by burstViewModel.burstDataSource.burstList.observeAsState()

    val sequenceModel1 by sequenceViewModel.sequenceDataSource.sequenceList.observeAsState()

    // The channel list carries each channel's availability; every layout below reads the other
    // per-channel lists at the same index it uses here.
    val channelModel1 by channelViewModel.channelDataSource.channelList.observeAsState()

    val outputModel1 by outputViewModel.outputDataSource.outputList.observeAsState()

    // The trigger and display view models expose their data under dataSource, while the utility,
    // display and counter sources each hold one parameter object instead of a list.
    val triggerModel1 by triggerViewModel.dataSource.list.observeAsState()

    val coupleModel1 by coupleViewModel.coupleDataSource.coupleList.observeAsState()

    // The utility parameters supply the display mode, auto display type, menu focus, selected
    // channel and per-slot channel IDs that the layouts read.
    val utilityModel1 by utilityViewModel.utilityDataSource.param.observeAsState()

    val displayModel1 by displayViewModel.dataSource.param.observeAsState()

    // The counter parameters supply the on/off switch checked below and are passed unchanged to
    // every channel item.
    val counterModel1 by counterViewModel.counterDataSource.param.observeAsState()

    // The nested lets render nothing while any of the twelve values is still null; the menu
    // appears on the first recomposition after the last one gets a value.
    contModel1?.let { contList1 ->
        modModel1?.let { modList1 ->
            sweepModel1?.let { sweepList1 ->
                burstModel1?.let { burstList1 ->
                    sequenceModel1?.let { sequenceList1 ->
                        channelModel1?.let { channelList1 ->
                            outputModel1?.let { outputList1 ->
                                triggerModel1?.let { triggerList1 ->
                                    coupleModel1?.let { coupleList1 ->
                                        utilityModel1?.let { utility1 ->
                                            displayModel1?.let { disp1 ->
                                                counterModel1?.let { cnt1 ->
                                                    val displayMode by utility1.channelDisplayMode.value.observeAsState()
                                                    // The display mode observed just above selects the
                                                    // layout through its third element; counterState is
                                                    // a nullable Boolean, so only an explicit true
                                                    // counts as on.
                                                    val counterState by cnt1.stateSwitch.value.observeAsState()
                                                    // The same focus value is compared with
                                                    // E_SERVICE_ID_COUNTER here and read as a channel ID
                                                    // by SingleChannelMenu.
                                                    val focus by utility1.menuFocus.observeAsState()
                                                    // While the counter is on or holds the focus, the
                                                    // selected channel's item, then the counter item.
                                                    if (counterState == true || focus == E_SERVICE_ID_COUNTER) {
                                                        // The counter check comes before the display mode,
                                                        // so with the switch on even a four- or
                                                        // eight-channel mode shows the counter layout.
                                                        CounterChannelMenuList(modifier,
                                                            channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,cnt1,disp1)
                                                    } else
                                                    when(displayMode?.third){
                                                        // Only displayMode?.third is compared; a null mode
                                                        // or a value matching none of the listed enum values
                                                        // reaches the empty else branch and draws nothing.
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 -> FourChannelMenuList(modifier,
                                                            channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,cnt1)
                                                        // The eight-channel layout takes utility before
                                                        // channels, unlike the others, and it is the only
                                                        // channel layout also given the couple list and
                                                        // display parameters.
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_8.value1 -> EightChannelMenuList(modifier,
                                                            utility1,channelList1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,coupleList1,disp1,cnt1)
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_2.value1 -> TwoChannelMenuList(modifier,
                                                            channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,cnt1)
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_1.value1 -> SingleChannelMenu(modifier,
                                                            channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                            outputList1,triggerList1,cnt1)
                                                        // In auto mode a second observed value, autoType,
                                                        // chooses among the same layouts.
                                                        TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1 ->{
                                                            val autoType by utility1.autoDisplayType.observeAsState()
                                                            // Any autoType other than the one-, two- and
                                                            // four-channel values, null included, falls to the
                                                            // eight-channel layout; e.g. a null autoType draws
                                                            // EightChannelMenuList, whereas a null displayMode
                                                            // above draws nothing.
                                                            when(autoType){
                                                                TApiChannelDisplayModeEnum.API_CHANNEL_1.value1 -> SingleChannelMenu(modifier,
                                                                    channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,cnt1)
                                                                TApiChannelDisplayModeEnum.API_CHANNEL_2.value1 -> TwoChannelMenuList(modifier,
                                                                    channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,cnt1)
                                                                TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 -> FourChannelMenuList(modifier,
                                                                    channelList1,utility1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,cnt1)
                                                                else -> EightChannelMenuList(modifier,
                                                                    utility1,channelList1,contList1,modList1,sweepList1,burstList1,sequenceList1,
                                                                    outputList1,triggerList1,coupleList1,disp1,cnt1)
                                                            }
                                                        }
                                                        else ->{}
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The counter's layout, as the older ChannelMenuList placed it: the selected channel's item, then
 * the counter item (a tap on it gives the counter the focus).
 */
@Composable
private fun CounterChannelMenuList(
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
    display: DisplayParamWrapper,
) {
    // Seeding observeAsState with the LiveData's current value makes the first composition use the
    // stored selection; a null selection then falls back to "1".
    val selectChannel by utility.selectedChannel.value.observeAsState(utility.selectedChannel.value.value)
    // The fallback "1" keeps the index defined while nothing is selected; the index must exist in
    // channels and in every list below, or the indexing throws IndexOutOfBoundsException.
    val index = getCurrentSelectChannel(selectChannel ?: "1").getIndexByChannelID()
    val channel = channels[index]
    // Availability is observed per channel, so a change for this channel recomposes this layout
    // and turns the item's click on or off.
    val channelAvailability by channel.isChannelAvailable.observeAsState()
    // Left- and top-aligned row: the selected channel's item first, a fixed spacer, then the
    // counter item to its right.
    Row(modifier, Arrangement.Start, Alignment.Top) {
        // The item has the fixed menuItemWidth and the row's full height; its click is enabled
        // only when availability is observed as available, so a null availability counts as
        // unavailable.
        ChannelMenuItem(
            Modifier
                .width(menuItemWidth)
                .fillMaxHeight()
                .clickableWithSelectChannel(channelAvailability?.isAvailable() == true, channel, utility),
            utility, conts[index], mods[index], sweeps[index], bursts[index], sequences[index],
            channel, outputs[index], triggers[index], counter
        )
        // menuItemSpace is the same gap used between items in the two- and four-channel layouts.
        Spacer(Modifier.width(menuItemSpace))
        // The tap sets the menu focus to the counter's ID without a ripple, which keeps
        // ChannelMenuList on this layout through its focus check for as long as the focus stays
        // there, even with the counter switch off.
        CounterMenuItem(
            modifier = Modifier.noRippleClickable { utility.updateMenuFocus(E_SERVICE_ID_COUNTER) },
            counterParamWrapper = counter,
            displayParamWrapper = display,
            utilityParamWrapper = utility
        )
    }
}

/**
 * Draws one channel item filling the given area, for the channel the menu focus points at.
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
    // This composable recomposes whenever the focus changes, because the focus is read as the
    // channel to show.
    val focus by utility.menuFocus.observeAsState()
    /** Check and show Only-1-Channel Menu. */
    // With the counter focused (Counter key, counter on) the selected channel stays shown: the
    // counter's ID is no channel's.
    val channelIndex = (if (focus == E_SERVICE_ID_COUNTER) utility.getCurrentSelectChannel() else focus)?.getIndexByChannelID() ?: 0
    // A null focus, or a null current selection in the counter case, gives index 0; e.g. before
    // any focus is set, channels[0], conts[0] and the other first entries are shown.
    val channel = channels[channelIndex]

    /** Check the specified channel data; if it is unavailable, disable the click. */
    val channelAvailability by channel.isChannelAvailable.observeAsState()
    // A null availability, before its LiveData has a value, leaves the item unclickable.
    val clickable = channelAvailability?.isAvailable() == true

    // The Box only anchors the item at the top start; the item itself fills the box's width and
    // height.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // No menuItemWidth here, unlike the multi-item layouts, so the single item spans the whole
        // box.
        val boxMod = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickableWithSelectChannel(clickable, channel, utility)

        // Every wrapper is taken at the channel's index, so the item shows one channel's settings
        // only if all lists share one ordering by channel.
        val cont = conts[channelIndex]
        val mod = mods[channelIndex]
        val sweep = sweeps[channelIndex]
        val burst = bursts[channelIndex]
        val sequence = sequences[channelIndex]
        val output = outputs[channelIndex]
        val trigger = triggers[channelIndex]

        // ChannelMenuItemSingle gets the same arguments in the same order as ChannelMenuItem
        // elsewhere, only with a full-size modifier.
        ChannelMenuItemSingle(
            boxMod, utility, cont, mod, sweep, burst, sequence, channel, output, trigger, counter
        )
    }
}

/**
 * Two channel items side by side, each choosing its channel from its own slot ID in the utility
 * parameters.
 */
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
    // Both slots get the full lists and pick their own index, so the row holds no per-channel
    // state of its own.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Slot one goes left and slot two right, after a menuItemSpace gap; the two slots read
        // independent IDs.
        TwoChannelItem1Menu(
            channels, utility, conts, mods, sweeps, bursts, sequences, outputs, triggers, counter
        )
        Spacer(Modifier.width(menuItemSpace))

        TwoChannelItem2Menu(
            channels, utility, conts, mods, sweeps, bursts, sequences, outputs, triggers, counter
        )
    }
}

/**
 * Built on first access and shared afterwards; by lazy initializes under synchronization by
 * default, so concurrent first reads still produce one list, holding the two-channel menu group
 * items in slot order.
 */
val twoChannelMenuListItem by lazy {
    listOf(
        MenuGroup.TwoChannelItem1.item,
        MenuGroup.TwoChannelItem2.item
    )
}

/**
 * Slot one of the two-channel layout.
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
    // Observing twoChannelItem1ID means a change to this slot's channel ID recomposes only this
    // slot.
    val twoChannelItem1ID by utility.twoChannelItem1ID.observeAsState()
    // A null ID before the LiveData is set gives index 0; e.g. with no ID yet, slot one shows the
    // first channel.
    val twoChannelItem1Index = twoChannelItem1ID?.let { getIndexByChannelID(it) } ?: 0
    //item
    val channel = channels[twoChannelItem1Index]
    val channelAvailability by channel.isChannelAvailable.observeAsState()
    // ?: false counts a missing availability value as unavailable, the same rule the other layouts
    // express with == true.
    val itemAvailable = channelAvailability?.isAvailable() ?: false
    // Fixed width and full row height, so both slots line up at equal width.
    val itemModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(itemAvailable, channel, utility)
    //info
    val cont = conts[twoChannelItem1Index]
    // Each wrapper is taken at the slot's index; an index past the end of any list throws.
    val mod = mods[twoChannelItem1Index]
    val sweep = sweeps[twoChannelItem1Index]
    val burst = bursts[twoChannelItem1Index]
    val seq = seqs[twoChannelItem1Index]
    val output = outputs[twoChannelItem1Index]
    val trigger = triggers[twoChannelItem1Index]
    // The named arguments follow the same order in which the other layouts pass ChannelMenuItem's
    // arguments positionally.
    ChannelMenuItem(
        modifier = itemModifier,
        utilityParamWrapper = utility,
        contParamWrapper = cont,
        modParamWrapper = mod,
        sweepParamWrapper = sweep,
        burstParamWrapper = burst,
        sequenceParamWrapper = seq,
        channelParamWrapper = channel,
        outputParamWrapper = output,
        triggerParamWrapper = trigger,
        counterParamWrapper = counter
    )
}

/**
 * Slot two, built the same way as slot one except that it reads twoChannelItem2ID.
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
    // Observed separately from slot one, so the two slots update independently.
    val twoChannelItem2ID by utility.twoChannelItem2ID.observeAsState()
    // A null ID gives index 0, so before either slot ID is known both slots show the first
    // channel.
    val twoChannelItem2Index = twoChannelItem2ID?.let { getIndexByChannelID(it) } ?: 0
    //item
    val channel = channels[twoChannelItem2Index]
    val channelAvailability by channel.isChannelAvailable.observeAsState()
    // A missing availability value leaves slot two unclickable.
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
    // Same item as slot one, fed with slot two's wrappers.
    ChannelMenuItem(
        modifier = itemModifier,
        utilityParamWrapper = utility,
        contParamWrapper = cont,
        modParamWrapper = mod,
        sweepParamWrapper = sweep,
        burstParamWrapper = burst,
        sequenceParamWrapper = seq,
        channelParamWrapper = channel,
        outputParamWrapper = output,
        triggerParamWrapper = trigger,
        counterParamWrapper = counter
    )
}

/**
 * A two-by-two grid: slots one and two on the top row, three and four on the bottom row, each slot
 * picking its own channel.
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
    // The column fills the available area, but its content is two fixed-height rows and a gap, so
    // any remaining space below stays empty.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row is fixed at 350.dp and its items use fillMaxHeight, so every slot is 350.dp
        // tall and the grid is 700.dp plus menuItemSpace high.
        Row(
            modifier = Modifier.height(350.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Top-left slot.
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
            // Horizontal gap between the top slots.
            Spacer(modifier = Modifier.width(menuItemSpace))
            // Top-right slot.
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

        // Vertical gap between the rows, the same size as the horizontal gaps.
        Spacer(modifier = Modifier.height(menuItemSpace))

        Row(
            modifier = Modifier.height(350.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Bottom-left slot.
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
            // Horizontal gap between the bottom slots.
            Spacer(modifier = Modifier.width(menuItemSpace))
            // Bottom-right slot.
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
 * Slot one of the four-channel grid, reading fourChannelItem1ID.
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
    // Observing the slot's ID here means a change to it recomposes this slot only.
    val channelID by utility.fourChannelItem1ID.observeAsState()
    // Falls back to the first channel while no channel ID has been observed yet.
    val channelIndex = channelID?.let { getIndexByChannelID(it) } ?: 0

    // get(channelIndex) is plain ArrayList indexing and throws IndexOutOfBoundsException for an
    // index outside the list.
    val channelParamWrapper = channels.get(channelIndex)
    val availableList by channelParamWrapper.isChannelAvailable.observeAsState()

    // A null availability value maps to false, so the slot cannot be clicked until its
    // availability is known.
    val isAvailable = availableList?.let { it.isAvailable() } ?: false

    // The named arguments show what the positional arguments to clickableWithSelectChannel mean in
    // the other layouts: the enabled flag, the channel wrapper, then the utility wrapper.
    val modifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(
            enabled = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utility
        )

    // Every wrapper uses the channel's index so that the item shows one channel's settings.
    val contParamWrapper = conts.get(channelIndex)
    val modParamWrapper = mods.get(channelIndex)
    val sweepParamWrapper = sweeps.get(channelIndex)
    val burstParamWrapper = bursts.get(channelIndex)
    val sequenceParamWrapper = sequences.get(channelIndex)

    val outputParamWrapper = outputs.get(channelIndex)
    val triggerParamWrapper = triggers.get(channelIndex)

    // The counter is the only argument not taken per channel.
    ChannelMenuItem(
        modifier = modifier,
        utilityParamWrapper = utility,
        contParamWrapper = contParamWrapper,
        modParamWrapper = modParamWrapper,
        sweepParamWrapper = sweepParamWrapper,
        burstParamWrapper = burstParamWrapper,
        sequenceParamWrapper = sequenceParamWrapper,
        channelParamWrapper = channelParamWrapper,
        outputParamWrapper = outputParamWrapper,
        triggerParamWrapper = triggerParamWrapper,
        counterParamWrapper = counter,
    )
}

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
    // Reading .value from the State during composition subscribes this composable just as a
    // delegated property would.
    val channelID = utilityParam.fourChannelItem2ID.observeAsState()
    // A null slot ID gives index 0, the first channel.
    val channelIndex = channelID.value?.let { getIndexByChannelID(it) } ?: 0
    val channelParam = channels[channelIndex]
    val enableList = channelParam.isChannelAvailable.observeAsState()
    // A missing availability value keeps the slot unclickable.
    val enable = enableList.value?.let { it.isAvailable() } ?: false

    val channelModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(enable, channelParam, utilityParam)

    // Positional arguments follow ChannelMenuItem's order: modifier, utility, cont, mod, sweep,
    // burst, sequence, channel, output, trigger, counter.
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
 * Built the same way as slot two, except that it reads fourChannelItem3ID.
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
    // Only this slot's ID is observed here, so changing slot three's channel leaves the other
    // slots untouched.
    val channelID = utilityParam.fourChannelItem3ID.observeAsState()
    // A null ID gives index 0, the first channel.
    val channelIndex = channelID.value?.let { getIndexByChannelID(it) } ?: 0
    val channelParam = channels[channelIndex]
    val enableList = channelParam.isChannelAvailable.observeAsState()
    // A missing availability value keeps the slot unclickable.
    val enable = enableList.value?.let { it.isAvailable() } ?: false

    val channelModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(enable, channelParam, utilityParam)

    // Same positional order as in slot two.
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
 * Built the same way as slot two, except that it reads fourChannelItem4ID.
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
    // Only this slot's ID is observed here, so changing slot four's channel leaves the other slots
    // untouched.
    val channelID = utilityParam.fourChannelItem4ID.observeAsState()
    // A null ID gives index 0, the first channel.
    val channelIndex = channelID.value?.let { getIndexByChannelID(it) } ?: 0
    val channelParam = channels[channelIndex]
    val enableList = channelParam.isChannelAvailable.observeAsState()
    // A missing availability value keeps the slot unclickable.
    val enable = enableList.value?.let { it.isAvailable() } ?: false

    val channelModifier = Modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(enable, channelParam, utilityParam)

    // Same positional order as in slot two.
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

// Lays out the eight-channel menu: a constraint layout of the channel item and two menu lists when
// the preview is hidden, or the preview list otherwise.
@Composable
private fun EightChannelMenuList(
    modifier: Modifier = Modifier,
    utility: UtilityParamWrapper,
    channels: ArrayList<ChannelParamWrapper>,
    conts: ArrayList<ContParamWrapper>,
    mods: ArrayList<ModParamWrapper>,
    sweeps: ArrayList<SweepParamWrapper>,
    bursts: ArrayList<BurstParamWrapper>,
    seqs: ArrayList<SequenceParamWrapper>,
    outputs: ArrayList<OutputParamWrapper>,
    triggers: ArrayList<TriggerParamWrapper>,
    couples: ArrayList<CoupleParamWrapper>,
    display: DisplayParamWrapper,
    counter: CounterParamWrapper,
) {
    // Only an explicit false from this nullable value selects the constraint layout below; e.g.
    // true or null draws the preview grid.
    val showPreview by utility.showPreview.value.observeAsState()
    // A preview state that is not yet known shows the preview list as well
    if (showPreview != false) {
        // The preview grid gets the couple list and display parameters but not the counter; the
        // constraint layout gets the counter but neither of those.
        PreViewMenuItemList(
            modifier = modifier,
            channels = channels,
            utility = utility,
            conts = conts,
            mods = mods,
            sweeps = sweeps,
            bursts = bursts,
            seqs = seqs,
            outputs = outputs,
            couples = couples,
            display = display,
            triggers = triggers,
        )
    } else {
        // Three references: the current channel item at the top, the middle list below it on the
        // left, and the last list to the right of the middle list.
        ConstraintLayout(modifier) {
            val (middleListRef, itemRef, listReference) = createRefs()
            // Linked to the parent's start, top and end, the item sits at the top and is centered
            // horizontally when narrower than the parent; its width comes from menuItemWidth in
            // EightChannelMenuItem.
            EightChannelMenuItem(
                modifier = Modifier
                    .constrainAs(itemRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                channels = channels,
                utility = utility,
                conts = conts,
                mods = mods,
                sweeps = sweeps,
                bursts = bursts,
                seqs = seqs,
                outputs = outputs,
                triggers = triggers,
                counter = counter,
            )
            // Observing the selection here makes this ConstraintLayout content recompose when the
            // selected channel changes.
            val sChannel by utility.selectedChannel.value.observeAsState()
            getCurrentSelectChannel(sChannel ?: "1")
            // The middle list starts 1.dp from the left edge and 3.dp below the item, and runs
            // down to the parent's bottom; CommonMenuItemList returns the list content, which is
            // then applied to this LazyColumn's scope through (this).
            LazyColumn(
                modifier = Modifier
                    .constrainAs(middleListRef) {
                        start.linkTo(parent.start, margin = 1.dp)
                        top.linkTo(itemRef.bottom, margin = 3.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        // fillToConstraints sizes the list's height between its top and bottom
                        // links, and the lazy list scrolls within that height.
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxHeight(),
                content = {
                    CommonMenuItemList(
                        channels = channels,
                        utility = utility,
                        conts = conts,
                        mods = mods,
                        sweeps = sweeps,
                        bursts = bursts,
                        seqs = seqs,
                        outputs = outputs,
                        triggers = triggers,
                    )(this)
                }
            )
            // The last list sits 1.dp right of the middle list and 1.dp from the right edge,
            // starts directly under the item without a margin and ends 3.dp above the bottom; it
            // receives only channels and utility.
            LazyColumn(
                modifier = Modifier
                    .constrainAs(listReference) {
                        start.linkTo(middleListRef.end, margin = 1.dp)
                        top.linkTo(itemRef.bottom)
                        end.linkTo(parent.end, margin = 1.dp)
                        bottom.linkTo(parent.bottom, margin = 3.dp)
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxHeight(),
                content = {
                    LastMenuItemList(channels = channels, utility = utility, )(this)
                }
            )
        }
    }
}

/**
 * Draws the selected channel's item at the top of the eight-channel layout.
 */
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
    // The initial value is the LiveData's current value, so the first frame uses the stored
    // selection.
    val selectChannel by utility.selectedChannel.value.observeAsState(utility.selectedChannel.value.value)
    // Falls back to channel "1" while no channel is selected
    val currentChannelId = getCurrentSelectChannel(selectChannel ?: "1") - 1
    // The index is getCurrentSelectChannel's result minus one; e.g. a result of 1 gives index 0
    // and a result of 8 gives index 7, which needs eight entries in each list.
    val viewState by channels[currentChannelId].isChannelAvailable.observeAsState()
    val isAvailable = viewState?.let { it.isAvailable() } ?: false

    // Built on the caller's modifier, so the constraint set by EightChannelMenuList comes first,
    // followed by width, height and click.
    val currentItemModifier = modifier
        .width(menuItemWidth)
        .fillMaxHeight()
        .clickableWithSelectChannel(isAvailable, channels[currentChannelId], utility)

    // One channel index for every wrapper, with channels[currentChannelId] passed again as the
    // channel argument.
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
    // Two fixed columns, so the cells fill rows of two in list order; e.g. eight channels give
    // four rows, indices 0 and 1 in the first.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(menuItemSpace),
        horizontalArrangement = Arrangement.spacedBy(menuItemSpace)
    ) {
        // One cell per entry of channels; PreViewMenuItemContent receives all lists and builds the
        // cell content, which is applied with this cell's scope and index.
        itemsIndexed(
            channels,
            itemContent = { index, item ->
                PreViewMenuItemContent(
                    channels, utility, conts, mods, sweeps, bursts, seqs, outputs, triggers, couples, display
                )(this, index)
            }
        )
    }
}

/**
 * Design-time preview that passes fake view models built from the preview context instead of the
 * viewModel() defaults.
 */
@Preview
@Composable
fun ChannelMenuListPreview1() {
    // LocalContext supplies the context that the fake view model builders take.
    val context = LocalContext.current
    // ChannelMenuList renders nothing until all twelve observed values are non-null, so the
    // preview shows content only when the fakes provide every value.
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
