package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContOrderClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * uiWidgetType is the key matched against selectedWidget for highlight and click selection.
 */
@Composable
private fun ContHarmOrderTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_ORDER_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val themeColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val uiWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Highlight needs both checks: this widget is the selected one and menu focus is on this
    // channel, so the same widget in another channel's menu stays plain.
    val selected = uiWidget == uiWidgetType && menuFocus == channelID
    val channelAvailability by channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability is null until the LiveData first emits and counts as disabled, so the row
    // starts dimmed and untouchable.
    val isEnable = channelAvailability?.isAvailable() ?: false
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing only shows on the selected widget; a null mode flag counts as off.
    val isDigitEditMode = selected && isInDigitEditMode == true
    // Null before the first emission; it is passed on as digit 0.
    val selectDigit by contParamWrapper.harmOrder.selectDigit.observeAsState()
    //harmonic order ---- title
    Text(
        text = stringResource(id = R.string.api_fgen_source_order),
        modifier = Modifier
            .layoutId("harmOrderTitle")
            .alpha(if (isEnable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    //harmonic order ---- edit
    val harmOrderPair by contParamWrapper.harmOrder.value.observeAsState()
    val harmOrderText = pairToString(harmOrderPair)
    // Enabled state is applied through the background and click modifiers, not through the text
    // component itself.
    DigitSelectionAndOperationText(
        text = harmOrderText,
        isEnable = false,
        modifier = Modifier
            .layoutId("harmOrderEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                selected = selected,
                enable = isEnable,
                themeColor = themeColor
            )
            .clickableWithSelectChannel(
                canTouchable = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                uiWidgetType = uiWidgetType,
                onClick = { contParamWrapper.onContOrderClick() }
            ),
        textStyle = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isDigitEditMode,
        selectDigit = selectDigit ?: 0,
        selectBkgColor = themeColor
    )
}

@Composable
fun ContArbWaveNameTitleAndText(
    contParamWrapper: ContParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val waveType by contParamWrapper.waveType.value.observeAsState()
    val arbType by contParamWrapper.arbTypeStr.value.observeAsState()
    //arb waveform ---- title
    Text(
        text = stringResource(id = R.string.api_fgen_source_function_shape),
        modifier = Modifier
            .layoutId("arbWaveTitle")
            .alpha(0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    //arb waveform ---- content
    val arbName = waveType?.let {
        // Both DC types are shown as "DC" whatever arbTypeStr holds. Any other type, or a null
        // waveType, falls back to arbTypeStr.
        when (it.third) {
            TApiBasicWaveTypeEnum.API_ARB_DC.value1 -> {
                "DC"
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1 -> {
                "DC"
            }

            else -> null
        }
    } ?: arbType
    // This row is always dimmed to half alpha and has no click handler, so it is display-only.
    Box(
        modifier = Modifier
            .layoutId("arbWaveName")
            .size(
                width = channelMenuSecondaryEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground()
            .padding(horizontal = 5.dp)
            .alpha(0.5f),
        contentAlignment = Alignment.CenterStart
    ){
        // Shows empty text when both sources are null; long names are cut with an ellipsis to fit
        // the fixed width.
        Text(
            text = arbName ?: "",
            overflow = TextOverflow.Ellipsis,
            style = editTextStyle(utilityParamWrapper)
        )
    }
}
