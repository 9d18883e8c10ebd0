/*
 * Routes input from a channel settings screen to the parameter objects behind it: marker frequency
 * on the channel wrapper, and impedance, skew, sync, polarity, idle level, invert and trigger-out
 * on the output wrapper. Knob rotation, arrow keys and edit-mode changes go straight to the
 * selected parameter's own handlers. A knob click either flips a boolean switch or opens a popup
 * spinner at the widget's stored bounds; the spinner callback then saves the chosen list value.
 * Numeric entry opens a keyboard whose result comes back as a string, and the string is parsed and
 * then saved. The dispatchers return true when they handled the widget, so the caller can send
 * other widgets elsewhere.
 */
package com.galbero.fgen.main.menu.content.setting

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiSyncMode
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.output.restoreImpedValue
import com.galbero.fgen.data.output.toggleDebounce
import com.galbero.fgen.data.output.toggleDiff
import com.galbero.fgen.data.output.toggleSyncMode
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.impedUnitList
import com.galbero.fgen.main.menu.skewUnitList
import com.galbero.fgen.main.menu.content.sweep.showTrigOutTypeSpinner
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getContDataSource
import com.galbero.util.MappingHelper
import com.galbero.util.divideByBigDecimal
import com.galbero.util.powByBigDecimal
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设置频标、负载阻抗、Skew的数字编辑模式
 *
 * @param selectedWidget TUIWidgetTypeEnum
 * @param isInDigitEditMode Boolean?
 * @param outputParamWrapper OutputParamWrapper?
 * @param channelParamWrapper ChannelParamWrapper?
 * @return Boolean
 */
fun onSettingSetEditMode(
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    outputParamWrapper: OutputParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?
): Boolean {
    // Each of the three edit widgets returns true even when the wrapper, param or field along the
    // ?. chain is null. In that case nothing changes, but the event still counts as consumed.
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            channelParamWrapper?.param?.markerFreq?.setEditMode(isInDigitEditMode)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            outputParamWrapper?.param?.imped?.setEditMode(isInDigitEditMode)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_SKEW_TIME_EDIT -> {
            outputParamWrapper?.param?.skew?.setEditMode(isInDigitEditMode)
            return true
        }
        else -> {}
    }
    // False means the widget is not one of the three editable numeric fields, and the caller is
    // expected to route the event elsewhere.
    return false
}

/**
 * Uses the same three-widget routing as onSettingSetEditMode. The rotation direction goes to the
 * selected parameter's onKnobRotation, which applies the step.
 */
fun onChannelKnobRotated(selectedWidget: TUIWidgetTypeEnum,
                         channelParamWrapper: ChannelParamWrapper?,
                         outputParamWrapper: OutputParamWrapper?,
                         isClockwise: Boolean): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            channelParamWrapper?.param?.markerFreq?.onKnobRotation(isClockwise)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            outputParamWrapper?.param?.imped?.onKnobRotation(isClockwise)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_SKEW_TIME_EDIT -> {
            outputParamWrapper?.param?.skew?.onKnobRotation(isClockwise)
            return true
        }
        else -> {}
    }
    // Unhandled widgets return false, so a rotation on a spinner or switch is left to other
    // handlers.
    return false
}

/**
 * 单元：频标、负载阻抗、偏移
 *
 * @param selectedWidget TUIWidgetTypeEnum
 * @param outputParamWrapper OutputParamWrapper
 * @param channelParamWrapper ChannelParamWrapper
 * @param isLeft Boolean
 * @return Boolean
 */
fun onChannelArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    outputParamWrapper: OutputParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    isLeft: Boolean
): Boolean {
    // isLeft goes to onSelectDigitModify, so the arrow keys move which digit the knob changes
    // rather than changing the value itself.
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            channelParamWrapper?.param?.markerFreq?.onSelectDigitModify(isLeft)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            outputParamWrapper?.param?.imped?.onSelectDigitModify(isLeft)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_SKEW_TIME_EDIT -> {
            outputParamWrapper?.param?.skew?.onSelectDigitModify(isLeft)
            return true
        }
        else -> {}
    }
    return false
}

/**
 * 切换SYNC开关，保存时带上同步模式NORM的命令
 *
 * @param outputParamWrapper OutputParamWrapper
 * @param syncSwitch Boolean
 */
fun onSyncSwitchClick(outputParamWrapper: OutputParamWrapper, syncSwitch: Boolean) {
    // The new state is the negation of the current one. The sync-mode save command built for
    // API_NORM is passed along, so both go out in the same save whether the switch turns on or
    // off.
    outputParamWrapper.param.syncSwitch.saveWithCommand(!syncSwitch, outputParamWrapper.param.syncMode.getSaveCommand(TApiSyncMode.API_NORM.value1))
}

fun showSyncPortTypeSpinner(context: Context,
                            outputParamWrapper: OutputParamWrapper,
                            boundsInRoot: Rect?) {
    // The spinner shows its list in the context of this channel, and the current selection's
    // string resource id marks the checked item.
    val channelID = outputParamWrapper.param.channelID
    // With no current selection, R.string.app_name is passed instead, so no real list entry
    // matches it.
    val itemID = outputParamWrapper.syncPort.value.value?.first ?: R.string.app_name
    val mapList = MappingHelper.getList(context, R.array.api_fgen_output_sync_mode)
    // A null bounds rect becomes width 0 at position (0, 0). The popup is anchored under the
    // widget's left and bottom edges in root coordinates. The callback's position indexes mapList,
    // so the list shown and the list read must be the same object.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        itemID, channelID, true, mapList
    ) { _, _, position ->
        outputParamWrapper.param.syncPort.save(mapList[position].value)
    }
}

fun showSyncModeTypeSpinner(context: Context,
                            outputParamWrapper: OutputParamWrapper,
                            boundsInRoot: Rect?) {
    val channelID = outputParamWrapper.param.channelID
    val itemID = outputParamWrapper.syncMode.value.value?.first  ?: R.string.app_name
    // The list is loaded from the sync mode array resource. The chosen entry's value is saved to
    // syncMode, not to syncPort.
    val mapList = MappingHelper.getList(context, R.array.api_fgen_sync_mode_list)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        itemID, channelID, true, mapList
    ) { _, _, position ->
        outputParamWrapper.param.syncMode.save(mapList[position].value)
    }
}

fun showPolarityTypeSpinner(context: Context,
                            outputParamWrapper: OutputParamWrapper,
                            boundsInRoot: Rect?) {
    val channelID = outputParamWrapper.param.channelID
    val itemID = outputParamWrapper.syncPolarity.value.value?.first  ?: R.string.app_name
    // The options come from the channel polarity array, and the result is saved to syncPolarity.
    val mapList = MappingHelper.getList(context, R.array.msg_afg_wave_channel_polarity)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        itemID, channelID, true, mapList
    ) { _, _, position ->
        outputParamWrapper.param.syncPolarity.save(mapList[position].value)
    }
}

fun showTrackTypeSpinner(context: Context,
                         channelParamWrapper: ChannelParamWrapper,
                         boundsInRoot: Rect?) {
    // The only spinner here bound to the channel wrapper. Its bounds come from that wrapper's map
    // in onChannelKnobClick.
    val channelID = channelParamWrapper.param.channelID
    val itemID = channelParamWrapper.trackType.value.value?.first ?: R.string.app_name
    val mapList = MappingHelper.getList(context, R.array.api_fgen_track_track)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        itemID, channelID, true, mapList
    ) { _, _, position ->
        channelParamWrapper.param.trackType.save(mapList[position].value)
    }
}

fun showImpledTypeSpinner(context: Context,
                          outputParamWrapper: OutputParamWrapper,
                          boundsInRoot: Rect?) {
    val channelID = outputParamWrapper.param.channelID
    val itemID = outputParamWrapper.impedType.value.value?.first ?: R.string.app_name
    val mapList = MappingHelper.getList(context, R.array.api_fgen_output_load_impedence)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        itemID, channelID, true, mapList
    ) { _, _, position ->
        if (mapList[position].value == TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
            outputParamWrapper.param.imped.save(9.9E+37)
            outputParamWrapper.param.imped.setValue(9.9E+37)
        } else {
            outputParamWrapper.param.restoreImpedValue()
        }
    }
}

/**
 * 点击负载阻抗参数：异步消息
 *
 * @param outputParamWrapper OutputParamWrapper
 */
fun onSettingImpedClick(outputParamWrapper: OutputParamWrapper) {
    // The displayed value is a pair of value string and unit string. Null falls back to empty
    // strings, so the keyboard opens blank.
    val currentImped = outputParamWrapper.imped.value.value
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_output_load_impedence,
        currentImped?.first ?: "",
        impedUnitList,
        impedUnitList,
        currentImped?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                // machineValue is generic, and its toString() form is parsed by
                // onSettingImpedResult. The unit and changeUnit arguments are ignored.
                onSettingImpedResult(outputParamWrapper, machineValue.toString())
            }
        })
}

/**
 * Setting：负载阻抗参数--回调：异步消息
 *
 * @param outputParamWrapper OutputParamWrapper
 * @param result String
 */
fun onSettingImpedResult(outputParamWrapper: OutputParamWrapper, result: String) {
    // Group separators are removed before parsing, so "1,000" becomes 1000.0. Text that still does
    // not parse gives null, and nothing is saved.
    val impedValue = result.replace(",", "").toDoubleOrNull()
    if (impedValue != null) {
        outputParamWrapper.param.imped.save(impedValue)
    }
}

fun showIdleLevelTypeSpinner(context: Context,
                             outputParamWrapper: OutputParamWrapper,
                             boundsInRoot: Rect?) {
    val channelID = outputParamWrapper.param.channelID
    val itemID = outputParamWrapper.idleLevelType.value.value?.first ?: R.string.app_name
    // The wave type is read from the continuous-mode data source for the same channel. If that
    // lookup yields null, the filter below keeps every option.
    val waveType = getContDataSource(context)
        .getParamWrapper(channelID)?.param?.waveType?.value
    // 方波、脉冲时不提供首点选项
    val mapList = MappingHelper.getList(context, R.array.msg_afg_wave_burst_param_idle).filter {
        // For square and pulse waves the first-point idle option is removed. The callback's
        // position then refers to this filtered list, which is why the filtered list is the one
        // passed to the spinner.
        if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1
            || waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1) {
            it.value != TApiBurstIdleEnum.API_IDEL_FIRST_POINT.value1
        } else {
            true
        }
    }
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        itemID, channelID, true, mapList
    ) { _, _, position ->
        outputParamWrapper.param.idleLevelType.save(mapList[position].value)
    }
}

/**
 * 点击空闲电平参数：异步消息
 *
 * @param outputParamWrapper OutputParamWrapper
 */
fun onSettingIdleLevelClick(outputParamWrapper: OutputParamWrapper) {
    val currentLevel = outputParamWrapper.idleLevel.value.value
    // The idle level uses a plain number keyboard with fixed string arguments instead of a unit
    // list. The typed value comes back through onSettingIdleLevelResult.
    ViewUtil.showIpKeyboard(
        R.string.msg_afg_wave_burst_param_idle,
        Unit.Number,
        "16383", "0", "0",
        currentLevel?.first ?: "", true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onSettingIdleLevelResult(outputParamWrapper, machineValue.toString())
            }
        })
}

/**
 * Setting：空闲电平--回调：异步消息
 *
 * @param outputParamWrapper OutputParamWrapper
 * @param result String
 */
fun onSettingIdleLevelResult(outputParamWrapper: OutputParamWrapper, result: String) {
    // Parsed the same way as impedance: commas stripped, and a non-numeric result is dropped
    // without saving.
    val levelValue = result.replace(",", "").toDoubleOrNull()
    if (levelValue != null) {
        outputParamWrapper.param.idleLevel.save(levelValue)
    }
}

/**
 * 点击频标参数：异步消息
 *
 * @param channelParamWrapper ChannelParamWrapper
 */
fun onSettingMarkFreqClick(channelParamWrapper: ChannelParamWrapper) {
    // Unlike impedance and skew, marker frequency passes two different unit lists, freqUnitList
    // and freqCommonUnitList, to the keyboard.
    val currentMarkFreq = channelParamWrapper.markerFreq.value.value
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_sweep_mkrfreq,
        currentMarkFreq?.first ?: "",
        freqUnitList,
        freqCommonUnitList,
        currentMarkFreq?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onSettingMarkFreqResult(channelParamWrapper, machineValue.toString())
            }
        })
}

/**
 * Setting：频标--回调：异步消息
 *
 * @param channelParamWrapper ChannelParamWrapper
 * @param result String
 */
fun onSettingMarkFreqResult(channelParamWrapper: ChannelParamWrapper, result: String) {
    // The parsed number is saved unchanged to the channel's markerFreq, and unparsable text is
    // ignored.
    val markFreqValue = result.replace(",", "").toDoubleOrNull()
    if (markFreqValue != null) {
        channelParamWrapper.param.markerFreq.save(markFreqValue)
    }
}

/**
 * 点击Skew时间参数：异步消息
 *
 * @param outputParamWrapper OutputParamWrapper
 */
fun onSettingSkewClick(outputParamWrapper: OutputParamWrapper) {
    val currentSkew = outputParamWrapper.skew.value.value
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_skew_time,
        currentSkew?.first ?: "",
        skewUnitList,
        skewUnitList,
        currentSkew?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onSettingSkewResult(outputParamWrapper, machineValue.toString())
            }
        })
}

/**
 * Setting：Skew时间--回调：异步消息
 *
 * @param outputParamWrapper OutputParamWrapper
 * @param result String
 */
fun onSettingSkewResult(outputParamWrapper: OutputParamWrapper, result: String) {
    val skewValue = result.replace(",", "").toDoubleOrNull()
    if (skewValue != null) {
        // The local value is set right away on the calling thread. The save command goes out later
        // on the IO dispatcher, in a new CoroutineScope that is not tied to any lifecycle.
        outputParamWrapper.param.skew.setValue(skewValue)
        // The command carries skewValue divided by ten raised to three times GIGA's scale, while
        // setValue above received the undivided number. The local value and the sent value
        // therefore differ by that factor.
        CoroutineScope(Dispatchers.IO).launch {
            // 除以 10^(GIGA.scale * 3) 后再下发保存命令
            SocketClient.postMessage(outputParamWrapper.param.skew.getSaveCommand(divideByBigDecimal(skewValue, powByBigDecimal(10.0, UnitFormat.SI.GIGA.scale * 3))))
        }
    }
}

/**
 * Setting时的单位Button点击
 *
 * @param context Context
 * @param selectedWidget TUIWidgetTypeEnum
 * @param outputParamWrapper OutputParamWrapper?
 * @param channelParamWrapper ChannelParamWrapper?
 * @return Boolean
 */
fun onChannelKnobClick(context: Context,
                       selectedWidget: TUIWidgetTypeEnum,
                       outputParamWrapper: OutputParamWrapper?,
                       channelParamWrapper: ChannelParamWrapper?): Boolean {
    // Handles the switch and spinner widgets of the settings page. The three numeric edit widgets
    // are left to the dialog and knob handlers.
    when(selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH -> {
            // If the current switch value is unknown (null), nothing is toggled, but the click is
            // still reported as handled.
            outputParamWrapper?.syncSwitch?.value?.value?.let { onSyncSwitchClick(outputParamWrapper, it) }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_INVERT_SWITCH -> {
            outputParamWrapper?.let {
                // Saves the negated current invert state. A null state leaves the parameter
                // unchanged.
                it.invertSwitch?.value?.value?.let { invertOn ->
                    it.param.invertSwitch.save(!invertOn)
                }
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_TRACK_SPINNER -> {
            channelParamWrapper?.let {
                // Spinner bounds come from widgetBoundsIntRootMap keyed by the clicked widget. The
                // output-side spinners below also read this map from channelParamWrapper, so a
                // null channel wrapper opens them at position 0.
                showTrackTypeSpinner(context, it, it.widgetBoundsIntRootMap[selectedWidget])
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_PORT_SPINNER -> {
            outputParamWrapper?.let {
                showSyncPortTypeSpinner(context, it, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_MODE_SWITCH -> {
            outputParamWrapper?.let {
                showSyncModeTypeSpinner(context, it, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_POLARITY_SPINNER -> {
            outputParamWrapper?.let {
                showPolarityTypeSpinner(context, it, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_SPINNER -> {
            outputParamWrapper?.let {
                showImpledTypeSpinner(context, it, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_TRIG_OUT_SWITCH -> {
            outputParamWrapper?.let {
                // The same toggle pattern as invert: read the current trigger-out state and save
                // its negation, or do nothing if it is null.
                it.trigOutSwitch?.value?.value?.let { trigOn ->
                    it.param.trigOutSwitch.save(!trigOn)
                }
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_TRIG_OUT_SPINNER -> {
            outputParamWrapper?.let {
                // Opens the trigger-out type spinner from the sweep package with this output
                // wrapper and the looked-up bounds.
                showTrigOutTypeSpinner(context, it, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_SWITCH -> {
            outputParamWrapper?.param?.let {
                // The marker switch widget calls toggleSyncMode on the output param.
                it.toggleSyncMode()
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_DIFF_SWITCH -> {
            outputParamWrapper?.param?.let {
                it.toggleDiff()
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_DEBOUNCE_SWITCH -> {
            outputParamWrapper?.param?.let {
                it.toggleDebounce()
            }
            return true
        }
        else -> {}
    }
    return false
}

/**
 * Setting单位弹框的回调结果
 *
 * @param selectedWidget TUIWidgetTypeEnum
 * @param outputParamWrapper OutputParamWrapper?
 * @param channelParamWrapper ChannelParamWrapper?
 * @param result Pair<String, UnitFormat.SI>
 * @return Boolean
 */
fun onChannelNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    outputParamWrapper: OutputParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    result: Pair<String, UnitFormat.SI>
): Boolean {
    // Handles the parsed result of the numeric dialog, a value string plus an SI prefix, for the
    // three editable fields. Each case turns the pair back into a plain number string.
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            // Runs only when the output wrapper exists. The formatted string then goes through the
            // same comma-stripping parse as keyboard input.
            outputParamWrapper?.let {
                // The impedance string is formatted with isLargeUnit = true, the same as the marker
                // frequency.
                onSettingImpedResult(outputParamWrapper, getNumDialogPairResultStr(result, isLargeUnit = true))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            // This branch runs only when both wrappers are non-null, although only
            // channelParamWrapper receives the value.
            outputParamWrapper?.let {
                val markFreqStr = getNumDialogPairResultStr(result, isLargeUnit = true)
                channelParamWrapper?.let { channelWrapper ->
                    onSettingMarkFreqResult(channelWrapper, markFreqStr)
                }
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_SETTING_SKEW_TIME_EDIT -> {
            // nS转S
            val skewSi: UnitFormat.SI = UnitFormat.SI.get(result.second.scale + UnitFormat.SI.NANO.scale)
            // No isLargeUnit argument is given, so formatting uses the default of
            // getNumDialogPairResultStr, unlike impedance and marker frequency.
            val skewStr = getNumDialogPairResultStr(result.copy(second = skewSi))
            outputParamWrapper?.let {
                onSettingSkewResult(outputParamWrapper, skewStr)
            }
            return true
        }
        else -> {}
    }
    // Returns false for widgets without a numeric dialog, so the caller can handle the result
    // another way.
    return false
}
