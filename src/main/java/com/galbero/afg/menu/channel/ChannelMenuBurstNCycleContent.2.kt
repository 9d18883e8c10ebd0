package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSmallEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.burst.onBurstCyclesClick
import com.galbero.fgen.main.menu.content.burst.showCyclesTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.util.MappingHelper

/**
 * Burst waveform preview tinted with the channel colour, showing the current burst trigger mode.
 */
@Composable
fun BurstWaveformDiagram(
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = burstParamWrapper.param.channelID
    val colorValue = getChannelColor(channelID)
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()

    // The first value of the triple sets the square diagram size and the third sets the waveform
    // padding.
    val size = waveformDiagramSize(utilityParamWrapper)
    val burstType = burstParamWrapper.burstType.value.observeAsState()
    WaveformDiagram(
        modifier = Modifier
            .layoutId("waveformDiagram")
            .size(size.first)
            .alpha(if (isChannelAvailable.value?.isAvailable == true) 1f else 0.5f),
        triggerMode = burstType.value?.second,
        color = colorValue,
        isShowingControllers = false,
        showWaveformPadding = size.third,
        showWaveformWH = size.first
    )
}

/**
 * Cycles title, a spinner that switches between infinite and finite cycles, and a cycle count
 * editor for the finite case.
 */
@Composable
private fun BurstCyclesTitleAndEdit(
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val context = LocalContext.current
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val isInfiniteCycles = burstParamWrapper.isInfiniteCycles.observeAsState()
    val rcycleEndEntries = MappingHelper.getList(context, R.array.api_fgen_source_burst_ncycles)
    var rcycleEndTextID = R.string.app_name
    // Entry 0 names the infinite-cycles mode and entry 1 the finite one; if the array has fewer
    // than two entries, the title falls back to the app name.
    if (rcycleEndEntries.size >= 2) {
        rcycleEndTextID = if (isInfiniteCycles.value == true) rcycleEndEntries[0].strResId else rcycleEndEntries[1].strResId
    }
    val menuFocusObserver = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetObserver = channelParamWrapper.selectedWidget.observeAsState()
    // A widget is highlighted only when it is the selected widget and the menu focus is on this
    // channel, so the same widget type on another channel stays plain.
    val isSpinnerSelected = selectedWidgetObserver.value == uiSpinnerWidgetType &&
            menuFocusObserver.value == channelID
    val isEditSelected = selectedWidgetObserver.value == uiEditWidgetType &&
            menuFocusObserver.value == channelID
    val channelAvailabilityStateObserver = channelParamWrapper.isChannelAvailable.observeAsState()
    // The widgets are enabled only when availability is known and available; an unknown state
    // disables and dims them.
    val isWidgetEnable = channelAvailabilityStateObserver.value?.isAvailable == true
    val cyclesStateObserver = burstParamWrapper.cycles.value.observeAsState()
    //Title
    Text(
        text = stringResource(R.string.api_fgen_source_burst_ncycles),
        modifier = Modifier
            .layoutId("cyclesTitle")
            .alpha(if (isWidgetEnable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    //Spinner
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("cyclesSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper),
            )
            .secondaryMenuWidgetBackground(
                selected = isSpinnerSelected,
                isEnable = isWidgetEnable,
                color = channelColor
            )
            .onGloballyPositioned {
                // Bounds are stored on every layout pass so the spinner popup opens next to the
                // widget's current position, wherever the menu has moved.
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] =
                    it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                isEnable = isWidgetEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiType = uiSpinnerWidgetType
            ) {
                showCyclesTypeSpinner(
                    context = context,
                    burstParamWrapper = burstParamWrapper,
                    bounds = channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
                )
            },
        text1 = {
            rcycleEndTextID
        },
        color1 = channelColor,
        style = editTextStyle(utilityParamWrapper)
    )

    //Edit
    if (isInfiniteCycles.value == false) {
        val isEditWidgetInEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
        // Digit editing is shown only for the selected editor; a null edit-mode state counts as
        // not editing.
        val isEditing =
            isEditSelected && (isEditWidgetInEditMode.value ?: false)
        val selectDigit = burstParamWrapper.cycles.selectDigit.observeAsState()
        val text1 = pairToString(cyclesStateObserver.value)
        DigitSelectionAndOperationText(
            modifier = Modifier
                .layoutId("cyclesEdit")
                .size(
                    width = channelMenuSmallEditWidth(utilityParamWrapper),
                    height = channelMenuNormalItemHeight(utilityParamWrapper),
                )
                .secondaryMenuWidgetBackground(
                    selected = isEditSelected,
                    isEnable = isWidgetEnable,
                    color = channelColor
                )
                .clickableWithSelectChannel(
                    isEnable = isWidgetEnable,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    uiType = uiEditWidgetType
                ) {
                    onBurstCyclesClick(burstParamWrapper)
                },
            style = editTextStyle(utilityParamWrapper),
            text1 = text1,
            isEditing = isEditing,
            selectDigit = selectDigit.value ?: 0,
            color1 = channelColor,
            isPressed = false
        )
    }
}
