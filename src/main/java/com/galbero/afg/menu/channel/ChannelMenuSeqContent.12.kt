package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TDrvListFilterEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.seq.onArbEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.showArbFilterTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText

// Draws the arbitrary filter type title, its spinner and, for the edge adjust filter,
// the edge time edit field in the channel menu.
@Composable
private fun ArbFilterTypeTitleAndSpinner(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_FILTER_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_EDGE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channel = sequenceParamWrapper.param.channelID
    val color = getChannelColor(channel)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // A widget counts as selected only when the widget type matches and the menu focus is on this
    // channel, because the same widget type can be selected on another channel.
    val isSpinnerSelected = (selectedWidget == uiSpinnerWidgetType && menuFocus == channel)
    val isEditSelected = (selectedWidget == uiEditWidgetType && menuFocus == channel)

    val availableChan by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null value (nothing observed yet) is treated as unavailable, so the widgets start dimmed.
    val channelAvailable = availableChan?.isAvailable() ?: false

    Text(
        text = stringResource(R.string.api_fgen_source_advance_list_filter),
        modifier = Modifier
            .layoutId("arbFilterText")
            .alpha(if (channelAvailable) 1f else 0.5f),
        style = utilityParamWrapper.normalTitleTextStyle()
    )

    // The first element is shown as the spinner text; the third identifies the filter type.
    val filterType by sequenceParamWrapper.arbFilter.value.observeAsState()
    val spinnerModifier = Modifier
        .layoutId("arbFilterSpinner")
        .size(
            utilityParamWrapper.channelMenuNormalEditWidth(),
            utilityParamWrapper.channelMenuNormalItemHeight()
        )
        .secondaryMenuWidgetBackground(isSpinnerSelected, channelAvailable, color)
        // Remember the spinner bounds so the popup can be placed next to it
        .onGloballyPositioned {
            channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
        }
        .clickableWithSelectChannel(
            channelAvailable,
            channelParamWrapper,
            utilityParamWrapper,
            uiSpinnerWidgetType
        ) {
            // The bounds are read from the map at click time, so the popup uses the last position
            // recorded by onGloballyPositioned.
            showArbFilterTypeSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
            )
        }
    SpinnerStyleText(
        spinnerModifier,
        { filterType?.first },
        color = color,
        style = utilityParamWrapper.editTextStyle()
    )

    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit edit mode is shown only while this edit field is selected on the focused channel; a
    // null mode counts as off.
    val inDigitEditMode = isEditSelected && digitEditMode == true
    // A null selected digit falls back to index 0 below.
    val selectDigit by sequenceParamWrapper.arbEdgeTime.selectDigit.observeAsState()

    // filterType is null until observed, which compares false and hides the edge time field; the
    // field appears only when the third element matches the edge adjust filter.
    val edgeAdjustEnable =
        filterType?.third == TDrvListFilterEnum.DRV_FILTER_EDGE_ADJUST.value1
    val available = availableChan.isWidgetAvailable(edgeAdjustEnable)
    // Written on every recomposition, before the branch, so the map entry is refreshed even when
    // the edit field is not drawn.
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = available
    if (edgeAdjustEnable) {
        //边沿时间/%
        val edgeTimeSt by sequenceParamWrapper.arbEdgeTime.value.observeAsState()
        val edgeTime = edgeTimeSt.pairToString()
        DigitSelectionAndOperationText(
            edgeTime,
            modifier = Modifier
                .layoutId("arbEdgeTimeEdit")
                .size(
                    utilityParamWrapper.channelMenuNormalEditWidth(),
                    utilityParamWrapper.channelMenuNormalItemHeight()
                )
                .secondaryMenuWidgetBackground(isEditSelected, channelAvailable, color)
                .clickableWithSelectChannel(
                    channelAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiEditWidgetType
                ) { onArbEdgeTimeClick(sequenceParamWrapper) },
            style = utilityParamWrapper.editTextStyle(),
            inEditMode = inDigitEditMode,
            currentIndex = selectDigit ?: 0,
            color = color
        )
    }
}
