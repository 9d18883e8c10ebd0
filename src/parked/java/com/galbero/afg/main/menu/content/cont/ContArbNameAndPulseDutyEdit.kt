/*
 * Draws two read-only parts of the continuous-output channel menu: the arbitrary-wave name with
 * its title, and a field that shows either the pulse duty cycle or the pulse width. Both read
 * their values from LiveData on ContParamWrapper through observeAsState, so the UI redraws when
 * those values change. The duty-or-width field also reads ChannelParamWrapper and
 * UtilityParamWrapper to decide whether it is highlighted, usable and in digit-edit mode. Each
 * element gets a layoutId string so that an enclosing layout can place it by that id.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.cil.TApiPulseUnitEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText

@Composable
fun ContArbWaveNameTitleAndText(
    contParamWrapper: ContParamWrapper
) {
    // A null value before the LiveData first emits is shown as an empty string further down.
    val arbWaveType by contParamWrapper.arbTypeStr.value.observeAsState()
    Text(
        text = stringResource(R.string.api_fgen_source_base_function_function),
        modifier = Modifier.layoutId("arbWaveTitle").alpha(0.5f),
        style = normalTitleTextStyle
    )
    // The name box has the same size and background as an edit field, but it has no click handler
    // and is drawn at half opacity, so it can only be read.
    Box(
        modifier = Modifier
            .layoutId("arbWaveName")
            .size(channelMenuSecondaryEditWidth, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground()
            .padding(horizontal = 5.dp)
            .alpha(0.5f),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = arbWaveType ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = editTextStyle
        )
    }
}

/**
 * Shows the duty cycle or the pulse width, picked by the third value of showDutyOrWidth; a click
 * selects this widget for the channel.
 */
@Composable
private fun ContPulseDutyCycleOrWidthEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val currentChannelID = contParamWrapper.param.channelID
    val color = getChannelColor(currentChannelID)
    val menuFocus by  utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The field counts as selected only when the selected widget type matches and the menu focus
    // is on this same channel, so a match on another channel's menu does not highlight it.
    val isWidgetSelect = (selectedWidget == uiWidgetType)
            && (menuFocus == currentChannelID)
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability value counts as unavailable, which both dims the background and disables
    // the click.
    val isChannelAvailable = channelAvailable?.isAvailable() == true

    val showDutyOrWidth by contParamWrapper.showDutyOrWidth.value.observeAsState()

    val isSelectDigitMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditMode = (isWidgetSelect && isSelectDigitMode == true)
    // Both selected-digit values are observed, and the one for the unit being shown is used;
    // outside digit-edit mode the digit is 0.
    val selectDigit = if (isInDigitEditMode) {
        val dutyCycleSelectDigit by contParamWrapper.pulseDutyCycle.selectDigit.observeAsState()
        val widthSelectDigit by contParamWrapper.pulseWidth.selectDigit.observeAsState()
        if (showDutyOrWidth?.third == TApiPulseUnitEnum.API_DUTY.value1) {
            dutyCycleSelectDigit
        } else {
            widthSelectDigit
        }
    } else {
        0
    }


    val contPulseDutyCycle by contParamWrapper.pulseDutyCycle.value.observeAsState()
    val contPulseWidth by contParamWrapper.pulseWidth.value.observeAsState()
    // The same check on the third value of showDutyOrWidth as above, so the text and the selected
    // digit always refer to the same value.
    val contDutyCycleOrWidthStr = if (showDutyOrWidth?.third == TApiPulseUnitEnum.API_DUTY.value1) {
        pairToString(contPulseDutyCycle)
    } else {
        pairToString(contPulseWidth)
    }

    DigitSelectionAndOperationText(
        text = contDutyCycleOrWidthStr,
        modifier = Modifier
            .layoutId("dutyOrWidthEdit")
            .size(225.dp, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(isWidgetSelect, isChannelAvailable, color)
            .clickableWithSelectChannel(
                isEnable = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                selectedWidgetType = uiWidgetType,
                onClickAction = {
                    onContDutyOrWidthClick(contParamWrapper)
                }
            ),
        enableOperation = false,
        style = editTextStyle,
        selectDigit = selectDigit ?: 0,
        isWidgetSelect = isInDigitEditMode,
        backGroundColor = color
    )
}
