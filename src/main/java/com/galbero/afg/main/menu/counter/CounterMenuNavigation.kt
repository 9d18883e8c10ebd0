/*
 * Draws a row of counter navigation controls: three spinner-style items for measure type, gate
 * time and run state, followed by an icon button that sends a single-shot command over
 * SocketClient. Their text and icons come from LiveData in the wrapper objects, observed as
 * Compose state, so the row recomposes when any of them changes. Each spinner item writes its
 * bounds in root coordinates into counterParamWrapper.widgetBoundsIntRootMap when it is
 * positioned, and its click handler reads that same entry to anchor the popup. The highlight for
 * every control depends on both counterParamWrapper.selectedWidget and
 * utilityParamWrapper.menuFocus.
 */
package com.galbero.afg.main.menu.counter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galbero.afg.R
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.afg.theme.channelMenuNavigationItemWidth
import com.galbero.afg.theme.channelMenuNavigationTrigIconWidth
import com.galbero.fgen.main.menu.counter.showCounterGateTimeSpinner
import com.galbero.fgen.main.menu.counter.showCounterMeasureTypeSpinner
import com.galbero.fgen.main.menu.counter.showCounterRunStateSpinner
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectCounter
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeDisplayParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.view.SpinnerStyleText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The modifier is applied only to the outer Row; each child builds its own modifier chain from
 * scratch.
 */
@Composable
fun CounterMenuNavigation(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
    displayParamWrapper: DisplayParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val context = LocalContext.current
    // observeAsState is called without an initial value, so both states hold null until their
    // LiveData emits, and in that case no item is highlighted.
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectWidget = counterParamWrapper.selectedWidget.observeAsState()
    // an item is highlighted only while it is selected and the menu focus is E_SERVICE_ID_COUNTER
    val isSelected =
        selectWidget.value == TUIWidgetTypeEnum.MENU_NAV_ITEM1 && menuFocus.value == E_SERVICE_ID_COUNTER

    // The observed value is a pair: its first element is a string resource id for the label and
    // its second is an icon resource id.
    val counterMeasTypeString = displayParamWrapper.counterMeasType.value.observeAsState()
    // Keyed on the State object, so the lambda is made once and reads the current value each time
    // it is called. It yields null until the LiveData first emits. The first element feeds the
    // text resource and the second feeds the arrow icon (none for 0: the list has no pictures).
    val counterMeasTypeFirst = remember(counterMeasTypeString) {{
        counterMeasTypeString.value?.first
    }}
    val counterMeasTypeSecond = remember(counterMeasTypeString) {{
        counterMeasTypeString.value?.second?.takeIf { it != 0 }
    }}
    // Only the first element of the gate time pair is used, because the gate item always shows the
    // fixed gate drawable as its icon.
    val counterGateString = counterParamWrapper.gateTime.value.observeAsState()
    val counterGateFirst = remember(counterGateString) {{
        counterGateString.value?.first
    }}
    val counterRunStateString = counterParamWrapper.runState.value.observeAsState()
    val counterRunStateFirst = remember(counterRunStateString) {{
        counterRunStateString.value?.first
    }}
    // For example, a run state pair whose second element is 0 yields a null icon, so only the text
    // is shown.
    val counterRunStateSecond = remember(counterRunStateString) {{
        counterRunStateString.value?.second?.takeIf { it != 0 }
    }}
    Row(
        modifier=modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The measure type item is drawn with counterOn as its text colour; the other two items do
        // not pass a colour.
        SpinnerStyleText(
            modifier = Modifier
                .width(channelMenuNavigationItemWidth)
                .fillMaxHeight()
                .onGloballyPositioned {
                    // This entry is overwritten every time the item is laid out, so after a move
                    // or resize it holds the current bounds.
                    counterParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM1] =
                        it.boundsInRoot()
                }
                .clickableWithSelectCounter(
                    counterParamWrapper = counterParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_NAV_ITEM1,
                ) {
                    // The measure type spinner is given displayParamWrapper, where that value
                    // lives, while the other two spinners are given counterParamWrapper. Every
                    // spinner receives its item's stored bounds so the popup can be placed next to
                    // it.
                    showCounterMeasureTypeSpinner(context, displayParamWrapper,counterParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM1])
                }
                .navigationMenuWidgetBackground(isSelected, counterOn),
            color = counterOn,
            getTextStrResId = counterMeasTypeFirst,
            getIconResId = counterMeasTypeSecond
        )
        Spacer(modifier = Modifier.width(5.dp))

        // The same highlight rule is applied per item, each compared against its own widget type.
        val isSelected2 =
            selectWidget.value == TUIWidgetTypeEnum.MENU_NAV_ITEM2 && menuFocus.value == E_SERVICE_ID_COUNTER
        SpinnerStyleText(
            modifier = Modifier
                .width(channelMenuNavigationItemWidth)
                .fillMaxHeight()
                .onGloballyPositioned {
                    // Only the three spinner items store their bounds; the single-shot box does
                    // not, because its click opens no popup.
                    counterParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM2] =
                        it.boundsInRoot()
                }
                .clickableWithSelectCounter(
                    counterParamWrapper = counterParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_NAV_ITEM2,
                ) {
                    showCounterGateTimeSpinner(context, counterParamWrapper,counterParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM2])
                }
                .navigationMenuWidgetBackground(isSelected2, counterOn),
            getTextStrResId = counterGateFirst,
            getIconResId = { R.drawable.ic_counter_gate }
        )
        Spacer(modifier = Modifier.width(5.dp))

        val isSelected3 =
            selectWidget.value == TUIWidgetTypeEnum.MENU_NAV_ITEM3 && menuFocus.value == E_SERVICE_ID_COUNTER
        SpinnerStyleText(
            modifier = Modifier
                .width(channelMenuNavigationItemWidth)
                .fillMaxHeight()
                .onGloballyPositioned {
                    counterParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM3] =
                        it.boundsInRoot()
                }
                .clickableWithSelectCounter(
                    counterParamWrapper = counterParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_NAV_ITEM3,
                ) {
                    showCounterRunStateSpinner(context, counterParamWrapper,counterParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM3])
                }
                .navigationMenuWidgetBackground(isSelected3, counterOn),
            getTextStrResId = counterRunStateFirst,
            getIconResId = counterRunStateSecond
        )
        // The wider 10 dp gap sets the single-shot button apart from the three spinners.
        Spacer(modifier = Modifier.width(10.dp))

        val isSelected4 =
            selectWidget.value == TUIWidgetTypeEnum.WIDGET_COUNTER_SINGLE_IMG && menuFocus.value == E_SERVICE_ID_COUNTER
        // In this chain the background is placed before the clickable modifier, which is the
        // reverse of the order used by the spinner items.
        Box(
            modifier = Modifier
                .width(channelMenuNavigationTrigIconWidth)
                .fillMaxHeight()
                .navigationMenuWidgetBackground(isSelected4, counterOn)
                .clickableWithSelectCounter(
                    counterParamWrapper = counterParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.WIDGET_COUNTER_SINGLE_IMG,
                ) {
                    // The socket call runs on Dispatchers.IO, off the main thread. The new
                    // CoroutineScope is not bound to the composition, so the send still finishes
                    // if this row leaves the screen.
                    CoroutineScope(Dispatchers.IO).launch {
                        SocketClient.postMessage("COUN:SING")
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(
                    R.drawable.ic_counter_single,
                ),
                contentDescription = ""
            )
        }
    }
}

/**
 * The preview builds the three wrappers with the fake factories, so it can render without a live
 * socket connection.
 */
@Preview(showBackground = false)
@Composable
fun CounterMenuNavigationPreview() {
    val context = LocalContext.current
    CounterMenuNavigation(
        counterParamWrapper = fakeCounterParamWrapper(context),
        displayParamWrapper = fakeDisplayParamWrapper(context),
        utilityParamWrapper = fakeUtilityParamWrapper(context)
    )
}
