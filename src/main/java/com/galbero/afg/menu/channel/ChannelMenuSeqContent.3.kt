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
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.seq.showManualTypeSpinner
import com.galbero.fgen.main.menu.content.seq.showTriggerTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Layout ids used by the parent layout to place each title and spinner; they must match the ids it
 * measures.
 */
const val PO_SEQUENCE_TRIGGER = "triggerText"

const val PO_SEQUENCE_TRIGGER_SPINNER = "triggerSpinner"

const val PO_SEQUENCE_MANUAL = "manualText"

const val PO_SEQUENCE_MANUAL_SPINNER = "manualSpinner"

/**
 * Title and spinner for the sequence trigger type of one channel, dimmed when the channel is
 * unavailable.
 */
@Composable
private fun SeqTriggerTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_TRIGGER_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val pChannelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when this widget is the channel's selected widget and menu focus is on this
    // same channel.
    val uiSelected = selectedWidget == uiWidgetType && menuFocus == channelID
    val pChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Until the LiveData emits, the value is null and the row is treated as unavailable: the title
    // is drawn at half opacity and the spinner gets a false enable flag.
    val uiEnable = pChannelAvailable != null && isAvailable(pChannelAvailable!!)
    Text(
        text = stringResource(R.string.api_fgen_source_advance_list_trigger),
        modifier = Modifier
            .layoutId(PO_SEQUENCE_TRIGGER)
            .alpha(if (uiEnable) 1F else 0.5F),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // Shows the first element of the current trigger value; before any value arrives, the spinner
    // text is null.
    val pTriggerInfo = sequenceParamWrapper.trigger.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId(PO_SEQUENCE_TRIGGER_SPINNER)
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                uiSelected,
                uiEnable,
                pChannelColor
            )
            .onGloballyPositioned {
                // Recorded on every layout pass so the click handler below reads this widget's
                // latest position in the root. The map is keyed by widget type, so each widget
                // needs its own type.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                uiEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The bounds are looked up at click time rather than captured, so the spinner is
                // placed using where the widget was last laid out.
                showTriggerTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        spinnerTextToString = {
            pTriggerInfo.value?.let {
                it.first
            }
        },
        editTextColor = pChannelColor,
        textStyle = editTextStyle(utilityParamWrapper)
    )
}

/**
 * Same structure as the trigger row, but for the manual setting, with its own widget type as the
 * bounds and selection key.
 */
@Composable
private fun SeqManualTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_MANUAL_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val pChannelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val uiSelected = selectedWidget == uiWidgetType && menuFocus == channelID
    val pChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val uiEnable = pChannelAvailable != null && isAvailable(pChannelAvailable!!)
    Text(
        text = stringResource(R.string.api_fgen_source_advance_list_manual),
        modifier = Modifier
            .layoutId(PO_SEQUENCE_MANUAL)
            .alpha(if (uiEnable) 1F else 0.5F),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // Shows the first element of the current manual value, or null before one arrives.
    val pManualInfo = sequenceParamWrapper.manual.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId(PO_SEQUENCE_MANUAL_SPINNER)
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                uiSelected,
                uiEnable,
                pChannelColor
            )
            .onGloballyPositioned {
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                uiEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                showManualTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        spinnerTextToString = {
            pManualInfo.value?.let {
                it.first
            }
        },
        editTextColor = pChannelColor,
        textStyle = editTextStyle(utilityParamWrapper)
    )
}
