/*
 * Maps front-panel input on the sequence widgets, and on the continuous amplitude and offset
 * widgets shown with them, to the parameter each widget edits. Five dispatchers cover edit-mode
 * changes, numeric dialog results, left/right arrow keys, knob rotation and knob clicks. Each
 * dispatcher returns true for a widget it lists, even when the needed wrapper is null and nothing
 * happens, and returns false otherwise. Knob clicks open a touch keyboard, a popup spinner or a
 * dialog, or toggle the amplitude display mode. The keyboard listeners and the numeric dialog path
 * both end in the same *Result functions, which strip commas, parse a Double and save only when
 * parsing succeeds. Spinner picks save the chosen mapping's value directly, and RS232 data text is
 * padded to eight characters before saving.
 */
package com.galbero.afg.main.menu.content.seq

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.CoreApplication
import com.galbero.afg.R
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isShowAmplOffset
import com.galbero.afg.data.cont.setHighLevelOrAmpEditMode
import com.galbero.afg.data.cont.setLowLevelOrOffsetEditMode
import com.galbero.afg.data.cont.onHighLevelOrAmpSelectDigitModify
import com.galbero.afg.data.cont.onLowLevelOrOffsetSelectDigitModify
import com.galbero.afg.data.cont.onHighLevelOrAmpKnobRotation
import com.galbero.afg.data.cont.onLowLevelOrOffsetKnobRotation
import com.galbero.afg.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.afg.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.afg.dialog.waveform.RS232DataEditDialog
import com.galbero.afg.main.menu.periodUnitList
import com.galbero.afg.main.menu.sampleUnitList
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.ViewUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat

/**
 * 内容-序列发生器按键回调事件关联设置
 * 不存在则不更新或映射关系
 */

fun onSeqSetEditMode(
    selectedWidget: TUIWidgetTypeEnum, isInDigitEditMode: Boolean?,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?
): Boolean {
    // Forwards the nullable edit-mode flag unchanged to the widget's field. The null-safe chains
    // make a missing wrapper, param or field a silent no-op while the branch still returns true.
    when (selectedWidget) {

        // 序列-采样率编辑
        TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.setEditMode(isInDigitEditMode)
            return true
        }

        // 基本设置-波形幅值
        TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT -> {
            // The amplitude and offset widgets go through ContParamWrapper extensions named for
            // high level or amplitude. The choice between the two is made outside this file, while
            // the sequence widgets call their field's setEditMode directly.
            contParamWrapper?.setHighLevelOrAmpEditMode(isInDigitEditMode)
            return true
        }

        // 基本设置-偏移
        TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT -> {
            contParamWrapper?.setLowLevelOrOffsetEditMode(isInDigitEditMode)
            return true
        }

        // 序列-任意波采样率编辑
        TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.arbSampleRate?.setEditMode(isInDigitEditMode)
            return true
        }

        // 序列-任意波-rs232数据编辑
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_EDIT -> {
            // The RS232 data field takes the same setEditMode call as the numeric fields. The
            // arrow and knob dispatchers below treat it the same way.
            sequenceParamWrapper?.param?.rs232Data?.setEditMode(isInDigitEditMode)
            return true
        }

        // 序列-双脉冲-边沿时间编辑
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.dPulseEdgeTime?.setEditMode(isInDigitEditMode)
            return true
        }

        // 序列-双脉冲-脉冲1脉宽上边编辑
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_HWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse1HWidth?.setEditMode(isInDigitEditMode)
            return true
        }

        // 序列-双脉冲-脉冲1脉宽下边编辑
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_LWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse1LWidth?.setEditMode(isInDigitEditMode)
            return true
        }

        // 序列-双脉冲-脉冲2脉宽上边编辑
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_HWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse2HWidth?.setEditMode(isInDigitEditMode)
            return true
        }

        // 序列-双脉冲-脉冲2脉宽下边编辑
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_LWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse2LWidth?.setEditMode(isInDigitEditMode)
            return true
        }
        else -> return false
    }
}

/**
 * Applies a finished numeric dialog result to the selected widget's field. result.first is the
 * entered text and result.second is an optional UnitFormat.SI. Every numeric branch turns the pair
 * into one string with getNumDialogPairResultStr, and the RS232 branch uses only the text.
 */
fun onSequenceNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    result: Pair<String, UnitFormat.SI?>
): Boolean {
    // Each listed widget returns true even when its wrapper is null, so the event counts as
    // consumed without any save.
    when (selectedWidget) {

        // 序列-采样率编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.let { onSeqSampleResult(it, result.getNumDialogPairResultStr()) }
            return true
        }

        // 基本设置-波形幅值 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT -> {
            if (contParamWrapper != null) {
                // The display mode is read when the result arrives. The value goes to amplitude
                // when the amplitude/offset view is shown and to high level otherwise.
                val isShowAmplOffset = contParamWrapper.param.isShowAmplOffset()
                onSeqAmplOrHighLevelResult(contParamWrapper, result.getNumDialogPairResultStr(), isShowAmplOffset)
            }
            return true
        }

        // 基本设置-偏移 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT -> {
            if (contParamWrapper != null) {
                // Same mode check as the amplitude branch. Here true selects offset and false
                // selects low level.
                val isShowAmplOffset = contParamWrapper.param.isShowAmplOffset()
                onSeqOffsetOrLowLevelResult(contParamWrapper, result.getNumDialogPairResultStr(), isShowAmplOffset)
            }
            return true
        }

        // 序列-任意波采样率编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            // Only this branch passes true to getNumDialogPairResultStr. The other numeric fields
            // use its default argument.
            sequenceParamWrapper?.let { onArbSampleResult(it, result.getNumDialogPairResultStr(true)) }
            return true
        }

        // 序列-任意波-rs232数据编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_EDIT -> {
            // RS232 data uses result.first as is, with no SI part applied. onRs232DataResult pads
            // it as text rather than parsing it as a number.
            sequenceParamWrapper?.let { onRs232DataResult(it, result.first) }
            return true
        }

        // 序列-双脉冲-边沿时间编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE_EDGE_TIME_EDIT -> {
            // The double-pulse handlers get the result string with the SI part of the result pair
            // applied. Only comma stripping and parsing happen in the handler.
            sequenceParamWrapper?.let { onDPulseEdgeTimeResult(it, result.getNumDialogPairResultStr()) }
            return true
        }

        // 序列-双脉冲-脉冲1脉宽上边编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_HWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse1HWidthResult(it, result.getNumDialogPairResultStr()) }
            return true
        }

        // 序列-双脉冲-脉冲1脉宽下边编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_LWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse1LWidthResult(it, result.getNumDialogPairResultStr()) }
            return true
        }

        // 序列-双脉冲-脉冲2脉宽上边编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_HWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse2HWidthResult(it, result.getNumDialogPairResultStr()) }
            return true
        }

        // 序列-双脉冲-脉冲2脉宽下边编辑 数字弹框回调事件
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_LWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse2LWidthResult(it, result.getNumDialogPairResultStr()) }
            return true
        }
        else -> return false
    }
}

/**
 * 左右键位点击处理
 */
fun onSequenceArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    isLeft: Boolean
): Boolean {
    // Left/right arrows call the field's digit-selection method with isLeft passed straight
    // through. The null-tolerant true/false contract is the same as in onSeqSetEditMode.
    when (selectedWidget) {
        // 序列-采样率编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.onSelectDigitModify(isLeft)
            return true
        }

        // 基本设置-波形幅值-选择数字修改
        TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT -> {
            // Amplitude and offset go through ContParamWrapper extensions here too, while the
            // sequence fields are called directly.
            contParamWrapper?.onHighLevelOrAmpSelectDigitModify(isLeft)
            return true
        }

        // 基本设置-偏移-选择数字修改
        TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT -> {
            contParamWrapper?.onLowLevelOrOffsetSelectDigitModify(isLeft)
            return true
        }

        // 序列-任意波采样率编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.arbSampleRate?.onSelectDigitModify(isLeft)
            return true
        }

        // 序列-任意波-rs232数据编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_EDIT -> {
            sequenceParamWrapper?.param?.rs232Data?.onSelectDigitModify(isLeft)
            return true
        }

        // 序列-双脉冲-边沿时间编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.dPulseEdgeTime?.onSelectDigitModify(isLeft)
            return true
        }

        // 序列-双脉冲-脉冲1脉宽上边编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_HWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse1HWidth?.onSelectDigitModify(isLeft)
            return true
        }

        // 序列-双脉冲-脉冲1脉宽下边编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_LWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse1LWidth?.onSelectDigitModify(isLeft)
            return true
        }

        // 序列-双脉冲-脉冲2脉宽上边编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_HWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse2HWidth?.onSelectDigitModify(isLeft)
            return true
        }

        // 序列-双脉冲-脉冲2脉宽下边编辑-选择数字修改
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_LWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse2LWidth?.onSelectDigitModify(isLeft)
            return true
        }

        else -> return false
    }
}

/**
 * 旋钮旋转处理
 */
fun onSequenceKnobRotated(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    isClockwise: Boolean
): Boolean {
    // Knob rotation passes the direction flag to the widget's field. This function neither clamps
    // nor scales the step itself.
    when (selectedWidget) {
        // 序列-采样率编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.sampleRate?.onKnobRotation(isClockwise)
            return true
        }

        // 基本设置-波形幅值-旋钮
        TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT -> {
            // Uses the same high-level-or-amplitude extension pattern as the edit-mode and arrow
            // dispatchers.
            contParamWrapper?.onHighLevelOrAmpKnobRotation(isClockwise)
            return true
        }

        // 基本设置-偏移-旋钮
        TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT -> {
            contParamWrapper?.onLowLevelOrOffsetKnobRotation(isClockwise)
            return true
        }

        // 序列-任意波采样率编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.param?.arbSampleRate?.onKnobRotation(isClockwise)
            return true
        }

        // 序列-任意波-rs232数据编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_EDIT -> {
            sequenceParamWrapper?.param?.rs232Data?.onKnobRotation(isClockwise)
            return true
        }

        // 序列-双脉冲-边沿时间编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE_EDGE_TIME_EDIT -> {
            sequenceParamWrapper?.param?.dPulseEdgeTime?.onKnobRotation(isClockwise)
            return true
        }

        // 序列-双脉冲-脉冲1脉宽上边编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_HWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse1HWidth?.onKnobRotation(isClockwise)
            return true
        }

        // 序列-双脉冲-脉冲1脉宽下边编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_LWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse1LWidth?.onKnobRotation(isClockwise)
            return true
        }

        // 序列-双脉冲-脉冲2脉宽上边编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_HWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse2HWidth?.onKnobRotation(isClockwise)
            return true
        }

        // 序列-双脉冲-脉冲2脉宽下边编辑-旋钮
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_LWIDTH_EDIT -> {
            sequenceParamWrapper?.param?.dPulse2LWidth?.onKnobRotation(isClockwise)
            return true
        }

        else -> return false
    }
}

/**
 * 旋钮点击处理
 */
fun onSequenceKnobClick(
    context: Context,
    selectedWidget: TUIWidgetTypeEnum,
    sequenceParamWrapper: SequenceParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    utilityParamWrapper: UtilityParamWrapper?,
): Boolean {
    // A knob click opens a touch keyboard for numeric fields, a popup spinner for choice fields or
    // a dialog for RS232 data, or it toggles the amplitude display mode. The filter and RS232
    // spinner widgets appear only in this dispatcher, so this file gives them no edit-mode, arrow
    // or rotation handling.
    when (selectedWidget) {
        // 序列-采样率编辑-进入触屏编辑模式
        TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT -> {
            // Opens the sample-rate keyboard. A null wrapper makes the click a no-op that still
            // returns true.
            sequenceParamWrapper?.let { onSeqSampleClick(it) }
            return true
        }

        // 序列-任意波采样率编辑-进入触屏编辑模式
        TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT -> {
            sequenceParamWrapper?.let { onArbSampleClick(it) }
            return true
        }

        // 基本设置-波形幅值-高低电平/幅值偏移切换
        TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT, TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT -> {
            // The amplitude and offset widgets share one toggle. When utilityParamWrapper is null,
            // null is passed to the toggle.
            contParamWrapper?.param?.toggleAmplOffsetAndHighLowLevelType(utilityParamWrapper?.param)
            return true
        }

        // 序列-滤波类型旋钮点击
        TUIWidgetTypeEnum.WIDGET_SEQ_FILTER_SPINNER -> {
            if (sequenceParamWrapper != null) {
                // Looks up the widget's recorded rectangle by its own enum value. If
                // channelParamWrapper or its map entry is null, null bounds go to the spinner.
                val widgetBounds = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                // Needs a non-null sequenceParamWrapper, because the spinner reads the current
                // choice from it and saves the new choice into it.
                showFilterTypeSpinner(context, sequenceParamWrapper, widgetBounds)
            }
            return true
        }

        // 序列-滤波类型旋钮点击(任意波)
        TUIWidgetTypeEnum.WIDGET_ARB_SEQ_FILTER_SPINNER -> {
            if (sequenceParamWrapper != null) {
                // Same bounds lookup as the sequence filter spinner. The arbitrary-wave spinner
                // reads and writes arbFilter instead.
                val widgetBounds = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showArbFilterTypeSpinner(context, sequenceParamWrapper, widgetBounds)
            }
            return true
        }

        // 序列-任意波-高级-RS232 data
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_EDIT -> {
            // RS232 data opens a dedicated dialog instead of the numeric keyboard used by the
            // other edit widgets.
            sequenceParamWrapper?.let { onRs232DataClick(it) }
            return true
        }

        // 序列-任意波-高级-RS232 bit rate
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_BIT_RATE_SPINNER -> {
            if (sequenceParamWrapper != null) {
                // Each RS232 spinner looks up bounds under its own widget enum, so each popup gets
                // its own widget's rectangle.
                val widgetBounds = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showRs232BitRateSpinner(context, sequenceParamWrapper, widgetBounds)
            }
            return true
        }

        // 序列-任意波-高级-RS232 Data bit
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_BIT_SPINNER -> {
            if (sequenceParamWrapper != null) {
                val widgetBounds = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showRs232DataBitSpinner(context, sequenceParamWrapper, widgetBounds)
            }
            return true
        }

        // 序列-任意波-高级-RS232 Stop bit
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_STOP_BIT_SPINNER -> {
            if (sequenceParamWrapper != null) {
                val widgetBounds = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showRs232StopBitSpinner(context, sequenceParamWrapper, widgetBounds)
            }
            return true
        }

        // 序列-任意波-高级-RS232 Parity bit
        TUIWidgetTypeEnum.WIDGET_ADV_RS232_PARITY_BIT_SPINNER -> {
            if (sequenceParamWrapper != null) {
                val widgetBounds = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                showRs232ParityBitSpinner(context, sequenceParamWrapper, widgetBounds)
            }
            return true
        }

        // 序列-双脉冲-边沿时间点击
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE_EDGE_TIME_EDIT -> {
            // The double-pulse fields open a keyboard whose unit list is narrowed from
            // periodUnitList, unlike the sample-rate keyboards.
            sequenceParamWrapper?.let { onDPulseEdgeTimeClick(it) }
            return true
        }

        // 序列-双脉冲-脉冲1脉宽上边点击
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_HWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse1HWidthClick(it) }
            return true
        }

        // 序列-双脉冲-脉冲1脉宽下边点击
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_LWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse1LWidthClick(it) }
            return true
        }

        // 序列-双脉冲-脉冲2脉宽上边点击
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_HWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse2HWidthClick(it) }
            return true
        }

        // 序列-双脉冲-脉冲2脉宽下边点击
        TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_LWIDTH_EDIT -> {
            sequenceParamWrapper?.let { onDPulse2LWidthClick(it) }
            return true
        }
        else -> {
            return false
        }
    }
}

/**
 * 序列-点击采样率进入触屏编辑模式
 */
fun onSeqSampleClick(sequenceParamWrapper: SequenceParamWrapper) {
    // The displayed value is held as a Pair of two strings. Because generic types are erased at
    // runtime, the cast checks only that the value is a Pair or null, not the element types.
    val paramPair = sequenceParamWrapper.sampleRate.value.value as Pair<String, String>?
    val param1 = paramPair?.first ?: ""
    // A null pair opens the keyboard with both text arguments empty.
    val param2 = paramPair?.second ?: ""
    // Both unit-list arguments are the full sampleUnitList here, whereas onArbSampleClick narrows
    // the second one.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_sequence_list_sample,
        param1,
        sampleUnitList,
        sampleUnitList,
        param2,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T, minUnit: Unit?, changeUnit: Boolean
            ) {
                // The keyboard's machine value is turned into text with toString and parsed again
                // by onSeqSampleResult. This way the keyboard path and the dialog path share one
                // save routine.
                val resultStr = machineValue.toString()
                onSeqSampleResult(sequenceParamWrapper, resultStr)
            }
        }
    )
}

/**
 * 序列-键盘设置采样率结果回调
 */
fun onSeqSampleResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    val sequenceParam = sequenceParamWrapper.param
    // Commas are stripped before parsing, so "1,000,000" becomes 1000000.0. Text that still fails
    // to parse yields null, and the stored sample rate is left unchanged.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    if (null != resultValue) {
        sequenceParam.sampleRate.save(resultValue)
    }
}

/**
 * 序列-基本设置-键盘设置高电平/幅值结果回调
 * 根据传入参数判断是更新高电平还是更新幅值
 */
fun onSeqAmplOrHighLevelResult(
    contParamWrapper: ContParamWrapper?,
    result: String,
    isShowAmplOffset: Boolean,
) {
    // Parses once before the branch. A null contParamWrapper, param or field turns the save into a
    // no-op.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    // True writes amplitude and false writes high level. For example, "2,500" with the amplitude
    // view shown saves 2500.0 to amp.
    if (isShowAmplOffset) {
        if (null != resultValue) {
            contParamWrapper?.param?.amp?.save(resultValue)
        }
    } else {
        if (null != resultValue) {
            contParamWrapper?.param?.highLevel?.save(resultValue)
        }
    }
}

/**
 * 序列-基本设置-键盘设置低电平/偏移结果回调
 * 根据传入参数判断是更新低电平还是更新偏移
 */
fun onSeqOffsetOrLowLevelResult(
    contParamWrapper: ContParamWrapper?,
    result: String,
    isShowAmplOffset: Boolean,
) {
    // Uses the same comma-stripping parse as the amplitude handler, so an unparseable result saves
    // nothing.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    // Mirrors the amplitude handler: true saves to offset and false saves to low level.
    if (isShowAmplOffset) {
        if (null != resultValue) {
            contParamWrapper?.param?.offset?.save(resultValue)
        }
    } else {
        if (null != resultValue) {
            contParamWrapper?.param?.lowLevel?.save(resultValue)
        }
    }
}

/**
 * 序列-滤波类型选项框
 */
fun showFilterTypeSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    // param.channelID is what showPopupSpinner receives as its fifth argument.
    val param = sequenceParamWrapper.param
    val wave = param.channelID

    // The current filter is a Triple of Ints, and its first element is passed as the selected
    // entry. When the state is null, R.string.app_name is passed in its place.
    val filterValue = sequenceParamWrapper.filter.value.value as Triple<Int, Int, Int>?
    val filterValueRes = filterValue?.first ?: R.string.app_name

    // The options come from a string-array resource through MappingHelper. The position the popup
    // reports indexes this same list in the callback.
    val list = MappingHelper.getList(context, R.array.api_fgen_source_sequence_list_filter)

    // Null bounds give width 0 at left 0 and bottom 0. Non-null Float edges are truncated by
    // toInt, so a left edge of 12.9 becomes 12.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        filterValueRes,
        wave,
        true,
        list
    ) { _, _, position ->
        val mapping = list[position]
        val value = mapping.value
        // Saves the selected mapping's value rather than the list position.
        sequenceParamWrapper.param.filter.save(value)

    }
}

/**
 * 序列-点击采样率进入触屏编辑模式（任意波）
 */
fun onArbSampleClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Same Pair cast as onSeqSampleClick, but it reads arbSampleRate.
    val paramPair = sequenceParamWrapper.arbSampleRate.value.value as Pair<String, String>?
    val list = mutableListOf<Pair<UnitFormat.SI, Unit>>()
    // Builds the second unit list from sampleUnitList without its MILLI and MICRO entries. The
    // first list passed to the keyboard stays complete.
    for (element in sampleUnitList) {
        if (element.first != UnitFormat.SI.MILLI
            && element.first != UnitFormat.SI.MICRO
        ) {
            list.add(element)
        }
    }

    val param1 = paramPair?.first ?: ""
    val param2 = paramPair?.second ?: ""
    // Same keyboard title as the sequence sample-rate keyboard. Only the narrowed second unit list
    // and the target field differ.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_sequence_list_sample,
        param1,
        sampleUnitList,
        list,
        param2,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T, minUnit: Unit?, changeUnit: Boolean
            ) {
                val resultStr = machineValue.toString()
                // Routes to the arbitrary-wave handler, which writes arbSampleRate rather than
                // sampleRate.
                onArbSampleResult(sequenceParamWrapper, resultStr)
            }
        }
    )
}

/**
 * 序列-键盘设置采样率结果回调（任意波）
 */
fun onArbSampleResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    val sequenceParam = sequenceParamWrapper.param
    // Comma stripping and a null check work as in onSeqSampleResult. For example, "250,000" saves
    // 250000.0 to arbSampleRate.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    if (null != resultValue) {
        sequenceParam.arbSampleRate.save(resultValue)
    }
}

/**
 * 序列-滤波类型选项框(任意波）
 */
fun showArbFilterTypeSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    val param = sequenceParamWrapper.param
    val wave = param.channelID

    // Reads arbFilter instead of filter but offers the same filter string-array as
    // showFilterTypeSpinner.
    val filterValue = sequenceParamWrapper.arbFilter.value.value as Triple<Int, Int, Int>?
    val filterValueRes = filterValue?.first ?: R.string.app_name

    val list = MappingHelper.getList(context, R.array.api_fgen_source_sequence_list_filter)

    // Null bounds become zeros and Float edges are truncated, as in showFilterTypeSpinner.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        filterValueRes,
        wave,
        true,
        list
    ) { _, _, position ->

        val mapping = list[position]
        val value = mapping.value
        // Saves the chosen mapping's value into arbFilter, leaving the sequence filter untouched.
        sequenceParamWrapper.param.arbFilter.save(value)
    }
}

/**
 * 序列-点击rs232 data弹出rs232数据编辑弹框
 */
fun onRs232DataClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Opens RS232DataEditDialog for this parameter's channel. The final false is passed through to
    // PopupWindowManager unchanged.
    PopupWindowManager.showDialogWithChannelID(
        RS232DataEditDialog::class.java, sequenceParamWrapper.param.channelID, false
    )
}

/**
 * 序列-rs232 data 更新数据
 * 自动补零
 */
fun onRs232DataResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    var resultValue = result
    // Right-pads with "0" up to eight characters, so "101" becomes "10100000". A value of eight or
    // more characters is saved as is, with no trimming.
    if (result.length < 8) {
        // Runs 8 minus the length times and appends one zero on each pass. For a 5-character input
        // that is 3 passes.
        for (index in 0 until (8 - result.length)) {
            resultValue += "0"
        }
    }
    // Saves the padded text as a string. Unlike the numeric fields, no parsing or comma stripping
    // happens.
    sequenceParamWrapper.param.rs232Data.save(resultValue)
}

/**
 * 序列-rs232 bit rate 选项框
 */
fun showRs232BitRateSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    val param = sequenceParamWrapper.param
    val wave = param.channelID

    // The current bit rate is a Triple of Ints, and its first element is passed as the selected
    // entry. When the state is null, R.string.app_name is passed.
    val rs232BitRateValue =
        sequenceParamWrapper.rs232BitRate.value.value as Triple<Int, Int, Int>?
    val rs232BitRateValueRes = rs232BitRateValue?.first ?: R.string.app_name

    // Choices come from the bit-rate string-array. The callback position indexes this list.
    val list = MappingHelper.getList(context, R.array.api_fgen_source_rs232_bit_rate)

    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        rs232BitRateValueRes,
        wave,
        true,
        list
    ) { _, _, position ->
        val mapping = list[position]
        val value = mapping.value
        // Saves the chosen mapping's value into rs232BitRate.
        sequenceParamWrapper.param.rs232BitRate.save(value)

    }
}

/**
 * 序列-rs232 Data bit 选项框
 */
fun showRs232DataBitSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    val param = sequenceParamWrapper.param
    val wave = param.channelID

    // Same Triple read and app_name fallback as the bit-rate spinner, for the data-bit state.
    val rs232DataBitValue =
        sequenceParamWrapper.rs232DataBit.value.value as Triple<Int, Int, Int>?
    val rs232DataBitValueRes = rs232DataBitValue?.first ?: R.string.app_name

    val list = MappingHelper.getList(context, R.array.api_fgen_source_rs232_data_bit)

    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        rs232DataBitValueRes,
        wave,
        true,
        list
    ) { _, _, position ->

        val mapping = list[position]
        val value = mapping.value
        // Saves the chosen mapping's value into rs232DataBit.
        sequenceParamWrapper.param.rs232DataBit.save(value)
    }
}

/**
 * 序列-rs232 Stop bit 选项框
 */
fun showRs232StopBitSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    val param = sequenceParamWrapper.param
    val wave = param.channelID

    // Same Triple read and fallback, for the stop-bit state.
    val rs232StopBitValue =
        sequenceParamWrapper.rs232StopBit.value.value as Triple<Int, Int, Int>?
    val rs232StopBitValueRes = rs232StopBitValue?.first ?: R.string.app_name

    val list = MappingHelper.getList(context, R.array.api_fgen_source_rs232_stop_bit)

    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        rs232StopBitValueRes,
        wave,
        true,
        list
    ) { _, _, position ->
        val mapping = list[position]
        val value = mapping.value
        // Saves the chosen mapping's value into rs232StopBit.
        sequenceParamWrapper.param.rs232StopBit.save(value)
    }
}

/**
 * 序列-rs232 Parity bit 选项框
 */
fun showRs232ParityBitSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    boundsInRoot: Rect?,
) {
    val param = sequenceParamWrapper.param
    val wave = param.channelID

    // Same Triple read and fallback, for the parity-bit state.
    val rs232ParityBitValue =
        sequenceParamWrapper.rs232ParityBit.value.value as Triple<Int, Int, Int>?
    val rs232ParityBitValueRes = rs232ParityBitValue?.first ?: R.string.app_name

    val list = MappingHelper.getList(context, R.array.api_fgen_source_rs232_parity_bit)

    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        rs232ParityBitValueRes,
        wave,
        true,
        list
    ) { _, _, position ->
        val mapping = list[position]
        val value = mapping.value
        // Saves the chosen mapping's value into rs232ParityBit.
        sequenceParamWrapper.param.rs232ParityBit.save(value)
    }
}

/**
 * 序列-双脉冲-边沿时间
 */
fun onDPulseEdgeTimeClick(sequenceParamWrapper: SequenceParamWrapper) {
    // Same Pair-or-null cast as the sample-rate keyboards, reading dPulseEdgeTime.
    val paramPair = sequenceParamWrapper.dPulseEdgeTime.value.value as Pair<String, String>?
    val list = mutableListOf<Pair<UnitFormat.SI, Unit>>()
    // Keeps the entries of periodUnitList whose SI prefix is not MILLI, NONE, KILO or MEGA. The
    // filtered list serves as both unit-list arguments.
    for (element in periodUnitList) {
        if (element.first != UnitFormat.SI.MILLI
            && element.first != UnitFormat.SI.NONE
            && element.first != UnitFormat.SI.KILO
            && element.first != UnitFormat.SI.MEGA
        ) {
            list.add(element)
        }
    }

    val param1 = paramPair?.first ?: ""
    val param2 = paramPair?.second ?: ""
    // Unlike the pulse-width keyboards, this keyboard keeps its resource title and sets no
    // combined title.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_dpulse_e_time,
        param1,
        list,
        list,
        param2,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T, minUnit: Unit?, changeUnit: Boolean
            ) {
                // Goes through the same toString-then-parse path as the dialog result, so both
                // inputs share onDPulseEdgeTimeResult.
                val resultStr = machineValue.toString()
                onDPulseEdgeTimeResult(sequenceParamWrapper, resultStr)
            }
        }
    )
}

/**
 * 序列-双脉冲-边沿时间
 */
fun onDPulseEdgeTimeResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    // Same parse rule as the other handlers. An unparseable result leaves dPulseEdgeTime
    // unchanged.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    if (resultValue != null) {
        sequenceParamWrapper.param.dPulseEdgeTime.save(resultValue)
    }
}

/**
 * 序列-双脉冲-脉冲1脉宽上边
 */
fun onDPulse1HWidthClick(sequenceParamWrapper: SequenceParamWrapper) {
    val paramPair = sequenceParamWrapper.dPulse1HWidth.value.value as Pair<String, String>?
    val list = mutableListOf<Pair<UnitFormat.SI, Unit>>()
    // Uses the same unit filter as the edge-time keyboard: MILLI, NONE, KILO and MEGA are removed.
    for (element in periodUnitList) {
        if (element.first != UnitFormat.SI.MILLI
            && element.first != UnitFormat.SI.NONE
            && element.first != UnitFormat.SI.KILO
            && element.first != UnitFormat.SI.MEGA
        ) {
            list.add(element)
        }
    }

    // Joins the pulse-1 label and the width label with one space. The strings are read through
    // CoreApplication because this function receives no Context.
    val title =
        CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse1) + " " +
                CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse1_hwidth)
    val param1 = paramPair?.first ?: ""
    val param2 = paramPair?.second ?: ""
    // The keyboard is created with the width label as its title resource. setTitle is then called
    // on the object it returns, with the combined title.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_dpulse1_hwidth,
        param1,
        list,
        list,
        param2,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T, minUnit: Unit?, changeUnit: Boolean
            ) {
                val resultStr = machineValue.toString()
                onDPulse1HWidthResult(sequenceParamWrapper, resultStr)
            }
        }
    ).setTitle(title)
}

/**
 * 序列-双脉冲-脉冲1脉宽上边
 */
fun onDPulse1HWidthResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    // Strips commas and parses, then saves to dPulse1HWidth only when the parse succeeds.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    if (resultValue != null) {
        sequenceParamWrapper.param.dPulse1HWidth.save(resultValue)
    }
}

/**
 * 序列-双脉冲-脉冲1脉宽下边
 */
fun onDPulse1LWidthClick(sequenceParamWrapper: SequenceParamWrapper) {
    val paramPair = sequenceParamWrapper.dPulse1LWidth.value.value as Pair<String, String>?
    val list = mutableListOf<Pair<UnitFormat.SI, Unit>>()
    // Same four-prefix filter as the other double-pulse keyboards.
    for (element in periodUnitList) {
        if (element.first != UnitFormat.SI.MILLI
            && element.first != UnitFormat.SI.NONE
            && element.first != UnitFormat.SI.KILO
            && element.first != UnitFormat.SI.MEGA
        ) {
            list.add(element)
        }
    }

    // Combined title for pulse 1's other width field, built the same way.
    val title =
        CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse1) + " " +
                CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse1_lwidth)
    val param1 = paramPair?.first ?: ""
    val param2 = paramPair?.second ?: ""
    // Created with the lwidth resource, then given the combined title through setTitle.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_dpulse1_lwidth,
        param1,
        list,
        list,
        param2,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T, minUnit: Unit?, changeUnit: Boolean
            ) {
                val resultStr = machineValue.toString()
                onDPulse1LWidthResult(sequenceParamWrapper, resultStr)
            }
        }
    ).setTitle(title)
}

/**
 * 序列-双脉冲-脉冲1脉宽下边
 */
fun onDPulse1LWidthResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    // Same parse-and-save rule, writing dPulse1LWidth.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    if (resultValue != null) {
        sequenceParamWrapper.param.dPulse1LWidth.save(resultValue)
    }
}

/**
 * 序列-双脉冲-脉冲2脉宽上边
 */
fun onDPulse2HWidthClick(sequenceParamWrapper: SequenceParamWrapper) {
    val paramPair = sequenceParamWrapper.dPulse2HWidth.value.value as Pair<String, String>?
    val list = mutableListOf<Pair<UnitFormat.SI, Unit>>()
    // Same four-prefix filter as the other double-pulse keyboards.
    for (element in periodUnitList) {
        if (element.first != UnitFormat.SI.MILLI
            && element.first != UnitFormat.SI.NONE
            && element.first != UnitFormat.SI.KILO
            && element.first != UnitFormat.SI.MEGA
        ) {
            list.add(element)
        }
    }

    // Uses the pulse-2 label strings, so the title names the second pulse.
    val title =
        CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse2) + " " +
                CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse2_hwidth)
    val param1 = paramPair?.first ?: ""
    val param2 = paramPair?.second ?: ""
    // Created with the pulse-2 hwidth resource, then given the combined title.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_dpulse2_hwidth,
        param1,
        list,
        list,
        param2,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T, minUnit: Unit?, changeUnit: Boolean
            ) {
                val resultStr = machineValue.toString()
                onDPulse2HWidthResult(sequenceParamWrapper, resultStr)
            }
        }
    ).setTitle(title)
}

/**
 * 序列-双脉冲-脉冲2脉宽上边
 */
fun onDPulse2HWidthResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    // Same parse-and-save rule, writing dPulse2HWidth.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    if (resultValue != null) {
        sequenceParamWrapper.param.dPulse2HWidth.save(resultValue)
    }
}

/**
 * 序列-双脉冲-脉冲2脉宽下边
 */
fun onDPulse2LWidthClick(sequenceParamWrapper: SequenceParamWrapper) {
    val paramPair = sequenceParamWrapper.dPulse2LWidth.value.value as Pair<String, String>?
    val list = mutableListOf<Pair<UnitFormat.SI, Unit>>()
    // Same four-prefix filter as the other double-pulse keyboards.
    for (element in periodUnitList) {
        if (element.first != UnitFormat.SI.MILLI
            && element.first != UnitFormat.SI.NONE
            && element.first != UnitFormat.SI.KILO
            && element.first != UnitFormat.SI.MEGA
        ) {
            list.add(element)
        }
    }

    // Pulse-2 label joined with its lwidth label by one space.
    val title =
        CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse2) + " " +
                CoreApplication.getInstance().getString(R.string.api_fgen_source_dpulse2_lwidth)
    val param1 = paramPair?.first ?: ""
    val param2 = paramPair?.second ?: ""
    // Created with the pulse-2 lwidth resource, then given the combined title.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_dpulse2_lwidth,
        param1,
        list,
        list,
        param2,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T, minUnit: Unit?, changeUnit: Boolean
            ) {
                val resultStr = machineValue.toString()
                onDPulse2LWidthResult(sequenceParamWrapper, resultStr)
            }
        }
    ).setTitle(title)
}

/**
 * 序列-双脉冲-脉冲2脉宽下边
 */
fun onDPulse2LWidthResult(sequenceParamWrapper: SequenceParamWrapper, result: String) {
    // Strips commas before parsing, so "1,200" becomes 1200.0. A null parse leaves dPulse2LWidth
    // unchanged.
    val resultValue = result.replace(",", "").toDoubleOrNull()
    if (resultValue != null) {
        sequenceParamWrapper.param.dPulse2LWidth.save(resultValue)
    }
}
