package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SwitchImage2

// Offset / low-level switch: a toggle for single output, otherwise a plain label.
@Composable
fun ContOffsetOrLowLevelSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelTextColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val currMenuFocus = menuFocus.value
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when this widget is the selected one and the menu focus is on this same
    // channel; a null focus never counts as focused.
    val isChannelWidgetFocused =
        selectedWidget.value == uiWidgetType && currMenuFocus != null && currMenuFocus == channelID
    val multiOutputTypeMap = utilityParamWrapper.outputType.value.observeAsState()
    val channelIdToOutputType = multiOutputTypeMap.value
    val isSingleOutput =
        channelIdToOutputType?.third?.let {
            isSingleOutput(it)
        }
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    val channelAvailable = isWidgetAvailable(isChannelAvailable.value, isSingleOutput)
    // This map entry is rewritten on every recomposition, so it tracks the latest observed
    // availability.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = channelAvailable

    // isSingleOutput is nullable, so a null (output types not yet observed) takes the label
    // branch, the same as multi-output.
    if (isSingleOutput == true) {
        val ampOffsetOrHighLowLevel = contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
        // The switch state is the negation of isAmplOffsetType; it defaults to false while the
        // observed value is still null.
        val ret = ampOffsetOrHighLowLevel.value?.let {
            isAmplOffsetType(it.third).not()
        } ?: false
        SwitchImage2(
            modifier = Modifier
                .layoutId("offsetSwitch")
                .size(
                    secondarySize(
                        utilityParamWrapper,
                        contParamWrapper,
                        channelParamWrapper
                    )
                ).primaryMenuWidgetBackground(
                isWidgetFocused = isChannelWidgetFocused,
                isWidgetAvailable = channelAvailable,
                color = channelTextColor,
            ).clickableWithSelectChannel(
                isWidgetAvailable = channelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                channelWidgetType = uiWidgetType,
            ) {
                contParamWrapper.param.run {
                    toggleAmplOffsetAndHighLowLevelType(utilityParamWrapper.param)
                }

                // The explicit Unit makes the lambda's value Unit instead of whatever run returns.
                Unit
            },
            offsetSw = ret,
            textColor = channelTextColor,
            nameOn = stringResource(id = R.string.api_fgen_source_voltage_offset),
            nameOff = stringResource(id = R.string.msg_afg_wave_basic_param_low_dou),
            smallTextSize = normalSmallFontSize(utilityParamWrapper),
            largeTextSize = normalLargeFontSize(utilityParamWrapper),
            orientation = orientation(utilityParamWrapper)
        )
    } else {
        // This label has no click handler, so the type cannot be toggled here. Its availability
        // comes from isChannelAvailable alone, not the combined channelAvailable, and no focus
        // highlight is passed.
        Box(
            modifier = Modifier
                .layoutId("offsetSwitch")
                .size(
                    secondarySize(
                        utilityParamWrapper,
                        contParamWrapper,
                        channelParamWrapper
                    )
                ).primaryMenuWidgetBackground(
                isWidgetAvailable = isChannelAvailable.value?.isAvailable()
            ),
            contentAlignment = Alignment.Center,
        ) {
            // The label text is the offset string with a "CM " prefix.
            Text(
                text = "CM ${stringResource(id = R.string.api_fgen_source_voltage_offset)}",
                style = primaryTitleTextStyle.copy(color = channelTextColor)
            )
        }
    }
}
