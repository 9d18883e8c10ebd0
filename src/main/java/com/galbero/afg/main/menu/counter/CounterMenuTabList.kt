/*
 * Builds the counter menu's tab row from two wrapper objects whose LiveData is read as Compose
 * state, so each emission recomposes the row. CounterMenuTabList reads the current tab, the
 * selected widget and the menu focus to decide which tab shows its content and which gets the
 * focused border. It also gives each tab a click handler that selects that tab. The first tab,
 * from ChannelMenuTabCounter, is always present, while the second, from ChannelMenuTabStatis, is
 * composed only while the static state switch is true. Both tabs build two text lines and pass
 * them, with the counterOn color, to CounterMenuTabItem.
 */
package com.galbero.afg.main.menu.counter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galbero.afg.R
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TUIWidgetTypeEnum.MENU_TAB_ITEM1
import com.galbero.fgen.cil.TUIWidgetTypeEnum.MENU_TAB_ITEM2
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.afg.theme.channelMenuContentWidth
import com.galbero.afg.theme.channelMenuTabItemWidth
import com.galbero.afg.theme.channelMenuTabLayoutHeight
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectCounter
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

/**
 * Entry point for the tab row; the modifier parameter goes to the Row only, while each tab builds
 * its own fixed-size modifier.
 */
@Composable
fun CounterMenuTabList(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // observeAsState without an initial value yields null until the LiveData emits, so before the
    // first tab value both tabCnt and tabStatis are false and neither tab shows its content.
    val currentTab = counterParamWrapper.currentTab.observeAsState().value
    val tabCnt = currentTab == MENU_TAB_ITEM1
    val tabStatis = currentTab == MENU_TAB_ITEM2
    val menuFocusState =
        utilityParamWrapper.menuFocus.observeAsState().value
    val selectedWidget = counterParamWrapper.selectedWidget.observeAsState().value
    // a tab is focused when it is the selected widget and the menu focus code is E_SERVICE_ID_COUNTER
    val isFocusTabCntState = selectedWidget == MENU_TAB_ITEM1 && menuFocusState == E_SERVICE_ID_COUNTER
    val isFocusTabStatisState = selectedWidget == MENU_TAB_ITEM2 && menuFocusState == E_SERVICE_ID_COUNTER

    // Compared with == true below, so a null or false value both hide the second tab.
    val staticSwitch = counterParamWrapper.staticStateSwitch.value.observeAsState().value

    Row(
        modifier = modifier.padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        //tab1
        ChannelMenuTabCounter(
            modifier = Modifier
                .size(
                    channelMenuTabItemWidth,
                    channelMenuTabLayoutHeight
                )
                .primaryMenuWidgetBackground(
                    isSelected = isFocusTabCntState,
                    borderColor = counterOn
                )
                .clickableWithSelectCounter(
                    counterParamWrapper = counterParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = MENU_TAB_ITEM1
                ) {
                    // The click handler asks the wrapper to select MENU_TAB_ITEM1, the same value
                    // that tabCnt and isFocusTabCntState compare against.
                    counterParamWrapper.selectTab(MENU_TAB_ITEM1)
                },
            counterColor = counterOn,
            counterParamWrapper = counterParamWrapper,
            isShowTabContent = tabCnt,
        )

        //tab2
        if (staticSwitch == true) {
            // Leaves the composition whenever staticSwitch becomes null or false, and is composed
            // into the Row again once it is true.
            ChannelMenuTabStatis(
                modifier = Modifier
                    .size(
                        channelMenuTabItemWidth, channelMenuTabLayoutHeight
                    )
                    .primaryMenuWidgetBackground(
                        isFocusTabStatisState, borderColor = counterOn
                    )
                    .clickableWithSelectCounter(
                        counterParamWrapper = counterParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        widgetType = MENU_TAB_ITEM2
                    ) {
                        // Mirrors the first tab with MENU_TAB_ITEM2, the value tabStatis and
                        // isFocusTabStatisState compare against.
                        counterParamWrapper.selectTab(MENU_TAB_ITEM2)
                    },
                counterColor = counterOn,
                counterParamWrapper = counterParamWrapper,
                isShowTabContent = tabStatis,
            )
        }
    }
}

@Composable
private fun ChannelMenuTabStatis(
    modifier: Modifier = Modifier,
    counterColor: Color,
    counterParamWrapper: CounterParamWrapper,
    isShowTabContent: Boolean,
) {
    val maxMeasureValue = counterParamWrapper.maxMeasureValue.observeAsState().value
    val minMeasureValue = counterParamWrapper.minMeasureValue.observeAsState().value

    // This Box is emitted into the caller's Row, so the arrow sits between the first and second
    // tab; the modifier parameter is not applied to it, only to the tab item.
    Box(
        modifier = Modifier
            .width(15.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(id = R.drawable.right_arrow), contentDescription = "")
    }
    // Each line is a label, a colon and the third component of the observed value, for example the
    // max label, then ':', then maxMeasureValue.third.
    val firstContent = stringResource(id = R.string.msg_fgen_counter_max) + ":${maxMeasureValue?.third}"
    val secondContent = stringResource(id = R.string.msg_fgen_counter_min) + ":${minMeasureValue?.third}"
    // The title resource here is msg_afg_switch_state, and the counter color is passed through
    // unchanged.
    CounterMenuTabItem(modifier, R.string.msg_afg_switch_state, firstContent, secondContent, isShowTabContent, counterColor)
}


@Composable
private fun ChannelMenuTabCounter(
    modifier: Modifier = Modifier,
    counterColor: Color,
    counterParamWrapper: CounterParamWrapper,
    isShowTabContent: Boolean,
) {
    // Observes the same switch that CounterMenuTabList reads, each through its own state, so both
    // follow one source.
    val impedanceType = counterParamWrapper.impedanceType.value.observeAsState().value
    val staticSwitch = counterParamWrapper.staticStateSwitch.value.observeAsState().value

    // the impedance type may still be null; app_name is shown until it is known
    val firstResId = stringResource(id = R.string.api_fgen_counter_impedance) + ":${stringResource(id = impedanceType?.first ?: R.string.app_name)}"
    // Any switch value other than true, including null before the first emission, shows the off
    // label.
    val secondResId =  stringResource(id = R.string.msg_afg_switch_state) + ":${stringResource(id = if (staticSwitch == true) R.string.msg_afg_switch_on else R.string.msg_afg_switch_off)}"
    // The title is msg_fgen_counter; the two lines built above become the tab's content when
    // isShowTabContent is true.
    CounterMenuTabItem(modifier, R.string.msg_fgen_counter, firstResId, secondResId, isShowTabContent, counterColor)
}


@Preview
@Composable
fun CounterMenuTabListPreview() {
    // Both wrappers come from the fake helpers built with the preview context, so the row can
    // render in the preview at the full content width.
    val context = LocalContext.current
    val counterParamWrapper = fakeCounterParamWrapper(context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    CounterMenuTabList(
        modifier = Modifier.size(
            channelMenuContentWidth,
            channelMenuTabLayoutHeight
        ), counterParamWrapper, utilityParamWrapper
    )
}
