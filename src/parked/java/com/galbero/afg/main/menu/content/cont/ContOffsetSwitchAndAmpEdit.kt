/*
 * Draws two cells of a continuous-wave channel menu: a switch that chooses between
 * amplitude/offset and high/low level display, and a numeric field that shows either the amplitude
 * or the high level according to that choice. Both observe LiveData from the wrappers. Each counts
 * as selected only when the channel's selected widget equals its own widget type and the menu
 * focus equals its channel ID. Both pass channel availability, which falls back to false while
 * unknown, to the background and click modifiers. The switch writes the choice with
 * toggleAmplOffsetAndHighLowLevelType, and the field reads it from the third element of
 * showAmplOffsetOrHighLowLevel.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.galbero.afg.R
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isAmplOffsetType
import com.galbero.afg.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.galberoTextMediumStyle
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SwitchImage2

/**
 * Switch cell; uiWidgetType defaults to the offset-switch widget, and it is compared with the
 * selected widget to decide the highlighted background.
 */
@Composable
fun ContOffsetOrLowLevelSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    //选中items的id
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //当前选中的widget
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    //true:当前item被选中 false:未被选中
    val isSelectedItem = (selectedWidget == uiWidgetType) && (menuFocus == channelID)
    //通道可用性
    val channelAvailabilityData by channelParamWrapper.isChannelAvailable.observeAsState()
    //当前通道是否可用
    val currentAvailability =
        channelAvailabilityData?.isAvailable() ?: false
    // The third element of this triple is the type that isAmplOffsetType tests; the state stays
    // null until the LiveData emits.
    val amplOffsetOrHighLowLevel by
        contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
    // isChecked is true in high/low level mode and false in amplitude/offset mode or while the
    // state is null. Clicks go through clickableWithSelectChannel with the availability flag, and
    // its trailing lambda toggles the type on the raw param objects.
    SwitchImage2(
        modifier = Modifier
            .layoutId("offsetSwitch")
            .size(channelMenuPrimaryItemWidth, channelMenuSecondaryItemHeight)
            .primaryMenuWidgetBackground(
                selected = isSelectedItem, availability = currentAvailability,
                channelColor = channelColor
            )
            .clickableWithSelectChannel(
                currentAvailability,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                toggleAmplOffsetAndHighLowLevelType(
                    contParamWrapper.param,
                    utilityParamWrapper.param
                )
            },
        // 非幅值偏移类型（高低电平）时为true
        isChecked = amplOffsetOrHighLowLevel?.let { !isAmplOffsetType(it.third) } ?: false,
        channelColor = channelColor,
        textOffs = stringResource(id = R.string.api_fgen_source_base_voltage_offset),
        textOn = stringResource(id = R.string.msg_afg_wave_basic_param_low_dou),
    )
}

/**
 * Edit cell; width and height come from the caller, while the switch takes fixed theme sizes.
 */
@Composable
fun ContAmpOrHighLevelEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    width: Dp,
    height: Dp
) {
    val channelID = contParamWrapper.param.channelID
    // 通道颜色
    val channelColor = getChannelColor(channelID)
    //选中items的id
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //当前选中的widget
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    //true:当前item被选中 false:未被选中
    val isSelectedItem = (selectedWidget == uiWidgetType) && (menuFocus == channelID)
    //通道可用性
    val channelAvailabilityData by channelParamWrapper.isChannelAvailable.observeAsState()
    //当前通道是否可用
    val currentAvailability = channelAvailabilityData?.isAvailable() ?: false
    val amplOffsetOrHighLowLevel by
        contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
    //是否为数字编辑模式
    val isInDigitEditModeValue by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Edit mode needs both selection and a true flag; a null flag counts as off, so an unselected
    // cell is never in digit edit mode.
    val isInDigitEditMode = isSelectedItem && isInDigitEditModeValue == true
    // In edit mode the selected digit comes from the amp or highLevel sub-parameter by the same
    // type test used for the text. Outside edit mode it is 0, and a null selectDigit is turned
    // into 0 where it is passed on.
    val digitSelectIndex =
        if (isInDigitEditMode) {
            val ampSelectDigit by contParamWrapper.amp.selectDigit.observeAsState()
            val highLevelSelectDigit by contParamWrapper.highLevel.selectDigit.observeAsState()
            // A null state makes this test false, so the high level branch is taken; before the
            // first emission, for example, the high level digit is used.
            if (amplOffsetOrHighLowLevel?.let { isAmplOffsetType(it.third) } ?: false) {
                ampSelectDigit
            } else {
                highLevelSelectDigit
            }
        } else {
            0
        }
    //两个可选的value(其一)
    val ampValue by contParamWrapper.amp.value.observeAsState()
    // Both values are observed on every composition, and the type test below picks one of them for
    // display.
    val highLevelValue by contParamWrapper.highLevel.value.observeAsState()
    // pairToString receives null if the chosen value's LiveData has not emitted yet.
    DigitSelectionAndOperationText(
        text = pairToString(
            /*是否使用幅值偏移参数*/
            if (amplOffsetOrHighLowLevel?.let { isAmplOffsetType(it.third) } ?: false) {
                ampValue
            } else {
                highLevelValue
            }
        ),
        modifier = Modifier
            .layoutId("amplEdit")
            .size(width, height)
            .primaryMenuWidgetBackground(
                selected = isSelectedItem,
                availability = currentAvailability,
                channelColor = channelColor
            )
            .clickableWithSelectChannel(
                currentAvailability,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The click passes the cont, output and channel wrappers to
                // onContAmplOrHighLevelClick; in this cell the utility wrapper serves only for
                // focus and the click modifier.
                onContAmplOrHighLevelClick(
                    contParamWrapper = contParamWrapper,
                    outputParamWrapper = outputParamWrapper,
                    channelParamWrapper = channelParamWrapper
                )
            },
        textStyle = galberoTextMediumStyle,
        isInDigitEditMode = isInDigitEditMode,
        // 输入行编辑模式下，需要选择的数字索引
        digitSelectIndex = digitSelectIndex ?: 0,
        channelColor = channelColor,
    )
}
