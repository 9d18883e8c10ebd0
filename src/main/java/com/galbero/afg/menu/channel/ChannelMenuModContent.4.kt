package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.mod.showModSourceTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Emits two children tagged "modSourceTitle" and "modSourceSpinner", which the enclosing layout
 * places by these ids.
 */
@Composable
private fun ModSourceTypeTitleAndSpinner(context: Context,
                                         uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER,
                                         wrapper: ModParamWrapper,
                                         channelParamWrapper: ChannelParamWrapper,
                                         utilityParamWrapper: UtilityParamWrapper){
    val channelID = wrapper.param.getChannelID()
    val color = getChannelColor(channelID)

    val modTypeTriple by wrapper.modType.value.observeAsState()
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // The highlight needs both conditions: this widget is the selected one, and menu focus is on
    // this spinner's channel.
    val isSelected = (selectedWidget == uiWidgetType) && (menuFocus == channelID)

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Until availability has been observed, the value is null and is treated as unavailable. The
    // controls then show dimmed at half alpha.
    val isChannelAvailable = channelAvailable?.isAvailable()?:false

    Text(
        stringResource(R.string.msg_afg_wave_mod_source_am),
        modifier = Modifier
            .layoutId("modSourceTitle")
            .alpha(if(isChannelAvailable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )

    val amSourceType by wrapper.amSourceType.value.observeAsState()
    val fmSourceType by wrapper.fmSourceType.value.observeAsState()
    val pmSourceType by wrapper.pmSourceType.value.observeAsState()
    val askSourceType by wrapper.askSourceType.value.observeAsState()
    val fskSourceType by wrapper.fskSourceType.value.observeAsState()
    val pskSourceType by wrapper.pskSourceType.value.observeAsState()
    val pwmSourceType by wrapper.pwmSourceType.value.observeAsState()

    // The source type shown follows the current modulation type; anything else falls back to AM.
    val modType = modTypeTriple?.third
    val sourceTypeTriple = when(modType){
        TApiModTypeEnum.API_MOD_AM.value1 -> amSourceType
        TApiModTypeEnum.API_MOD_FM.value1 -> fmSourceType
        TApiModTypeEnum.API_MOD_PM.value1 -> pmSourceType
        TApiModTypeEnum.API_MOD_ASK.value1 -> askSourceType
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskSourceType
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskSourceType
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmSourceType
        else -> amSourceType
    }

    // getString is remembered per source-type triple, so the lambda is rebuilt only when that
    // triple changes. It shows the triple's first element, or null if no triple has arrived.
    SpinnerStyleText(
        modifier = clickableWithSelectChannel(
            modifier = Modifier
                .layoutId("modSourceSpinner")
                .size(
                    width = channelMenuNormalEditWidth(utilityParamWrapper),
                    height = channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(isSelected, isChannelAvailable, color)
                .onGloballyPositioned {
                    // Stores this spinner's root-relative bounds on every layout pass, so the
                    // popup opened on click can be placed against the spinner's current position.
                    channelParamWrapper.widgetBoundsIntRootMap.put(uiWidgetType, it.boundsInRoot())
                },
            isChannelAvailable,
            channelParamWrapper,
            utilityParamWrapper,
            uiWidgetType
        ) {
            // Reads back the bounds stored during positioning. If the spinner has not been laid
            // out yet, the map may have no entry for this widget.
            showModSourceTypeSpinner(context, wrapper,
                channelParamWrapper.widgetBoundsIntRootMap.get(uiWidgetType)
            )
        },
        getString = remember(sourceTypeTriple) {
            {sourceTypeTriple?.first}
        },
        colorBackground = color,
        textStyle = editTextStyle(utilityParamWrapper)
    )
}
