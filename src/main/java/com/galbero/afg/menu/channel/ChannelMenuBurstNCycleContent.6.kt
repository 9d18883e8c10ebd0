package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.burst.onTriggerDelayClick
import com.galbero.fgen.main.menu.content.burst.showPolarityTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Shows the burst delay title and its digit-editable value. The layout ids tie each piece to its
 * slot in the enclosing layout, so renaming them breaks placement.
 */
@Composable
fun BurstDelayTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    triggerParamWrapper: TriggerParamWrapper
) {
    // The delay is a trigger setting, so the channel and colour come from the trigger parameters
    // rather than the burst ones.
    val channelID = triggerParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    // Focus needs both this widget selected in the channel and the menu focus on this channel, so
    // an unfocused channel with the same widget selected stays unhighlighted.
    val isInFocus = channelParamWrapper.selectedWidget.observeAsState()
        .let { it.value == uiWidgetType && menuFocus == channelID }
    // A null availability, before the first emission, counts as unavailable. The widget is then
    // shown at half opacity and clicks are disabled.
    val isAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
        .let { it.value?.isAvailable() == true }
    Box(
        modifier = Modifier
            .layoutId("delayTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_burst_delay),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }

    // The digit-edit flag applies to the whole channel, so it only counts while this field has
    // focus.
    val isInEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
        .let { isInFocus && it.value == true }
    val selectedDigit = triggerParamWrapper.trigDelay.selectDigit.observeAsState().value
    val delay = triggerParamWrapper.trigDelay.value.observeAsState().value.pairToString()
    DigitSelectionAndOperationText(
        text = delay,
        modifier = Modifier
            .layoutId("delayEdit")
            .primaryMenuWidgetBackground(isInFocus, isAvailable, channelColor)
            .clickableWithSelectChannel(
                enabled = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetTypeEnum = uiWidgetType
            ) {
                onTriggerDelayClick(
                    triggerParamWrapper
                )
            },
        textStyle = galberoTextStyle(utilityParamWrapper),
        selectedDigit = selectedDigit ?: 0,
        isInEditMode = isInEditMode,
        unitSmall = isUnitSmall(utilityParamWrapper),
        widgetColor = channelColor,
    )
}

/**
 * Shows the gate polarity title and a spinner that opens a polarity drop-down.
 */
@Composable
fun BurstPolarityTitleAndEdit(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_POLARITY_SPINNER,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel and colour come from the burst parameters for this menu.
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val isInFocus = channelParamWrapper.selectedWidget.observeAsState()
        .let { it.value == uiWidgetType && menuFocus == channelID }
    val isAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
        .let { it.value?.isAvailable() == true }
    Text(
        modifier = Modifier
            .layoutId("polarityTitle")
            .alpha(if (isAvailable) 1f else 0.5f),
        text = stringResource(R.string.api_fgen_source_burst_gatepolarity),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    // Polarity is a pair whose first element is the label shown. It stays null until the first
    // emission.
    val polarity by burstParamWrapper.polarity.value.observeAsState()

    SpinnerStyleText(
        modifier = Modifier
            .layoutId("polaritySpinner")
            .size(
                width = utilityParamWrapper.channelMenuNormalEditWidth(),
                height = utilityParamWrapper.channelMenuNormalItemHeight()
            )
            .secondaryMenuWidgetBackground(
                isInFocus,
                isAvailable,
                channelColor
            )
            // Remember the spinner's bounds so the drop-down can be placed next to it
            .onGloballyPositioned { coordinates ->
                channelParamWrapper.widgetBoundsIntRootMap.put(
                    uiWidgetType,
                    coordinates.boundsInRoot()
                )
            }
            .clickableWithSelectChannel(
                enabled = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetTypeEnum = uiWidgetType,
            ) {
                // The bounds come from the onGloballyPositioned callback above, so the drop-down
                // opens beside the spinner's position from its latest layout pass.
                showPolarityTypeSpinner(
                    context,
                    burstParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap.get(uiWidgetType)
                )
            },
        selectedText = { polarity?.first },
        fontColor = channelColor,
        textStyle = editTextStyle(utilityParamWrapper),
    )
}
