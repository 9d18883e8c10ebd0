package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.normalLargeFontSize
import com.galbero.afg.theme.normalSmallFontSize
import com.galbero.afg.theme.orientation
import com.galbero.afg.theme.secondarySize
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isAmplOffsetType
import com.galbero.fgen.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SwitchImage2

/*
 * Switch between amplitude/offset and high/low level entry. On single output it
 * shows a toggle; otherwise it shows a static "DM" amplitude title.
 */
@Composable
fun ContAmpOrHighLevelSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
){
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when this widget is the channel's selected widget and the menu focus is this
    // same channel. A null focus never selects it.
    val isSelected = selectedWidget == uiWidgetType && menuFocus != null && channelID == menuFocus
    val outputTypeInfo by utilityParamWrapper.outputType.value.observeAsState()
    // Stays null until the output type has been observed. The check below treats null like
    // multi-output and shows the static title.
    val isSingleOutput = outputTypeInfo?.let { isSingleOutput(it.third) }
    val isChannelAvailable by channelParamWrapper.isChannelAvailable().observeAsState()
    // Availability depends on both the channel state and whether output is single.
    val isAvailable = isWidgetAvailable(isChannelAvailable, isSingleOutput)
    // Writes this widget's availability into the shared map on every recomposition, so the map
    // follows the latest channel and output state.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isAvailable

    if (isSingleOutput == true) {
        val showAmplOffsetOrHighLowLevelInfo by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
        // The switch is checked when the stored type is not amplitude/offset, so the high/low
        // label shows as "on".
        SwitchImage2(
            modifier = Modifier
                .layoutId("amplSwitch")
                .size(secondarySize(utilityParamWrapper, contParamWrapper, channelParamWrapper))
                .primaryMenuWidgetBackground(
                    isSelected = isSelected,
                    isClickable = isAvailable,
                    color=channelColor
                )
                .clickableWithSelectChannel(isAvailable, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                    // Each click flips between amplitude/offset and high/low level entry, but only
                    // while the widget is available.
                    toggleAmplOffsetAndHighLowLevelType(contParamWrapper.param, utilityParamWrapper.param)
                },
            checked = showAmplOffsetOrHighLowLevelInfo?.let { !isAmplOffsetType(it.third) } ?: false,
            color = channelColor,
            offtext = stringResource(id = R.string.api_fgen_source_voltage_amplitude),
            ontext = stringResource(id = R.string.msg_afg_wave_basic_param_high_dou),
            fontSize = normalSmallFontSize(utilityParamWrapper),
            fontSizeSmall = normalLargeFontSize(utilityParamWrapper),
            orientation = orientation(utilityParamWrapper),
        )
    } else {
        // This branch is not clickable. Its background uses only the channel's availability.
        Box(
            modifier = Modifier
                .layoutId("amplSwitch")
                .size(secondarySize(utilityParamWrapper, contParamWrapper, channelParamWrapper))
                .primaryMenuWidgetBackground(isChannelAvailable?.isAvailable()),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "DM " + stringResource(id = R.string.api_fgen_source_voltage_amplitude),
                style = primaryTitleTextStyle.copy(color = channelColor)
            )
        }
    }


}
