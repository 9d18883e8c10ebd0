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
import com.galbero.afg.theme.mPulseTableSize
import com.galbero.afg.theme.mToneTableSize
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.dialog.waveform.MultipulseSettingDialog
import com.galbero.fgen.dialog.waveform.MultitoneSettingDialog
import com.galbero.fgen.main.menu.content.seq.PulseGridList
import com.galbero.fgen.main.menu.content.seq.onPrbsEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.ToneGridList
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

@Composable
private fun MultiPulseListPreview(sequenceParamWrapper: SequenceParamWrapper,channelParamWrapper:ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper){
    val channelID=sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val pulseAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Before the LiveData first emits, availability is null and counts as unavailable, so the
    // preview is dimmed and clicks do nothing.
    val isAvailable= pulseAvailable?.isAvailable() ?: false
    val sizeTriple = mPulseTableSize(utilityParamWrapper)
    val items = sequenceParamWrapper.mPulseListData
    // Only the first two entries show here, fewer if the list is shorter. The triple holds the
    // table size, then font size, then row height.
    PulseGridList(modifier = Modifier
        .layoutId("seqMPulseSettingButton")
        .size(sizeTriple.first)
        .alpha(if (isAvailable) 1f else 0.5f),
        items = items.take(2),
        isPreview = true,
        tagColor = channelColor,
        onClick = {if(isAvailable){selectChannel(utilityParamWrapper.param, channelID)
            // The dialog opens only after this channel is made the selected one, and it gets the
            // same channelID.
            PopupWindowManager.show(MultipulseSettingDialog::class.java,channelID)}},
        rowHeight = sizeTriple.third,
        fontSize = sizeTriple.second
    )
}
@Composable
private fun PrbsEdgeTimeTitleAndEdit(uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_PRBS_EDGE_TIME_EDIT,sequenceParamWrapper: SequenceParamWrapper, channelParamWrapper: ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper) {
    val channelID=sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val focusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Highlight needs both conditions, so the same widget selected on a channel without menu focus
    // stays unhighlighted.
    val isSelectedMenu = selectedWidget == uiWidgetType && (channelID ==focusChannel)
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability counts as unavailable, which dims the title and edit box.
    val isAvailable = channelAvailable?.isAvailable() ?: false

    Text(
        modifier = Modifier
            .layoutId("prbsEdgeTimeText")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        text = stringResource(R.string.msg_afg_wave_basic_param_edge_time),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing shows only on the selected widget; a null edit-mode value counts as not
    // editing.
    val isEnter = isSelectedMenu && inDigitEditMode == true
    val digit by sequenceParamWrapper.prbsEdgeTime.selectDigit.observeAsState()
    val edgeTimeValue by sequenceParamWrapper.prbsEdgeTime.value.observeAsState()

    DigitSelectionAndOperationText(
        text = pairToString(edgeTimeValue),
        modifier = Modifier
            .layoutId("prbsEdgeTimeEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = isSelectedMenu,
                isAvailable = isAvailable,
                channelColor = channelColor
            )
            .clickableWithSelectChannel(isAvailable=isAvailable,
                channelParamWrapper=channelParamWrapper,
                utilityParamWrapper=utilityParamWrapper,
                uiWidgetType=uiWidgetType) {
                // Runs only through clickableWithSelectChannel, which is given the availability
                // and the widget type.
                onPrbsEdgeTimeClick(sequenceParamWrapper)
            },
        textStyle = editTextStyle(utilityParamWrapper),
        highlightIndex = digit ?: 0,
        isEnter =isEnter ,
        isEditable = false,
        tagColor = channelColor
    )
}
@Composable
private fun MultiToneListPreview(sequenceParamWrapper: SequenceParamWrapper,channelParamWrapper:ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper){
    val channelID=sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val toneAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // As in the pulse preview, a null availability dims the table and blocks the dialog.
    val isAvailable= toneAvailable?.isAvailable() ?: false
    val sizeTriple = mToneTableSize(utilityParamWrapper)
    val items = sequenceParamWrapper.mToneListData
    ToneGridList(modifier = Modifier
        .layoutId("seqMToneSettingButton")
        .size(sizeTriple.first)
        .alpha(if (isAvailable) 1f else 0.5f),
        items = items.take(2),
        isPreview = true,
        tagColor = channelColor,
        onClick = {if(isAvailable){selectChannel(utilityParamWrapper.param, channelID)
            PopupWindowManager.show(MultitoneSettingDialog::class.java,channelID)}},
        rowHeight = sizeTriple.third,
        fontSize = sizeTriple.second
    )
}
