/*
 * Three private composables each draw a title and an editable value field for one harmonic setting
 * of a continuous-mode channel: amplitude, phase or order. Each one reads shared LiveData: menu
 * focus from the utility wrapper; selected widget, channel availability and the digit-edit flag
 * from the channel wrapper; and the setting's value and chosen digit from the cont wrapper. A
 * field counts as selected only when the selected widget is its own enum type and menu focus is on
 * this channel. The title and the field carry layoutId tags, so a parent layout can place them by
 * id.
 */
package com.galbero.afg.main.menu.content.cont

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
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText

/**
 * The default uiWidgetType is the enum value this field compares against selectedWidget and passes
 * to the click handler.
 */
@Composable
private fun ContHarmAmpTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_AMP_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    //渠道
    val channel = contParamWrapper.param.channelID
    //渠道颜色
    val channelColor = getChannelColor(channel)
    //菜单焦点
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //被选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Both checks must pass. If selectedWidget is WIDGET_CONT_HARM_AMP_EDIT but menuFocus is a
    // different channel, inSelected is false, so neither the highlight nor digit editing appears.
    val inSelected = selectedWidget == uiWidgetType &&
            menuFocus == channel
    //通道可用性
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // observeAsState starts from the LiveData's current value. A null value, meaning nothing has
    // been posted yet, counts as unavailable.
    val available = channelAvailable?.isAvailable() ?: false
    //是否进入数字编辑模式
    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // isInDigitEditMode is one flag on the channel wrapper, shared by every field. Combining it
    // with inSelected means only the selected field shows the digit cursor, and a null flag counts
    // as false.
    val inDigitEdit = inSelected && inDigitEditMode == true
    //选中的数字位
    val selectDigit by contParamWrapper.harmAmpl.selectDigit.observeAsState()
    // An unavailable channel draws the title at 0.5 alpha. The "harmAmpTitle" id must match the id
    // the parent layout looks for.
    Text(
        text = stringResource(R.string.api_fgen_source_harmonic_harmampl),
        modifier = Modifier
            .layoutId("harmAmpTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    val value by contParamWrapper.harmAmpl.value.observeAsState()
    // The click lambda runs onContHarmAmpClick for this wrapper. The availability flag and widget
    // type go to clickableWithSelectChannel, and the background gets the same availability flag
    // plus the selection state.
    val eidt = Modifier
        .layoutId("harmAmpEdit")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(inSelected, available, channelColor)
        .clickableWithSelectChannel(
            available,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType
        ) { onContHarmAmpClick(contParamWrapper) }
    // A null selected digit falls back to 0. The value pair is turned into text with pairToString,
    // and displayMode is false.
    DigitSelectionAndOperationText(
        pairToString(value),
        eidt,
        style = editTextStyle,
        isInDigitEdit = inDigitEdit,
        selectDigit = selectDigit ?: 0,
        displayMode = false,
        unitColor = channelColor
    )
}
/**
 * Works like the amplitude field, but reads harmPhase and uses the phase string, the "harmPhase"
 * layout ids and onContHarmPhaseClick.
 */
@Composable
private fun ContHarmPhaseTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_PHASE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    //渠道
    val channel = contParamWrapper.param.channelID
    //渠道颜色
    val channelColor = getChannelColor(channel)
    //菜单焦点
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //被选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when the phase widget type is selected and menu focus is on this channel.
    val inSelected = selectedWidget == uiWidgetType &&
            menuFocus == channel
    //通道可用性
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val available = channelAvailable?.isAvailable() ?: false
    //是否进入数字编辑模式
    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // The shared digit-edit flag takes effect here only while the phase field is selected.
    val inDigitEdit = inSelected && inDigitEditMode == true
    //选中的数字位
    val selectDigit by contParamWrapper.harmPhase.selectDigit.observeAsState()
    Text(
        stringResource(R.string.api_fgen_source_harmonic_harmphase),
        modifier = Modifier
            .layoutId("harmPhaseTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    val value by contParamWrapper.harmPhase.value.observeAsState()
    // The "harmPhaseEdit" id and the onContHarmPhaseClick handler are the only differences from
    // the amplitude modifier chain.
    val eidt = Modifier
        .layoutId("harmPhaseEdit")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(inSelected, available, channelColor)
        .clickableWithSelectChannel(
            available,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType
        ) { onContHarmPhaseClick(contParamWrapper) }
    DigitSelectionAndOperationText(
        pairToString(value),
        eidt,
        style = editTextStyle,
        isInDigitEdit = inDigitEdit,
        selectDigit = selectDigit ?: 0,
        displayMode = false,
        unitColor = channelColor
    )
}

/**
 * Works like the amplitude field, but reads harmOrder, takes its title from api_fgen_source_order
 * and sends clicks to onContOrderClick.
 */
@Composable
private fun ContHarmOrderTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_ORDER_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    //渠道
    val channel = contParamWrapper.param.channelID
    //渠道颜色
    val channelColor = getChannelColor(channel)
    //菜单焦点
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //被选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when WIDGET_CONT_HARM_ORDER_EDIT is selected and menu focus is on this
    // channel.
    val inSelected = selectedWidget == uiWidgetType &&
            menuFocus == channel
    //通道可用性
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val available = channelAvailable?.isAvailable() ?: false
    //是否进入数字编辑模式
    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit-edit display for the order value needs both the shared flag and this field's
    // selection.
    val inDigitEdit = inSelected && inDigitEditMode == true
    //选中的数字位
    val selectDigit by contParamWrapper.harmOrder.selectDigit.observeAsState()
    Text(
        stringResource(R.string.api_fgen_source_order),
        modifier = Modifier
            .layoutId("harmOrderTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle
    )
    val value by contParamWrapper.harmOrder.value.observeAsState()
    // The "harmOrderEdit" id must match the parent layout. Clicks go through the same availability
    // gate as the other two fields.
    val eidt = Modifier
        .layoutId("harmOrderEdit")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(inSelected, available, channelColor)
        .clickableWithSelectChannel(
            available,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType
        ) { onContOrderClick(contParamWrapper) }
    // The order value is rendered the same way, with a null selected digit falling back to 0.
    DigitSelectionAndOperationText(
        pairToString(value),
        eidt,
        style = editTextStyle,
        isInDigitEdit = inDigitEdit,
        selectDigit = selectDigit ?: 0,
        displayMode = false,
        unitColor = channelColor
    )
}
