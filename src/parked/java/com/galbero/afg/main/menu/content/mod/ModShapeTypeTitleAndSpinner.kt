/*
 * Draws one channel's modulation-shape row: a title, a spinner that shows the shape for the active
 * modulation type, and an edit field for the arbitrary type. Each value comes from LiveData
 * observed as Compose state, so the row recomposes when the modulation type, its source, its shape
 * or its arbitrary type changes. AM, FM, PM and PWM variants are chosen by the third element of
 * the modulation-type value, with AM as the fallback. During composition and layout the function
 * writes availability and on-screen bounds into the channel wrapper's maps, and the spinner's
 * click handler later reads those bounds to place its popup.
 */
package com.galbero.afg.main.menu.content.mod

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
import com.galbero.afg.cil.TApiModSourceTypeEnum
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.mod.isModArbTypeAvailable
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SpinnerStyleText

@Composable
private fun ModShapeTypeTitleAndSpinner(
    context:Context,
    uiWidgetType:TUIWidgetTypeEnum=TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER,
    editWidgetType:TUIWidgetTypeEnum=TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE,
    modParamWrapper:ModParamWrapper,
    contParamWrapper:ContParamWrapper,
    channelParamWrapper:ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper) {
    val channelType=modParamWrapper.param.channelID
    val colorOfChannel= getChannelColor(channelType)
    val menuFocus=utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget=channelParamWrapper.selectedWidget.observeAsState()
    // Highlighting needs two conditions: this spinner must be the selected widget and the menu
    // focus must be on this channel. A spinner of the same type selected on another channel leaves
    // this one plain.
    val isCurrentWidgetHighlighted = selectedWidget.value==uiWidgetType &&
            menuFocus.value==channelType

    val currentAMSourceType=modParamWrapper.amSourceType.value.observeAsState().value
    // A null source value counts as internal, so the widget stays enabled until a source is known.
    // Only a source whose third element equals the external enum's value1 makes it unavailable.
    // The same rule is applied to the FM, PM and PWM sources below.
    val amSourceInternal=   currentAMSourceType==null || currentAMSourceType.third!=TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val currentFMSourceType=modParamWrapper.fmSourceType.value.observeAsState().value
    val fmSourceInternal=   currentFMSourceType==null || currentFMSourceType.third!=TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val currentPMSourceType=modParamWrapper.pmSourceType.value.observeAsState().value
    val pmSourceInternal=   currentPMSourceType==null || currentPMSourceType.third!=TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val currentPWMSourceType=modParamWrapper.pwmSourceType.value.observeAsState().value
    val pwmSourceInternal=  currentPWMSourceType ==null || currentPWMSourceType.third!=TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1

    val modType=modParamWrapper.modType.value.observeAsState().value
    val isChannelAvailable=channelParamWrapper.isChannelAvailable.observeAsState().value

    // Picks the source flag of the active modulation type. A null type, or any value other than
    // FM, PM or PWM, uses the AM flag. For example, a modType whose third element equals
    // API_MOD_PM.value1 yields pmSourceInternal.
    val sourceInternal=   when (modType?.third) {
        TApiModTypeEnum.API_MOD_FM.value1->fmSourceInternal
        TApiModTypeEnum.API_MOD_PM.value1->pmSourceInternal
        TApiModTypeEnum.API_MOD_PWM.value1->pwmSourceInternal
        else->amSourceInternal
    }

    // The availability result is stored in widgetsAvailableMap under the spinner's widget type on
    // every composition. The title is then drawn at half alpha when the widget is unavailable. The
    // title uses the same string resource whatever the modulation type is.
    val widgetAvailable = isWidgetAvailable(isChannelAvailable, sourceInternal).also {
        channelParamWrapper.widgetsAvailableMap[uiWidgetType]=it
    }.apply {
        Text(
            stringResource(R.string.msg_afg_wave_mod_shape_am),
            Modifier
                .layoutId("modShapeTitle")
                .alpha(if(this) 1.0f else 0.5f),
            style = normalTitleTextStyle
        )
    }
    val amShapeType=modParamWrapper.amShapeType.value.observeAsState().value
    val fmShapeType=modParamWrapper.fmShapeType.value.observeAsState().value
    val pmShapeType=modParamWrapper.pmShapeType.value.observeAsState().value
    val pwmShapeType=modParamWrapper.pwmShapeType.value.observeAsState().value
    // Uses the same type-to-variant rule as the source selection, so the spinner shows the shape
    // of the type whose source decided availability.
    val currentShapeType=when(modType?.third){
        TApiModTypeEnum.API_MOD_FM.value1->fmShapeType
        TApiModTypeEnum.API_MOD_PM.value1->pmShapeType
        TApiModTypeEnum.API_MOD_PWM.value1->pwmShapeType
        else->amShapeType
    }

    Modifier
        .layoutId("modShapeSpinner")
        .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
        .secondaryMenuWidgetBackground(
            isCurrentWidgetHighlighted,
            colorOfChannel
        )
        .alpha(if(widgetAvailable) 1.0f else 0.5f)
        .onGloballyPositioned {
            // Stores the spinner's bounds in root coordinates each time it is positioned. The
            // click handler passes this entry to showModShapeTypeSpinner, so the popup position
            // depends on a layout pass having run first.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]=it.boundsInRoot()
        }
        .clickableWithSelectChannel(
            widgetAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetType
        ) {
            showModShapeTypeSpinner(context, modParamWrapper, contParamWrapper,channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType])
        }.also {
            // The modifier chain is handed to SpinnerStyleText through also. The value lambda is
            // remembered with currentShapeType as its key, so a new lambda is made only when the
            // shape changes. It yields the shape's first element, or null when no shape is known.
            SpinnerStyleText(
                modifier = it,
                value = remember(currentShapeType) {{ currentShapeType?.first}}, valueColor = colorOfChannel)
        }

    // Edit availability combines channel availability with whether the current parameters allow an
    // arbitrary type. It does not depend on the source flags that gate the spinner. The result is
    // stored under editWidgetType.
    val modArbTypeAvailable=isModArbTypeAvailable(modParamWrapper.param)
    val widgetAvailability=isWidgetAvailable(isChannelAvailable,modArbTypeAvailable)
    channelParamWrapper.widgetsAvailableMap[editWidgetType]=widgetAvailability
    val isCurrentEditHighlighted = selectedWidget.value==editWidgetType &&
            menuFocus.value==channelType

    val amArbType=modParamWrapper.amArbType.value.observeAsState().value
    val fmArbType=modParamWrapper.fmArbType.value.observeAsState().value
    val pmArbType=modParamWrapper.pmArbType.value.observeAsState().value
    val pwmArbType=modParamWrapper.pwmArbType.value.observeAsState().value
    val currentModArbType=when(modType?.third){
        TApiModTypeEnum.API_MOD_FM.value1->fmArbType
        TApiModTypeEnum.API_MOD_PM.value1->pmArbType
        TApiModTypeEnum.API_MOD_PWM.value1->pwmArbType
        else->amArbType
    }
    // Falls back to the app name when no arbitrary type is known
    val modArbTypeStr=stringResource(currentModArbType?.first?: R.string.app_name)
    // When unavailable, the edit field is not composed at all, while the spinner is only dimmed.
    // Its click modifier is given no enabled flag, unlike the spinner's.
    if(widgetAvailability) {
        DigitSelectionAndOperationText(
            modArbTypeStr,
            Modifier
                .layoutId("modShapeEdit")
                .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
                .secondaryMenuWidgetBackground(
                    isCurrentEditHighlighted,
                    colorOfChannel
                )
                .clickableWithSelectChannel(
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = editWidgetType
                ) {
                    showArbTypeWindow(modParamWrapper)
                },
            style = editTextStyle,
            highlightColor = colorOfChannel
        )
    }
}
