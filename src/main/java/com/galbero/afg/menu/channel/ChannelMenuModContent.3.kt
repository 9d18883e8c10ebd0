package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource

import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TApiModSourceTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.mod.isModArbTypeAvailable
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.mod.showArbTypeWindow
import com.galbero.fgen.main.menu.content.mod.showModShapeTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.util.MappingHelper

/**
 * Title of the modulation shape together with the shape type spinner and the arbitrary type
 * edit widget. With an external modulation source only the port name is shown.
 */
@Composable
private fun ModShapeTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER,
    editWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = modParamWrapper.param.channelID
    val primaryColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when this widget is selected and the menu focus is on this channel, so the
    // same widget in another channel stays plain.
    val editSelected = (selectedWidget == uiWidgetType && menuFocus == channelId)

    // All four source states are observed on every composition, so a change to any of them, or a
    // switch of modulation type, recomposes and picks up the matching flag.
    val amSource by modParamWrapper.amSourceType.value.observeAsState()
    val amSf = amSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val fmSource by modParamWrapper.fmSourceType.value.observeAsState()
    val fmSf = fmSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val pmSource by modParamWrapper.pmSourceType.value.observeAsState()
    val pmSf = pmSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val pwmSource by modParamWrapper.pwmSourceType.value.observeAsState()
    val pwmSf = pwmSource?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val oriStateModType by modParamWrapper.modType.value.observeAsState()
    val modType = oriStateModType?.third
    val availability by channelParamWrapper.isChannelAvailable.observeAsState()
    
    // Resolves whether the active modulation type takes an internal source: true unless that
    // type's source is external. Any type other than AM, FM, PM or PWM falls back to the AM
    // source.
    val sourceFlag = when(modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amSf
        TApiModTypeEnum.API_MOD_FM.value1 -> fmSf
        TApiModTypeEnum.API_MOD_PM.value1 -> pmSf
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmSf
        else -> amSf
    }.not()

    val isAvailable =
        availability.isWidgetAvailable(sourceFlag)
    // Written on every composition so the shared map always holds this widget's current
    // availability.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isAvailable
    Text(
        text = stringResource(
            id = if (isAvailable) R.string.msg_afg_wave_mod_shape_am else R.string.api_fgen_source_mod_ask_port
        ),
        modifier = Modifier
            .layoutId("modShapeTitle")
            .alpha(if (isAvailable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    // The internal source shows the shape spinner and the arbitrary type edit. The external branch
    // reuses the "modShapeSpinner" layout id so the port name takes the spinner's place in the
    // layout.
    if (sourceFlag) {
        val stateAmShape by modParamWrapper.amShapeType.value.observeAsState()
        val stateFmShape by modParamWrapper.fmShapeType.value.observeAsState()
        val statePmShape by modParamWrapper.pmShapeType.value.observeAsState()
        val statePwmShape by modParamWrapper.pwmShapeType.value.observeAsState()
        // Chooses the shape state by the same modulation type mapping as the source flag, with AM
        // as the fallback.
        val stateModShapeType = when(modType) {
            TApiModTypeEnum.API_MOD_AM.value1 -> stateAmShape
            TApiModTypeEnum.API_MOD_FM.value1 -> stateFmShape
            TApiModTypeEnum.API_MOD_PM.value1 -> statePmShape
            TApiModTypeEnum.API_MOD_PWM.value1 -> statePwmShape
            else -> stateAmShape
        }
        SpinnerStyleText(
            modifier = Modifier
                .layoutId("modShapeSpinner")
                .size(
                    channelMenuNormalEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper),
                )
                .secondaryMenuWidgetBackground(
                    editSelected,
                    primaryColor,
                )
                .alpha(if (isAvailable) 1f else 0.5f)
                .onGloballyPositioned { coordinates ->
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                        coordinates.boundsInRoot()
                }
                .clickableWithSelectChannel(
                    isAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiWidgetType
                ) {
                    showModShapeTypeSpinner(
                        context,
                        modParamWrapper,
                        contParamWrapper,
                        channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
                        true,
                    )
                },
            valueProvider = remember(stateModShapeType) { { stateModShapeType?.first } },
            contentColor = primaryColor,
            style = editTextStyle(utilityParamWrapper),
        )
        // Availability of the arbitrary type edit is derived separately from the spinner's. It is
        // stored in the map even when the edit is not drawn.
        val arbAvailability = isModArbTypeAvailable(modParamWrapper.param)
        val isAvailable2 = availability.isWidgetAvailable(arbAvailability)
        channelParamWrapper.widgetsAvailableMap[editWidgetType] = isAvailable2
        val editSelected2 = (selectedWidget == editWidgetType && menuFocus == channelId)
        val stateAmArb by modParamWrapper.amArbType.value.observeAsState()
        val stateFmArb by modParamWrapper.fmArbType.value.observeAsState()
        val statePmArb by modParamWrapper.pmArbType.value.observeAsState()
        val statePwmArb by modParamWrapper.pwmArbType.value.observeAsState()
        // The first element of the selected triple is used as a string resource id.
        val stateModArbType = when(modType) {
            TApiModTypeEnum.API_MOD_AM.value1 -> stateAmArb
            TApiModTypeEnum.API_MOD_FM.value1 -> stateFmArb
            TApiModTypeEnum.API_MOD_PM.value1 -> statePmArb
            TApiModTypeEnum.API_MOD_PWM.value1 -> statePwmArb
            else -> stateAmArb
        }?.first
        // With no arbitrary type resolved, the app name resource is shown instead.
        val arbTypeText = stringResource(id = stateModArbType ?: R.string.app_name)
        if(isAvailable2) {
            DigitSelectionAndOperationText(
                text = arbTypeText,
                modifier = Modifier
                    .layoutId("modShapeEdit")
                    .size(
                        channelMenuNormalEditWidth(utilityParamWrapper),
                        channelMenuNormalItemHeight(utilityParamWrapper),
                    )
                    .secondaryMenuWidgetBackground(
                        editSelected2,
                        primaryColor
                    )
                    .clickableWithSelectChannel(
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        widgetType = editWidgetType
                    ) {
                        showArbTypeWindow(modParamWrapper)
                    },
                isEditable = false,
                style = editTextStyle(utilityParamWrapper),
                color = primaryColor,
            )
        }
    } else {
        // External source: only the name of the modulation port is shown
        val list =
            MappingHelper.getList(context, R.array.msg_fgen_source_mod_port_list)
        // Only the first entry of the port list is shown, so the array must hold at least one
        // item.
        val item = list[0]
        DigitSelectionAndOperationText(
            text = item.str ?: "",
            modifier = Modifier
                .layoutId("modShapeSpinner")
                .size(
                    channelMenuNormalEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper),
                )
                .primaryMenuWidgetBackground(
                    false,
                    false,
                    primaryColor
                ),
            isEditable = false,
            style = editTextStyle(utilityParamWrapper),
            color = primaryColor,
        )
    }
}
