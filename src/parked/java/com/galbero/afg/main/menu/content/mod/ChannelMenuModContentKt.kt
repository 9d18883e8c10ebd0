/*
 * Builds the second modulation row for one channel: a title or a PWM switch, then an editable
 * value field. Every displayed quantity is LiveData from the wrapper objects, observed as Compose
 * state, so any change recomposes the row. Availability comes from the modulation type, the
 * duty/width choice and per-parameter availability flags. It is written into the channel's
 * widgetsAvailableMap and also gates styling and clicks. A click first selects the widget through
 * clickableWithSelectChannel, then runs either the duty/width toggle or the value-edit handler.
 */
package com.galbero.afg.main.menu.content.mod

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
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isDutyType
import com.galbero.afg.data.cont.toggleDutyAndWidthType
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.mod.getModText2
import com.galbero.afg.data.mod.getModText2SelectDigit
import com.galbero.afg.data.mod.getModText2TitleStringRes
import com.galbero.afg.data.mod.isModText2Available
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.ChannelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.ChannelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.ChannelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.PrimaryTitleTextStyle
import com.galbero.afg.main.theme.GalberoTextLargeStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SwitchImage2

// Draws the second modulation row of the channel menu: a title (or, for PWM, the duty/width
// deviation switch) followed by the editable ModText2 value.
@Composable
private fun ModText2TitleSwitchAndEdit(
    uiSwitchWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_DUTY_DEV_SWITCH,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // channelId sets the channel color and is also compared with menuFocus, so highlighting
    // happens only while this channel holds the menu focus.
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Both conditions must hold. If either observed state is still null, the comparison fails and
    // the field is not selected.
    val isEditSelected =
        if (selectedWidget == uiEditWidgetType && menuFocus == channelId) true else false
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Only the .third component of modType and showDutyOrWidth is read in this function. It is the
    // value compared with TApiModTypeEnum entries and checked with isDutyType.
    val modType by modParamWrapper.modType.value.observeAsState()
    val showDutyOrWidth by contParamWrapper.showDutyOrWidth.value.observeAsState()
    val amDepthAvailable by modParamWrapper.amDepth.available.observeAsState()
    val fmFreqDevAvailable by modParamWrapper.fmFreqDev.available.observeAsState()
    val pmDevAvailable by modParamWrapper.pmDev.available.observeAsState()
    val sumScaleAvailable by modParamWrapper.sumScale.available.observeAsState()
    val askAmplAvailable by modParamWrapper.askAmpl.available.observeAsState()
    val fskHopFreqAvailable by modParamWrapper.fskHopFreq.available.observeAsState()
    val pskPhaseAvailable by modParamWrapper.pskPhase.available.observeAsState()
    val pwmWidthDevAvailable by modParamWrapper.pwmWidthDev.available.observeAsState()
    val pwmDutyDevAvailable by modParamWrapper.pwmDutyDev.available.observeAsState()
    // The resolver gets the type, the duty flag and all nine availability flags. When
    // showDutyOrWidth is null, the duty argument is null rather than false, so the resolver has to
    // handle a missing choice.
    val modText2Available = isModText2Available(
        modType?.third, showDutyOrWidth?.third?.isDutyType(),
        amDepthAvailable, fmFreqDevAvailable, pmDevAvailable, sumScaleAvailable, askAmplAvailable,
        fskHopFreqAvailable, pskPhaseAvailable, pwmWidthDevAvailable, pwmDutyDevAvailable
    )
    // The single uiAvailable flag drives the edit field, the switch or title alpha, and both click
    // handlers.
    val uiAvailable = isWidgetAvailable(isChannelAvailable, modText2Available)
    // The map is written during composition, so its entry is refreshed on each recomposition. Only
    // the edit widget type gets an entry here, while the switch reuses the same flag.
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = uiAvailable
    // The title is replaced by the switch only when the type's third component equals
    // API_MOD_PWM.value1. Every other type, including a null modType, takes the else branch.
    if (modType?.third == TApiModTypeEnum.API_MOD_PWM.value1) {
        // The switch has its own selected state, matched against the switch widget type rather
        // than the edit type.
        val isSwitchSelected =
            selectedWidget == uiSwitchWidgetType && menuFocus == channelId
        // The switch's state argument is true only when isDutyType is false. A null
        // showDutyOrWidth therefore gives false. Clicking toggles the duty/width choice on the
        // cont params, and the edit text below follows through showDutyOrWidth.
        SwitchImage2(
            Modifier
                .layoutId("modSwitch2")
                .size(ChannelMenuPrimaryItemWidth, ChannelMenuPrimaryItemHeight)
                .primaryMenuWidgetBackground(isSwitchSelected, uiAvailable, channelColor)
                .clickableWithSelectChannel(
                    uiAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiSwitchWidgetType,
                    onClick = {
                        contParamWrapper.param.toggleDutyAndWidthType(utilityParamWrapper.param)
                    }
                ),
            showDutyOrWidth?.third?.isDutyType() == false,
            channelColor,
            stringResource(R.string.api_fgen_source_base_pwm_deviation),
            stringResource(R.string.api_fgen_source_base_pwm_intfreq)
        )
    } else {
        // For types other than PWM, the title is a plain label with no click handler or selection
        // styling. It is dimmed to half alpha when the row is unavailable.
        val modText2TitleStringRes = getModText2TitleStringRes(modType?.third)
        Box(
            modifier = Modifier
                .layoutId("modTitle2")
                .size(ChannelMenuPrimaryItemWidth, ChannelMenuPrimaryItemHeight)
                .primaryMenuWidgetBackground()
                .alpha(if (uiAvailable) 1F else 0.5F),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(modText2TitleStringRes),
                style = PrimaryTitleTextStyle.copy(color = channelColor),
            )
        }
    }
    // The digit cursor is shown only when the edit field is selected and digit-edit mode is
    // exactly true. A null mode counts as off.
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isDigitEditing = isEditSelected && isInDigitEditMode == true
    val amDepthSelectDigit by modParamWrapper.amDepth.selectDigit.observeAsState()
    val fmFreqDevSelectDigit by modParamWrapper.fmFreqDev.selectDigit.observeAsState()
    val pmDevSelectDigit by modParamWrapper.pmDev.selectDigit.observeAsState()
    val sumScaleSelectDigit by modParamWrapper.sumScale.selectDigit.observeAsState()
    val askAmplSelectDigit by modParamWrapper.askAmpl.selectDigit.observeAsState()
    val fskHopFreqSelectDigit by modParamWrapper.fskHopFreq.selectDigit.observeAsState()
    val pskPhaseSelectDigit by modParamWrapper.pskPhase.selectDigit.observeAsState()
    val pwmWidthDevSelectDigit by modParamWrapper.pwmWidthDev.selectDigit.observeAsState()
    val pwmDutyDevSelectDigit by modParamWrapper.pwmDutyDev.selectDigit.observeAsState()
    // Note the argument order: pwmDutyDev comes before pwmWidthDev, unlike the declaration order
    // above, and getModText2 below uses the same order. The resolver receives the same type and
    // duty arguments as the availability and text calls, so the digit index matches the value
    // shown.
    val modText2SelectDigit = getModText2SelectDigit(
        modType?.third,
        showDutyOrWidth?.third?.isDutyType(),
        amDepthSelectDigit,
        fmFreqDevSelectDigit,
        pmDevSelectDigit,
        sumScaleSelectDigit,
        askAmplSelectDigit,
        fskHopFreqSelectDigit,
        pskPhaseSelectDigit,
        pwmDutyDevSelectDigit,
        pwmWidthDevSelectDigit,
    )
    // Every parameter value is observed even though only one is displayed. Because of this,
    // switching type or duty/width recomposes the field with the right value already available.
    val amDepthValue by modParamWrapper.amDepth.value.observeAsState()
    val fmFreqDevValue by modParamWrapper.fmFreqDev.value.observeAsState()
    val pmDevValue by modParamWrapper.pmDev.value.observeAsState()
    val sumScaleValue by modParamWrapper.sumScale.value.observeAsState()
    val askAmplValue by modParamWrapper.askAmpl.value.observeAsState()
    val fskHopFreqValue by modParamWrapper.fskHopFreq.value.observeAsState()
    val pskPhaseValue by modParamWrapper.pskPhase.value.observeAsState()
    val pwmWidthDevValue by modParamWrapper.pwmWidthDev.value.observeAsState()
    val pwmDutyDevValue by modParamWrapper.pwmDutyDev.value.observeAsState()
    // The text is whatever getModText2 selects, passed through pairToString. selectedIndex falls
    // back to 0 when the chosen parameter has no digit state yet. A click selects the edit widget
    // for this channel and then calls onModText2Click with the cont params.
    DigitSelectionAndOperationText(
        text = getModText2(
            modType?.third, showDutyOrWidth?.third?.isDutyType(),
            amDepthValue, fmFreqDevValue,
            pmDevValue, sumScaleValue,
            askAmplValue, fskHopFreqValue,
            pskPhaseValue, pwmDutyDevValue,
            pwmWidthDevValue
        ).pairToString(),
        modifier = Modifier
            .layoutId("modEdit2")
            .size(ChannelMenuPrimaryEditWidth, ChannelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isEditSelected, uiAvailable, channelColor)
            .clickableWithSelectChannel(
                uiAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiEditWidgetType,
                onClick = { modParamWrapper.onModText2Click(contParamWrapper) }
            ),
        style = GalberoTextLargeStyle,
        isSelected = isDigitEditing,
        selectedIndex = modText2SelectDigit ?: 0,
        selectColor = channelColor
    )
}
