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
import com.galbero.fgen.main.menu.content.seq.onArbSampleClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

// Draws the arbitrary sample rate title and its digit edit widget.
@Composable
private fun ArbSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // This channel ID sets both the title and edit colour and the focus check, so focus on another
    // channel leaves this widget unselected.
    val selectChannel = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(selectChannel)
    //获取菜单焦点
    val focusMenuID by utilityParamWrapper.menuFocus.observeAsState()

    //对应ID的控件是否是选中状态
    val isSelected = channelParamWrapper.selectedWidget.observeAsState().value == uiWidgetType
            && focusMenuID == selectChannel
    //对应通道是否有效
    val isEnable = channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable() ?: false
    //是否在digit编辑模式
    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit edit mode shows only when this edit widget is selected and menu focus is on this
    // sequence's channel; a true isInDigitEditMode alone does not turn it on.
    val isDigitMode = isSelected && inDigitEditMode == true

    // Until a selected digit is observed, the edit widget falls back to digit 0.
    val select = sequenceParamWrapper.arbSampleRate.selectDigit.observeAsState()
    val value = sequenceParamWrapper.arbSampleRate.value.observeAsState().value.pairToString()

    // The title drops to half opacity when the channel is unavailable; a null availability counts
    // as unavailable.
    Box(
        modifier = Modifier
            .layoutId("arbSampleRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isEnable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ){
        Text(text = stringResource(id = R.string.api_fgen_source_advance_list_sample),
            style = primaryTitleTextStyle.copy(color = channelColor))
    }

    // The edit widget gets the same isEnable as the title, so both reflect channel availability
    // together.
    DigitSelectionAndOperationText(
        text = value,
        modifier = Modifier.layoutId("arbSampleRateEdit").size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isSelected = isSelected, isEnable = isEnable, channelColor = channelColor)
            .clickableWithSelectChannel(isEnable, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                onArbSampleClick(sequenceParamWrapper)
            },
        textStyle = utilityParamWrapper.galberoTextStyle(),
        isEditMode = isDigitMode,
        selectDigit = select.value ?: 0,
        color = channelColor,
        infoSymbolsSmall = utilityParamWrapper.isUnitSmall()
    )
}
