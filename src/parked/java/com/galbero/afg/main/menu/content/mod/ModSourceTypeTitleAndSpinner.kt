/*
 * Draws the modulation source title and a spinner-style field for one channel, reading all its
 * state from LiveData observed in the mod, channel and utility wrappers. The spinner shows the
 * source list of whichever modulation type is active. On each layout pass it saves its bounds into
 * the channel wrapper's map, and a click reads those bounds back to place the source type
 * dropdown. The dropdown is therefore positioned from the bounds saved by the most recent layout
 * of this widget.
 */
package com.galbero.afg.main.menu.content.mod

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
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.view.SpinnerStyleText

/**
 * The uiWidgetType is the one key shared by the selection check, the bounds map and the click
 * handler, so callers that pass a different value must keep all three consistent.
 */
@Composable
private fun ModSourceTypeTitleAndSpinner(context: Context, uiWidgetType: TUIWidgetTypeEnum=TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, modParamWrapper: ModParamWrapper, channelParamWrapper: ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper) {
    val channelID: Int = modParamWrapper.param.channelID //获取通道ID
    val channelColor = getChannelColor(channelID)
    // Only the third component of the observed modType is used; it is compared against each enum's
    // value1 below.
    val modType by modParamWrapper.modType.value.observeAsState()
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    //AM调制信号列表对应的值
    val amSourceType by modParamWrapper.amSourceType.value.observeAsState()
    //FM调制信号列表对应的值
    val fmSourceType by modParamWrapper.fmSourceType.value.observeAsState()
    //PM调制信号列表对应的值
    val pmSourceType by modParamWrapper.pmSourceType.value.observeAsState()
    //ASK调制信号列表对应的值
    val askSourceType by modParamWrapper.askSourceType.value.observeAsState()
    //FSK调制信号列表对应的值
    val fskSourceType by modParamWrapper.fskSourceType.value.observeAsState()
    //PSK调制信号列表对应的值
    val pskSourceType by modParamWrapper.pskSourceType.value.observeAsState()
    //PWM调制信号列表对应的值
    val pwmSourceType by modParamWrapper.pwmSourceType.value.observeAsState()


    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability that has not been observed yet (null) counts as disabled.
    val enable = channelAvailable?.isAvailable() == true
    // Highlighting needs both conditions: this widget is the channel's selected widget and the
    // menu focus holds this channel's ID. A null focus never matches.
    val selected = selectedWidget == uiWidgetType &&
            menuFocus != null && menuFocus == channelID
    // Source type list of the currently active modulation type, AM by default
    val sourceType = when (modType?.third) {
        // Example: if modType's third component equals API_MOD_FSK.value1, the FSK list is shown.
        // A null modType or an unknown value falls through to the AM list.
        TApiModTypeEnum.API_MOD_AM.value1 -> amSourceType
        TApiModTypeEnum.API_MOD_FM.value1 -> fmSourceType
        TApiModTypeEnum.API_MOD_PM.value1 -> pmSourceType
        TApiModTypeEnum.API_MOD_ASK.value1 -> askSourceType
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskSourceType
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskSourceType
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmSourceType
        else -> amSourceType
    }
    // The title is drawn at half alpha when the channel is unavailable.
    Text(text = stringResource(id = R.string.msg_afg_wave_mod_source_am),
            modifier = Modifier
                    .layoutId("modSourceTitle")
                    .alpha(if (enable) 1f else 0.5f),
            style = normalTitleTextStyle)
    // The states lambda is remembered per sourceType, so a new list recreates it. It returns the
    // pair's first component, which is null until a list has been observed.
    SpinnerStyleText(
            modifier = Modifier
                    .layoutId("modSourceSpinner")
                    .size(width = channelMenuNormalEditWidth, height = channelMenuNormalItemHeight)
                    .secondaryMenuWidgetBackground(selected, enable, channelColor)
                    .onGloballyPositioned {
                        // Bounds are overwritten on every layout keyed by widget type, so the
                        // dropdown opened on click uses the latest position.
                        channelParamWrapper.widgetBoundsIntRootMap.put(uiWidgetType, it.boundsInRoot())
                    }
                    .clickableWithSelectChannel(
                            enable = enable,
                            channelParamWrapper = channelParamWrapper,
                            utilityParamWrapper = utilityParamWrapper,
                            widgetType = uiWidgetType) {
                        //选择调制信号类型
                        showModSourceTypeSpinner(
                                context,
                                modParamWrapper,
                                channelParamWrapper.widgetBoundsIntRootMap.get(uiWidgetType))
                    },
            states = remember(sourceType) {
                { sourceType?.first }
            },
            channelColor = channelColor
    )
}
