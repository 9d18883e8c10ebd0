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
import com.galbero.afg.theme.orientation
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isDutyType
import com.galbero.fgen.data.cont.toggleDutyAndWidthType
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.mod.getModText2
import com.galbero.fgen.data.mod.getModText2SelectDigit
import com.galbero.fgen.data.mod.getModText2TitleStringRes
import com.galbero.fgen.data.mod.isModText2Available
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.mod.onModText2Click
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SwitchImage2

// Lays out the second modulation title (or PWM switch) and its edit field in the channel menu.
@Composable
private fun ModText2TitleSwitchAndEdit(
    uiSwitchWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_DUTY_DEV_SWITCH,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selection needs both conditions, because the selected widget type is shared across channels
    // and only the channel whose ID matches menuFocus should highlight it.
    val widgetSelected =
        selectedWidget == uiEditWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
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
    // Each parameter's availability is observed separately so any change recomposes here. The
    // result gates both the switch or title and the edit field.
    val widgetAvailable = isWidgetAvailable(
        isChannelAvailable,
        isModText2Available(
            modType?.third,
            showDutyOrWidth?.third?.isDutyType(),
            amDepthAvailable,
            fmFreqDevAvailable,
            pmDevAvailable,
            sumScaleAvailable,
            askAmplAvailable,
            fskHopFreqAvailable,
            pskPhaseAvailable,
            pwmWidthDevAvailable,
            pwmDutyDevAvailable
        )
    ).apply {
        // Update availability map
        channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = this
    }
    // A null modType (not yet observed) falls through to the title branch, so the PWM switch only
    // appears once the mode is known to be PWM.
    if (modType?.third == TApiModTypeEnum.API_MOD_PWM.value1) {
        // PWM mode has a switch for selecting between PWM duty and PWM width.
        val switchSelected =
            selectedWidget == uiSwitchWidgetType && menuFocus == channelID
        // switchStatus is true only when the type is known and is not duty, so a null
        // showDutyOrWidth draws the switch in its first position.
        SwitchImage2(
            modifier = Modifier
                .layoutId("modSwitch2")
                .primarySize(utilityParamWrapper)
                .primaryMenuWidgetBackground(
                    selected = switchSelected,
                    availability = widgetAvailable,
                    color = channelColor
                )
                .clickableWithSelectChannel(
                    widgetAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiSwitchWidgetType
                ) {
                    // Flips the shared duty/width setting, which re-drives showDutyOrWidth and
                    // with it the edit field's value and digit selection.
                    contParamWrapper.param.toggleDutyAndWidthType(utilityParamWrapper.param)
                },
            switchStatus = showDutyOrWidth?.third?.isDutyType() == false,
            color = channelColor,
            textOne = stringResource(id = R.string.api_fgen_source_mod_pwm_deviation),
            textTwo = stringResource(id = R.string.api_fgen_source_mod_pwm_intfreq),
            orientation = utilityParamWrapper.orientation
        )
    } else {
        // Show mod type title for the rest of the modulation modes.
        Box(
            modifier = Modifier
                .layoutId("modTitle2")
                .primarySize(utilityParamWrapper)
                .primaryMenuWidgetBackground()
                .alpha(if (widgetAvailable) 1f else 0.5f),
            contentAlignment = Alignment.Center
        ) {
            // Title text is chosen from the mode. The box is dimmed to half alpha instead of
            // hidden when unavailable, so the layout keeps its slot.
            Text(
                text = stringResource(
                    getModText2TitleStringRes(
                        modType?.third
                    )
                ),
                style = primaryTitleTextStyle.copy(color = channelColor)
            )
        }
    }
    // Mod edit
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // A null isInDigitEditMode counts as not editing. Digit highlighting also requires this edit
    // widget to be selected on the focused channel.
    val selectDigit = widgetSelected && isInDigitEditMode == true
    // Every parameter's selected digit is observed, but only the one matching the mode and the
    // duty/width choice is used below.
    val amDepthSelectDigit by modParamWrapper.amDepth.selectDigit.observeAsState()
    val fmFreqDevSelectDigit by modParamWrapper.fmFreqDev.selectDigit.observeAsState()
    val pmDevSelectDigit by modParamWrapper.pmDev.selectDigit.observeAsState()
    val sumScaleSelectDigit by modParamWrapper.sumScale.selectDigit.observeAsState()
    val askAmplSelectDigit by modParamWrapper.askAmpl.selectDigit.observeAsState()
    val fskHopFreqSelectDigit by modParamWrapper.fskHopFreq.selectDigit.observeAsState()
    val pskPhaseSelectDigit by modParamWrapper.pskPhase.selectDigit.observeAsState()
    val pwmWidthDevSelectDigit by modParamWrapper.pwmWidthDev.selectDigit.observeAsState()
    val pwmDutyDevSelectDigit by modParamWrapper.pwmDutyDev.selectDigit.observeAsState()
    // Picks the selected digit for the active mode. In PWM the duty/width choice decides which
    // deviation's digit applies.
    val selectDigit2 = getModText2SelectDigit(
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
        pwmWidthDevSelectDigit
    )
    // Values are observed for every parameter so switching mode redraws without re-subscribing.
    // Unobserved values arrive as null.
    val amDepth by modParamWrapper.amDepth.value.observeAsState()
    val fmFreqDev by modParamWrapper.fmFreqDev.value.observeAsState()
    val pmDev by modParamWrapper.pmDev.value.observeAsState()
    val sumScale by modParamWrapper.sumScale.value.observeAsState()
    val askAmpl by modParamWrapper.askAmpl.value.observeAsState()
    val fskHopFreq by modParamWrapper.fskHopFreq.value.observeAsState()
    val pskPhase by modParamWrapper.pskPhase.value.observeAsState()
    val pwmWidthDev by modParamWrapper.pwmWidthDev.value.observeAsState()
    val pwmDutyDev by modParamWrapper.pwmDutyDev.value.observeAsState()
    // The displayed text follows the same mode and duty/width choice as the title and selected
    // digit. A null selectDigit2 falls back to 0.
    DigitSelectionAndOperationText(
        text = getModText2(
            modType?.third,
            showDutyOrWidth?.third?.isDutyType(),
            amDepth,
            fmFreqDev,
            pmDev,
            sumScale,
            askAmpl,
            fskHopFreq,
            pskPhase,
            pwmDutyDev,
            pwmWidthDev
        ).pairToString(),
        modifier = Modifier
            .layoutId("modEdit2")
            .size(
                utilityParamWrapper.channelMenuPrimaryEditWidth,
                utilityParamWrapper.channelMenuPrimaryItemHeight
            )
            .primaryMenuWidgetBackground(
                selected = widgetSelected,
                availability = widgetAvailable,
                color = channelColor
            )
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiEditWidgetType
            ) { modParamWrapper.onModText2Click(contParamWrapper) },
        style = utilityParamWrapper.galberoTextStyle,
        selectDigit = selectDigit,
        selectDigit2 = selectDigit2 ?: 0,
        color = channelColor,
        unitSmall = utilityParamWrapper.isUnitSmall
    )
}
