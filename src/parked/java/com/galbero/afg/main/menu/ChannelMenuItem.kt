/*
 * Builds the Compose panel for one channel: a narrow on/off strip on the left, and to its right a
 * column made of a navigation bar, a content area and a tab list, positioned with
 * ConstraintLayout. The same parameter wrapper objects are passed to each child composable, so the
 * navigation, content and tabs all read and change shared parameter objects. Two observed LiveData
 * values drive recomposition. The menu focus sets the panel's border color, and channel
 * availability sets whether the strip is dimmed and clickable. A preview function renders the
 * panel from fake wrappers.
 */
package com.galbero.afg.main.menu

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.output.toggleState
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.content.ChannelMenuContent
import com.galbero.afg.main.menu.navigation.ChannelMenuNavigation
import com.galbero.afg.main.menu.tab.ChannelMenuTabList
import com.galbero.afg.main.theme.channelMenuContentHeight
import com.galbero.afg.main.theme.channelMenuContentWidth
import com.galbero.afg.main.theme.channelMenuNavigationHeight
import com.galbero.afg.main.theme.channelMenuOnOffStateWidth
import com.galbero.afg.main.theme.channelMenuTabLayoutHeight
import com.galbero.afg.main.theme.getChannelColorBySelectedState2
import com.galbero.afg.main.theme.menuItemWidth
import com.galbero.afg.main.theme.primaryBackground
import com.galbero.afg.main.theme.secondaryBackground
import com.galbero.afg.util.fakeBurstParamWrapper
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeCounterParamWrapper
import com.galbero.afg.util.fakeModParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeSequenceParamWrapper
import com.galbero.afg.util.fakeSweepParamWrapper
import com.galbero.afg.util.fakeTriggerParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.noRippleClickable

/**
 * 通道菜单模块
 * 菜单横向布局：通道状态、菜单导航栏、菜单内容部分、功能按钮栏部分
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
    // The channel's ID is the key compared with the current menu focus below to decide whether
    // this panel is the selected one.
    val channelCode = channelParamWrapper.param.channelID
    // observeAsState yields a State whose value stays null until the LiveData emits. The
    // comparison on the next line is true only when the focus value equals this channel's ID.
    val menuFocus = utilityParamWrapper.getMenuFocus().observeAsState()
    // The color depends on both the channel and its selected flag, and it is used as the panel's
    // border color.
    val channelColor = getChannelColorBySelectedState2(channelCode,channelCode==menuFocus.value)
    // Only the first element of the observed pair is read here. A null value, before the first
    // emission, fails the `?.first == true` test, so the channel is treated as unavailable.
    val availableState = channelParamWrapper.isChannelAvailable().observeAsState()
    // Padding is chained after primaryBackground, so it insets the children inside the bordered
    // background. The start inset is 0 so the state strip sits against the left edge.
    ConstraintLayout(modifier =  primaryBackground(
        modifier
            .width(menuItemWidth)
            .fillMaxHeight(), borderColor = channelColor)
        .padding(start = 0.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)) {
        // There is one reference per child. Content and tabs are linked to the navigation bar and
        // to each other, so moving one child's constraints shifts the others.
        val (channelStateLayout, channelNavigationLayout, channelTabLayout, channelMenuContentLayout) = createRefs()
        // When the channel is unavailable, the strip is drawn at half opacity and its click is
        // disabled. When available, a click toggles the output parameter's state.
        ChannelMenuState(
            modifier = Modifier
                .constrainAs(channelStateLayout) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints makes the strip's height come from its top and bottom
                    // links, so it spans the full padded height of the panel.
                    height = Dimension.fillToConstraints
                }
                .width(channelMenuOnOffStateWidth)
                .alpha( if (availableState.value?.first == true) 1f else 0.5f)
                .noRippleClickable(
                    enable = availableState.value?.first == true,
                    onClick = {
                        outputParamWrapper.param.toggleState()
                    }
                ),
            outputParamWrapper=outputParamWrapper)
        // The navigation bar sits directly right of the strip, pinned to the top, with a fixed
        // width and height from the theme.
        ChannelMenuNavigation(
            modifier = Modifier
                .constrainAs(channelNavigationLayout) {
                    start.linkTo(channelStateLayout.end)
                    top.linkTo(parent.top)
                }
                .size(channelMenuContentWidth, channelMenuNavigationHeight),
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
            utilityParamWrapper = utilityParamWrapper

        )
        // The content area's start follows the navigation bar's start, so the navigation, content
        // and tab list share one left edge.
        ChannelMenuContent(
            modifier = secondaryBackground(Modifier
                .constrainAs(channelMenuContentLayout) {
                    start.linkTo(channelNavigationLayout.start)
                    // The top edge of the content area is 5dp below the navigation bar.
                    top.linkTo(channelNavigationLayout.bottom, margin = 5.dp)
                    // The bottom edge of the content area is 5dp above the tab list. With
                    // fillToConstraints on the next line, its height stretches across the gap
                    // between the two.
                    bottom.linkTo(channelTabLayout.top, margin = 5.dp)
                    height = Dimension.fillToConstraints
                }
                .size(channelMenuContentWidth, channelMenuContentHeight)
            ),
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
        // The tab list is pinned to the parent's bottom and aligned with the content's start. Its
        // top therefore sets where the content area ends.
        ChannelMenuTabList(
            modifier = secondaryBackground(Modifier
                .constrainAs(channelTabLayout) {
                    start.linkTo(channelMenuContentLayout.start)
                    bottom.linkTo(parent.bottom)
                }
                .size(channelMenuContentWidth, channelMenuTabLayoutHeight)),
            contParamWrapper=contParamWrapper,
            modParamWrapper=modParamWrapper,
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
 * The preview renders the panel in the IDE without real device data.
 */
@Preview
@Composable
fun ChannelMenuItemPreview() {
    // Each fake wrapper is built from LocalContext.current. Most also take the argument 1, while
    // the utility and counter fakes take only the context.
    ChannelMenuItem(
        utilityParamWrapper = fakeUtilityParamWrapper(LocalContext.current),
        contParamWrapper = fakeContParamWrapper(1,LocalContext.current),
        modParamWrapper = fakeModParamWrapper(1, LocalContext.current),
        sweepParamWrapper = fakeSweepParamWrapper(1,LocalContext.current),
        burstParamWrapper = fakeBurstParamWrapper(1,LocalContext.current),
        sequenceParamWrapper = fakeSequenceParamWrapper(1,LocalContext.current),
        channelParamWrapper = fakeChannelParamWrapper(1, LocalContext.current),
        outputParamWrapper =  fakeOutputParamWrapper(1,LocalContext.current),
        triggerParamWrapper = fakeTriggerParamWrapper(1, LocalContext.current),
        counterParamWrapper = fakeCounterParamWrapper(LocalContext.current))
}
