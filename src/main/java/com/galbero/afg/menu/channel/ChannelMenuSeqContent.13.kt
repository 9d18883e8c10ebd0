package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * Shows the function-shape title and the arbitrary waveform name for this sequence's channel. The
 * name box has no input handler here; it only reflects selection and focus.
 */
@Composable
private fun ArbWaveNameTitleAndEdit(
    uiWaveNameWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_M_PLUS_SOURCE_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The sequence's own channel ID picks the indicator color and is compared with the menu focus
    // below.
    val channelId = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId = channelId)
    val focusMenu =
        utilityParamWrapper.menuFocus.observeAsState()
    // Highlighted only while this widget is selected and the menu focus is on this channel
    val isEditSelected =
        uiWaveNameWidgetType == channelParamWrapper.selectedWidget.observeAsState().value && channelId == focusMenu.value
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // The title is dimmed to half opacity. Its layout ID must match the one the enclosing layout
    // places.
    Text(
        text = stringResource(id = R.string.api_fgen_source_function_shape),
        modifier = Modifier
            .layoutId("arbWaveformNameTitle")
            .alpha(0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )
    // The name is null until the LiveData first emits, and shows as an empty string until then.
    val waveName = sequenceParamWrapper.arbWave.value.observeAsState()
    Box(
        modifier = Modifier
            .layoutId("arbWaveformNameEdit")
            .size(
                width = channelMenuSecondaryEditWidth(utilityParamWrapper = utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .primaryMenuWidgetBackground(
                selected = isEditSelected,
                enabled = false,
                indicatorColor = channelColor
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // Long waveform names stay on one line and end in an ellipsis inside the fixed-size box.
        Text(
            text = waveName.value ?: "",
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = editTextStyle(utilityParamWrapper = utilityParamWrapper)
        )
    }
}

/**
 * Shows the start frequency title and its digit-editable value, both tinted with the sequence
 * channel's color.
 */
@Composable
private fun SeqStartFreqTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_START_FREQ_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelColor = getChannelColor(channelId = sequenceParamWrapper.param.channelID)
    Box(
        contentAlignment = Alignment.Center,
        modifier = primarySize(
            modifier = Modifier.layoutId(layoutId = "startFreqTitle"),
            sizes = utilityParamWrapper
        ).primaryMenuWidgetBackground().alpha(0.5f)
    ) {
        // The text is colored by channel, while the surrounding box dims it to half opacity.
        Text(
            text = stringResource(id = R.string.api_fgen_source_advance_list_start_freq),
            style = primaryTitleTextStyle.copy(color = channelColor),
        )
    }

    val isInDigitMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val selectDigit = sequenceParamWrapper.startFreq.selectDigit.observeAsState()
    val startFreq = sequenceParamWrapper.startFreq.value.observeAsState()
    // With no digit selected yet, the highlighted digit falls back to index 0. isSelected is
    // always false here. The larger font is used when isUnitSmall is true.
    DigitSelectionAndOperationText(
        textToDisplay = pairToString(value = startFreq.value),
        modifier = Modifier.layoutId(layoutId = "startFreqEdit").primaryMenuWidgetBackground(
            selected = false,
            enabled = false,
            indicatorColor = channelColor
        ),
        textStyle = galberoTextStyle(sizes = utilityParamWrapper),
        isSelected = false,
        digitIndex = selectDigit.value ?: 0,
        color = channelColor,
        isLargerFont = isUnitSmall(utilityParamWrapper)
    )
}
