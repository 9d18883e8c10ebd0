/*
 * Builds one channel's menu panel for the single-channel layout. A full-height on/off state column
 * sits on the left, and to its right are a navigation bar on top, a tab list at the bottom and a
 * content area filling the space between. The panel observes the utility wrapper's menu focus and
 * the channel wrapper's availability as Compose state, so a change in either LiveData recomposes
 * it, recoloring the background and dimming or enabling the state column. The parameter wrappers
 * are handed on to the child composables; the only action handled here is toggling the output
 * state on tap.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.theme.channelMenuNavigationHeight
import com.galbero.afg.theme.channelMenuOnOffStateWidthSingle
import com.galbero.afg.theme.channelMenuTabLayoutHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.output.toggleState
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isTwoChannel
import com.galbero.fgen.main.theme.getChannelColorBySelectedState2
import com.galbero.fgen.main.theme.primaryBackground
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeSweepParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.noRippleClickable

/**
 * Lays out one channel's panel; the caller's modifier goes on the outer ConstraintLayout, while
 * each child gets a fresh Modifier carrying only its own constraints.
 */
@Composable
fun ChannelMenuItemSingle(
    modifier: Modifier = Modifier, // accept a modifier as param
    utilityParamWrapper: UtilityParamWrapper,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    counterParamWrapper: CounterParamWrapper
) {
    // The channel ID is read once per composition and not observed; it picks the channel color and
    // is compared against the observed menu focus.
    val channelID = channelParamWrapper.param.channelID
    // Before the LiveData holds a value this is null, so the comparison below is false and the
    // channel is drawn in its unselected color.
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    // highlighted when this channel holds the menu focus
    val channelColor = getChannelColorBySelectedState2(channelID, menuFocus == channelID)
    // Only the pair's first value is used; a null pair counts as unavailable, because `?.first ==
    // true` is false for null.
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    // The background is applied before the padding. Start padding is zero, so the state column
    // sits on the left edge, while the other three sides keep menuItemSpace.
    ConstraintLayout(modifier = modifier
        .primaryBackground(channelColor)
        .padding(start = 0.dp, top = menuItemSpace, end = menuItemSpace, bottom = menuItemSpace)) {
        // All four references are created together because the children refer to one another's
        // edges, for example the content is bounded by the navigation bottom and the tab top.
        val (channelStateLayout, channelNavigationLayout, channelTabLayout, channelMenuContentLayout) = createRefs()

        ChannelMenuState(
            modifier = Modifier
                .constrainAs(channelStateLayout) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The state column stretches between parent top and bottom, so it spans the
                    // full panel height beside the stacked right-hand pieces.
                    height = Dimension.fillToConstraints
                }
                .width(channelMenuOnOffStateWidthSingle)
                .alpha(if (isChannelAvailable?.first == true) 1f else 0.5f)
                .noRippleClickable(isChannelAvailable?.first == true) {
                    // The click handler only fires when the channel is available. On a two-channel
                    // setup the output toggles by itself; otherwise the utility params are passed
                    // in as well.
                    if (utilityParamWrapper.param.isTwoChannel()) {
                        outputParamWrapper.param.toggleState()
                    } else {
                        outputParamWrapper.param.toggleState(utilityParamWrapper.param)
                    }
                },
            fontSize = Pair(60.sp, 24.sp),
            outputParamWrapper = outputParamWrapper
        )

        // The navigation bar starts at the state column's end and stretches to the parent end,
        // with the fixed height channelMenuNavigationHeight.
        ChannelMenuNavigation(
            modifier = Modifier
                .constrainAs(channelNavigationLayout) {
                    start.linkTo(channelStateLayout.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
                .height(channelMenuNavigationHeight),
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // The content area takes whatever height is left. Inside the padding, that is the panel
        // height minus channelMenuNavigationHeight, minus channelMenuTabLayoutHeight, minus two
        // menuItemSpace margins. With a 300 dp inner height, a 40 dp bar, a 40 dp tab list and 4
        // dp spacing, it gets 212 dp.
        ChannelMenuContentSingle(
            modifier = Modifier
                .constrainAs(channelMenuContentLayout) {
                    start.linkTo(channelNavigationLayout.start)
                    end.linkTo(parent.end)
                    top.linkTo(channelNavigationLayout.bottom, margin = menuItemSpace)
                    bottom.linkTo(channelTabLayout.top, margin = menuItemSpace)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }.secondaryBackground(),
            utilityParamWrapper = utilityParamWrapper,
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            outputParamWrapper = outputParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
            counterParamWrapper = counterParamWrapper
        )

        // The tab list is pinned to the parent bottom with a fixed height. Its start follows the
        // content start, which follows the navigation start, so all three right-hand pieces share
        // the left edge set by the state column's end.
        ChannelMenuTabListSingle(
            modifier = Modifier
                .constrainAs(channelTabLayout) {
                    start.linkTo(channelMenuContentLayout.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .height(channelMenuTabLayoutHeight)
                .secondaryBackground(),
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            outputParamWrapper = outputParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
    }
}


/**
 * The preview renders the panel for channel 1 with fake wrappers. The output fake takes two
 * numeric arguments, and the utility and counter fakes take only the context.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF, device = "spec:portrait")
@Composable
fun ChannelMenuItemSinglePreview() {
    // The current Android context is needed by every fake wrapper factory below.
    val context = LocalContext.current
    ChannelMenuItemSingle(
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        contParamWrapper = fakeContParamWrapper(1, context),
        modParamWrapper = fakeModParamWrapper(1, context),
        sweepParamWrapper = fakeSweepParamWrapper(1, context),
        burstParamWrapper = fakeBurstParamWrapper(1, context),
        sequenceParamWrapper = fakeSequenceParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        outputParamWrapper = fakeOutputParamWrapper(1, 1, context),
        triggerParamWrapper = fakeTriggerParamWrapper(1, context),
        counterParamWrapper = fakeCounterParamWrapper(context)
    )
}
