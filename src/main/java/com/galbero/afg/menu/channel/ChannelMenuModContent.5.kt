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
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TApiModSourceTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.mod.showModPortSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Title and spinner for the modulation port, identified by layoutId so the parent layout can place
 * them.
 */
@Composable
private fun ModPortTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_PORT_SPINNER,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // 获取调制参数项
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    // 监听调制类型
    val modTypeState = modParamWrapper.modType.value.observeAsState()

    // 监听源切换值
    val askModSourceTypeState = modParamWrapper.askSourceType.value.observeAsState()
    // A null state compares unequal, so an unloaded source counts as not external.
    val isExternalAskSource =
        askModSourceTypeState.value?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1
    val fskModSourceTypeState = modParamWrapper.fskSourceType.value.observeAsState()
    val isExternalFskSource =
        fskModSourceTypeState.value?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1
    val pskModSourceTypeState = modParamWrapper.pskSourceType.value.observeAsState()
    val isExternalPskSource =
        pskModSourceTypeState.value?.third == TApiModSourceTypeEnum.API_MOD_SOURCETYPE_EXTERNAL.value1
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    // In edit state only when this widget is selected and menu focus is on this channel.
    val isEditState = channelParamWrapper.selectedWidget.observeAsState()
                .value == uiWidgetType && menuFocusState.value == channelID

    // 项可用性状态
    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState()
    // The port is usable only if the source of the active modulation type is external; any type
    // other than FSK or PSK falls back to the ASK source.
    val isWidgetAvailable = isWidgetAvailable(
        isAvailableState.value,
        when (modTypeState.value?.third) {
            TApiModTypeEnum.API_MOD_ASK.value1 -> {
                isExternalAskSource
            }
            TApiModTypeEnum.API_MOD_FSK.value1 -> {
                isExternalFskSource
            }
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                isExternalPskSource
            }
            else -> isExternalAskSource
        }
    )
    // Written on every recomposition, so the map always holds this widget's latest availability.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isWidgetAvailable

    // Drawn at half opacity while the port is unavailable.
    Text(
        text = stringResource(id = R.string.api_fgen_source_mod_ask_port),
        modifier = Modifier
            .layoutId("modPortTitle")
            .alpha(if (isWidgetAvailable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )
    val askPortState = modParamWrapper.askModPort.value.observeAsState()
    val fskPortState = modParamWrapper.fskModPort.value.observeAsState()
    val pskPortState = modParamWrapper.pskModPort.value.observeAsState()

    // The shown port follows the same type-to-wrapper mapping as the availability check, with ASK
    // as the fallback.
    val indexedValuePair = when (modTypeState.value?.third) {
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askPortState.value
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskPortState.value
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskPortState.value
        }
        else -> {
            askPortState.value
        }
    }
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("modPortSpinner")
            .size(
                channelMenuNormalEditWidth(
                    utilityParamWrapper = utilityParamWrapper
                ),
                channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isEditState,
                isWidgetAvailable = isWidgetAvailable,
                channelColor = channelColor
            )
            .onGloballyPositioned {
                // Bounds are stored here and read when the click happens, so the spinner opens at
                // the widget's current position.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                isAvailable = isWidgetAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType
            ) {
                showModPortSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        value = remember(indexedValuePair) { { indexedValuePair?.first } },
        textColor = channelColor,
        textStyleState = editTextStyle(
            utilityParamWrapper = utilityParamWrapper
        )
    )
}
