package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.iqTableSize
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.waveformDiagramWidth
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.dialog.waveform.IQSettingsDialog
import com.galbero.fgen.main.menu.content.seq.IqGridList
import com.galbero.fgen.main.menu.content.seq.onSeqSampleClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * Sample-rate title and editor, placed by their layout IDs in the parent layout.
 */
@Composable
private fun IQSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_IQ_SAMPLE_RATE_EDIT,
    sequenceParamWrapper : SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val curChannelColor = getChannelColor(channelID)
    val selectedChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // 当该widget被选中时才显示动态边框
    val isSelected = selectedWidget == uiWidgetType && selectedChannel == channelID

    val isChannelContainerAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null value, before the first emission, counts as unavailable, so the widget renders dimmed
    // until availability arrives.
    val isValid = isChannelContainerAvailable?.isAvailable() == true

    // 标题
    Text(
        modifier = Modifier
            .layoutId("iqSampleRateTitle")
            .alpha(if (isValid) 1f else 0.5f),
        text = stringResource(R.string.api_fgen_source_advance_list_sample),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // 采样率
    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val selectDigit by sequenceParamWrapper.sampleRate.selectDigit.observeAsState()
    val sampleRate by sequenceParamWrapper.sampleRate.value.observeAsState()
    val widgetPair = pairToString(sampleRate)
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("iqSampleRateEdit")
            .size(
                waveformDiagramWidth, channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(isSelected, isValid, curChannelColor)
            .clickableWithSelectChannel(
                isValid,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ){
                onSeqSampleClick(sequenceParamWrapper)
            },
        keyStrings = widgetPair,
        showOperation = false,
        textStyle = editTextStyle(utilityParamWrapper),
        isInDigitEditMode = (isSelected && digitEditMode == true),
        selectDigit = selectDigit ?: 0,
        selectIndexColor = curChannelColor
    )
}

@Composable
private fun IqListPreview(
    sequenceParamWrapper : SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val curChannelColor = getChannelColor(channelID)
    val isListPreviewAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isListPreviewValid = isListPreviewAvailable?.isAvailable() == true

    // The first value sizes the grid, the second is the item range, and the third pairs the data
    // index with the loop flag.
    val iqItemsSize = iqTableSize(utilityParamWrapper)

    // Seq
    IqGridList(
        modifier = Modifier
            .layoutId("seqIQSettingButton")
            .size(iqItemsSize.first)
            .alpha(if (isListPreviewValid) 1f else 0.5f),
        param = sequenceParamWrapper,
        canLoop = iqItemsSize.third.second,
        curChannelColor = curChannelColor,
        onItemClick = {
            if (isListPreviewValid) {
                // Selects this channel before the modal dialog opens, so the selection already
                // points here when it shows.
                utilityParamWrapper.param.selectChannel(channelID)
                PopupWindowManager.show(IQSettingsDialog::class.java, modal = true)
            }
        },
        itemsDataIndex = iqItemsSize.third.first,
        itemsRange = iqItemsSize.second,
    )
}
