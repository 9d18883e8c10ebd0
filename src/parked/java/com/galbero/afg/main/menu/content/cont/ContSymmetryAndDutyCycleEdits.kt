/*
 * Draws the label and digit-editable value for two continuous-mode parameters: ramp symmetry and
 * square duty cycle. Each composable observes LiveData from the cont, channel and utility
 * wrappers. It combines those values into selection, availability and digit-edit flags. Then it
 * emits a dimmable Text title and a DigitSelectionAndOperationText edit field, each tagged with a
 * layoutId that a parent layout can match. The two functions follow the same steps and differ only
 * in widget type, string resource, layout ids, the parameter read and the click handler passed to
 * clickableWithSelectChannel.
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
 * Ramp symmetry pair; the default uiWidgetType is what selectedWidget is compared against, so
 * callers that pass another type change which selection highlights this field.
 */
@Composable
private fun ContRampSymmetryTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_SYMMETRY_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID = channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Both conditions must hold, for example the channel's selected widget is this type and
    // menuFocus equals this channelID; before either LiveData emits, its value is null and the
    // result is false.
    val isSelectedOnScreen = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability, before the first emission, counts as unavailable, so the title is
    // dimmed and the edit is drawn disabled until a value arrives.
    val isChannelAvailable = channelAvailable?.isAvailable() == true
    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // The digit-edit flag belongs to the whole channel, so gating it with isSelectedOnScreen keeps
    // the digit cursor off every widget except the selected one.
    val isInDigitEditMode = isSelectedOnScreen && digitEditMode == true
    val selectDigit by contParamWrapper.rampSymmetry.selectDigit.observeAsState()

    // The title stays readable at half opacity when the channel is unavailable: takeIf yields null
    // for false, so the elvis picks 0.5f, otherwise 1f.
    Text(
        text = stringResource(id = R.string.api_fgen_source_base_function_rampsymm),
        modifier = Modifier
            .layoutId("symmetryTitle")
            .alpha(alpha = 1f.takeIf { isChannelAvailable } ?: 0.5f),
        style = normalTitleTextStyle
    )
    // The displayed value and the selected digit come from separate LiveData, so either can update
    // without the other.
    val rampSymmetry by contParamWrapper.rampSymmetry.value.observeAsState()
    // Number and unit share one line. Before the selected digit emits, digit 0 is used.
    DigitSelectionAndOperationText(
        text = rampSymmetry.pairToString(),
        modifier = Modifier
            .layoutId("symmetryEdit")
            .size(
                width = channelMenuNormalEditWidth,
                height = channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(
                isSelected = isSelectedOnScreen,
                enable = isChannelAvailable,
                borderColor = channelColor
            )
            .clickableWithSelectChannel(
                enabled = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onContSymmetryClick(contParamWrapper = contParamWrapper) },
        isSeparateUnit = false,
        style = editTextStyle,
        isDigitEditMode = isInDigitEditMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor
    )
}

/**
 * Square duty-cycle pair, computed with the same selection, availability and digit-edit rules as
 * the symmetry field above.
 */
@Composable
private fun ContSquDutyCycleTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_CYCLE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID = channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isSelectedOnScreen = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isChannelAvailable = channelAvailable?.isAvailable() == true
    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEditMode = isSelectedOnScreen && digitEditMode == true
    // The digit cursor is read from squDutyCycle, so moving the digit in the symmetry field does
    // not move it here.
    val selectDigit by contParamWrapper.squDutyCycle.selectDigit.observeAsState()

    // Uses the same dimming rule as the symmetry title, with its own string resource and the
    // "dutyCycleTitle" id.
    Text(
        text = stringResource(id = R.string.api_fgen_source_base_function_squduty),
        modifier = Modifier
            .layoutId("dutyCycleTitle")
            .alpha(alpha = 1f.takeIf { isChannelAvailable } ?: 0.5f),
        style = normalTitleTextStyle
    )
    val squDutyCycle by contParamWrapper.squDutyCycle.value.observeAsState()
    // Enabled is tied to the same availability flag that dims the title, and the trailing lambda
    // is where the duty-cycle click action is hooked.
    DigitSelectionAndOperationText(
        text = squDutyCycle.pairToString(),
        modifier = Modifier
            .layoutId("dutyCycleEdit")
            .size(
                width = channelMenuNormalEditWidth,
                height = channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(
                isSelected = isSelectedOnScreen,
                enable = isChannelAvailable,
                borderColor = channelColor
            )
            .clickableWithSelectChannel(
                enabled = isChannelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) { onContDutyCycleClick(contParamWrapper = contParamWrapper) },
        isSeparateUnit = false,
        style = editTextStyle,
        isDigitEditMode = isInDigitEditMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor
    )
}
