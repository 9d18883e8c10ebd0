package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.switchTextSize
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.mod.showModPolaritySpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.fgen.view.SwitchButton

private fun flagValueOf(state: MutableState<Boolean>) = state.value

private fun setFlagValue(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

//----------------------------------------------------------------------------------------------------------------------

@Composable
private fun ModWaveformDiagram(
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val availableState = channelParamWrapper.isChannelAvailable().observeAsState()
    val availableFourth = availableState.value
    // Availability is null until the LiveData first emits, and null counts as unavailable, so the
    // diagram starts dimmed to half opacity.
    val isAvailable = availableFourth != null && (availableFourth.isAvailable)
    // Only first (the size) and third (the frequency text style) of the returned triple are used
    // here.
    val diagramSize = waveformDiagramSize(utilityParamWrapper)
    // Only second of the mod type triple is passed to the diagram, as the parameter combination. A
    // null value is passed through while nothing has been emitted.
    val modTypeState = modParamWrapper.modType.value.observeAsState()
    WaveformDiagram(
        modifier = Modifier
            .layoutId("waveformDiagram")
            .size(diagramSize.first)
            .alpha(if (isAvailable) 1.0f else 0.5f),
        paramCombination = modTypeState.value?.second,
        wavePathColor = channelColor,
        doResetColorWhenRunOut = false,
        frequencyTextStyle = diagramSize.third,
        waveformDiagramSize = diagramSize.first
    )
}

/**
 * Shows the polarity title and a spinner for this channel's modulation. uiWidgetType is the key
 * for the focus check and for the bounds map, so each instance needs its own type.
 */
@Composable
private fun ModPolarityTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // Focus needs both conditions, so the same widget in another channel's menu stays
    // unhighlighted when menu focus is elsewhere.
    val isFocused =
        (selectedWidget.value == uiWidgetType &&
                menuFocus.value == channelId)
    val availableState = channelParamWrapper.isChannelAvailable().observeAsState()
    val availableFourth = availableState.value
    val isAvailable = (availableFourth != null && (availableFourth.isAvailable))

    Text(
        text = stringResource(R.string.api_fgen_source_mod_ask_polarity),
        modifier = Modifier
            .layoutId("modPolarityTitle")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val modTypeState = modParamWrapper.modType.value.observeAsState()
    val askPolarityState = modParamWrapper.askPolarity.value.observeAsState()
    val fskPolarityState = modParamWrapper.fskPolarity.value.observeAsState()
    val pskPolarityState = modParamWrapper.pskPolarity.value.observeAsState()

    // ASK, FSK and PSK keep separate polarities; any other type shows the ASK one
    val modTypeValue = modTypeState.value?.third
    val modPolarityValue =
        if (modTypeValue == TApiModTypeEnum.API_MOD_ASK.value1) {
            askPolarityState.value
        } else if (modTypeValue == TApiModTypeEnum.API_MOD_FSK.value1) {
            fskPolarityState.value
        } else if (modTypeValue == TApiModTypeEnum.API_MOD_PSK.value1) {
            pskPolarityState.value
        } else {
            askPolarityState.value
        }

    // On every layout pass, the spinner's root bounds are stored under its widget type. The click
    // handler reads them back to place the popup.
    val spinnerModifier = Modifier
        .layoutId("modPolaritySpinner")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        )
        .secondaryMenuWidgetBackground(
            isFocused = isFocused,
            isEnabled = isAvailable,
            channelColor = channelColor
        )
        .onGloballyPositioned { layoutCoordinates ->
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                layoutCoordinates.boundsInRoot()
        }
    SpinnerStyleText(
        modifier = spinnerModifier.clickableWithSelectChannel(
            enabled = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            selectedWidget = uiWidgetType,
        ) {
            showModPolaritySpinner(
                context,
                modParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
            )
        },
        resId = remember(modPolarityValue) { { modPolarityValue?.first } },
        channelColor = channelColor,
        textStyle = editTextStyle(utilityParamWrapper),
    )


}

/**
 * Shows the DSSC title and an on/off switch. Clicking toggles the value stored in modParamWrapper.
 * Clicks are accepted only while the channel is available.
 */
@Composable
private fun ModDsscTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_DSSC_SWITCH,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    val isFocused = (selectedWidget.value == uiWidgetType &&
            menuFocus.value == channelId)
    val availableState = channelParamWrapper.isChannelAvailable().observeAsState()
    val availableFourth = availableState.value
    val isAvailable = (availableFourth != null && (availableFourth.isAvailable))

    Text(
        text = stringResource(R.string.msg_afg_wave_mod_am_dssc),
        modifier = Modifier
            .layoutId("modAmDsscTitle")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )


    val modAmDssc = modParamWrapper.amDssc.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .layoutId("modAmDsscSwitch")
            .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(
                isFocused = isFocused,
                isEnabled = isAvailable,
                channelColor = channelColor
            ).clickableWithSelectChannel(
                enabled = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                selectedWidget = uiWidgetType,
            ) {
                modParamWrapper.toggleDssc()
            },
        isChecked = modAmDssc.value ?: false,

        buttonSize = 100.dp,
        textSize = switchTextSize(utilityParamWrapper),
        firstTextId = R.string.msg_afg_switch_on,
        secondTextId = R.string.msg_afg_switch_off,
        onColor = channelColor,
        isEnabled = true
    )

}
