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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isAmplOffsetType
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isDiff
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.content.cont.onContOffsetOrLowLevelClick
import com.galbero.fgen.main.menu.content.cont.onContPhaseClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.getGalberoTextLargeStyle
import com.galbero.fgen.main.theme.getGalberoTextMediumStyle
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground_1Yev_eo
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground_g2O1Hgs
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText_iVFncE0

/**
 * Draws the phase title and its digit-editable value for one channel. The editor is disabled while
 * PWM modulation is active.
 */
@Composable
private fun ContPhaseTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    modParamWrapper: ModParamWrapper
) {
    val channelId = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // A widget counts as selected only if it is the channel's selected widget and menu focus is on
    // this same channel.
    val selected = selectedWidget == uiWidgetType && menuFocus == channelId

    val modTypes by modParamWrapper.modType.value.observeAsState()

    val modeType by channelParamWrapper.modeType.value.observeAsState()

    // PWM is detected only when the channel mode is modulation and the modulation type is PWM.
    // Either value being null means not PWM.
    val isPWM = modeType != null
            && modeType!!.third == TApiSysModeEnum.API_MODE_MOD.value1
            && modTypes != null
            && modTypes!!.third == TApiModTypeEnum.API_MOD_PWM.value1


    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    val phaseAvailable by contParamWrapper.phase.available.observeAsState()

    var available = isWidgetAvailable(channelAvailable, phaseAvailable)

    // Phase cannot be edited while PWM modulation is active
    if (isPWM) {
        available = false
    }

    // Writes this widget's availability into the shared map on every recomposition, so the map
    // always holds the latest result.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()

    var editDigitMode = false

    // Digit editing shows only on the selected widget. An unknown edit-mode state counts as not
    // editing.
    if (selected) {
        editDigitMode = digitEditMode ?: false
    }

    val selectDigit by contParamWrapper.phase.selectDigit.observeAsState()

    // The title is drawn at half opacity when the phase cannot be edited.
    Text(
        text = stringResource(R.string.api_fgen_source_phase_phase),
        modifier = Modifier.layoutId("phaseTitle")
            .alpha(if (available) 1f else 0.5f),
        style = utilityParamWrapper.normalTitleTextStyle()
    )

    val phaseValue by contParamWrapper.phase.value.observeAsState()

    val rePhaseValue = pairToString(phaseValue)

    val phaseModifier = Modifier.layoutId("phaseEdit")
        .size(
            utilityParamWrapper.channelMenuNormalEditWidth(),
            utilityParamWrapper.channelMenuNormalItemHeight()
        ).secondaryMenuWidgetBackground_g2O1Hgs(
            selected = selected,
            available = available,
            channelColor = channelColor
        ).clickableWithSelectChannel(
            available = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType
        ) {
            onContPhaseClick(contParamWrapper)
        }

    DigitSelectionAndOperationText_iVFncE0(
        text = rePhaseValue,
        modifier = phaseModifier,
        editDigitMode = editDigitMode,
        fullSymbol = false,
        textStyle = utilityParamWrapper.editTextStyle(),
        selectDigit = selectDigit?:0,
        channelColor = channelColor
    )
}

/**
 * Shows either the offset or the low level, depending on whether the channel displays
 * amplitude/offset or high/low levels.
 */
@Composable
fun ContOffsetOrLowLevelEdit_nbWgWpA(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    width: Dp,
    height: Dp
) {
    val channelID = contParamWrapper.param.channelID

    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    val selected = (selectedWidget == uiWidgetType) && menuFocus == channelID

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    val outputType by utilityParamWrapper.outputType.value.observeAsState()


    val isPosSymmetric = (outputType?.run { third.isDiff() } ?: false)

    // Availability depends only on the channel, because the parameter's own availability is passed
    // as always true.
    val available = isWidgetAvailable(channelAvailable, true)

    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    val currOutputAmplOffset by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()

    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()

    var selectDigit: Int? = 0

    // The highlighted digit is tracked only while this widget is selected and in digit edit mode.
    // Otherwise it stays 0.
    if (selected && digitEditMode == true) {
        val selDigitOffset by contParamWrapper.offset.selectDigit.observeAsState()
        val selDigitLow by contParamWrapper.lowLevel.selectDigit.observeAsState()
        // Uses the same test as the displayed text, so the highlighted digit belongs to the value
        // being shown. A null display type falls back to low level.
        selectDigit = if (currOutputAmplOffset?.run { third.isAmplOffsetType() }?: false) {
                selDigitOffset
            } else {
                selDigitLow
            }
    }

    val contParamOffset by contParamWrapper.offset.value.observeAsState()

    val contParamLowLevel by contParamWrapper.lowLevel.value.observeAsState()

    // When the display type is null or is not amplitude/offset, the low level is shown.
    val displayText = if (currOutputAmplOffset?.run {  third.isAmplOffsetType() }?: false) {
            contParamOffset
        } else {
            contParamLowLevel
        }

    val offsetOrLowLevelModifier = Modifier
        .layoutId("offsetEdit")
        .size(width = width, height = height)
        .primaryMenuWidgetBackground_1Yev_eo(
            selected = selected,
            available = available,
            channelColor = channelColor
        )
        .clickableWithSelectChannel(
            available = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType
        ) {
            onContOffsetOrLowLevelClick(contParamWrapper)
        }
    DigitSelectionAndOperationText_iVFncE0(
        text = pairToString(displayText),
        modifier = offsetOrLowLevelModifier,
        shadowOffset = 0.5.sp,
        textStyle = if (contParamWrapper.param.isDC()) {
            // DC shows a large font, except in four-channel mode where it drops to medium. Every
            // other waveform always uses medium.
            if (utilityParamWrapper.isFourChannelMode()) getGalberoTextMediumStyle() else getGalberoTextLargeStyle()
        } else {
            getGalberoTextMediumStyle()
        },
        editDigitMode = selected && digitEditMode == true,
        selectDigit = selectDigit ?: 0,
        channelColor = channelColor,
        isSmallAsciiUnitSymbol = utilityParamWrapper.isUnitSmall()
    )
}
