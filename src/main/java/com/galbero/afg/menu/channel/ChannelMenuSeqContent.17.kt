package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.patternTableSize
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.dialog.waveform.PatternSettingsDialog
import com.galbero.fgen.main.menu.content.seq.PatternGridList
import com.galbero.fgen.main.menu.content.seq.onMPulseDelayClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

@Composable
private fun PatternListPreview(
    sequence: SequenceParamWrapper,
    channelParam: ChannelParamWrapper,
    utility: UtilityParamWrapper
) {
    val channelID = sequence.param.channelID
    val channelColor = getChannelColor(channelID)
    val isChannelAvailable by channelParam.isChannelAvailable.observeAsState()
    // A null state, before the LiveData has emitted, counts as unavailable.
    val isAvailable = isChannelAvailable?.isAvailable() == true
    // Table size, text size and item spacing all come from one call, so they stay consistent.
    val (patternTableSize, patternTextSize, patternItemSpace) = utility.patternTableSize()
    PatternGridList(
        modifier = Modifier
            .layoutId("patternSettingButton")
            .size(patternTableSize)
            .alpha(if (isAvailable) 1f else 0.5f),
        sequence = sequence,
        showTitle = true,
        channelColor = channelColor,
        onItemClick = {
            if (isAvailable) {
                // The channel is selected before the dialog opens so the dialog edits the channel
                // whose grid was clicked. Clicks on an unavailable channel do nothing, though the
                // grid is still drawn at half opacity.
                selectChannel(utility.param, channelID)
                PopupWindowManager.show(PatternSettingsDialog::class.java, channelID)
            }
        },
        itemSpace = patternItemSpace,
        textSize = patternTextSize
    )
}

@Composable
private fun SeqMPulseDelayTitleAndEdit(
    type: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_TRIGGER_DELAY_EDIT,
    sequence: SequenceParamWrapper,
    channelParam: ChannelParamWrapper,
    trigger: TriggerParamWrapper,
    utility: UtilityParamWrapper
) {
    val channelID = sequence.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utility.menuFocus.observeAsState()
    val selectedWidget by channelParam.selectedWidget.observeAsState()
    // Highlight only when this widget is selected and menu focus is on this channel. Both are
    // needed, so a matching widget on another channel's menu stays unhighlighted.
    val isSelected = selectedWidget == type && menuFocus == channelID
    val isChannelAvailable by channelParam.isChannelAvailable.observeAsState()
    // Only the third element of the source triple is compared against the off value. While this is
    // still null, the comparison is true, so an unknown source does not dim the widget.
    val mPulseSourceType by sequence.mPulseSourceType.value.observeAsState()
    // Dimmed when the channel is unavailable or the M-pulse source is off
    val isAvailable = isChannelAvailable?.isAvailable() == true &&
            mPulseSourceType?.third != TUIMPulseSourceEnum.UI_MPULSE_OFF.value
    Box(
        Modifier
            .layoutId("triggerDelayTitle")
            .primarySize(utility)
            .primaryMenuWidgetBackground()
            .alpha(if (isAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_list_trigger_delay),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }
    val digitEditMode by channelParam.isInDigitEditMode.observeAsState()
    // The edit cursor needs both selection and edit mode. A null edit-mode value counts as off.
    val isInDigitEditMode = isSelected && digitEditMode == true
    // A null digit index falls back to 0 when passed to the editor.
    val selectDigit by sequence.mPulseDelay.selectDigit.observeAsState()
    val mPulseDelay by sequence.mPulseDelay.value.observeAsState()
    DigitSelectionAndOperationText(
        text = pairToString(mPulseDelay),
        modifier = Modifier
            .layoutId("triggerDelayEdit")
            .primaryMenuWidgetBackground(
                isSelected,
                isAvailable,
                channelColor
            )
            .clickableWithSelectChannel(
                isAvailable,
                channelParam,
                utility,
                type
            ) {
                sequence.onMPulseDelayClick()
            },
        textStyle = utility.galberoTextStyle(),
        showEditCursor = isInDigitEditMode,
        selectDigit = selectDigit ?: 0,
        channelColor = channelColor,
        isUnitSmall = utility.isUnitSmall()
    )
}
