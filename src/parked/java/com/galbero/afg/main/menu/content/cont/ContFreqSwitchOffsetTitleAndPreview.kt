/*
 * Builds Compose pieces for a channel's continuous-wave menu: a frequency/period toggle, an offset
 * title, and a preview that renders ChannelMenuContOtherContent from fake wrappers. The toggle
 * observes LiveData from the cont, channel and utility wrappers to work out whether it is selected
 * and available. It also writes its availability into the channel's widgetsAvailableMap during
 * composition, so the map is refreshed on every recomposition. Clicks go through
 * clickableWithSelectChannel with a lambda that flips the frequency/period type on the cont param.
 * The private helpers at the end each return the current value of the State they receive.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiHarmonicTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isFreqType
import com.galbero.afg.data.cont.toggleFreqAndPeriodType
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.primaryTitleTextStyle
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeModParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.view.SwitchImage2
import kotlin.Triple

/**
 * 频率/周期切换按钮
 *
 * 该按钮为频率/周期切换类型按钮，用于频率/周期的实时切换显示布局。
 *
 * 点击该按钮时，频率/周期的显示类型将切换。
 */
@Composable
private fun ContFreqOrPeriodSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {

    // The channel ID picks the accent color and is compared with the utility wrapper's menu focus.
    // The widget counts as selected only when both the selected widget and the focused channel
    // match.
    val channelID = contParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()

    // 当前菜单获焦通道
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    // 当前菜单通道选中部件
    val curSelectedWidgetState = channelParamWrapper.selectedWidget.observeAsState()
    // 当前部件是否被选中
    val isSelected =
        curSelectedWidgetState.value == uiWidgetType && menuFocusState.value == channelID

    // 当前部件是否可用
    val isChannelAvailableState = channelParamWrapper.isChannelAvailable.observeAsState()
    // Availability combines channel availability and frequency availability through
    // isWidgetAvailable. Either observed value can be null before its LiveData first emits.
    val isFreqAvailableState = contParamWrapper.freq.available.observeAsState()
    // The result is stored under uiWidgetType in widgetsAvailableMap. The same value also drives
    // the background and gates the click.
    val widgetAvailable = isWidgetAvailable(
        isChannelAvailableState.value,
        isFreqAvailableState.value
    )

    // 更新部件可用性 Map
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = widgetAvailable

    // 频率/周期显示类型
    val showFreqOrPeriodState = contParamWrapper.showFreqOrPeriod.value.observeAsState()

    // 清除部件的选中状态并选中当前部件的修改器
    val modifier = Modifier
        .layoutId("freqSwitch")
        .size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
        .primaryMenuWidgetBackground(
            isWidgetSelected = isSelected,
            isWidgetAvailable = widgetAvailable,
            channelColor = channelColor
        )
        .clickableWithSelectChannel(
            isWidgetAvailable = widgetAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetType = uiWidgetType
        ) {
            // 更改频率/周期显示类型：选中【频率】 or 选中【周期】
            contParamWrapper.param.toggleFreqAndPeriodType(utilityParamWrapper.param)
        }

    // checked is true only when the observed triple exists and isFreqType on its third element
    // returns false. A null state gives null == false, which is false, so the switch shows
    // unchecked until a value arrives.
    SwitchImage2(
        modifier = modifier,
        checked = showFreqOrPeriodState.value?.third?.isFreqType() == false,
        channelColor = channelColor,
        switchText1 = stringResource(id = R.string.msg_afg_wave_basic_param_freq_dou),
        switchText2 = stringResource(id = R.string.msg_afg_wave_basic_param_period)
    )
}

/**
 * Draws the offset label centered in the channel color on the primary menu background. It observes
 * no selection and has no click handling, so it acts as a title only.
 */
@Composable
fun ContOffsetTitle(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = channelID.getChannelColor()
    // 当前部件是否可用
    val isChannelAvailableState = channelParamWrapper.isChannelAvailable.observeAsState()
    // Opacity is 1 only when the channel availability has been observed and isAvailable() returns
    // true. A null state, for example before the first emission, yields 0.5.
    val alpha = (if (isChannelAvailableState.value?.isAvailable() == true) 1f else 0.5f)
    val modifier = Modifier
        .layoutId("offsetText")
        .size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
        .primaryMenuWidgetBackground()
        .alpha(alpha)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_base_voltage_offset),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }
}

/**
 * Builds fake wrappers for channel 1 from the preview's LocalContext, then renders the
 * other-content section with them.
 */
@Composable
fun ChannelMenuContOtherContentPreview() {

    val previewContext = LocalContext.current

    val contParamWrapper =
        fakeContParamWrapper(1, previewContext)
    val utilityParamWrapper = fakeUtilityParamWrapper(previewContext)
    val outputParamWrapper =
        fakeOutputParamWrapper(1, previewContext)
    val channelParamWrapper =
        fakeChannelParamWrapper(1, previewContext)
    val modParamWrapper =
        fakeModParamWrapper(1, previewContext)

    // Sets the wave type and harmonic type before the content composes, so the content first reads
    // these values rather than the fakes' defaults.
    contParamWrapper.param.waveType.setValue(
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1
    )
    contParamWrapper.param.harmType.setValue(
        TApiHarmonicTypeEnum.API_HARM_ORD.value1
    )
    // Marks the phase edit widget as the channel's selected widget in the fake channel wrapper.
    channelParamWrapper.selectedWidget.value =
        TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT

    ChannelMenuContOtherContent(
        contParamWrapper = contParamWrapper,
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        modParamWrapper = modParamWrapper
    )
}

/**
 * Returns the current value of a State holding an Int triple. The result is null when the State
 * holds null.
 */
private fun ChannelMenuContOtherContentLambda3(
    stateState: State<Triple<Int, Int, Int>?>,
): Triple<Int, Int, Int>? {
    return stateState.value
}

private fun ChannelMenuContOtherContentLambda4(
    stateState: State<Triple<Int, Int, Int>?>,
): Triple<Int, Int, Int>? {
    return stateState.value
}

/**
 * Same pattern for a Boolean triple: the State's value is returned unchanged, null included.
 */
private fun ContWaveformDiagramLambda5(
    stateState: State<Triple<Boolean, Boolean, Boolean>?>,
): Triple<Boolean, Boolean, Boolean>? {
    return stateState.value
}

private fun ContWaveformDiagramLambda6(
    stateState: State<Triple<Int, Int, Int>?>,
): Triple<Int, Int, Int>? {
    return stateState.value
}

/**
 * Returns the State's current Int value, or null if none is held.
 */
private fun ContWaveformDiagramLambda7(
    stateState: State<Int?>,
): Int? {
    return stateState.value
}

private fun ContHarmListPreviewLambda9(
    stateState: State<Triple<Boolean, Boolean, Boolean>?>,
): Triple<Boolean, Boolean, Boolean>? {
    return stateState.value
}

private fun ContHarmUserTitleAndEditLambda11(
    stateState: State<Int?>,
): Int? {
    return stateState.value
}

/**
 * Returns the State's current widget type, or null when none is held.
 */
private fun ContHarmUserTitleAndEditLambda12(
    stateState: State<TUIWidgetTypeEnum?>,
): TUIWidgetTypeEnum? {
    return stateState.value
}

private fun ContHarmUserTitleAndEditLambda13(
    stateState: State<Triple<Boolean, Boolean, Boolean>?>,
): Triple<Boolean, Boolean, Boolean>? {
    return stateState.value
}

/**
 * Returns the State's current Boolean unchanged, so callers must handle null as well as true and
 * false.
 */
private fun ContHarmUserTitleAndEditLambda14(
    stateState: State<Boolean?>,
): Boolean? {
    return stateState.value
}
