/*
 * Routes input from the settings panel (edit-mode toggles, numeric dialog results, arrow keys,
 * knob turns and knob clicks) to the matching channel or output parameter, and opens the popup
 * spinners and keyboards those widgets need. Each on* router switches on the selected widget, acts
 * on the parameter held by the matching wrapper, and returns false only for widgets it does not
 * handle, so callers can pass the event on to other handlers. Spinner helpers read the current
 * selection and load option pairs from a string-array resource. They place a popup under the
 * widget's recorded bounds and save the chosen option's value. Keyboard helpers seed a dialog with
 * the current value and unit, then hand the result string to a matching *Result function, which
 * removes commas and saves only when the text parses as a Double.
 */
package com.galbero.afg.main.menu.content.setting

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiBurstIdleEnum
import com.galbero.afg.cil.TApiOutputLoadEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.output.restoreImpedValue
import com.galbero.afg.data.output.toggleSyncMode
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.afg.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.afg.main.menu.getFreqCommonUnitList
import com.galbero.afg.main.menu.getFreqUnitList
import com.galbero.afg.main.menu.getImpedUnitList
import com.galbero.afg.main.menu.content.sweep.showTrigOutTypeSpinner
import com.galbero.afg.util.getContDataSource
import com.galbero.afg.util.ViewUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat

/**

 * @Param [selectedWidget] 被点击的组件
 * @Param [isInDigitEditMode] 是否处于数字模式
 * @Param [outputParamWrapper] Wrapper
 * @Param [channelParamWrapper] Wrapper
 *
 * @return [Boolean] 是否有组件被点击
 */
fun onSettingSetEditMode(
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    outputParamWrapper: OutputParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?
): Boolean {
    // Starts true and is cleared only in the else branch, so a handled widget returns true even
    // when its wrapper is null and nothing changes.
    var isClick = true
    when (selectedWidget) {

        // Only the marker-frequency and impedance editors have a digit edit mode here; every other
        // widget falls to else and reports false.
        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            // The nullable flag is stored as given, so a null isInDigitEditMode writes null rather
            // than false into editMode.
            channelParamWrapper?.param?.markerFreq?.editMode = isInDigitEditMode
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            outputParamWrapper?.param?.imped?.editMode = isInDigitEditMode
        }

        else -> {
            isClick = false
        }
    }

    return isClick
}


/**
 * 选择对应面板要执行的操作
 *
 * @Param [selectedWidget] 被点击的组件
 * @Param [outputParamWrapper] Wrapper
 * @Param [channelParamWrapper] Wrapper
 *
 * @return [Boolean] 是否有组件被点击
 */
fun onChannelNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    outputParamWrapper: OutputParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    result: Pair<String, UnitFormat.SI>
): Boolean {

    // Same contract as onSettingSetEditMode: true means the widget belongs to this panel, not that
    // a value was saved.
    var isClick = true

    when (selectedWidget) {

        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            // Both wrappers must be non-null for the marker frequency to be saved, although only
            // the channel wrapper receives the value.
            outputParamWrapper?.let {
                // The dialog's value/unit pair becomes one string here; onSettingMarkFreqResult
                // then removes commas and parses it, dropping it if parsing fails.
                val strResult = getNumDialogPairResultStr(result, true)
                channelParamWrapper?.let { channelWrapper ->
                    onSettingMarkFreqResult(
                        channelParamWrapper = channelWrapper,
                        result = strResult
                    )
                }
            }
        }

        // Converts the dialog pair with the same true flag as the marker branch, then saves
        // through the shared impedance parser.
        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            outputParamWrapper?.let {
                onSettingImpedResult(
                    outputParamWrapper = outputParamWrapper,
                    result = getNumDialogPairResultStr(result, true)
                )
            }
        }

        else -> {
            isClick = false
        }
    }

    return isClick
}


/**
 * 选择对应面板要执行的操作
 *
 * @Param [selectedWidget] 被点击的组件
 * @Param [outputParamWrapper] Wrapper
 * @Param [channelParamWrapper] Wrapper
 *
 * @return [Boolean] 是否有组件被点击
 */
fun onChannelArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    outputParamWrapper: OutputParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    isLeft: Boolean
): Boolean {

    var isClick = true

    // Left and right arrow keys are passed to whichever digit-edit parameter belongs to the
    // selected widget; other widgets report false.
    when (selectedWidget) {

        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            // The isLeft direction goes to the marker frequency parameter, which tracks its own
            // selected digit.
            channelParamWrapper?.param?.markerFreq?.onSelectDigitModify(
                isLeft = isLeft
            )
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            outputParamWrapper?.param?.imped?.onSelectDigitModify(
                isLeft = isLeft
            )
        }

        else -> {
            isClick = false
        }
    }

    return isClick
}


/**
 * 选择对应面板要执行的操作
 *
 * @Param [selectedWidget] 被点击的组件
 * @Param [outputParamWrapper] Wrapper
 * @Param [channelParamWrapper] Wrapper
 *
 * @return [Boolean] 是否有组件被点击
 */
fun onChannelKnobRotated(
    selectedWidget: TUIWidgetTypeEnum,
    channelParamWrapper: ChannelParamWrapper?,
    outputParamWrapper: OutputParamWrapper?,
    isClockwise: Boolean
): Boolean {

    var isClick = true

    // Knob rotation is handled the same way as the arrow keys, for the same two edit widgets, with
    // the direction passed as isClockwise.
    when (selectedWidget) {

        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT -> {
            channelParamWrapper?.param?.markerFreq?.onKnobRotation(
                isClockwise = isClockwise
            )
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
            outputParamWrapper?.param?.imped?.onKnobRotation(
                isClockwise = isClockwise
            )
        }

        else -> {
            isClick = false
        }
    }

    return isClick
}


/**
 * 选择对应面板要执行的操作
 *
 * @Param [context] 上下文
 * @Param [selectedWidget] 被点击的组件
 * @Param [outputParamWrapper] Wrapper
 * @Param [channelParamWrapper] Wrapper
 *
 * @return [Boolean] 是否有组件被点击
 */
fun onChannelKnobClick(
    context: Context,
    selectedWidget: TUIWidgetTypeEnum,
    outputParamWrapper: OutputParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
): Boolean {

    // Knob press toggles the two switches, opens one of the option spinners, or flips the marker
    // switch; widgets not listed report false.
    var isClick = true

    when (selectedWidget) {

        TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH -> {
            // Inside apply, this is the switch's current Boolean, so the opposite value is saved.
            // When the observed value is null, nothing is saved.
            outputParamWrapper?.syncSwitch?.value?.value?.apply {
                outputParamWrapper.param.syncSwitch.save(!this)
            }
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_INVERT_SWITCH -> {
            // Same toggle pattern as the sync switch, applied to the invert switch.
            outputParamWrapper?.invertSwitch?.value?.value?.apply {
                outputParamWrapper.param.invertSwitch.save(!this)
            }
        }


        TUIWidgetTypeEnum.WIDGET_SETTING_TRACK_SPINNER -> {
            // Popup bounds for every spinner come from the channel wrapper's
            // widgetBoundsIntRootMap, keyed by the clicked widget. A missing entry gives null
            // bounds, and the popup then opens at x 0, y 0 with width 0.
            channelParamWrapper?.let { channelWrapper ->
                showTrackTypeSpinner(
                    context = context,
                    channelParamWrapper = channelWrapper,
                    boundsInRoot =
                    channelWrapper.widgetBoundsIntRootMap[selectedWidget]
                )
            }
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_PORT_SPINNER -> {
            // Needs a non-null output wrapper; the channel wrapper is optional and only supplies
            // the popup bounds.
            outputParamWrapper?.let { settingParamWrapper ->
                showSyncPortTypeSpinner(
                    context = context,
                    outputParamWrapper = settingParamWrapper,
                    boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                )
            }
        }


        TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_POLARITY_SPINNER -> {
            outputParamWrapper?.let { settingParamWrapper ->
                showPolarityTypeSpinner(
                    context = context,
                    outputParamWrapper = settingParamWrapper,
                    boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                )
            }
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_SPINNER -> {
            outputParamWrapper?.let { settingParamWrapper ->
                showImpledTypeSpinner(
                    context = context,
                    outputParamWrapper = settingParamWrapper,
                    boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                )
            }
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_TRIG_OUT_SPINNER -> {
            // Inside apply, this is the output wrapper, which the trigger-out spinner helper
            // receives directly.
            outputParamWrapper?.apply {
                showTrigOutTypeSpinner(
                    context = context,
                    outputParamWrapper = this,
                    boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                )
            }
        }

        TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_SWITCH -> {
            // The marker switch has no local state: it calls the toggleSyncMode extension on the
            // output parameter.
            outputParamWrapper?.param?.toggleSyncMode()
        }

        else -> {
            isClick = false
        }
    }

    return isClick
}


/**
 * 展示 Output Sync Port 类型选择框
 *
 * @Param [context] 上下文
 * @Param [outputParamWrapper] Wrapper
 */
fun showSyncPortTypeSpinner(
    context: Context,
    outputParamWrapper: OutputParamWrapper,
    boundsInRoot: Rect?
) {

    // Takes the first element of the observed pair as the current selection, falling back to the
    // R.string.app_name id when the value is null.
    val currentValue =
        outputParamWrapper.syncPort.value.value?.first ?: R.string.app_name
    // MappingHelper.getList turns the string array into a list whose entries carry a value field;
    // the callback indexes this same list.
    val mappingList = MappingHelper.getList(
        context,
        R.array.api_fgen_output_sync_mode
    )

    // Width and x come from the widget's width and left edge, and y from its bottom edge, so the
    // list opens just below the widget. Float bounds are truncated by toInt, so a left of 120.7
    // gives x 120. The callback saves mappingList[position].value to syncPort.
    ViewUtil.showPopupSpinner(
        width = boundsInRoot?.width?.toInt() ?: 0,
        x = boundsInRoot?.left?.toInt() ?: 0,
        y = boundsInRoot?.bottom?.toInt() ?: 0,
        currentValue = currentValue,
        channel = outputParamWrapper.param.channelID,
        showDefaultIndicator = true,
        list = mappingList,
        callback = { _, _, position ->
            outputParamWrapper.param.syncPort.save(
                value = mappingList[position].value
            )
        })
}


/**
 * 展示 Output Sync Polarity 类型选择框
 *
 * @Param [context] 上下文
 * @Param [outputParamWrapper] Wrapper
 */
fun showPolarityTypeSpinner(
    context: Context,
    outputParamWrapper: OutputParamWrapper,
    boundsInRoot: Rect?
) {

    // Same fallback as the sync-port spinner, here reading the sync polarity pair.
    val currentValue =
        outputParamWrapper.syncPolarity.value.value?.first ?: R.string.app_name
    val mappingList = MappingHelper.getList(
        context,
        R.array.msg_afg_wave_channel_polarity
    )

    // Same placement rule as the other spinners; the chosen position's value is saved to
    // syncPolarity.
    ViewUtil.showPopupSpinner(
        width = boundsInRoot?.width?.toInt() ?: 0,
        x = boundsInRoot?.left?.toInt() ?: 0,
        y = boundsInRoot?.bottom?.toInt() ?: 0,
        currentValue = currentValue,
        channel = outputParamWrapper.param.channelID,
        showDefaultIndicator = true,
        list = mappingList,
        callback = { _, _, position ->
            outputParamWrapper.param.syncPolarity.save(
                value = mappingList[position].value
            )
        })
}


/**
 * 展示 Output Track 类型选择框
 *
 * @Param [context] 上下文
 * @Param [channelParamWrapper] Wrapper
 */
fun showTrackTypeSpinner(
    context: Context,
    channelParamWrapper: ChannelParamWrapper,
    boundsInRoot: Rect?
) {

    // The track spinner reads and writes the channel parameter, not the output parameter, and uses
    // the channel's own channelID.
    val currentValue =
        channelParamWrapper.trackType.value.value?.first ?: R.string.app_name
    val mappingList = MappingHelper.getList(
        context,
        R.array.api_fgen_output_track
    )

    // The selected option's value is saved to trackType on the channel parameter.
    ViewUtil.showPopupSpinner(
        width = boundsInRoot?.width?.toInt() ?: 0,
        x = boundsInRoot?.left?.toInt() ?: 0,
        y = boundsInRoot?.bottom?.toInt() ?: 0,
        currentValue = currentValue,
        channel = channelParamWrapper.param.channelID,
        showDefaultIndicator = true,
        list = mappingList,
        callback = { _, _, position ->
            channelParamWrapper.param.trackType.save(
                value = mappingList[position].value
            )
        })
}


/**
 * 展示 Output Impendence 类型选择框
 *
 * @Param [context] 上下文
 * @Param [outputParamWrapper] Wrapper
 */
fun showImpledTypeSpinner(
    context: Context,
    outputParamWrapper: OutputParamWrapper,
    boundsInRoot: Rect?
) {

    // The current load type comes from impedType, but the callback never saves impedType; it
    // writes the impedance value instead.
    val currentValue =
        outputParamWrapper.impedType.value.value?.first ?: R.string.app_name
    val mappingList = MappingHelper.getList(
        context,
        R.array.api_fgen_output_load_impedence
    )

    // In the callback, the HighZ option saves the fixed value 9.9E37 to imped. Any other option
    // calls restoreImpedValue on the output parameter.
    ViewUtil.showPopupSpinner(
        width = boundsInRoot?.width?.toInt() ?: 0,
        x = boundsInRoot?.left?.toInt() ?: 0,
        y = boundsInRoot?.bottom?.toInt() ?: 0,
        currentValue = currentValue,
        channel = outputParamWrapper.param.channelID,
        showDefaultIndicator = true,
        list = mappingList,
        callback = { _, _, position ->
            if (mappingList[position].value == TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
                // Writes the literal 9.9E37 rather than the option's mapping value.
                outputParamWrapper.param.imped.save(9.9E37)
            } else {
                // Every non-HighZ option is handled by the same restoreImpedValue call; which
                // option was picked is not passed on.
                restoreImpedValue(outputParamWrapper.param)
            }
        })
}


/**
 * 使用键盘设置阻抗值
 *
 * @param   [outputParamWrapper] DataSource Wrapper
 */
fun onSettingImpedClick(
    outputParamWrapper: OutputParamWrapper,
) {

    // Splits the observed pair into the displayed value and its unit, using empty strings when no
    // value is present yet.
    val (value, autoUnit) =
        outputParamWrapper.imped.value.value ?: Pair("", "")

    // getImpedUnitList supplies both the selectable units and the mandatory units.
    ViewUtil.showKeyboardInCompose(
        title = R.string.api_fgen_output_load_impedence,
        value = value,
        unitList = getImpedUnitList(),
        mandatoryUnit = getImpedUnitList(),
        autoUnit = autoUnit,
        channel = true,
        listener = object : KeyboardListenerAdapter() {
            // Only the minimum-unit result is used; it is turned into text with toString, and the
            // unit and changeUnit flag are ignored.
            override fun <T : Any> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit,
                changeUnit: Boolean
            ) {
                onSettingImpedResult(
                    outputParamWrapper = outputParamWrapper,
                    result = machineValue.toString()
                )
            }
        }
    )
}

fun onSettingImpedResult(
    outputParamWrapper: OutputParamWrapper,
    result: String
) {

    // Commas are removed before parsing: "1,000.5" becomes 1000.5 and "50" becomes 50.0. Text such
    // as "abc" gives null, and nothing is saved.
    val resultValue = result.replace(oldValue = ",", newValue = "").toDoubleOrNull()

    if (resultValue != null) {
        outputParamWrapper.param.imped.save(
            value = resultValue
        )
    }
}


/**
 * 展示 Output Idle Level 类型选择框
 *
 * @Param [context] 上下文
 * @Param [outputParamWrapper] Wrapper
 */
fun showIdleLevelTypeSpinner(
    context: Context,
    outputParamWrapper: OutputParamWrapper,
    boundsInRoot: Rect?
) {

    val currentValue =
        outputParamWrapper.idleLevelType.value.value?.first ?: R.string.app_name
    // Reads the wave type of the same channel from the continuous-mode data source; if no wrapper
    // exists for that channel, this is null.
    val currentWaveType =
        getContDataSource(context).getParamWrapper(outputParamWrapper.param.channelID)?.param?.waveType?.value

    // 方波和脉冲不提供 "第一个点" 选项
    val mappingList = MappingHelper.getList(
        context,
        R.array.msg_afg_wave_burst_param_idle
    ).filter {
        // Because the callback indexes the filtered list, a position always matches an option that
        // was shown. A null wave type falls to else and keeps every option.
        when (currentWaveType) {
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1,
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
                it.value != TApiBurstIdleEnum.API_IDEL_FIRST_POINT.value1
            }
            else -> true
        }
    }

    ViewUtil.showPopupSpinner(
        width = boundsInRoot?.width?.toInt() ?: 0,
        x = boundsInRoot?.left?.toInt() ?: 0,
        y = boundsInRoot?.bottom?.toInt() ?: 0,
        currentValue = currentValue,
        channel = outputParamWrapper.param.channelID,
        showDefaultIndicator = true,
        list = mappingList,
        callback = { _, _, position ->
            outputParamWrapper.param.idleLevelType.save(
                value = mappingList[position].value
            )
        })
}


fun onSettingIdleLevelClick(
    outputParamWrapper: OutputParamWrapper
) {

    // The idle level must already be set: if the observed value is null, the !! throws a
    // NullPointerException before the keyboard opens.
    val value = outputParamWrapper.idleLevel.value.value!!.first

    // Uses the IP-style keyboard with Unit.Number and fixed host and port defaults of "0", seeded
    // with the current idle level as the machine value.
    ViewUtil.showIpKeyboard(
        title = R.string.msg_afg_wave_burst_param_idle,
        unit = Unit.Number,
        mandatoryUnitList = "16383",
        defaultHostValue = "0",
        defaultPortValue = "0",
        defaultMachineValue = value,
        channel = true,
        listener = object : KeyboardListenerAdapter() {
            override fun <T : Any> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit,
                changeUnit: Boolean
            ) {
                // The result is converted with toString and parsed by onSettingIdleLevelResult,
                // like the impedance flow.
                onSettingIdleLevelResult(
                    outputParamWrapper = outputParamWrapper,
                    result = machineValue.toString()
                )
            }
        }
    )
}

fun onSettingIdleLevelResult(
    outputParamWrapper: OutputParamWrapper,
    result: String
) {
    // Same parsing as onSettingImpedResult: commas are removed, and unparseable text leaves
    // idleLevel unchanged.
    val resultValue = result.replace(oldValue = ",", newValue = "").toDoubleOrNull()

    if (resultValue != null) {
        outputParamWrapper.param.idleLevel.save(
            value = resultValue
        )
    }
}


/**
 * 使用键盘设置 Marker 频率
 *
 * @param   [channelParamWrapper] Wrapper
 */
fun onSettingMarkFreqClick(
    channelParamWrapper: ChannelParamWrapper,
) {

    // Falls back to empty value and unit strings when the marker frequency has no observed value.
    val (value, autoUnit) =
        channelParamWrapper.markerFreq.value.value ?: Pair("", "")

    // Unlike the impedance keyboard, the selectable units come from getFreqUnitList and the
    // mandatory units from getFreqCommonUnitList.
    ViewUtil.showKeyboardInCompose(
        title = R.string.api_fgen_source_base_sweep_mkrfreq,
        value = value,
        unitList = getFreqUnitList(),
        mandatoryUnit = getFreqCommonUnitList(),
        autoUnit = autoUnit,
        channel = true,
        listener = object : KeyboardListenerAdapter() {
            override fun <T : Any> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit,
                changeUnit: Boolean
            ) {
                // The keyboard result reaches the same save path as the numeric-dialog branch of
                // onChannelNumDialogCallbackResult.
                onSettingMarkFreqResult(
                    channelParamWrapper = channelParamWrapper,
                    result = machineValue.toString()
                )
            }
        }
    )
}

fun onSettingMarkFreqResult(
    channelParamWrapper: ChannelParamWrapper,
    result: String
) {

    // Shared by the keyboard and the numeric dialog: "2,500" is saved as 2500.0, and a non-numeric
    // result leaves markerFreq unchanged.
    val resultValue = result.replace(oldValue = ",", newValue = "").toDoubleOrNull()

    if (resultValue != null) {
        channelParamWrapper.param.markerFreq.save(
            value = resultValue
        )
    }
}
