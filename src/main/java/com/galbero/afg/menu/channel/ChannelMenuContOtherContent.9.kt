package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import com.galbero.afg.theme.isUnitSmall
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isAmplOffsetType
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isDiff
import com.galbero.fgen.main.menu.content.cont.onContAmplOrHighLevelClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.getGalberoTextMediumStyle
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

// Amplitude or high/low level edit widget of a channel menu.
@Composable
fun ContAmpOrHighLevelEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    width: Dp,
    height: Dp
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val menuID = channelParamWrapper.selectedWidget.observeAsState()
    // The widget is enabled only while it is the selected widget and menu focus is on this
    // widget's channel.
    val enabled = menuID.value == uiWidgetType && menuFocus.value == channelID
    val selectedAmplOffsetOrHighLowLevel = contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEditWidget = enabled && isInDigitEditMode.value == true
    // A null selection counts as high/low level mode, so the high-level value and digit are used
    // until a selection is observed.
    val showAmplOffsetCase =
        selectedAmplOffsetOrHighLowLevel.value != null && isAmplOffsetType(selectedAmplOffsetOrHighLowLevel.value!!.third)
    // The highlighted digit index falls back to 0 when not editing or when no digit has been
    // observed yet.
    val dp = if (showEditWidget) {
        val selectedAmplReactive = contParamWrapper.amp.selectDigit.observeAsState()
        val selectedHighLevelReactive = contParamWrapper.highLevel.selectDigit.observeAsState()
        if (showAmplOffsetCase) {
            selectedAmplReactive.value ?: 0
        } else {
            selectedHighLevelReactive.value ?: 0
        }
    } else {
        0
    }

    val amplReactive = contParamWrapper.amp.value.observeAsState()
    val highLevelReactive = contParamWrapper.highLevel.value.observeAsState()
    // This uses the same mode test as showAmplOffsetCase, so the text and the digit index always
    // come from the same parameter.
    val text = if (selectedAmplOffsetOrHighLowLevel.value?.let { isAmplOffsetType(it.third) } == true) {
        amplReactive.value
    } else {
        highLevelReactive.value
    }

    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()

    val outputTypeTriple = utilityParamWrapper.outputType.value.observeAsState()
    // A null output type is treated as not differential.
    val isDiffOutputType = outputTypeTriple.value?.let { isDiff(it.third) } ?: false

    // The second argument is false only when high/low level mode is shown under a differential
    // output type. Amplitude/offset mode always passes true.
    val available = isWidgetAvailable(isChannelAvailable.value, showAmplOffsetCase || !isDiffOutputType)
    // The availability for this widget type is written on every recomposition, before
    // checkAndSelectWidget is told the same value.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    channelParamWrapper.checkAndSelectWidget(
        uiWidgetType,
        available
    )
    DigitSelectionAndOperationText(
        content = text.pairToString(),
        modifier = Modifier
            .layoutId("amplEdit")
            .size(width, height)
            .primaryMenuWidgetBackground(enabled, available, channelColor)
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
            },
        textStyle = getGalberoTextMediumStyle(),
        showEditWidget = showEditWidget,
        digitIndex = dp,
        textColor = channelColor,
        unitSmall = isUnitSmall(utilityParamWrapper)
    )
}
