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
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.switchTextSize
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.toggleTranState
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContTranTimeClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.isDG5000And6000

// This file holds part of the channel menu's top-level functions: the square-wave
// transition state switch and the transition time title with its editor.
@Composable
private fun ContSquTranStateTitleAndSwitch(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_TRAN_STATE_SWITCH,
    wrapper: ContParamWrapper,
    wrapper1: ChannelParamWrapper,
    wrapper2: UtilityParamWrapper
) {
    val channelID = wrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by wrapper2.menuFocus.observeAsState()
    val selectedWidget: TUIWidgetTypeEnum? by wrapper1.selectedWidget.observeAsState()
    // Highlighted only when this widget is selected and menu focus is on this channel, so the same
    // widget on another channel stays plain.
    val selected = selectedWidget == tuiwte && menuFocus == channelID
    val enable by wrapper1.isChannelAvailable().observeAsState()
    val modeType by wrapper1.modeType.value.observeAsState()
    val modeTypeValid = modeType?.third == TApiSysModeEnum.API_MODE_CONT.value1
    val carrierName by wrapper2.model.value.observeAsState()
    // A model not yet observed counts as not DG5000/6000, which hides the row.
    val isDG6000 = carrierName?.let { isDG5000And6000(it) } ?: false
    val outputType by wrapper2.outputType.value.observeAsState()
    val isOutputDifferential = outputType?.third == TApiDeviceOutputTypeEnum.API_OUTPUT_AMP_DIFF.value1
    // Availability needs the channel to be available, CONT mode, a DG5000/6000 model and
    // non-differential output.
    val isWidgetAvailable =  isWidgetAvailable(enable, modeTypeValid)&& isDG6000 && !isOutputDifferential
    // Written on every recomposition, including when the row below is not drawn; the entry is then
    // false.
    wrapper1.widgetsAvailableMap[tuiwte] = isWidgetAvailable
    // The row is drawn only on DG5000/6000 models without differential output; otherwise this
    // composable emits nothing.
    if(isDG6000 && !isOutputDifferential){
        // The title is dimmed to half opacity when unavailable but still shown.
        Text(text = stringResource(id = R.string.api_fgen_source_function_square_tran_state),
            modifier = Modifier
                .layoutId("tranStateTitle")
                .alpha(if (isWidgetAvailable) 1f else 0.5f)
            ,
            style = normalTitleTextStyle(wrapper2)
        )
        val tranStateSwitch by wrapper.squTranState.value.observeAsState()
        val switchModifier = Modifier
            .layoutId("tranStateSwitch")
            .size(
                width = 100.dp,
                height = channelMenuNormalItemHeight(wrapper2)
            )
            .secondaryMenuWidgetBackground(
                selected = selected,
                availableWidget = isWidgetAvailable,
                channelColor = color
            )
            .clickableWithSelectChannel(
                enabled = isWidgetAvailable,
                channelParamWrapper = wrapper1,
                utilityParamWrapper = wrapper2,
                widgetsTypeEnum = tuiwte
            ) {
                // Toggles the stored parameter; the switch redraws when squTranState reports the
                // new value.
                toggleTranState(wrapper.param)
            }
        // Always drawn enabled; clicks are gated by the modifier's enabled flag, and dimming comes
        // from the background.
        SwitchButton(
            switchOn = tranStateSwitch ?: false,
            switchWidth = 100.dp,
            textSize = switchTextSize(wrapper2),
            onText = R.string.msg_afg_switch_on,
            offText =  R.string.msg_afg_switch_off,
            channelColor = color,
            enable = true,
            modifier = switchModifier
        )
    }
}

/**
 * Transition time title and digit editor for square-wave continuous output.
 */
@Composable
private fun ContSquTranTimeTitleAndEdit(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_TRAN_TIME_EDIT,
    wrapper: ContParamWrapper,
    wrapper1: ChannelParamWrapper,
    wrapper2: UtilityParamWrapper
) {
    val channelID = wrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by wrapper2.menuFocus.observeAsState()
    val selectedWidget by wrapper1.selectedWidget.observeAsState()
    val selected = selectedWidget == tuiwte && menuFocus == channelID
    val enable by wrapper1.isChannelAvailable().observeAsState()
    val squTranState by wrapper.squTranState.value.observeAsState()
    val carrierName by wrapper2.model.value.observeAsState()
    val isDG6000 = carrierName?.let { isDG5000And6000(it) } ?: false
    val outputType by wrapper2.outputType.value.observeAsState()
    val isOutputDifferential = outputType?.third == TApiDeviceOutputTypeEnum.API_OUTPUT_AMP_DIFF.value1
    // Unlike the switch, this gate uses the transition state in place of the CONT mode check, so
    // the time editor follows the switch setting.
    val isWidgetAvailable =  isWidgetAvailable(enable,squTranState) && isDG6000 && ! isOutputDifferential
    // Written even when the editor is hidden, in which case the entry is false.
    wrapper1.widgetsAvailableMap[tuiwte] = isWidgetAvailable
    if(isDG6000 && ! isOutputDifferential){
        val isEditMode by wrapper1.isInDigitEditMode().observeAsState()
        // Digit editing shows only on the selected widget; a null edit mode counts as off.
        val isDigitEditMode = selected && isEditMode ==true
        val digit by wrapper.squTranTime.selectDigit.observeAsState()
        Text(text = stringResource(id = R.string.api_fgen_source_function_square_tran_time),
            modifier = Modifier
                .layoutId("tranTimeTitle")
                .alpha(if (isWidgetAvailable) 1f else 0.5f)
            ,
            style = normalTitleTextStyle(wrapper2)
        )
        val dataStr by wrapper.squTranTime.value.observeAsState()
        val dataShowStr = pairToString(dataStr)
        val widthEdit = channelMenuNormalEditWidth(wrapper2)
        val boxModifier = Modifier
            .layoutId("tranTimeEdit")
            .size(
                width = widthEdit,
                height = channelMenuNormalItemHeight(wrapper2)
            )
            .secondaryMenuWidgetBackground(
                selected = selected,
                availableWidget = isWidgetAvailable,
                channelColor = color
            )
            .clickableWithSelectChannel(
                enabled = isWidgetAvailable,
                channelParamWrapper = wrapper1,
                utilityParamWrapper = wrapper2,
                widgetsTypeEnum = tuiwte,
                doubleClick = {
                    onContTranTimeClick(wrapper)
                }
            )
        val textStyle = editTextStyle(wrapper2)
        DigitSelectionAndOperationText(
            dataShowStr = dataShowStr,
            modifier = boxModifier,
            isEdit = isDigitEditMode,
            digit = digit ?: 0,
            channelColor = color,
            moveSelectWidget = false,
            digitTextStyle = textStyle
        )
    }
}
