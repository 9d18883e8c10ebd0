/*
 * Routes sweep-menu input (edit-mode toggles, numeric keypad results, arrow keys, knob turns and
 * knob presses) to the sweep parameter chosen by the selected widget, and opens keypads and popup
 * spinners that write entered values back. Each dispatcher switches on TUIWidgetTypeEnum and
 * returns true when the widget belongs to this menu, even if the wrapper is null, so the caller
 * can stop looking; false means the event was not claimed. The two frequency widgets do double
 * duty: isShowStartEnd decides whether they address start/stop or center/span. Keypad values pass
 * as strings into the *Result functions, which strip commas, parse to Double and save; text that
 * does not parse is dropped without notice. Trigger-output spinners branch on the app type read
 * from the utility data source.
 */
package com.galbero.fgen.main.menu.content.sweep

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiTrigOutTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTApiTrigOutTypeEnumFromValue1
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.sweep.isShowStartEnd
import com.galbero.fgen.data.sweep.onCenterFreqOrStartFreqKnobRotation
import com.galbero.fgen.data.sweep.onCenterFreqOrStartFreqSelectDigitModify
import com.galbero.fgen.data.sweep.onSpanFreqOrEndFreqKnobRotation
import com.galbero.fgen.data.sweep.onSpanFreqOrEndFreqSelectDigitModify
import com.galbero.fgen.data.sweep.setCenterFreqOrStartFreqEditMode
import com.galbero.fgen.data.sweep.setSpanFreqOrEndFreqEditMode
import com.galbero.fgen.data.sweep.toggleStartEndAndCenterSpan
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.fgen.main.menu.content.trigger.showSourceTypeSpinner
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.timeUnitList
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat

/**
 * 扫频编辑模式
 *
 * @param selectedWidget 选中的控件
 * @param isInDigitEditMode 是否进入编辑模式，默认：true->true，false->false
 * @param sweepParamWrapper 扫频参数相关业务实体数据
 * @return 如果未响应事件，返回 false
 */
fun onSweepSetEditMode(
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    sweepParamWrapper: SweepParamWrapper?
): Boolean {
    // The result depends only on the widget, not on the wrapper: with a null wrapper nothing
    // changes, but the event is still claimed with true.
    when (selectedWidget) {
        // 中心频率/起始频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT -> {
            // Start/center edit mode goes through a wrapper extension that picks the field itself;
            // the five time and step widgets below reach their field directly through param.
            sweepParamWrapper?.also {
                it.setCenterFreqOrStartFreqEditMode(isInDigitEditMode)
            }
            return true
        }
        // 频率间隔/终止频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_EDIT -> {
            sweepParamWrapper?.also {
                it.setSpanFreqOrEndFreqEditMode(isInDigitEditMode)
            }
            return true
        }
        // 扫频时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT -> {
            // isInDigitEditMode is passed on as nullable; what null means is left to setEditMode.
            sweepParamWrapper?.param?.sweepTime?.setEditMode(isInDigitEditMode)
            return true
        }
        // 返回时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_RETURN_TIME_EDIT -> {
            sweepParamWrapper?.param?.returnTime?.setEditMode(isInDigitEditMode)
            return true
        }
        // 起始点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_HOLD_EDIT -> {
            sweepParamWrapper?.param?.startHold?.setEditMode(isInDigitEditMode)
            return true
        }
        // 终止点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_STOP_HOLD_EDIT -> {
            sweepParamWrapper?.param?.stopHold?.setEditMode(isInDigitEditMode)
            return true
        }
        // 扫频步进
        TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT -> {
            sweepParamWrapper?.param?.step?.setEditMode(isInDigitEditMode)
            return true
        }
        else -> {}
    }
    // Any widget other than the seven sweep edit fields ends up here, including the sweep switch
    // and trigger-source widgets handled by onSweepKnobClick.
    return false
}

/**
 * 数字键盘修改结果
 * @param selectedWidget 选中的控件
 * @param sweepParamWrapper 扫频参数相关业务实体数据
 * @param result 键盘输入的数值及单位
 * @return 是否已响应了结果
 */
fun onSweepNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    sweepParamWrapper: SweepParamWrapper?,
    result: Pair<String, UnitFormat.SI>
): Boolean {
    // The frequency and step branches pass true to getNumDialogPairResultStr and the time branches
    // use its default; that flag is the only difference in how the value/unit pair becomes text.
    when (selectedWidget) {
        // 中心频率/起始频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT -> {
            sweepParamWrapper?.also {
                // isShowStartEnd is read when the result arrives, so the value goes to whichever
                // of startFreq or centerFreq the current display mode selects.
                onSweepStartFreqResult(it, getNumDialogPairResultStr(result, true), it.param.isShowStartEnd)
            }
            return true
        }
        // 频率间隔/终止频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_EDIT -> {
            sweepParamWrapper?.also {
                // Same rule as the start branch: the current mode picks endFreq or spanFreq.
                onSweepEndFreqResult(it, getNumDialogPairResultStr(result, true), it.param.isShowStartEnd)
            }
            return true
        }
        // 扫频时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT -> {
            sweepParamWrapper?.also {
                onSweepTimeResult(it, getNumDialogPairResultStr(result))
            }
            return true
        }
        // 返回时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_RETURN_TIME_EDIT -> {
            sweepParamWrapper?.also {
                onSweepReturnResult(it, getNumDialogPairResultStr(result))
            }
            return true
        }
        // 起始点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_HOLD_EDIT -> {
            sweepParamWrapper?.also {
                onSweepStartResult(it, getNumDialogPairResultStr(result))
            }
            return true
        }
        // 终止点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_STOP_HOLD_EDIT -> {
            sweepParamWrapper?.also {
                onSweepStopResult(it, getNumDialogPairResultStr(result))
            }
            return true
        }
        // 扫频步进
        TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT -> {
            sweepParamWrapper?.also {
                // Step takes the same flagged conversion as the frequencies, unlike the time
                // fields above.
                onSweepStepResult(it, getNumDialogPairResultStr(result, true))
            }
            return true
        }
        else -> {}
    }
    return false
}

/**
 * 方向键响应事件：
 * 1、进入编辑模式，左键向左切换位，右键向右切换位
 * @param selectedWidget 选中的控件
 * @param isLeft 是否点击向左箭头
 * @param sweepParamWrapper 扫频参数相关业务实体数据
 */
fun onSweepArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    sweepParamWrapper: SweepParamWrapper?,
    isLeft: Boolean
): Boolean {
    // Covers the same seven widgets with the same null handling as onSweepSetEditMode; isLeft
    // shifts the selected digit as the doc comment describes.
    when (selectedWidget) {
        // 中心频率/起始频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT -> {
            sweepParamWrapper?.also {
                // The extension chooses the start or center digit cursor by display mode, as with
                // edit mode and knob rotation.
                it.onCenterFreqOrStartFreqSelectDigitModify(isLeft)
            }
            return true
        }
        // 频率间隔/终止频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_EDIT -> {
            sweepParamWrapper?.also {
                it.onSpanFreqOrEndFreqSelectDigitModify(isLeft)
            }
            return true
        }
        // 扫频时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT -> {
            sweepParamWrapper?.param?.sweepTime?.onSelectDigitModify(isLeft)
            return true
        }
        // 返回时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_RETURN_TIME_EDIT -> {
            sweepParamWrapper?.param?.returnTime?.onSelectDigitModify(isLeft)
            return true
        }
        // 起始点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_HOLD_EDIT -> {
            sweepParamWrapper?.param?.startHold?.onSelectDigitModify(isLeft)
            return true
        }
        // 终止点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_STOP_HOLD_EDIT -> {
            sweepParamWrapper?.param?.stopHold?.onSelectDigitModify(isLeft)
            return true
        }
        // 扫频步进
        TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT -> {
            sweepParamWrapper?.param?.step?.onSelectDigitModify(isLeft)
            return true
        }
        else -> {}
    }
    return false
}

/**
 * 旋钮事件
 * @param selectedWidget 选中的控件
 * @param sweepParamWrapper 扫频参数相关业务实体数据
 * @param isClockwise 是否为顺时针旋转
 */
fun onSweepKnobRotated(
    selectedWidget: TUIWidgetTypeEnum,
    sweepParamWrapper: SweepParamWrapper?,
    isClockwise: Boolean
): Boolean {
    // Same widget set and return rule as the arrow-key handler; the direction is passed straight
    // to each field's rotation handler.
    when (selectedWidget) {
        // 中心频率/起始频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT -> {
            sweepParamWrapper?.also {
                // As with arrow keys, the start/center choice is made inside the wrapper
                // extension.
                it.onCenterFreqOrStartFreqKnobRotation(isClockwise)
            }
            return true
        }
        // 频率间隔/终止频率控件
        TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_EDIT -> {
            sweepParamWrapper?.also {
                it.onSpanFreqOrEndFreqKnobRotation(isClockwise)
            }
            return true
        }
        // 扫频时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT -> {
            sweepParamWrapper?.param?.sweepTime?.onKnobRotation(isClockwise)
            return true
        }
        // 返回时间
        TUIWidgetTypeEnum.WIDGET_SWEEP_RETURN_TIME_EDIT -> {
            sweepParamWrapper?.param?.returnTime?.onKnobRotation(isClockwise)
            return true
        }
        // 起始点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_HOLD_EDIT -> {
            sweepParamWrapper?.param?.startHold?.onKnobRotation(isClockwise)
            return true
        }
        // 终止点驻留
        TUIWidgetTypeEnum.WIDGET_SWEEP_STOP_HOLD_EDIT -> {
            sweepParamWrapper?.param?.stopHold?.onKnobRotation(isClockwise)
            return true
        }
        // 扫频步进
        TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT -> {
            sweepParamWrapper?.param?.step?.onKnobRotation(isClockwise)
            return true
        }
        else -> {}
    }
    return false
}

/**
 * 响应旋钮点击事件
 * @param context 上下文
 * @param selectedWidget 选中的控件
 * @param sweepParamWrapper 扫频参数相关业务实体数据
 * @param channelParamWrapper 参数实体
 * @param triggerParamWrapper 触发相关业务实体数据
 */
fun onSweepKnobClick(
    context: Context,
    selectedWidget: TUIWidgetTypeEnum,
    sweepParamWrapper: SweepParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?
): Boolean {
    // A knob press acts only on the two mode switches and the trigger-source spinner; for the
    // seven edit fields it returns false.
    when (selectedWidget) {
        // 起始/终止频率切换
        TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_SWITCH,
        TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_SWITCH -> {
            sweepParamWrapper?.also {
                // Both switch widgets flip the same shared flag, so either one swaps the pair of
                // frequency fields shown and edited.
                it.param.toggleStartEndAndCenterSpan()
            }
            return true
        }
        // 触发源
        TUIWidgetTypeEnum.WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER -> {
            // The elvis returns inside the argument list leave the function with true before any
            // spinner opens if either wrapper is null; boundsInRoot is null when the map is null
            // or holds no entry for this widget.
            showSourceTypeSpinner(
                context,
                channelParamWrapper ?: return true,
                triggerParamWrapper ?: return true,
                boundsInRoot = channelParamWrapper.widgetBoundsIntRootMap?.get(selectedWidget)
            )
            return true
        }
        else -> {}
    }
    return false
}

/**
 * 扫频起始频率修改
 */
fun onSweepStartFreqClick(sweepParamWrapper: SweepParamWrapper) {
    // This snapshot is captured by the keyboard listener, so the typed value goes to the field the
    // keypad was opened for, even if the mode changes while it is open.
    val isShowStartEnd = sweepParamWrapper.param.isShowStartEnd
    // Each display pair is used as (value text, unit text): first prefills the keypad, second
    // preselects the unit.
    var displayValuePair = sweepParamWrapper.startFreq.value.value
    val centerDisplayValuePair = sweepParamWrapper.centerFreq.value.value

    if (!isShowStartEnd) {
        displayValuePair = centerDisplayValuePair
    }
    val strId = if (isShowStartEnd) R.string.msg_afg_wave_sweep_param_startfreq_dou else R.string.msg_afg_wave_sweep_param_center_dou
    // A null display pair opens the keypad with empty value and unit; the listener hands
    // machineValue on as text for onSweepStartFreqResult to parse.
    ViewUtil.showKeyboardInCompose(strId, displayValuePair?.first?:"", freqUnitList, freqCommonUnitList, displayValuePair?.second?:"", true, object : KeyboardListenerAdapter() {
        override fun <T> resultMinUnitValueListener(machineValue: T, unitIndex: Unit?, changUnit: Boolean) {
            onSweepStartFreqResult(sweepParamWrapper, machineValue.toString(), isShowStartEnd)
        }
    })
}

/**
 * 起始频率修改结果
 */
fun onSweepStartFreqResult(sweepParamWrapper: SweepParamWrapper, result: String, isShowStartEnd: Boolean) {
    // Example: "1,500.25" becomes "1500.25" and 1500.25 is saved; "abc" or "" gives null and
    // nothing is saved or reported.
    result.replace(",", "").toDoubleOrNull()?.also {
        if (isShowStartEnd) {
            sweepParamWrapper.param.startFreq.save(it)
        } else {
            sweepParamWrapper.param.centerFreq.save(it)
        }
    }
}

/**
 * 终止频率修改
 */
fun onSweepEndFreqClick(sweepParamWrapper: SweepParamWrapper) {
    // Mirrors onSweepStartFreqClick for the second frequency widget: the mode snapshot picks
    // endFreq or spanFreq values and titles, and is fixed for this keypad.
    val isShowStartEnd = sweepParamWrapper.param.isShowStartEnd
    var displayValuePair = sweepParamWrapper.endFreq.value.value
    val spanDisplayValuePair = sweepParamWrapper.spanFreq.value.value
    if (!isShowStartEnd) {
        displayValuePair = spanDisplayValuePair
    }
    val strId = if (isShowStartEnd) R.string.msg_afg_wave_sweep_param_stopfreq_dou else R.string.msg_afg_wave_sweep_param_span_dou
    ViewUtil.showKeyboardInCompose(strId, displayValuePair?.first?:"", freqUnitList, freqCommonUnitList, displayValuePair?.second?:"", true, object : KeyboardListenerAdapter() {
        override fun <T> resultMinUnitValueListener(machineValue: T, unitIndex: Unit?, changUnit: Boolean) {
            onSweepEndFreqResult(sweepParamWrapper, machineValue.toString(), isShowStartEnd)
        }
    })
}

/**
 * 终止频率修改结果
 */
fun onSweepEndFreqResult(sweepParamWrapper: SweepParamWrapper, result: String, isShowStartEnd: Boolean) {
    // Same comma stripping and silent rejection as onSweepStartFreqResult.
    result.replace(",", "").toDoubleOrNull()?.also {
        if (isShowStartEnd) {
            sweepParamWrapper.param.endFreq.save(it)
        } else {
            sweepParamWrapper.param.spanFreq.save(it)
        }
    }
}

/**
 * 触发输出设置
 * @param boundsInRoot 触发指示区域
 */
fun showTrigOutTypeSpinner(context: Context, outputParamWrapper: OutputParamWrapper, boundsInRoot: Rect?) {
    // If the settings value or its appType is missing, the XIAO_NI_QIU variant is chosen, which
    // offers the off entry.
    val appType = getUtilityDataSource(context).param.value?.appType?.value ?: TApiAppTypeEnum.API_XIAO_NI_QIU
    if (appType == TApiAppTypeEnum.API_XIAO_NI_QIU) {
        showXNQTrigOutTypeSpinner(context, outputParamWrapper, boundsInRoot)
    } else {
        showQQTrigOutTypeSpinner(context, outputParamWrapper, boundsInRoot)
    }
}

/**
 * 触发输出设置 - XNQ
 * @param boundsInRoot 触发指示区域
 */
fun showXNQTrigOutTypeSpinner(context: Context, outputParamWrapper: OutputParamWrapper, boundsInRoot: Rect?) {
    val channelID = outputParamWrapper.param.channelID
    val trigOutAndType = outputParamWrapper.trigOutAndType.value.value
    // The full list is kept here, including the off entry that the QQ variant filters out.
    val list = MappingHelper.getList(context, R.array.msg_afg_wave_sweep_param_trigout)
    // The popup sits under the widget using its width, left and bottom; with no bounds all three
    // become 0. The preselected entry comes from trigOutAndType, falling back to
    // R.string.app_name.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        trigOutAndType?.first ?: R.string.app_name,
        channelID,
        true,
        list,
        { _, _, position ->
            val trigOutTypeEnum = list[position].value?.let { getTApiTrigOutTypeEnumFromValue1(it) }
            // Null when the chosen entry has no value or no enum matches it; then nothing is
            // saved.
            if (trigOutTypeEnum != null) {
                // Matching is on value1; an enum value other than off, up or down is ignored.
                when (trigOutTypeEnum.value1) {
                    // 关闭触发输出
                    TApiTrigOutTypeEnum.API_TRIG_OFF.value1 -> {
                        // Off clears only the switch; the stored trigOutType is left as it was.
                        outputParamWrapper.param.trigOutSwitch.save(false)
                    }
                    // 上升沿/下降沿
                    TApiTrigOutTypeEnum.API_TRIG_UP.value1, TApiTrigOutTypeEnum.API_TRIG_DN.value1 -> {
                        // Rising or falling edge turns the switch on and then stores the edge
                        // type.
                        outputParamWrapper.param.trigOutSwitch.save(true)
                        outputParamWrapper.param.trigOutType.save(trigOutTypeEnum.value1)
                    }
                }
            }
        })
}

/**
 * 触发输出设置 - QQ
 * @param boundsInRoot 触发指示区域
 */
fun showQQTrigOutTypeSpinner(context: Context, outputParamWrapper: OutputParamWrapper, boundsInRoot: Rect?) {
    // Unlike the XNQ variant, this one reads trigOutType for the preselection and never touches
    // trigOutSwitch.
    val channelID = outputParamWrapper.param.channelID
    val trigOutType = outputParamWrapper.trigOutType.value.value
    // The off entry is filtered out; the click handler indexes this same filtered list, so
    // positions line up.
    val list = MappingHelper.getList(context, R.array.msg_afg_wave_sweep_param_trigout).filter { it.value != TApiTrigOutTypeEnum.API_TRIG_OFF.value1 }
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        trigOutType?.first ?: R.string.app_name,
        channelID,
        true,
        list,
        { _, _, position ->
            list[position].value?.let { getTApiTrigOutTypeEnumFromValue1(it) }?.also {
                // Only the type is saved, since this list cannot turn trigger output off.
                outputParamWrapper.param.trigOutType.save(it.value1)
            }
        })
}

/**
 * 扫频时间修改
 */
fun onSweepTimeClick(sweepParamWrapper: SweepParamWrapper) {
    // timeUnitList is passed for both unit lists, unlike the frequency keypads, which use separate
    // full and common lists.
    val displayValuePair = sweepParamWrapper.sweepTime.value.value
    val strId = R.string.msg_afg_wave_basic_param_sweep_time
    ViewUtil.showKeyboardInCompose(strId, displayValuePair?.first?:"", timeUnitList, timeUnitList, displayValuePair?.second?:"", true, object : KeyboardListenerAdapter() {
        override fun <T> resultMinUnitValueListener(machineValue: T, unitIndex: Unit?, changUnit: Boolean) {
            onSweepTimeResult(sweepParamWrapper, machineValue.toString())
        }
    })
}
/**
 * Parses like the frequency results and saves the number with no unit scaling here; text that does
 * not parse is ignored.
 */
fun onSweepTimeResult(sweepParamWrapper: SweepParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.also {
        sweepParamWrapper.param.sweepTime.save(it)
    }
}

/**
 * 扫频起始点驻留修改
 */
fun onSweepStartClick(sweepParamWrapper: SweepParamWrapper) {
    // Same keypad flow as onSweepTimeClick, prefilled from startHold.
    val displayValuePair = sweepParamWrapper.startHold.value.value
    val strId = R.string.msg_afg_wave_sweep_param_starthold
    ViewUtil.showKeyboardInCompose(strId, displayValuePair?.first?:"", timeUnitList, timeUnitList, displayValuePair?.second?:"", true, object : KeyboardListenerAdapter() {
        override fun <T> resultMinUnitValueListener(machineValue: T, unitIndex: Unit?, changUnit: Boolean) {
            onSweepStartResult(sweepParamWrapper, machineValue.toString())
        }
    })
}
/**
 * Comma-stripped parse; a value that does not parse leaves startHold unchanged.
 */
fun onSweepStartResult(sweepParamWrapper: SweepParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.also {
        sweepParamWrapper.param.startHold.save(it)
    }
}

/**
 * 扫频返回时间修改
 */
fun onSweepReturnClick(sweepParamWrapper: SweepParamWrapper) {
    // Same keypad flow as onSweepTimeClick, prefilled from returnTime.
    val displayValuePair = sweepParamWrapper.returnTime.value.value
    val strId = R.string.msg_afg_wave_sweep_param_rettime
    ViewUtil.showKeyboardInCompose(strId, displayValuePair?.first?:"",timeUnitList, timeUnitList, displayValuePair?.second?:"", true, object : KeyboardListenerAdapter() {
        override fun <T> resultMinUnitValueListener(machineValue: T, unitIndex: Unit?, changUnit: Boolean) {
            onSweepReturnResult(sweepParamWrapper, machineValue.toString())
        }
    })
}

/**
 * Comma-stripped parse; a value that does not parse leaves returnTime unchanged.
 */
fun onSweepReturnResult(sweepParamWrapper: SweepParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.also {
        sweepParamWrapper.param.returnTime.save(it)
    }
}

/**
 * 扫频终止点驻留修改
 */
fun onSweepStopClick(sweepParamWrapper: SweepParamWrapper) {
    // Same keypad flow as onSweepTimeClick, prefilled from stopHold.
    val displayValuePair = sweepParamWrapper.stopHold.value.value
    val strId = R.string.msg_afg_wave_sweep_param_stophold
    ViewUtil.showKeyboardInCompose(strId, displayValuePair?.first?:"", timeUnitList, timeUnitList, displayValuePair?.second?:"", true, object : KeyboardListenerAdapter() {
        override fun <T> resultMinUnitValueListener(machineValue: T, unitIndex: Unit?, changUnit: Boolean) {
            onSweepStopResult(sweepParamWrapper, machineValue.toString())
        }
    })
}

/**
 * Comma-stripped parse; a value that does not parse leaves stopHold unchanged.
 */
fun onSweepStopResult(sweepParamWrapper: SweepParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.also {
        sweepParamWrapper.param.stopHold.save(it)
    }
}

/**
 * 扫频步进修改
 */
fun onSweepStepClick(sweepParamWrapper: SweepParamWrapper) {
    val displayValuePair = sweepParamWrapper.step.value.value
    val strId = R.string.msg_afg_wave_sweep_param_step
    // Step uses the unitless number keypad instead of a unit keyboard; the current text is passed
    // without an empty-string fallback, so it may be null.
    ViewUtil.showIpKeyboard(strId, Unit.Number, "4096", "2", "2", displayValuePair?.first, true, object : KeyboardListenerAdapter() {
        override fun <T> resultMinUnitValueListener(machineValue: T, unitIndex: Unit?, changUnit: Boolean) {
            onSweepStepResult(sweepParamWrapper, machineValue.toString())
        }
    })
}

/**
 * Reached both from this keypad and from onSweepNumDialogCallbackResult; either way the text is
 * comma-stripped, parsed and saved to step, or dropped if it does not parse.
 */
fun onSweepStepResult(sweepParamWrapper: SweepParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.also {
        sweepParamWrapper.param.step.save(it)
    }
}
