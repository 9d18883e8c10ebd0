/*
 * Draws one channel's modulation sub-menu widgets: a waveform diagram, a polarity title with
 * spinner, and a DSSC title with on/off switch. Each composable reads LiveData from the mod,
 * channel and utility wrappers through observeAsState, so it recomposes when those values change.
 * A widget is highlighted only when the channel's selected widget matches its widget type and the
 * utility menu focus equals this channel's ID. The polarity spinner records its on-screen bounds
 * in the channel wrapper's bounds map during layout, and its click reads them back to open the
 * spinner. The DSSC switch click toggles DSSC through the mod wrapper. The layoutId strings tag
 * each element for placement by the layout that hosts them.
 */
package com.galbero.afg.main.menu.content.mod

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import com.galbero.afg.R
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.content.WaveformDiagram
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.waveformDiagramWidth
import com.galbero.afg.main.theme.waveformDiagramHeight
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.view.SpinnerStyleText
import com.galbero.afg.view.SwitchButton2

// Composables that draw the modulation waveform diagram, the polarity title and spinner,
// and the DSSC title and switch.
@Composable
private fun ModWaveformDiagram(
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper
) {
    // The channel ID picks the channel colour that tints the diagram.
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    // A null LiveData value counts as unavailable, so the widget is drawn at half opacity until
    // availability is known and available.
    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState()
            .value?.isAvailable() == true

    // The second element of the observed mod type is the waveform to draw; a null mod type passes
    // a null waveform.
    val modType by modParamWrapper.modType.value.observeAsState()

    WaveformDiagram(
        modifier = Modifier
            .layoutId("waveformDiagram")
            .size(
                waveformDiagramWidth,
                waveformDiagramHeight
            )
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        waveform = modType?.second,
        channelColor = channelColor,
        secondaryMenuVisible = false
    )
}

/**
 * The widget type defaults to the polarity spinner and is the key for both selection state and the
 * stored bounds.
 */
@Composable
private fun ModPolarityTitleAndSpinner(
    context: Context,
    widgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    // Both conditions must hold, so a widget selected in another channel's menu stays
    // unhighlighted here.
    val selectedChannel = menuFocus == channelID

    val selected =
        channelParamWrapper.selectedWidget.observeAsState().value == widgetType && selectedChannel

    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState()
            .value?.isAvailable() == true

    Text(
        text = stringResource(R.string.api_fgen_source_base_ask_polarity),
        modifier = Modifier
            .layoutId("modPolarityTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    val modType by modParamWrapper.modType.value.observeAsState()
    val askPolarity by modParamWrapper.askPolarity.value.observeAsState()
    val fskPolarity by modParamWrapper.fskPolarity.value.observeAsState()
    val pskPolarity by modParamWrapper.pskPolarity.value.observeAsState()

    // The third element of the mod type chooses which polarity LiveData to show. For FSK it is
    // fskPolarity. Any other value, including a null mod type, falls back to askPolarity.
    val polarity = when (modType?.third) {
        TApiModTypeEnum.API_MOD_ASK.value1 -> askPolarity
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskPolarity
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskPolarity
        else -> askPolarity
    }

    // onGloballyPositioned overwrites this widget's entry in the bounds map after each layout, so
    // the click handler below reads the latest position. The displayed value is the first element
    // of the chosen polarity, and remember(polarity) rebuilds that lambda only when the polarity
    // changes.
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("modPolaritySpinner")
            .size(
                channelMenuNormalEditWidth,
                channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(selected, isChannelAvailable, channelColor)
            .onGloballyPositioned { layoutCoordinates ->
                channelParamWrapper.widgetBoundsIntRootMap[widgetType] =
                    layoutCoordinates.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enable = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = widgetType
            ) {
                // Opens the polarity spinner for this mod wrapper, anchored at the bounds stored
                // for this widget type. The entry is null if the widget has not yet been laid out.
                showModPolaritySpinner(
                    context,
                    modParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[widgetType]
                )
            },
        value = remember(polarity) {
            { polarity?.first }
        },
        valueColor = channelColor
    )
}

/**
 * Works like the polarity widget but shows a switch with a fixed 100 dp width instead of a
 * spinner, and records no bounds.
 */
@Composable
private fun ModDsscTitleAndSwitch(
    widgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_DSSC_SWITCH,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedChannel = menuFocus == channelID

    val selected =
        channelParamWrapper.selectedWidget.observeAsState().value == widgetType && selectedChannel

    val isChannelAvailable =
        channelParamWrapper.isChannelAvailable.observeAsState()
            .value?.isAvailable() == true

    Text(
        text = stringResource(R.string.msg_afg_wave_mod_am_dssc),
        modifier = Modifier
            .layoutId("modAmDsscTitle")
            .alpha(if (isChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    // A null DSSC value is shown as off.
    val amDssc by modParamWrapper.amDssc.value.observeAsState()

    // The switch's on colour depends on the channel: channel 1 gets its own colour, and every
    // other channel ID shares a second one.
    SwitchButton2(
        modifier = Modifier
            .layoutId("modAmDsscSwitch")
            .size(100.dp, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, isChannelAvailable, channelColor)
            .clickableWithSelectChannel(
                enable = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = widgetType
            ) {
                // The click only asks the mod wrapper to toggle DSSC; the checked state updates
                // when amDssc emits its new value.
                modParamWrapper.toggleDssc()
            },
        isChecked = amDssc ?: false,
        width = 100.dp,
        textSize = 16.sp,
        onText = R.string.msg_afg_switch_on,
        offText = R.string.msg_afg_switch_off,
        colorOn = Color(if (channelID == 1) 0xFFF1E504 else 0xFF00FFFF),
        showOnOffIndicator = true
    )
}
