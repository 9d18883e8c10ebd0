package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.mod.showArbTypeWindow
import com.galbero.fgen.main.menu.content.mod.showSumShapeTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText

// Sum shape row of the channel menu: title, shape type spinner and, for the
// arbitrary shape, the arb type edit widget.
@Composable
private fun ModSumShapeTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER,
    editWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_ARB_TYPE,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper, channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper, counterParamWrapper: CounterParamWrapper
) {
    val channelID = modParamWrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The spinner is highlighted only while it is the selected widget and the menu focus is on
    // this channel.
    val selectFocus = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable().observeAsState()
    val isModAvailable by modParamWrapper.sumWaveType.available.observeAsState()
    val available = isWidgetAvailable(isChannelAvailable, isModAvailable)
    // The availability entry for this widget type is rewritten on every recomposition, so the map
    // follows the latest channel and mod state.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available
    // The title fades to half alpha together with the spinner when the sum shape is unavailable.
    Text(
        text = stringResource(id = R.string.msg_afg_wave_channel_waveform),
        style = normalTitleTextStyle(utilityParamWrapper),
        modifier = Modifier.layoutId("sumShapeTitle").alpha(if (available) 1f else 0.5f)
    )
    val sumWaveType by modParamWrapper.sumWaveType.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier.layoutId("sumShapeSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(selectFocus, color)
            .alpha(if (available) 1f else 0.5f)
            .onGloballyPositioned {
                // These bounds are read back below as `bound` when the spinner opens. Before the
                // first layout pass the map lookup gives null.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                available,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                showSumShapeTypeSpinner(
                    context = context,
                    modParamWrapper = modParamWrapper,
                    contParamWrapper = contParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    counterParamWrapper = counterParamWrapper,
                    bound = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType],
                    fromChannelMenu = true
                )
            },
        text = { sumWaveType?.first },
        foreColor = color,
        textStyle = editTextStyle(utilityParamWrapper)
    )
    // The arb type edit applies only when the chosen sum shape's third field matches the ARB shape
    // value. A null sum shape counts as not ARB.
    val isArbAvailable = sumWaveType?.third == TApiModShapeEnum.API_MODSHAPE_ARB.value1
    val available1 = isWidgetAvailable(isChannelAvailable, isArbAvailable)
    channelParamWrapper.widgetsAvailableMap[editWidgetType] = available1
    val selectFocus1 = selectedWidget == editWidgetType && menuFocus == channelID
    val sumArbType by modParamWrapper.sumArbType.value.observeAsState()
    // stringResource needs a valid id, so app_name stands in while sumArbType is still null.
    val arbName = stringResource(
        sumArbType?.first ?: R.string.app_name
    )
    // Unlike the spinner, which is dimmed to half alpha, the arb edit is left out of composition
    // when unavailable. It then records no bounds.
    if (available1) {
        DigitSelectionAndOperationText(
            arbName, Modifier.layoutId("sumShapeEdit")
                .size(
                    width = channelMenuNormalEditWidth(utilityParamWrapper),
                    height = channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(selectFocus1, color)
                .clickableWithSelectChannel(
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    uiWidgetType = editWidgetType
                ) {
                    showArbTypeWindow(modParamWrapper)
                },
            alignCenterH = false,
            foreColor = color,
            textStyle = editTextStyle(utilityParamWrapper)
        )
    }
}
