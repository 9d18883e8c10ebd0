/*
 * Shows one menu entry per channel, built from eleven view models whose LiveData values are read
 * as Compose state. Every per-channel list is indexed in parallel by channel position, so entry i
 * combines element i of each list. When the counter's switch is on, the counter menu is focused or
 * there are fewer than two channels, only the first channel is drawn, beside a counter entry. The
 * preview feeds fake view models built from the local context.
 */
package com.galbero.afg.main.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.dialog.utility.UtilityViewModel2
import com.galbero.afg.main.menu.content.burst.BurstViewModel2
import com.galbero.afg.main.menu.content.cont.ContViewModel2
import com.galbero.afg.main.menu.content.display.DisplayViewModel
import com.galbero.afg.main.menu.content.mod.ModViewModel2
import com.galbero.afg.main.menu.content.seq.SequenceViewModel2
import com.galbero.afg.main.menu.content.setting.ChannelViewModel2
import com.galbero.afg.main.menu.content.setting.OutputViewModel2
import com.galbero.afg.main.menu.content.sweep.SweepViewModel2
import com.galbero.afg.main.menu.content.trigger.TriggerViewModel
import com.galbero.afg.main.menu.counter.CounterMenuItem
import com.galbero.afg.main.menu.counter.CounterViewModel2
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeBurstViewModel
import com.galbero.afg.util.fakeChannelViewModel
import com.galbero.afg.util.fakeContViewModel
import com.galbero.afg.util.fakeCounterViewModel
import com.galbero.afg.util.fakeDisplayViewModel
import com.galbero.afg.util.fakeModViewModel
import com.galbero.afg.util.fakeOutputViewModel
import com.galbero.afg.util.fakeSequenceViewModel
import com.galbero.afg.util.fakeSweepViewModel
import com.galbero.afg.util.fakeTriggerViewModel
import com.galbero.afg.util.fakeUtilityViewModel
import com.galbero.afg.util.noRippleClickable

/**
 * Each view model defaults to the one that viewModel() resolves for the current owner, so callers
 * override them only when supplying their own, as the preview does.
 */
@Composable
fun ChannelMenuList(
    modifier: Modifier = Modifier,
    contViewModel: ContViewModel2 = viewModel(),
    modViewModel: ModViewModel2 = viewModel(),
    sweepViewModel: SweepViewModel2 = viewModel(),
    burstViewModel: BurstViewModel2 = viewModel(),
    sequenceViewModel: SequenceViewModel2 = viewModel(),
    channelViewModel: ChannelViewModel2 = viewModel(),
    outputViewModel: OutputViewModel2 = viewModel(),
    triggerViewModel: TriggerViewModel = viewModel(),
    utilityViewModel: UtilityViewModel2 = viewModel(),
    counterViewModel: CounterViewModel2 = viewModel(),
    displayViewModel: DisplayViewModel = viewModel(),
) {
    // observeAsState yields null until the LiveData holds a value, so each of these may be null on
    // the first composition.
    val contParamWrapperList by contViewModel.contDataSource.contList.observeAsState()
    val modParamWrapperList by modViewModel.modDataSource.modList.observeAsState()
    val sweepParamWrapperList by sweepViewModel.sweepDataSource.sweepList.observeAsState()
    val burstParamWrapperList by burstViewModel.burstDataSource.burstList.observeAsState()
    val sequenceParamWrapperList by sequenceViewModel.sequenceDataSource.sequenceList.observeAsState()
    val channelParamWrapperList by channelViewModel.channelDataSource.channelList.observeAsState()
    val outputParamWrapperList by outputViewModel.outputDataSource.outputList.observeAsState()
    val triggerParamWrapperList by triggerViewModel.dataSource.list.observeAsState()
    val utilityParamWrapper by utilityViewModel.utilityDataSource.param.observeAsState()
    val counterParamWrapper by counterViewModel.counterDataSource.param.observeAsState()
    val displayParamWrapper by displayViewModel.dataSource.param.observeAsState()

    // Nothing is rendered until every data source has delivered its value.
    if (
        contParamWrapperList == null || modParamWrapperList == null ||
        sweepParamWrapperList == null || burstParamWrapperList == null ||
        sequenceParamWrapperList == null || channelParamWrapperList == null ||
        outputParamWrapperList == null || triggerParamWrapperList == null ||
        utilityParamWrapper == null || counterParamWrapper == null ||
        displayParamWrapper == null
    ) {
        // Emits nothing for now; since each value above is read as state, a later value triggers
        // recomposition and the checks run again.
        return
    }
    // These reads sit after the guard because the wrappers holding this LiveData are only known to
    // be non-null here; the counter's switch is itself a LiveData reached through
    // stateSwitch.value.
    val cStateSwitch by counterParamWrapper!!.stateSwitch.value.observeAsState()
    val menuFocus by utilityParamWrapper!!.menuFocus.observeAsState()

    // Compares against the same focus value that tapping the counter entry writes below.
    val isCounterFocus = menuFocus == 38
    val channelNumber = utilityParamWrapper?.param?.channelNum?.value
    // Throws if the utility parameters hold no channel number; with 1 channel this is true, with 2
    // or more false.
    val isNumberLw2 = channelNumber!! < 2

    // Any null switch counts as off. Example: switch false, another menu focused and channelNum 2
    // gives the scrolling row; channelNum 1, or the switch true, gives the compact layout instead.
    if (cStateSwitch != true && !isCounterFocus && !isNumberLw2) {
        LazyRow(modifier = modifier) {
            // The item count comes from the channel list alone, so each other per-channel list
            // must be at least as long or indexing below fails.
            items(channelParamWrapperList?.size ?: 0) { index ->
                val channelWrapper = channelParamWrapperList!![index]
                // Availability is observed per item; a null value or isAvailable() returning false
                // both disable selection through the click modifier.
                val channelAvailable by channelWrapper.isChannelAvailable.observeAsState()
                val isChannelAvailable = channelAvailable?.isAvailable() == true

                ChannelMenuItem(
                    modifier = Modifier.clickableWithSelectChannel(
                        isChannelAvailable,
                        channelWrapper,
                        utilityParamWrapper!!
                    ),
                    utilityParamWrapper = utilityParamWrapper!!,
                    contParamWrapper = contParamWrapperList!![index],
                    modParamWrapper = modParamWrapperList!![index],
                    sweepParamWrapper = sweepParamWrapperList!![index],
                    burstParamWrapper = burstParamWrapperList!![index],
                    sequenceParamWrapper = sequenceParamWrapperList!![index],
                    channelParamWrapper = channelWrapper,
                    outputParamWrapper = outputParamWrapperList!![index],
                    triggerParamWrapper = triggerParamWrapperList!![index],
                    counterParamWrapper = counterParamWrapper!!,
                )
                // Adds a gap only between entries, never after the last: with 3 channels, spacers
                // follow indices 0 and 1.
                if (index < (channelParamWrapperList?.size ?: 0) - 1) {
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        }
    } else {
        // The compact layout always uses the first channel and fails if the channel list is empty.
        val index = 0
        val channelWrapper = channelParamWrapperList!![index]
        // A plain Row instead of a lazy one, since it holds a fixed two entries, packed from the
        // start and top-aligned.
        Row(modifier, Arrangement.Start, Alignment.Top) {
            // Availability is observed here as in the row branch, so this entry's selectability
            // follows the same rule.
            val channelAvailable by channelWrapper.isChannelAvailable.observeAsState()
            val isChannelAvailable = channelAvailable?.isAvailable() == true
            ChannelMenuItem(
                modifier = Modifier.clickableWithSelectChannel(
                    isChannelAvailable,
                    channelParamWrapperList!![index],
                    utilityParamWrapper!!
                ),
                utilityParamWrapper = utilityParamWrapper!!,
                contParamWrapper = contParamWrapperList!![index],
                modParamWrapper = modParamWrapperList!![index],
                sweepParamWrapper = sweepParamWrapperList!![index],
                burstParamWrapper = burstParamWrapperList!![index],
                sequenceParamWrapper = sequenceParamWrapperList!![index],
                channelParamWrapper = channelParamWrapperList!![index],
                outputParamWrapper = outputParamWrapperList!![index],
                triggerParamWrapper = triggerParamWrapperList!![index],
                counterParamWrapper = counterParamWrapper!!
            )
            // Same 4 dp gap as between entries in the scrolling row.
            Spacer(modifier = Modifier.width(4.dp))
            CounterMenuItem(
                modifier = Modifier.noRippleClickable {
                    // Setting the focus makes isCounterFocus true on the next recomposition, which
                    // keeps this compact layout shown.
                    utilityParamWrapper?.updateMenuFocus(38)
                },
                counterParamWrapper = counterParamWrapper!!,
                displayParamWrapper = displayParamWrapper!!,
                utilityParamWrapper = utilityParamWrapper!!
            )
        }
    }
}


/**
 * Preview for the design tool; the fakes need only the local context, so no real view model owner
 * is used.
 */
@Preview
@Composable
fun ChannelMenuListPreview() {
    // The context is read once and shared by every fake factory call below.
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
        utilityViewModel = fakeUtilityViewModel(context),
        counterViewModel = fakeCounterViewModel(context),
        displayViewModel = fakeDisplayViewModel(context),
    )
}
