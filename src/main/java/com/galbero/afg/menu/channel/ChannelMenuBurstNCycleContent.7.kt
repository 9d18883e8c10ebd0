package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSmallEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.setting.onSettingIdleLevelClick
import com.galbero.fgen.main.menu.content.setting.showIdleLevelTypeSpinner
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Burst idle level title, spinner and edit widgets of the channel menu.
 * The edit widget is only shown when the idle level type is user set.
 */
@Composable
fun BurstIdleLevelTitleSpinnerAndEdit(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT,
    outputParamWrapper: OutputParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    // A widget counts as selected only when menu focus is on this channel, so the same widget type
    // selected for another channel does not highlight here.
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()

    // Spinner
    val isSpinnerSelected = selectedWidget.value == uiSpinnerWidgetType &&
            (menuFocus.value == channelID)
    // Edit
    val isEditSelected = selectedWidget.value == uiEditWidgetType &&
            (menuFocus.value == channelID)
    // isSpinnerEditEnabled
    val waveType = contParamWrapper.waveType.value.observeAsState()
    // A null wave type counts as not noise, so availability then rests on the channel flag alone.
    val isNoise = waveType.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1
    val isSpinnerEditEnabled = isWidgetAvailable(
        channelParamWrapper.isChannelAvailable.observeAsState().value, !isNoise)
    // Spinner and edit share one availability flag and both entries are rewritten on every
    // recomposition. A noise wave disables both even while the channel is available.
    channelParamWrapper.widgetsAvailableMap[uiSpinnerWidgetType] = isSpinnerEditEnabled
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = isSpinnerEditEnabled

    // The title follows the widgets' availability and drops to half opacity when they are
    // disabled.
    Text(
        text = stringResource(id = R.string.msg_afg_wave_burst_param_idle), modifier = Modifier
            .layoutId("idleLevelTitle")
            .alpha(if (isSpinnerEditEnabled) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val idleLevelType = outputParamWrapper.idleLevelType.value.observeAsState()
    // The lambda is remembered against the State object and reads its value only when called, so
    // the spinner text follows later type changes without the lambda being rebuilt.
    val idleLevelTypeStr = remember(idleLevelType) {
        {
            idleLevelType.value?.first
        }
    }
    //Spinner
    SpinnerStyleText(modifier = Modifier
        .layoutId("idleLevelSpinner")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        )
        .secondaryMenuWidgetBackground(
            isFocus = isSpinnerSelected,
            isEnabled = isSpinnerEditEnabled,
            color = channelColor
        )
        .onGloballyPositioned { coordinates ->
            channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] =
                coordinates.boundsInRoot()
        }
        .clickableWithSelectChannel(
            isSpinnerEditEnabled, channelParamWrapper, utilityParamWrapper, uiSpinnerWidgetType
        ) {
            // These are the bounds last stored by onGloballyPositioned. The entry is null if the
            // spinner has never been laid out.
            showIdleLevelTypeSpinner(
                context,
                outputParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
            )
        },
        text = idleLevelTypeStr,
        color = channelColor,
        editTextStyle = editTextStyle(utilityParamWrapper)
    )

    //Edit
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // A null edit-mode value counts as false, so digit selection needs both the edit focus and a
    // confirmed digit edit mode.
    val isDigitsWidgetSelected = isEditSelected && isInDigitEditMode.value == true
    // A null selected digit is shown as index 0.
    val selectDigit = outputParamWrapper.idleLevel.selectDigit.observeAsState()

    val burstIdleLevelType = idleLevelType.value
    // The edit widget is composed only while the type is user set. A null type leaves only the
    // title and spinner.
    if (burstIdleLevelType != null && burstIdleLevelType.third.toInt() == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
        val idleLevel = outputParamWrapper.idleLevel.value.observeAsState()
        val idleLevelStr = pairToString(idleLevel.value)
        //Digit & Operation
        DigitSelectionAndOperationText(
            modifier = Modifier
                .layoutId("idleLevelEdit")
                .size(
                    channelMenuSmallEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(
                    isFocus = isEditSelected,
                    isEnabled = isSpinnerEditEnabled,
                    color = channelColor
                )
                .clickableWithSelectChannel(
                    isSpinnerEditEnabled, channelParamWrapper, utilityParamWrapper, uiEditWidgetType
                ) {
                    onSettingIdleLevelClick(outputParamWrapper)
                },
            text = idleLevelStr,
            showOperation = false,
            isSelected = isDigitsWidgetSelected,
            selectIndex = selectDigit.value ?: 0,
            textStyle = editTextStyle(utilityParamWrapper),
            color = channelColor,
        )
    }

}
