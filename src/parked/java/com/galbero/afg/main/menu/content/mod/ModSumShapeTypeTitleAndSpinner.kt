/*
 * Renders one row of a channel's modulation menu for the sum shape: a title, a spinner showing the
 * current sum wave type, and, only when that type is the arbitrary one, a read-only field naming
 * the arbitrary type. Each value comes from a LiveData in one of the parameter wrappers, observed
 * as Compose state so that a change recomposes the row. While composing, the function writes each
 * widget's availability into the channel's widgetsAvailableMap. Once positioned, the spinner
 * records its root bounds in widgetBoundsIntRootMap, and its click handler reads those bounds back
 * when opening the popup. The layoutId strings let an enclosing layout place the three pieces.
 */
package com.galbero.afg.main.menu.content.mod

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.cil.TApiSumWaveEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SpinnerStyleText

// Draws the sum-shape type title and the spinner and edit fields for the
// shape type and the arbitrary-type selector, and tracks their availability
// and on-screen bounds.
@Composable
private fun ModSumShapeTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER,
    editWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_ARB_TYPE,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    counterParamWrapper: CounterParamWrapper
) {
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when both conditions hold: if the spinner is the selected widget but menu
    // focus is on another channel, this is false.
    val selected =
        selectedWidget.value == uiWidgetType &&
                menuFocus.value == channelID
    val widgetsAvailableMap = channelParamWrapper.widgetsAvailableMap
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    val sumWaveTypeAvailable = modParamWrapper.sumWaveType.available.observeAsState()
    val available = isWidgetAvailable(isChannelAvailable.value, sumWaveTypeAvailable.value)
    // Rewritten on every recomposition, so the map follows the latest channel and wave-type
    // availability.
    widgetsAvailableMap[uiWidgetType] = available

    Text(
        text = stringResource(id = R.string.msg_afg_wave_channel_waveform),
        modifier = Modifier.layoutId("sumShapeTitle").alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    val sumWaveType = modParamWrapper.sumWaveType.value.observeAsState()
    // When unavailable, the spinner stays on screen but is dimmed to half opacity, and its click
    // is disabled through enabled. The textId lambda is remembered per state object and reads
    // value on each call, so it returns the current wave type's first element rather than one
    // captured when the lambda was created.
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("sumShapeSpinner")
            .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, channelColor)
            .alpha(if (available) 1f else 0.5f)
            .onGloballyPositioned {
                // Stored whenever layout places the spinner, so the click handler below passes its
                // latest root position to the popup.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                    it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = available,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) {
                showSumShapeTypeSpinner(
                    context,
                    modParamWrapper,
                    contParamWrapper,
                    utilityParamWrapper,
                    counterParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        textId = remember(sumWaveType) { { sumWaveType.value?.first } },
        channelColor = channelColor,
    )

    // Requires the third element of the current wave type to equal the ARB enum's value1; a null
    // wave type makes this false.
    val isSumArb = sumWaveType.value?.third ==
            TApiSumWaveEnum.API_SUMFUNCTION_ARB.value1
    val sumArbTypeAvailable = isWidgetAvailable(isChannelAvailable.value, isSumArb)

    // Written even when false, so the map also marks the edit widget as unavailable.
    widgetsAvailableMap[editWidgetType] = sumArbTypeAvailable
    val editSelected =
        selectedWidget.value == editWidgetType &&
                menuFocus.value == channelID

    val sumArbType = modParamWrapper.sumArbType.value.observeAsState()
    // Falls back to app_name when no arbitrary type has been observed yet, so stringResource
    // always receives a resource id.
    val arbTypeName = stringResource(id = sumArbType.value?.first ?: R.string.app_name)

    // Unlike the spinner, the edit field is left out of composition entirely rather than dimmed,
    // so its click modifier gets no enabled flag.
    if (sumArbTypeAvailable) {
        DigitSelectionAndOperationText(
            modifier = Modifier
                .layoutId("sumShapeEdit")
                .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
                .secondaryMenuWidgetBackground(editSelected, channelColor)
                .clickableWithSelectChannel(
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = editWidgetType
                ) {
                    // Opens the arbitrary-type window with only the mod wrapper; no widget bounds
                    // are passed here.
                    showArbTypeWindow(modParamWrapper)
                },
            text = arbTypeName,
            isEditable = false,
            style = editTextStyle,
            channelColor = channelColor
        )
    }
}
