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
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.seq.onSeqSampleClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

// Draws the sample-rate title and the sample-rate edit widget of the sequence channel menu.
@Composable
private fun SeqSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focus needs both checks: this widget selected and the menu focused on this channel, so
    // another channel's menu with the same widget selected does not light this one up.
    val hasFocus = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null (not yet observed) availability counts as unavailable.
    val isAvailable = isChannelAvailable?.isAvailable() == true

    // The layout ids are what a parent layout matches children by, so renaming them changes which
    // child is found.
    Box(
        modifier = Modifier
            .layoutId("sampleRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_advance_list_sample),
            style = primaryTitleTextStyle.copy(color = color)
        )
    }

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // The digit-edit flag is channel-wide, so it only shows here while this widget holds focus.
    val isInDigitEditMode2 = hasFocus && isInDigitEditMode == true

    // Until a digit index arrives, the widget falls back to index 0.
    val selectDigit by sequenceParamWrapper.sampleRate.selectDigit.observeAsState()
    val sampleRateValue by sequenceParamWrapper.sampleRate.value.observeAsState()
    val sampleRate = sampleRateValue.pairToString()
    val modifier = Modifier
        .layoutId("sampleRateEdit")
        .size(
            channelMenuPrimaryEditWidth(utilityParamWrapper = utilityParamWrapper),
            channelMenuPrimaryItemHeight(utilityParamWrapper = utilityParamWrapper)
        ).primaryMenuWidgetBackground(hasFocus = hasFocus, isAvailable = isAvailable, color = color)
        .clickableWithSelectChannel(isAvailable, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
            onSeqSampleClick(sequenceParamWrapper)
        }
    // The text is half transparent and not clickable while the channel is unavailable.
    DigitSelectionAndOperationText(
        text = sampleRate,
        modifier = modifier,
        style = galberoTextStyle(utilityParamWrapper = utilityParamWrapper),
        selected = isInDigitEditMode2,
        selectedIndex = selectDigit ?: 0,
        selectColor = color,
        isSmallSize = isUnitSmall(utilityParamWrapper)
    )
}
