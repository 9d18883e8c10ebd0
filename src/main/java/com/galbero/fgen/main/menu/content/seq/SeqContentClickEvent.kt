/*
 * Routes front-panel input for the sequence menu (edit-mode changes, number-keyboard results,
 * arrow keys, knob turns and knob presses) to the field of SequenceParamWrapper or
 * ContParamWrapper that matches the selected widget. Each dispatcher is a `when` over
 * TUIWidgetTypeEnum that returns true when it knows the widget and false otherwise, so the caller
 * can try other handlers. A knob press on a numeric field opens an on-screen keyboard whose
 * listener hands the value to an on...Result function. The dialog-callback dispatcher calls those
 * same Result functions, so keyboard and dialog input share one parse-and-save path. A knob press
 * on a selection field opens a popup spinner at the widget's bounds and saves the chosen list
 * entry's value through param.*.save.
 */
package com.galbero.fgen.main.menu.content.seq

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TDrvAmplFormatEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum.*
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isShowAmplOffset
import com.galbero.fgen.data.cont.setHighLevelOrAmpEditMode
import com.galbero.fgen.data.cont.setLowLevelOrOffsetEditMode
import com.galbero.fgen.data.cont.onHighLevelOrAmpSelectDigitModify
import com.galbero.fgen.data.cont.onLowLevelOrOffsetSelectDigitModify
import com.galbero.fgen.data.cont.onHighLevelOrAmpKnobRotation
import com.galbero.fgen.data.cont.onLowLevelOrOffsetKnobRotation
import com.galbero.fgen.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.fgen.dialog.waveform.IQSettingsDialog
import com.galbero.fgen.dialog.waveform.MultipulseSettingDialog
import com.galbero.fgen.dialog.waveform.MultitoneSettingDialog
import com.galbero.fgen.dialog.waveform.PatternSettingsDialog
import com.galbero.fgen.main.menu.bitUnitList
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.periodUnitList
import com.galbero.fgen.main.menu.sampleUnitList
import com.galbero.fgen.main.menu.secondCommonUnitList
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.decimalType
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.MappingHelper
import com.galbero.util.keepDecimalDigit
import com.galbero.view.format.UnitFormat
import kotlin.Pair

/**
 * 设置选中状态
 */
fun onSeqSetEditMode(
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
): Boolean {
    // Every listed widget returns true even when the wrapper or the field is null, because the
    // safe calls skip the work. Only widgets missing from this list reach the else branch and
    // return false.
    when (selectedWidget) {
        WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            // The sample-rate and IQ sample-rate widgets both act on sampleRate, so either widget
            // changes the edit state of the same field.
            sequenceParamWrapper?.param?.sampleRate?.setEditMode(isInDigitEditMode)
        }
        // Amplitude and offset belong to ContParamWrapper, not the sequence wrapper. These two
        // branches therefore call its extension functions instead of a param field.
        WIDGET_CONT_AMPL_EDIT -> {
            contParamWrapper?.setHighLevelOrAmpEditMode(isInDigitEditMode)
        }
        WIDGET_CONT_OFFSET_EDIT -> {
            contParamWrapper?.setLowLevelOrOffsetEditMode(isInDigitEditMode)
        }
        WIDGET_SEQ_MANUAL_EDIT -> {
            sequenceParamWrapper?.param?.seqTimer?.setEditMode(isInDigitEditMode)
        }
        WIDGET_SEQ_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.seqEdgeTime?.setEditMode(isInDigitEditMode)
        }
        WIDGET_SEQ_TRIGGER_DELAY_EDIT -> {
            sequenceParamWrapper?.param?.mPulseDelay?.setEditMode(isInDigitEditMode)
        }
        // The M+ trigger spinner is listed here as well, so its mPulseTriggerType field gets the
        // same edit-mode change as the numeric fields.
        WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER -> {
            sequenceParamWrapper?.param?.mPulseTriggerType?.setEditMode(isInDigitEditMode)
        }
        WIDGET_M_PLUS_SOURCE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.mPulseSourceTime?.setEditMode(isInDigitEditMode)
        }
        WIDGET_SEQ_MPUL_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.mPulseEdgeTime?.setEditMode(isInDigitEditMode)
        }
        WIDGET_SEQ_BIT_RATE_EDIT -> {
            sequenceParamWrapper?.param?.prbsSampleRate?.setEditMode(isInDigitEditMode)
        }
        WIDGET_SEQ_PRBS_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.prbsEdgeTime?.setEditMode(isInDigitEditMode)
        }
        WIDGET_SEQ_CENTER_FREQ_EDIT -> {
            sequenceParamWrapper?.param?.centerFreq?.setEditMode(isInDigitEditMode)
        }
        WIDGET_IQ_POWER_EDIT -> {
            sequenceParamWrapper?.param?.iqPower?.setEditMode(isInDigitEditMode)
        }
        // This branch deliberately matches WIDGET_SEQ_SAMPLE_RATE_EDIT. The IQ page has no
        // separate sample-rate field.
        WIDGET_IQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.setEditMode(isInDigitEditMode)
        }
        WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.arbSampleRate?.setEditMode(isInDigitEditMode)
        }
        WIDGET_ARB_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.arbEdgeTime?.setEditMode(isInDigitEditMode)
        }
        else -> return false
    }
    // True tells the caller the event was consumed, even if nothing changed because a wrapper was
    // null.
    return true
}

/**
 * 设置选中按键的选中值
 */
fun onSequenceNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    result: Pair<String, UnitFormat.SI>,
): Boolean {
    // Each branch turns the dialog's (text, SI prefix) pair into a string with
    // getNumDialogPairResultStr and sends it to the matching on...Result function. Sample rate,
    // bit rate, center frequency and IQ power pass true as the second argument. Time and level
    // fields use the default.
    when (selectedWidget) {
        WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.let { onSeqSampleResult(it, getNumDialogPairResultStr(result, true)) }
        }
        WIDGET_CONT_AMPL_EDIT -> {
            contParamWrapper?.let {
                // isShowAmplOffset is read when the result arrives, not when the dialog opened. It
                // decides whether the number is saved as amplitude or as high level.
                val isShowAmplOffset = it.param.isShowAmplOffset()
                onSeqAmplOrHighLevelResult(it, getNumDialogPairResultStr(result), isShowAmplOffset)
            }
        }
        WIDGET_CONT_OFFSET_EDIT -> {
            contParamWrapper?.let {
                // Like the amplitude branch, this reads the current display type to choose between
                // offset and low level.
                val isShowAmplOffset = it.param.isShowAmplOffset()
                onSeqOffsetOrLowLevelResult(it, getNumDialogPairResultStr(result), isShowAmplOffset)
            }
        }
        WIDGET_SEQ_MANUAL_EDIT -> {
            sequenceParamWrapper?.let { onSeqTimerResult(it, getNumDialogPairResultStr(result)) }
        }
        WIDGET_SEQ_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onSeqEdgeTimeResult(it, getNumDialogPairResultStr(result)) }
        }
        WIDGET_SEQ_TRIGGER_DELAY_EDIT -> {
            sequenceParamWrapper?.let { onMPulseDelayResult(it, getNumDialogPairResultStr(result)) }
        }
        // This list has no branch for the M+ trigger spinner. A result that arrives while that
        // spinner is selected returns false.
        WIDGET_M_PLUS_SOURCE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onMPulseSourceTimeResult(it, getNumDialogPairResultStr(result)) }
        }
        WIDGET_SEQ_MPUL_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onMPulseEdgeTimeResult(it, getNumDialogPairResultStr(result)) }
        }
        WIDGET_SEQ_BIT_RATE_EDIT -> {
            sequenceParamWrapper?.let { onPrbsSampleRateResult(it, getNumDialogPairResultStr(result, true)) }
        }
        WIDGET_SEQ_PRBS_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onPrbsEdgeTimeResult(it, getNumDialogPairResultStr(result)) }
        }
        WIDGET_SEQ_CENTER_FREQ_EDIT -> {
            sequenceParamWrapper?.let { onCenterFreqResult(it, getNumDialogPairResultStr(result, true)) }
        }
        WIDGET_IQ_POWER_EDIT -> {
            sequenceParamWrapper?.let { onIqPowerResult(it, getNumDialogPairResultStr(result, true)) }
        }
        WIDGET_IQ_SAMPLE_RATE_EDIT -> {
            // The IQ sample rate goes through onSeqSampleResult, so it is saved into the same
            // sampleRate field as the sequence sample rate.
            sequenceParamWrapper?.let { onSeqSampleResult(it, getNumDialogPairResultStr(result, true)) }
        }
        WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.let { onArbSampleResult(it, getNumDialogPairResultStr(result, true)) }
        }
        WIDGET_ARB_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onArbEdgeTimeResult(it, getNumDialogPairResultStr(result)) }
        }
        else -> return false
    }
    // Returning true marks the result as handled for any widget listed above, including when the
    // wrapper is null.
    return true
}

/**
 * 序列界面的上下左右按键处理事件
 */
fun onSequenceArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    isLeft: Boolean,
): Boolean {
    // isLeft is passed unchanged to each field's onSelectDigitModify. The widget set matches
    // onSeqSetEditMode, so edit mode and digit movement apply to the same fields.
    when (selectedWidget) {
        WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.onSelectDigitModify(isLeft)
        }
        WIDGET_CONT_AMPL_EDIT -> {
            // For amplitude and offset, the ContParamWrapper extensions handle digit movement
            // instead of a single param field.
            contParamWrapper?.onHighLevelOrAmpSelectDigitModify(isLeft)
        }
        WIDGET_CONT_OFFSET_EDIT -> {
            contParamWrapper?.onLowLevelOrOffsetSelectDigitModify(isLeft)
        }
        WIDGET_SEQ_MANUAL_EDIT -> {
            sequenceParamWrapper?.param?.seqTimer?.onSelectDigitModify(isLeft)
        }
        WIDGET_SEQ_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.seqEdgeTime?.onSelectDigitModify(isLeft)
        }
        WIDGET_SEQ_TRIGGER_DELAY_EDIT -> {
            sequenceParamWrapper?.param?.mPulseDelay?.onSelectDigitModify(isLeft)
        }
        WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER -> {
            sequenceParamWrapper?.param?.mPulseTriggerType?.onSelectDigitModify(isLeft)
        }
        WIDGET_M_PLUS_SOURCE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.mPulseSourceTime?.onSelectDigitModify(isLeft)
        }
        WIDGET_SEQ_MPUL_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.mPulseEdgeTime?.onSelectDigitModify(isLeft)
        }
        WIDGET_SEQ_BIT_RATE_EDIT -> {
            sequenceParamWrapper?.param?.prbsSampleRate?.onSelectDigitModify(isLeft)
        }
        WIDGET_SEQ_PRBS_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.prbsEdgeTime?.onSelectDigitModify(isLeft)
        }
        WIDGET_SEQ_CENTER_FREQ_EDIT -> {
            sequenceParamWrapper?.param?.centerFreq?.onSelectDigitModify(isLeft)
        }
        WIDGET_IQ_POWER_EDIT -> {
            sequenceParamWrapper?.param?.iqPower?.onSelectDigitModify(isLeft)
        }
        WIDGET_IQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.onSelectDigitModify(isLeft)
        }
        WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.arbSampleRate?.onSelectDigitModify(isLeft)
        }
        WIDGET_ARB_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.arbEdgeTime?.onSelectDigitModify(isLeft)
        }
        else -> return false
    }
    return true
}

/**
 * 序列界面的旋钮事件
 */
fun onSequenceKnobRotated(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    isClockwise: Boolean,
): Boolean {
    // isClockwise is passed unchanged to each field's onKnobRotation. The widget set matches the
    // arrow-key dispatcher, so every field that takes a digit move also takes a knob step.
    when (selectedWidget) {
        WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.onKnobRotation(isClockwise)
        }
        WIDGET_CONT_AMPL_EDIT -> {
            // Amplitude and offset knob steps go through the ContParamWrapper extensions, as in
            // the edit-mode and arrow-key dispatchers.
            contParamWrapper?.onHighLevelOrAmpKnobRotation(isClockwise)
        }
        WIDGET_CONT_OFFSET_EDIT -> {
            contParamWrapper?.onLowLevelOrOffsetKnobRotation(isClockwise)
        }
        WIDGET_SEQ_MANUAL_EDIT -> {
            sequenceParamWrapper?.param?.seqTimer?.onKnobRotation(isClockwise)
        }
        WIDGET_SEQ_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.seqEdgeTime?.onKnobRotation(isClockwise)
        }
        WIDGET_SEQ_TRIGGER_DELAY_EDIT -> {
            sequenceParamWrapper?.param?.mPulseDelay?.onKnobRotation(isClockwise)
        }
        WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER -> {
            sequenceParamWrapper?.param?.mPulseTriggerType?.onKnobRotation(isClockwise)
        }
        WIDGET_M_PLUS_SOURCE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.mPulseSourceTime?.onKnobRotation(isClockwise)
        }
        WIDGET_SEQ_MPUL_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.mPulseEdgeTime?.onKnobRotation(isClockwise)
        }
        WIDGET_SEQ_BIT_RATE_EDIT -> {
            sequenceParamWrapper?.param?.prbsSampleRate?.onKnobRotation(isClockwise)
        }
        WIDGET_SEQ_PRBS_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.prbsEdgeTime?.onKnobRotation(isClockwise)
        }
        WIDGET_SEQ_CENTER_FREQ_EDIT -> {
            sequenceParamWrapper?.param?.centerFreq?.onKnobRotation(isClockwise)
        }
        WIDGET_IQ_POWER_EDIT -> {
            sequenceParamWrapper?.param?.iqPower?.onKnobRotation(isClockwise)
        }
        WIDGET_IQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.onKnobRotation(isClockwise)
        }
        WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.arbSampleRate?.onKnobRotation(isClockwise)
        }
        WIDGET_ARB_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.arbEdgeTime?.onKnobRotation(isClockwise)
        }
        else -> return false
    }
    return true
}

/**
 * 序列界面的旋钮按下事件
 */
fun onSequenceKnobClick(
    context: Context,
    selectedWidget: TUIWidgetTypeEnum,
    sequenceParamWrapper: SequenceParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    utilityParamWrapper: UtilityParamWrapper?,
): Boolean {
    // Numeric widgets open a keyboard through their on...Click function. Selection widgets open a
    // popup spinner positioned by the widget's rectangle from channelParamWrapper. Both switch
    // widgets toggle the cont display type.
    when (selectedWidget) {
        WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.let { onSeqSampleClick(it) }
        }
        WIDGET_SEQ_FILTER_SPINNER -> {
            sequenceParamWrapper?.let {
                // The spinner anchor is looked up by widget id in widgetBoundsIntRootMap. If
                // channelParamWrapper is null or has no entry, rect is null and the spinner falls
                // back to width, left and bottom of 0.
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showFilterTypeSpinner(context, it, rect)
            }
        }
        WIDGET_SEQ_MANUAL_EDIT -> {
            sequenceParamWrapper?.let { onSeqTimerClick(it) }
        }
        WIDGET_SEQ_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onSeqEdgeTimeClick(it) }
        }
        WIDGET_SEQ_TRIGGER_DELAY_EDIT -> {
            sequenceParamWrapper?.let { onMPulseDelayClick(it) }
        }
        WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER -> {
            sequenceParamWrapper?.let {
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showMplusTriggerTypeSpinner(context, it, rect)
            }
        }
        WIDGET_M_PLUS_SOURCE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onMPulseSourceTimeClick(it) }
        }
        WIDGET_SEQ_MPUL_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onMPulseEdgeTimeClick(it) }
        }
        WIDGET_SEQ_BIT_RATE_EDIT -> {
            sequenceParamWrapper?.let { onBitRateClick(it) }
        }
        WIDGET_SEQ_PRBS_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onPrbsEdgeTimeClick(it) }
        }
        WIDGET_SEQ_CENTER_FREQ_EDIT -> {
            sequenceParamWrapper?.let { onCenterFreqClick(it) }
        }
        WIDGET_IQ_POWER_EDIT -> {
            sequenceParamWrapper?.let { onIqPowerClick(it) }
        }
        WIDGET_IQ_SAMPLE_RATE_EDIT -> {
            // The IQ sample-rate widget opens the same keyboard as the sequence sample rate,
            // because both edit sampleRate.
            sequenceParamWrapper?.let { onSeqSampleClick(it) }
        }
        WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.let { onArbSampleClick(it) }
        }
        WIDGET_ARB_FILTER_SPINNER -> {
            sequenceParamWrapper?.let {
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showArbFilterTypeSpinner(context, it, rect)
            }
        }
        WIDGET_ARB_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.let { onArbEdgeTimeClick(it) }
        }
        // Both switch widgets make the same call, so pressing either one flips the cont display
        // between amplitude/offset and high/low level. utilityParamWrapper.param is passed through
        // and may be null.
        WIDGET_CONT_AMPL_SWITCH,
        WIDGET_CONT_OFFSET_SWITCH,
        -> {
            contParamWrapper?.param?.toggleAmplOffsetAndHighLowLevelType(utilityParamWrapper?.param)
        }
        WIDGET_SEQ_TRIGGER_SPINNER -> {
            sequenceParamWrapper?.let {
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showTriggerTypeSpinner(context, it, rect)
            }
        }
        WIDGET_M_PLUS_SOURCE_SPINNER -> {
            sequenceParamWrapper?.let {
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showMPulseSourceTypeSpinner(context, it, rect)
            }
        }
        WIDGET_MPUL_IDLE_LEVEL_SPINNER -> {
            sequenceParamWrapper?.let {
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showMpulseIdleLevelTypeSpinner(context, it, rect)
            }
        }
        WIDGET_SEQ_PRBS_TYPE_SPINNER -> {
            sequenceParamWrapper?.let {
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showPrbsTypeSpinner(context, it, rect)
            }
        }
        WIDGET_SEQ_AMPL_TYPE_SPINNER -> {
            sequenceParamWrapper?.let {
                val rect = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showAmplFormatSpinner(context, it, rect)
            }
        }
        else -> return false
    }
    // Returning true marks the knob press as handled for every listed widget, even when its
    // wrapper was null and nothing opened.
    return true
}

/**
 * 序列设置点击事件
 */
fun onSeqSettingClick(sequenceParamWrapper: SequenceParamWrapper) {
    // The sequence type is the third element of the observed triple, compared with each enum's
    // value1. Types not listed here fall through silently, and no dialog opens.
    when ((sequenceParamWrapper.sequenceType.value.value)?.third) {
        TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> {
            // The multipulse, multitone and pattern dialogs receive the channel id as their
            // argument.
            PopupWindowManager.show(MultipulseSettingDialog::class.java, sequenceParamWrapper.param.channelID)
        }
        TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> {
            PopupWindowManager.show(MultitoneSettingDialog::class.java, sequenceParamWrapper.param.channelID)
        }
        TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> {
            // The IQ dialog receives true instead of a channel id.
            PopupWindowManager.show(IQSettingsDialog::class.java, true)
        }
        TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> {
            PopupWindowManager.show(PatternSettingsDialog::class.java, sequenceParamWrapper.param.channelID)
        }
    }
}

/**
 * 采样率
 */
fun onSeqSampleClick(sequenceParamWrapper: SequenceParamWrapper) {
    // value is the displayed (number, unit) pair; a null pair gives empty strings. u is
    // sampleUnitList without the milli and micro prefixes. The full list and u are passed as the
    // keyboard's two unit lists.
    val value = sequenceParamWrapper.sampleRate.value.value
    val u = sampleUnitList.filter { it.first != UnitFormat.SI.MILLI && it.first != UnitFormat.SI.MICRO }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_list_sample,
        value?.first ?: "", sampleUnitList,
        u, value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                // The keyboard reports the value already in machine units. Its string form goes
                // through the shared result parser, the same one the dialog callback uses.
                onSeqSampleResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Commas are stripped before parsing, so "1,000,000" is saved as 1000000.0. Text that does not
 * parse (for example "abc") gives null, and nothing is saved.
 */
fun onSeqSampleResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.sampleRate.save(it.toDouble())
    }
}

/**
 * ARB 采样率
 */
fun onArbSampleClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Same as the sequence sample-rate keyboard: the title, the unit filtering (no milli or micro)
    // and the two unit lists all match. Only the source and target field is arbSampleRate.
    val value = sequenceParamWrapper.arbSampleRate.value.value
    val u = sampleUnitList.filter { it.first != UnitFormat.SI.MILLI && it.first != UnitFormat.SI.MICRO }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_list_sample,
        value?.first ?: "",
        sampleUnitList,
        u,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onArbSampleResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Parses like onSeqSampleResult: commas are stripped and text that does not parse is dropped
 * without a save.
 */
fun onArbSampleResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.arbSampleRate.save(it.toDouble())
    }
}

/**
 * ARB 滤波器
 */
fun showArbFilterTypeSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    // The spinner shows the filter options from a string array, mapped through MappingHelper. The
    // current choice comes from the first element of the observed arbFilter pair. The callback's
    // third argument is the chosen index into list, and that entry's value is saved.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.arbFilter.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_source_advance_list_filter)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.arbFilter.save(list[rb].value)
    }

}

/**
 * 幅度或高电平 -- 根据显示类型设置不同参数
 */
fun onSeqAmplOrHighLevelResult(contParamWrapper: ContParamWrapper?, result: String, isShowAmplOffset: Boolean) {
    // The string is parsed once, and isShowAmplOffset then picks the target. With "2.5", true
    // saves amp 2.5 and false saves highLevel 2.5. With unparsable text, neither field changes. A
    // null wrapper also means no save.
    val doubleOrNull = result.replace(",", "").toDoubleOrNull()
    if (isShowAmplOffset) {
        doubleOrNull?.let {
            contParamWrapper?.param?.amp?.save(it.toDouble())
        }
    } else {
        doubleOrNull?.let {
            contParamWrapper?.param?.highLevel?.save(it.toDouble())
        }
    }
}

/**
 * 偏移或低电平 -- 根据显示类型设置不同参数
 */
fun onSeqOffsetOrLowLevelResult(contParamWrapper: ContParamWrapper?, result: String, isShowAmplOffset: Boolean) {
    // Mirrors the amplitude function. With "-1", true saves offset -1.0 and false saves lowLevel
    // -1.0. Unparsable text leaves both fields unchanged.
    val doubleOrNull = result.replace(",", "").toDoubleOrNull()
    if (isShowAmplOffset) {
        doubleOrNull?.let {
            contParamWrapper?.param?.offset?.save(it.toDouble())
        }
    } else {
        doubleOrNull?.let {
            contParamWrapper?.param?.lowLevel?.save(it.toDouble())
        }
    }
}

/**
 * 滤波器
 */
fun showFilterTypeSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    // This uses the same filter string array as the ARB filter spinner. The selection is read from
    // and saved to the sequence filter field instead.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.filter.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_source_advance_list_filter)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.filter.save(list[rb].value)
    }
}

/**
 * 序列定时器
 */
fun onSeqTimerClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Timer units exclude the kilo and mega prefixes. The same filtered list is passed for both
    // keyboard unit lists.
    val value = sequenceParamWrapper.seqTimer.value.value
    val u = periodUnitList.filter { it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_seq_timer,
        value?.first ?: "",
        u,
        u,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onSeqTimerResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Commas are stripped and the number is saved as seqTimer. Input that does not parse leaves the
 * timer unchanged.
 */
fun onSeqTimerResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.seqTimer.save(it.toDouble())
    }
}

/**
 * 序列触发类型
 */
fun showTriggerTypeSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    // The trigger options come from the sequence trigger string array. The index from the callback
    // selects the entry whose value is saved into trigger.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.trigger.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_source_advance_list_trigger)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.trigger.save(list[rb].value)
    }
}

/**
 * Manual 类型
 */
fun showManualTypeSpinner(context: Context, sequenceParamWrapper: SequenceParamWrapper, boundsInRoot: Rect?) {
    // This follows the same spinner pattern for the manual field. It uses its own string array and
    // saves the chosen entry's value.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.manual.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_source_advance_list_manual)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.manual.save(list[rb].value)
    }
}

/**
 * PRBS 类型
 */
fun showPrbsTypeSpinner(context: Context, sequenceParamWrapper: SequenceParamWrapper, boundsInRoot: Rect?) {
    // PRBS type options come from their own string array. The current choice is the first element
    // of the observed prbsType pair.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.prbsType.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_source_advance_prbs_type)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.prbsType.save(list[rb].value)
    }
}

/**
 * AmplitudeLevelType 类型
 */
fun showAmplFormatSpinner(context: Context, sequenceParamWrapper: SequenceParamWrapper, boundsInRoot: Rect?) {
    // The user amplitude format is filtered out before the spinner opens. The callback indexes
    // this filtered list, so the index and the saved value refer to the same entry.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.amplFormat.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_source_sequence_ampl_format)
        .filter { it.value != TDrvAmplFormatEnum.DRV_AMPL_FORMAT_USER.value1 }
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.amplFormat.save(list[rb].value)
    }
}

/**
 * M+ 源类型
 */
fun showMPulseSourceTypeSpinner(context: Context, sequenceParamWrapper: SequenceParamWrapper, boundsInRoot: Rect?) {
    // M+ source options come from the mpulse source array. The chosen entry's value is saved into
    // mPulseSourceType.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.mPulseSourceType.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_mpulse_source_list)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.mPulseSourceType.save(list[rb].value)
    }
}

/**
 * M+ 触发类型
 */
fun showMplusTriggerTypeSpinner(context: Context, sequenceParamWrapper: SequenceParamWrapper, boundsInRoot: Rect?) {
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.mPulseTriggerType.value.value?.first ?: R.string.app_name
    // This reuses the sequence trigger string array, so the M+ trigger offers the same options as
    // the sequence trigger. The choice is saved into mPulseTriggerType.
    val list = MappingHelper.getList(context, R.array.api_fgen_source_advance_list_trigger)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.mPulseTriggerType.save(list[rb].value)
    }
}

/**
 * M+ 源定时器
 */
fun onMPulseSourceTimeClick(sequenceParamWrapper: SequenceParamWrapper) {
    // The units and both unit lists are the same as for the sequence timer: no kilo or mega
    // prefix.
    val value = sequenceParamWrapper.mPulseSourceTime.value.value
    val u = periodUnitList.filter { it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_mpulse_timer,
        value?.first ?: "",
        u,
        u,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onMPulseSourceTimeResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Same parse-and-save as the other time fields. The target is mPulseSourceTime.
 */
fun onMPulseSourceTimeResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.mPulseSourceTime.save(it.toDouble())
    }
}

/**
 * M+ 触发延迟
 */
fun onMPulseDelayClick(sequenceParamWrapper: SequenceParamWrapper) {
    // The title reuses the burst-delay string. Units exclude kilo and mega, and the same list is
    // passed twice.
    val value = sequenceParamWrapper.mPulseDelay.value.value
    val u = periodUnitList.filter { it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_burst_delay,
        value?.first ?: "",
        u, u,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onMPulseDelayResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Commas are stripped and text that does not parse is ignored. A valid number is saved to
 * mPulseDelay.
 */
fun onMPulseDelayResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.mPulseDelay.save(it.toDouble())
    }
}

/**
 * M+ 边沿时间
 */
fun onMPulseEdgeTimeClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Edge-time units also drop milli and NONE (plain seconds) as well as kilo and mega. Only the
    // remaining smaller prefixes of periodUnitList can be chosen.
    val value = sequenceParamWrapper.mPulseEdgeTime.value.value
    val list = periodUnitList.filter {
        it.first != UnitFormat.SI.MILLI && it.first != UnitFormat.SI.NONE &&
            it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA
    }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_seq_edge,
        value?.first ?: "",
        list,
        list,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onMPulseEdgeTimeResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Parses the keyboard or dialog string and saves it as mPulseEdgeTime. Text that does not parse
 * changes nothing.
 */
fun onMPulseEdgeTimeResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.mPulseEdgeTime.save(it.toDouble())
    }
}

/**
 * M+ Idle Level
 */
fun showMpulseIdleLevelTypeSpinner(context: Context, sequenceParamWrapper: SequenceParamWrapper, boundsInRoot: Rect?) {
    // Idle-level options come from their own string array. The chosen entry's value is saved into
    // mPulseIdleLevelType.
    val channelID = sequenceParamWrapper.param.channelID
    val value = sequenceParamWrapper.mPulseIdleLevelType.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.msg_afg_adv_mpulse_param_idle)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        value,
        channelID,
        true,
        list
    ) { _, _, rb ->
        sequenceParamWrapper.param.mPulseIdleLevelType.save(list[rb].value)
    }
}

/**
 * PRBS 边沿时间
 */
fun onPrbsEdgeTimeClick(sequenceParamWrapper: SequenceParamWrapper) {
    // The first unit list is periodUnitList without kilo and mega. The second is
    // secondCommonUnitList, unlike the other edge-time keyboards, which pass the same list twice.
    val value = sequenceParamWrapper.prbsEdgeTime.value.value
    val u = periodUnitList.filter { it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_seq_edge,
        value?.first ?: "",
        u,
        secondCommonUnitList,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onPrbsEdgeTimeResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Same comma-stripping parse as the other result handlers. The value is saved to prbsEdgeTime.
 */
fun onPrbsEdgeTimeResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.prbsEdgeTime.save(it.toDouble())
    }
}


/**
 * PRBS 比特率
 */
fun onBitRateClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Bit rate uses bitUnitList for both unit lists, with no filtering.
    val value = sequenceParamWrapper.prbsSampleRate.value.value
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_list_bit_rate,
        value?.first ?: "",
        bitUnitList,
        bitUnitList,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onPrbsSampleRateResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * The bit rate is saved into prbsSampleRate. Text that does not parse is dropped.
 */
fun onPrbsSampleRateResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.prbsSampleRate.save(it.toDouble())
    }
}

/**
 * 起始频率
 */
fun onStartFreqClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Start frequency is parsed inside the listener instead of through a separate result function.
    // The comma stripping and null check are the same.
    val value = sequenceParamWrapper.startFreq.value.value
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_list_start_freq,
        value?.first ?: "",
        freqUnitList,
        freqCommonUnitList,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                machineValue.toString().replace(",", "").toDoubleOrNull()?.let {
                    sequenceParamWrapper.param.startFreq.save(it.toDouble())
                }
            }
        }
    )
}

/**
 * IQ 中心频率
 */
fun onCenterFreqClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Unlike the other keyboards, a missing value starts as "0.0" instead of an empty string.
    // Milli and micro are removed from the first list, and milli from the second.
    val value = sequenceParamWrapper.centerFreq.value.value
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_iq_center,
        value?.first ?: "0.0",
        freqUnitList.filter { it.first != UnitFormat.SI.MILLI && it.first != UnitFormat.SI.MICRO },
        freqCommonUnitList.filter { it.first != UnitFormat.SI.MILLI },
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onCenterFreqResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Anything below 0.5 is saved as 0.0, including negative values. For example, 0.3 and -2 both
 * become 0.0, while 0.5 and 1000 are saved unchanged.
 */
fun onCenterFreqResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.centerFreq.save(if (it < 0.5) 0.0 else it)
    }
}

/**
 * IQ 功率
 */
fun onIqPowerClick(sequenceParamWrapper: SequenceParamWrapper) {
    // The current power is shown rounded to one decimal digit with keepDecimalDigit. Both unit
    // lists contain only dBm with no SI prefix, so the keyboard offers no scaling.
    val value = sequenceParamWrapper.iqPower.value.value
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_iq_power,
        value?.first?.keepDecimalDigit(decimalType(), 1) ?: "",
        listOf(Pair(UnitFormat.SI.NONE, Unit.dBm)),
        listOf(Pair(UnitFormat.SI.NONE, Unit.dBm)),
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onIqPowerResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * The parsed power is saved as is, without the rounding used for display when the keyboard opens.
 */
fun onIqPowerResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.iqPower.save(it.toDouble())
    }
}

/**
 * 序列边沿时间
 */
fun onSeqEdgeTimeClick(sequenceParamWrapper: SequenceParamWrapper) {
    // The units are the same as for the sequence timer (no kilo or mega), and the same list is
    // passed twice.
    val value = sequenceParamWrapper.seqEdgeTime.value.value
    val u = periodUnitList.filter { it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_seq_edge,
        value?.first ?: "",
        u,
        u,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onSeqEdgeTimeResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Commas are stripped, text that does not parse is ignored, and a valid number is saved to
 * seqEdgeTime.
 */
fun onSeqEdgeTimeResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.seqEdgeTime.save(it.toDouble())
    }
}

/**
 * ARB 边沿时间
 */
fun onArbEdgeTimeClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Same keyboard setup as the sequence edge time: the same title and the same filtered unit
    // list. It reads and writes arbEdgeTime.
    val value = sequenceParamWrapper.arbEdgeTime.value.value
    val u = periodUnitList.filter { it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_seq_edge,
        value?.first ?: "",
        u,
        u,
        value?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                onArbEdgeTimeResult(sequenceParamWrapper, machineValue.toString())
            }
        }
    )
}

/**
 * Parses the string and saves it as arbEdgeTime. Both the ARB keyboard and the dialog-callback
 * dispatcher call this.
 */
fun onArbEdgeTimeResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        sequenceParamWrapper.param.arbEdgeTime.save(it.toDouble())
    }
}
