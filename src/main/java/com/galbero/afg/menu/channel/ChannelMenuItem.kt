/*
 * Builds one channel's menu panel as a Compose ConstraintLayout that fills five slots from a
 * shared set of parameter wrappers. An on/off state column runs down the left edge, a navigation
 * row sits on top, the content area fills the middle, and a tab row runs along the bottom with an
 * optional back button at its right end. The panel colour and the clickability of the state column
 * follow observed LiveData, so the panel recomposes when the menu focus or the channel's
 * availability changes. The child composables only receive the same wrappers and share no other
 * state.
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.galbero.afg.theme.channelMenuNavigationHeight
import com.galbero.afg.theme.channelMenuOnOffStateWidth
import com.galbero.afg.theme.channelMenuSecondaryItemHeight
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
import com.galbero.fgen.data.utility.isEightChannelMode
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
 * Takes one wrapper per parameter group, all for the same channel, and passes each child only the
 * wrappers it needs: the state column gets just the output wrapper, while the content area gets
 * all ten.
 */
@Composable
fun ChannelMenuItem(
    modifier: Modifier = Modifier,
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
    // The channel ID is read once from the channel parameters. It is compared with the observed
    // menu focus so that only the focused channel's panel is drawn in its selected colour.
    val channelID = channelParamWrapper.param.channelID
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    // If menuFocus has not yet emitted, it is null, so the comparison is false and the panel uses
    // the unselected colour.
    val channelColorBySelectedState = getChannelColorBySelectedState2(channelID, menuFocus == channelID)

    // The observed value is read through .first, so it is a pair. If nothing has been emitted yet,
    // isChannelAvailable?.first == true is false and the state column starts dimmed and
    // unclickable.
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    ConstraintLayout(
        modifier
            .primaryBackground(channelColorBySelectedState)
            .padding(
                start = 0.dp,
                top = menuItemSpace(utilityParamWrapper),
                end = menuItemSpace,
                bottom = menuItemSpace(utilityParamWrapper)
            )
    ) {
        // The five refs name the slots used below. Each child's constraints refer to the others
        // through these refs, for example the content sits between channelNavigation and tabList.
        val (stateBack, channelNavigation, tabList, content, tabBack) = createRefs()

        // The start, top and bottom links plus fillToConstraints make the state column span the
        // panel's full height at a fixed width. Every other slot is placed to its right.
        ChannelMenuState(
            modifier = Modifier
                .constrainAs(stateBack) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
                .width(channelMenuOnOffStateWidth)
                // Dimmed and not clickable while the channel is unavailable
                .alpha(if (isChannelAvailable?.first == true) 1.0f else 0.5f)
                .noRippleClickable(isChannelAvailable?.first == true) {
                    // The toggle call depends on the channel mode. In two-channel mode the output
                    // toggles with no extra input; otherwise the utility parameters are passed to
                    // toggleState.
                    if (utilityParamWrapper.param.isTwoChannel()) {
                        outputParamWrapper.param.toggleState()
                    } else {
                        outputParamWrapper.param.toggleState(utilityParamWrapper.param)
                    }
                },
            outputParamWrapper = outputParamWrapper
        )

        // The navigation row stretches from the right edge of the state column to the parent's
        // end. Its height comes from the utility wrapper, which the content slot's top then
        // depends on.
        ChannelMenuNavigation(
            modifier = Modifier
                .constrainAs(channelNavigation) {
                    start.linkTo(stateBack.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
                .height(channelMenuNavigationHeight(utilityParamWrapper)),
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // The content has both width and height set to fillToConstraints, so it takes whatever
        // space is left between the navigation row and the tab row, minus the spacing margins.
        // Making either neighbour taller shrinks the content.
        ChannelMenuContent(
            modifier = Modifier
                .constrainAs(content) {
                    start.linkTo(channelNavigation.start)
                    end.linkTo(parent.end)
                    top.linkTo(channelNavigation.bottom, margin = menuItemSpace(utilityParamWrapper))
                    bottom.linkTo(tabList.top, margin = menuItemSpace(utilityParamWrapper))
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .secondaryBackground(),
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

        // The tab row is pinned to the bottom and starts at the content's left edge. Its right end
        // is tied to the back button's start, so its width depends on whether that button is
        // shown.
        ChannelMenuTabList(
            modifier = Modifier
                .constrainAs(tabList) {
                    start.linkTo(content.start)
                    end.linkTo(tabBack.start, margin = menuItemSpace(utilityParamWrapper))
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .height(channelMenuTabLayoutHeight(utilityParamWrapper))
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

        // The back button lines up with the content's right edge and is centred vertically on the
        // tab row by linking its top and bottom to the tab row's top and bottom. Its size uses the
        // fixed theme values rather than the utility-dependent ones.
        ChannelMenuBack(
            modifier = Modifier
                .constrainAs(tabBack) {
                    end.linkTo(content.end)
                    top.linkTo(tabList.top)
                    bottom.linkTo(tabList.bottom)
                    // Outside eight-channel mode the button is Gone. ConstraintLayout then
                    // collapses it, so the tab row stretches toward the content's right edge
                    // instead of leaving an empty slot.
                    visibility = if (utilityParamWrapper.isEightChannelMode()) Visibility.Visible else Visibility.Gone
                }
                .height(channelMenuTabLayoutHeight)
                .width(channelMenuSecondaryItemHeight)
                .alpha(1.0f),
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
    }
}

@Preview
@Composable
fun ChannelMenuItemPreview() {
    // The preview builds fake wrappers from the preview Context. The channel-scoped wrappers all
    // get channel number 1, while the utility and counter fakes take only the context.
    val context = LocalContext.current
    ChannelMenuItem(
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
