/*
 * Draws one counter menu column: a full-height on/off state strip on the left, with a stack of
 * navigation, content and tab list to its right. The three wrappers are handed unchanged to the
 * child composables, so they all read and change the same counter, display and utility state. The
 * column's background colour is chosen by whether the utility wrapper's menu focus equals the
 * counter service id. Tapping the state strip toggles the counter's state switch.
 */
package com.galbero.afg.main.menu.counter

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.getCounterColorBySelectedState2
import com.galbero.afg.theme.channelMenuContentHeight
import com.galbero.afg.theme.channelMenuContentWidth
import com.galbero.afg.theme.channelMenuNavigationHeight
import com.galbero.afg.theme.channelMenuOnOffStateWidth
import com.galbero.afg.theme.channelMenuTabLayoutHeight
import com.galbero.afg.theme.menuItemWidth
import com.galbero.fgen.main.theme.primaryBackground
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.util.clickableWithSelectCounter
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeDisplayParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

/**
 * The width is fixed at menuItemWidth and the height fills the parent. The padding has no start
 * inset, so the state strip sits flush with the left edge, while the top, end and bottom get 5dp
 * each.
 */
@Composable
fun CounterMenuItem(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
    displayParamWrapper: DisplayParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The value is null until the LiveData emits, so the comparison with E_SERVICE_ID_COUNTER is
    // false and the unselected color is used.
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    // The background modifier comes before the padding modifier, so the focus colour fills the
    // whole item, padding band included.
    ConstraintLayout(
        modifier = modifier
            .width(menuItemWidth)
            .fillMaxHeight()
            .primaryBackground(getCounterColorBySelectedState2(menuFocus == E_SERVICE_ID_COUNTER))
            .padding(
                start = 0.dp,
                top = 5.dp,
                end = 5.dp,
                bottom = 5.dp
            )
    ) {
        // The four references are linked in a chain. Navigation starts at the state strip's end,
        // content starts at navigation's start, and the tab list starts at content's start, so all
        // three right-hand pieces share one left edge and the width channelMenuContentWidth.
        val (counterStateLayout, counterNavigationLayout, counterTabLayout, counterMenuContentLayout) = createRefs()
        // The strip is constrained to both parent top and bottom with fillToConstraints, so it
        // takes the full inner height; its width is fixed. The click handler goes through
        // clickableWithSelectCounter and calls toggleStateSwitch on the counter param.
        CounterMenuState(
            modifier = Modifier
                .constrainAs(counterStateLayout) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
                .width(channelMenuOnOffStateWidth)
                .clickableWithSelectCounter(
                    counterParamWrapper = counterParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    onClick = { counterParamWrapper.param.toggleStateSwitch() }
                ),
            counterParamWrapper = counterParamWrapper
        )
        // Navigation is pinned to the parent top and has no bottom constraint, so its height comes
        // from channelMenuNavigationHeight.
        CounterMenuNavigation(
            modifier = Modifier
                .constrainAs(counterNavigationLayout) {
                    start.linkTo(counterStateLayout.end)
                    top.linkTo(parent.top)
                }
                .size(
                    width = channelMenuContentWidth,
                    height = channelMenuNavigationHeight
                ),
            counterParamWrapper = counterParamWrapper,
            displayParamWrapper = displayParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // Content sits vertically between the bottom of navigation and the top of the tab list,
        // with a 5dp gap on each side. Its fillToConstraints height stretches it over whatever
        // space those two leave.
        CounterMenuContent(
            modifier = Modifier
                .constrainAs(counterMenuContentLayout) {
                    start.linkTo(counterNavigationLayout.start)
                    top.linkTo(counterNavigationLayout.bottom, margin = 5.dp)
                    bottom.linkTo(counterTabLayout.top, margin = 5.dp)
                    height = Dimension.fillToConstraints
                }
                .size(
                    width = channelMenuContentWidth,
                    height = channelMenuContentHeight
                )
                .secondaryBackground(),
            counterParamWrapper = counterParamWrapper,
            displayParamWrapper = displayParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // The tab list is pinned to the parent bottom with a fixed channelMenuTabLayoutHeight.
        // This fixes the lower bound the content stretches to.
        CounterMenuTabList(
            modifier = Modifier
                .constrainAs(counterTabLayout) {
                    start.linkTo(counterMenuContentLayout.start)
                    bottom.linkTo(parent.bottom)
                }
                .size(
                    width = channelMenuContentWidth,
                    height = channelMenuTabLayoutHeight
                )
                .secondaryBackground(),
            counterParamWrapper = counterParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
    }
}

/**
 * The preview builds fake wrappers from the current Compose context so the item can render without
 * real device state.
 */
@Preview(showBackground = true)
@Composable
fun CounterMenuItemPreview() {
    val localContext = LocalContext.current
    CounterMenuItem(
        counterParamWrapper = fakeCounterParamWrapper(localContext),
        displayParamWrapper = fakeDisplayParamWrapper(localContext),
        utilityParamWrapper = fakeUtilityParamWrapper(localContext)
    )
}
