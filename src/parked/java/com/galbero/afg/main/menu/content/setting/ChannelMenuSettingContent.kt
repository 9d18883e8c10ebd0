/*
 * Builds the Compose settings panel for one output channel: a ConstraintLayout whose children are
 * title and control pairs placed by their layoutId strings. Each helper reads LiveData from the
 * three param wrappers to decide whether its control is highlighted (the last selected widget of a
 * channel that also holds menu focus) and whether it is enabled. Clicks go through
 * clickableWithSelectChannel, which gets the control's availability, and then either save a
 * toggled value on the wrapper params or open a dropdown anchored at bounds stored in
 * widgetBoundsIntRootMap during layout. Several helpers also write their availability into
 * widgetsAvailableMap on every composition. The top-level function also times composition to first
 * draw and passes that time to DebugRenderingTime.
 */
package com.galbero.afg.main.menu.content.setting

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.cil.TApiOutputLoadEnum
import com.galbero.afg.cil.TApiSyncMode
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.output.toggleDebounce
import com.galbero.afg.data.output.toggleSyncMode
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.menu.content.sweep.showTrigOutTypeSpinner
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.afg.view.SpinnerStyleText
import com.galbero.afg.view.SwitchButton2
import com.galbero.util.LogUtil

/**
 * setting 菜单内容
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
fun ChannelMenuSettingContent(
    modifier: Modifier = Modifier,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {

    //region #LayoutLogic
    val channelID = channelParamWrapper.param.channelID
    //测试开始时间
    val startTimeMillis = System.currentTimeMillis()
    // startTimeMillis is taken again on every composition of this function, so each logged
    // duration runs from the latest composition to the draw that follows it.
    LogUtil.TimberWrapper.w("Setting$channelID, startTimeMillis: $startTimeMillis")
    // Starts false and is set true inside the draw block. That first state write triggers one
    // recomposition, which lets DebugRenderingTime read the stored duration; later writes of the
    // same true value do not cause further recompositions.
    var showRenderingTime by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }

    // impedType and idleLevelType are observed only so they can be passed to
    // createSettingContentConstraintSet, so the constraints are rebuilt whenever either value
    // changes.
    val impedType by outputParamWrapper.impedType.value.observeAsState()
    val idleLevelType by outputParamWrapper.idleLevelType.value.observeAsState()

    // The context is the receiver for the show...Spinner helpers that the dropdown rows call when
    // clicked.
    val context = LocalContext.current

    // ConstraintLayout places each child by matching its layoutId to a reference in this
    // constraint set, so every layoutId string used below has to stay in step with
    // createSettingContentConstraintSet.
    ConstraintLayout(
        constraintSet = createSettingContentConstraintSet(impedType, idleLevelType),
        modifier = modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .drawWithContent {
                // The children are drawn first, so the time measured below includes drawing this
                // content.
                drawContent()
                // This write happens during the draw phase. It changes the state only on the first
                // draw after the state is created, from false to true.
                showRenderingTime = true
                // For example, if composition started at 1000 ms and drawing ends at 1042 ms, 42
                // is stored. The LongArray slot is reused, so each new draw overwrites the last
                // value.
                spendTimeMillis[0] = System.currentTimeMillis().minus(startTimeMillis)
                // Logs once per draw pass, so each redraw adds another line even when nothing was
                // recomposed.
                LogUtil.TimberWrapper.w("Setting$channelID, spendTimeMillis: ${spendTimeMillis[0]}")
            }
    ) {

        //Sync 标题与开关
        SettingSyncTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Invert 标题与开关
        SettingInvertTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Track标题和下拉框
        SettingTrackTitleAndSwitch(
            context = context,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Sync Port标题和下拉框
        SettingSyncPortTitleAndSpinner(
            context = context,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Polarity标题和下拉框
        SettingPolarityTitleAndSpinner(
            context = context,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Trig Out标题和下拉框
        SettingTrigOutTypeTitleAndSpinner(
            context = context,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Debounce标题与开关
        SettingDebounceTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Marker State标题与开关
        SettingMarkerStateTitleAndSwitch(
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        //Marker Frequency标题和编辑框
        SettingMarkerFreqTitleAndEdit(
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        //Implied 标题、下拉框、编辑框
        SettingImpledTitleSpinnerAndEdit(
            context = context,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // A thin horizontal rule positioned by the "settingLine" reference in the constraint set.
        Divider(
            modifier = Modifier
                .layoutId("settingLine")
                .fillMaxWidth()
                .height(0.5.dp),
            color = Color(0xFF4C4C4C),
        )

        // spendTimeMillis[0] is read during composition, so this shows the value stored at the
        // most recent draw before the current recomposition, not the draw that is about to happen.
        DebugRenderingTime(
            showRenderingTime = showRenderingTime,
            spendTimeMillis = spendTimeMillis[0],
            utilityParamWrapper = utilityParamWrapper
        )
    }

}
//endregion

@Composable
fun ChannelMenuSettingContentPreview() {
    // Renders the panel with fake wrappers built for channel 1, so no real device data is needed.
    val context = LocalContext.current
    val channelParamWrapper = fakeChannelParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    val outputParamWrapper = fakeOutputParamWrapper(1, context)

    // Only the three wrappers are passed, so the default Modifier is used.
    ChannelMenuSettingContent(
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}

//region #SettingContentWidget
/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单第一列 sync
 *
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingSyncTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // The channel ID here comes from outputParamWrapper, while the other helpers read it from
    // channelParamWrapper. Both wrappers have to describe the same channel for the colour and
    // focus checks to agree.
    val channelID = outputParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when both conditions hold. For example, selectedWidget equal to
    // WIDGET_SETTING_SYNC_SWITCH but menuFocus equal to 2 on channel 1 gives false.
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    // A missing availability pair counts as unavailable, so the control is greyed out (alpha 0.5)
    // until the LiveData has emitted.
    val available = isChannelAvailablePair != null && isChannelAvailablePair!!.isAvailable()

    //Sync标题
    Text(
        text = stringResource(id = R.string.api_fgen_output_sync),
        modifier = Modifier
            .layoutId("syncTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    //Sync 开关
    val showSyncSwitch by outputParamWrapper.syncSwitch.value.observeAsState()
    // checked falls back to false while the switch value is still null. The two string resources
    // are passed by position as the on and off labels.
    SwitchButton2(
        modifier = Modifier
            .layoutId("syncButton")
            .size(width = 100.dp, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType = uiWidgetType) {
                // The click saves the inverse of the last observed value. If that value is still
                // null, nothing is saved.
                showSyncSwitch?.let {
                    outputParamWrapper.param.syncSwitch.save(!it)
                }
            },
        checked = showSyncSwitch ?: false,
        width = 100.dp,
        textSize = 16.sp,
        R.string.msg_afg_switch_on,
        R.string.msg_afg_switch_off,
        selectedThumbColor = Color(if (channelID == 1) 0xFFF1E504 else 0xFF00FFFF),
        containUnavailableAnimate = true
    )

}

/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Invert 第二列
 *
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingInvertTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_INVERT_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // The Invert row follows the same selection and availability rules as the Sync row. Unlike the
    // Track, Debounce and Marker rows, it does not record its availability in widgetsAvailableMap.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    val available = isChannelAvailablePair != null && isChannelAvailablePair!!.isAvailable()

    //Invert标题
    Text(
        text = stringResource(id = R.string.api_fgen_output_invert),
        modifier = Modifier
            .layoutId("invertTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    //Invert 开关
    val invertSwitch by outputParamWrapper.invertSwitch.value.observeAsState()
    SwitchButton2(
        modifier = Modifier
            .layoutId("invertButton")
            .size(width = 100.dp, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType = uiWidgetType) {
                // The click toggles by saving the opposite of the observed invertSwitch value. A
                // null value makes the click a no-op apart from the channel selection that
                // clickableWithSelectChannel performs.
                invertSwitch?.let {
                    outputParamWrapper.param.invertSwitch.save(!it)
                }
            },
        checked = invertSwitch ?: false,
        width = 100.dp,
        textSize = 16.sp,
        R.string.msg_afg_switch_on,
        R.string.msg_afg_switch_off,
        selectedThumbColor = Color(if (channelID == 1) 0xFFF1E504 else 0xFF00FFFF),
        containUnavailableAnimate = true
    )

}


/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Track 第三列
 *
 * @param context [Context]
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingTrackTitleAndSwitch(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_TRACK_SPINNER,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The selection rule is the same as in the other rows: it needs both the selected widget type
    // and menu focus on this channel.
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelNumPair by utilityParamWrapper.channelNum.value.observeAsState()
    // The third element of the channel count pair decides this. When it is 1, or when the pair is
    // still null (the default is 1), isAFG3051 is true and Track is disabled.
    val isAFG3051 = (channelNumPair?.third ?: 1) == 1
    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    val trackTypeAvailable by channelParamWrapper.trackType.available.observeAsState()

    // Track needs the channel and the track type to be available together with isAFG3051 being
    // false. For example, a pair whose third element is 2, with both checks passing, gives true.
    val available =
        isWidgetAvailable(isChannelAvailablePair, trackTypeAvailable) && !isAFG3051

    // The map entry is overwritten on every composition, so other code reading widgetsAvailableMap
    // sees the result of the latest composition.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    //Track标题
    Text(
        text = stringResource(id = R.string.api_fgen_output_track),
        modifier = Modifier
            .layoutId("trackTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    val trackTypePair by channelParamWrapper.trackType.value.observeAsState()
    // The getter returns the first element of the current pair, or null before the first emission.
    val trackTypeGetter = { trackTypePair?.first }
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("trackSpinner")
            .size(width = channelMenuNormalEditWidth, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .onGloballyPositioned {
                // The control's bounds in root coordinates are stored under its widget type, so
                // the dropdown opened on click can be positioned next to it.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                // The bounds are read from the map at click time, so they come from the last
                // layout pass, and the entry can be absent before the first layout.
                context.showTrackTypeSpinner(
                    channelParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getter = trackTypeGetter,
        textColor = channelColor,
    )


}


/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Sync Port 第四列
 *
 * @param context [Context]
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingSyncPortTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_PORT_SPINNER,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Sync Port is built like the other dropdown rows, but availability is forced off below, so it
    // is always shown greyed out.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelNum by utilityParamWrapper.channelNum.value.observeAsState()
    channelNum?.third

    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    val syncPortAvailabled by outputParamWrapper.syncPort.available.observeAsState()
    // Sync Port 始终不可用
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = false

    //Sync Port标题
    Text(
        text = stringResource(id = R.string.api_fgen_output_sync_mode),
        modifier = Modifier
            .layoutId("syncPortTitle")
            .alpha(0.5f),
        style = normalTitleTextStyle,
    )

    // The current value is still displayed through the getter even though the control cannot be
    // used.
    val syncPortPair by outputParamWrapper.syncPort.value.observeAsState()
    val syncPortGetter = { syncPortPair?.first }
    // false is passed for availability to both the background and the click modifier, matching the
    // false stored in widgetsAvailableMap.
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("syncPortSpinner")
            .size(width = channelMenuNormalEditWidth, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, false, channelColor)
            .onGloballyPositioned {
                // Bounds are still recorded for this widget type, even though the control is
                // disabled.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(false, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                context.showSyncPortTypeSpinner(
                    outputParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getter = syncPortGetter,
        textColor = channelColor
    )

}

/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Polarity 第五列
 *
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingPolarityTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_POLARITY_SPINNER,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Polarity uses only channel availability; no per-parameter availability flag is checked.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    // A null availability pair counts as unavailable, as in the other rows.
    val available = isChannelAvailablePair != null && isChannelAvailablePair!!.isAvailable()

    //Polarity标题
    Text(
        text = stringResource(id = R.string.api_fgen_output_sync_polarity),
        modifier = Modifier
            .layoutId("polarityTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    val syncPolarityPair by outputParamWrapper.syncPolarity.value.observeAsState()
    // The getter gives the first element of the polarity pair for display.
    val syncPolarityGetter = { syncPolarityPair?.first }
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("polaritySpinner")
            .size(width = channelMenuNormalEditWidth, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .onGloballyPositioned {
                // The bounds stored here are used as the anchor for the polarity dropdown.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                // Opens the polarity dropdown, which acts on outputParamWrapper, at the stored
                // bounds.
                context.showPolarityTypeSpinner(
                    outputParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getter = syncPolarityGetter,
        textColor = channelColor,
    )

}


/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Trig Out 第六列
 * @param context [Context]
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingTrigOutTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_TRIG_OUT_SPINNER,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Trig Out is gated only on channel availability, and it does not write to
    // widgetsAvailableMap.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    val available = isChannelAvailablePair != null && isChannelAvailablePair!!.isAvailable()

    //Trig Out标题
    Text(
        text = stringResource(id = R.string.msg_afg_wave_burst_param_trigout),
        modifier = Modifier
            .layoutId("trigOutTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    // The displayed text is the first element of the trigOutAndType pair.
    val trigOutTypeResultPair by outputParamWrapper.trigOutAndType.value.observeAsState()
    val trigOutGetter = { trigOutTypeResultPair?.first }
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("trigOutSpinner")
            .size(width = channelMenuNormalEditWidth, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .onGloballyPositioned {
                // The bounds are stored under the Trig Out widget type so the dropdown below can
                // be anchored.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                // showTrigOutTypeSpinner comes from the sweep content package. It receives the
                // output wrapper and the stored bounds.
                context.showTrigOutTypeSpinner(
                    outputParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getter = trigOutGetter,
        textColor = channelColor,
    )

}


/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Debounce 第七列
 *
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingDebounceTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_DEBOUNCE_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Debounce follows the shared selection rule and is gated only on channel availability.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    val available = isChannelAvailablePair != null && isChannelAvailablePair!!.isAvailable()

    // The availability is recorded every composition so code outside this function can look it up
    // by widget type.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    //Debounce标题
    Text(
        text = stringResource(id = R.string.api_fgen_output_deb),
        modifier = Modifier
            .layoutId("debounceTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    //Debounce 开关
    val showDebounceSwitch by outputParamWrapper.debounce.value.observeAsState()
    // The thumb uses the channel colour from getChannelColor, while the Sync, Invert and Marker
    // switches choose between two fixed colours based on channelID.
    SwitchButton2(
        modifier = Modifier
            .layoutId("debounceButton")
            .size(width = 100.dp, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType = uiWidgetType) {
                // The toggle is delegated to toggleDebounce on the param object, so the click does
                // not read the observed value here. This differs from Sync and Invert, which save
                // the inverse of the observed value.
                outputParamWrapper.param.toggleDebounce()
            },
        checked = showDebounceSwitch ?: false,
        width = 100.dp,
        textSize = 16.sp,
        R.string.msg_afg_switch_on,
        R.string.msg_afg_switch_off,
        selectedThumbColor = channelColor,
        containUnavailableAnimate = true
    )

}


/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Mark State 第八列
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingMarkerStateTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_SWITCH,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Marker State shows a Boolean switch over the sync mode value.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    // Reading .value directly gives the same result as the by delegate used elsewhere.
    val syncModeAvailable = outputParamWrapper.syncMode.available.observeAsState().value

    // isWidgetAvailable combines channel availability with the sync mode's own availability flag.
    // The same helper is used for the Track and Marker Frequency rows.
    val available = isWidgetAvailable(isChannelAvailablePair, syncModeAvailable)
    // The combined result is stored under the marker switch type so other code can check it.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    //Mark标题
    Text(
        text = stringResource(id = R.string.msg_afg_wave_basic_param_mark),
        modifier = Modifier
            .layoutId("markTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    val syncModePair by outputParamWrapper.syncMode.value.observeAsState()
    // The switch is on only when the third element of the sync mode pair equals API_MARK.value1. A
    // null pair compares unequal, so the switch shows off.
    SwitchButton2(
        modifier = Modifier
            .layoutId("markSwitch")
            .size(width = 100.dp, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType = uiWidgetType) {
                // toggleSyncMode on the param object performs the change, and the switch updates
                // when syncMode emits again.
                outputParamWrapper.param.toggleSyncMode()
            },
        checked = syncModePair?.third == TApiSyncMode.API_MARK.value1,
        width = 100.dp,
        textSize = 16.sp,
        R.string.msg_afg_switch_on,
        R.string.msg_afg_switch_off,
        selectedThumbColor = Color(if (channelID == 1) 0xFFF1E504 else 0xFF00FFFF),
        containUnavailableAnimate = true
    )

}


/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Marker Frequency 第九列
 * @param uiWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingMarkerFreqTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Marker Frequency is a digit edit field whose availability also depends on markerFreq's own
    // availability flag.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val selected = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    // The markerFreq availability flag is read as a plain value; it stays null until the LiveData
    // has emitted.
    val markerFreqAvailable = channelParamWrapper.markerFreq.available.observeAsState().value

    // The availability is computed from the channel pair and markerFreq's flag, then recorded in
    // widgetsAvailableMap below.
    val available = isWidgetAvailable(isChannelAvailablePair, markerFreqAvailable)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    //Marker Frequency标题
    Text(
        text = stringResource(id = R.string.api_fgen_source_base_sweep_mkrfreq),
        modifier = Modifier
            .layoutId("markFreqTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    //Marker Frequency编辑框
    val showEditMode by channelParamWrapper.isInDigitEditMode().observeAsState()
    // The blink effect shows only while this field is the selected widget on a focused channel and
    // the channel is in digit edit mode. A null mode counts as not editing.
    val isEditing = selected && showEditMode == true

    // The selected digit index defaults to 0 while the LiveData is null.
    val selectDigit by channelParamWrapper.markerFreq.selectDigit.observeAsState()
    val markerFreqPair by channelParamWrapper.markerFreq.value.observeAsState()

    // The pair is turned into display text by pairToString. The add and subtract buttons are
    // hidden.
    DigitSelectionAndOperationText(
        value = pairToString(markerFreqPair),
        modifier = Modifier
            .layoutId("markFreqEdit")
            .size(width = 200.dp, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(selected, available, channelColor)
            .padding(horizontal = 5.dp)
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType = uiWidgetType) {
                // Clicking hands control to onSettingMarkFreqClick on the channel wrapper, after
                // clickableWithSelectChannel has handled selection for this widget type.
                channelParamWrapper.onSettingMarkFreqClick()
            },
        isShowAddOrSub = false,
        style = editTextStyle,
        isShowBlinkEffect = isEditing,
        isShowTemporaryNumberIndex = selectDigit ?: 0,
        selectColor = channelColor,
    )

}

/**
 * #SettingContentWidget
 *
 * Setting 标准类菜单 Impedance 第十列
 *
 * @param uiSpinnerWidgetType [TUIWidgetTypeEnum]标题和下拉框对应的控件枚举
 * @param uiEditWidgetType [TUIWidgetTypeEnum]编辑框对应的控件枚举
 * @param outputParamWrapper [OutputParamWrapper]
 * @param channelParamWrapper [ChannelParamWrapper]
 * @param utilityParamWrapper [UtilityParamWrapper]
 */
@Composable
private fun SettingImpledTitleSpinnerAndEdit(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Impedance has two selectable widgets, a dropdown and an edit box, each with its own widget
    // type and its own highlight.
    val channelID = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    //焦点菜单
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    //最后选中的控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The dropdown is highlighted only when its own type is the selected widget on the focused
    // channel.
    val spinnerSelected = selectedWidget == uiSpinnerWidgetType && menuFocus == channelID
    // The edit box uses a separate type, so at most one of the two shows as selected at a time.
    val editSelected = selectedWidget == uiEditWidgetType && menuFocus == channelID

    val isChannelAvailablePair by channelParamWrapper.isChannelAvailable().observeAsState()
    // One channel availability value gates both the dropdown and the edit box.
    val available = isChannelAvailablePair != null && isChannelAvailablePair!!.isAvailable()

    //Impedance标题
    Text(
        text = stringResource(id = R.string.api_fgen_output_load_impedence),
        modifier = Modifier
            .layoutId("impledTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle,
    )

    val showEditMode by channelParamWrapper.isInDigitEditMode().observeAsState()
    // Blinking follows the edit box selection only; selecting the dropdown never makes the digits
    // blink.
    val isEditing = editSelected && showEditMode == true
    // The digit index comes from the imped parameter, not from markerFreq.
    val selectDigit by outputParamWrapper.imped.selectDigit.observeAsState()

    //Impedance下拉框
    val impedTypePair by outputParamWrapper.impedType.value.observeAsState()
    // The dropdown text is the first element of the impedance type pair.
    val impedTypeGetter = { impedTypePair?.first }
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("impledSpinner")
            .size(width = channelMenuNormalEditWidth, height = channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(spinnerSelected, available, channelColor)
            .onGloballyPositioned {
                // The bounds are stored under the spinner type, which is the key the click handler
                // reads back.
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiSpinnerWidgetType) {
                // Opens the impedance type dropdown, anchored at the bounds recorded for the
                // spinner type.
                context.showImpledTypeSpinner(
                    outputParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
                )
            },
        getter = impedTypeGetter,
        textColor = channelColor
    )

    //Impedance编辑框
    val impedHighZ = impedTypePair?.third == TApiOutputLoadEnum.API_LOAD_HIGHZ.value1

    // impedHighZ is true when the third element of the type pair equals API_LOAD_HIGHZ.value1, and
    // false when the pair is null.
    val impedPair by outputParamWrapper.imped.value.observeAsState()
    // The first element is parsed as a Double. A null or non-numeric string gives null, which
    // compares unequal, so only an exact 9.9E37 sets impedPairIsError.
    val impedPairIsError = impedPair?.first?.toDoubleOrNull() == 9.9E37

    // Both flags are non-null Booleans, so the edit box appears only when the load is not high-Z
    // and the value is not 9.9E37. Otherwise no "impledEdit" child exists for the constraint set
    // to place.
    if (impedHighZ == false && impedPairIsError == false) {
        // The edit box is 100.dp wide, and its text comes from the impedance pair through
        // pairToString.
        DigitSelectionAndOperationText(
            value = pairToString(impedPair),
            modifier = Modifier
                .layoutId("impledEdit")
                .size(width = 100.dp, height = channelMenuNormalItemHeight)
                .secondaryMenuWidgetBackground(editSelected, available, channelColor)
                .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType = uiEditWidgetType) {
                    // onSettingImpedClick on the output wrapper runs after selection has been
                    // routed under the edit widget type.
                    outputParamWrapper.onSettingImpedClick()
                },
            isShowAddOrSub = false,
            style = editTextStyle,
            isShowBlinkEffect = isEditing,
            isShowTemporaryNumberIndex = selectDigit ?: 0,
            selectColor = channelColor
        )
    }

}
//endregion
