/*
 * Routes burst-menu input to the parameter behind the selected widget, and turns keyboard and
 * spinner choices into saved values. Each dispatcher is a `when` over the selected widget. It
 * returns true when the widget belongs to this menu and false otherwise, so a caller can try other
 * handlers. Phase, period and cycles live in the burst wrapper, delay in the trigger wrapper and
 * idle level in the output wrapper; a null wrapper turns the action into a no-op that still
 * returns true. Click functions open a keyboard prefilled from the displayed value/unit pair, and
 * their listeners feed the text into the matching `...Result` function, which saves only numbers
 * that parse.
 */
package com.galbero.fgen.main.menu.content.burst

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiCyclescMode
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTApiCyclescModeFromValue1
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.burst.restoreCyclesValue
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.fgen.main.menu.periodUnitList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.main.menu.secondCommonUnitList
import com.galbero.fgen.main.menu.content.setting.onSettingIdleLevelResult
import com.galbero.fgen.main.menu.content.setting.showIdleLevelTypeSpinner
import com.galbero.fgen.main.menu.content.trigger.showSourceTypeSpinner
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat

/**
 * Switches digit-edit mode on the field for the selected widget and passes isInDigitEditMode
 * through unchanged, null included. Any widget outside the five burst edit fields returns false
 * and nothing is touched.
 */
fun onBurstSetEditMode(
    selectedWidget: TUIWidgetTypeEnum, isInDigitEditMode: Boolean?,
    burstParamWrapper: BurstParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,//延时
    outputParamWrapper: OutputParamWrapper?,//闲时
) = when (selectedWidget) {
    TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT -> {
        burstParamWrapper?.param?.phase?.setEditMode(isInDigitEditMode)
        true
    } // 起始相位

    TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT -> {
        //设置内部周期
        burstParamWrapper?.param?.period?.setEditMode(isInDigitEditMode)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT -> {
        //突发个数
        burstParamWrapper?.param?.cycles?.setEditMode(isInDigitEditMode)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT -> {
        triggerParamWrapper?.param?.trigDelay?.setEditMode(isInDigitEditMode)
        true
    } // 延迟

    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT -> {
        outputParamWrapper?.param?.idleLevel?.setEditMode(isInDigitEditMode)
        true
    }

    else -> false
}

/**
 * Turns the dialog's (text, SI prefix) pair into a string with getNumDialogPairResultStr and hands
 * it to the same result functions that the keyboard listeners use. Phase, cycles and idle level
 * pass true as the second argument, while period and delay use that function's default.
 */
fun onBurstNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    burstParamWrapper: BurstParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,//延时
    outputParamWrapper: OutputParamWrapper?,//闲时
    result: Pair<String, UnitFormat.SI>
) = when (selectedWidget) {
    // 起始相位
    TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT -> {
        // With a null burst wrapper the dialog result is discarded, but the branch still reports
        // the widget as handled.
        burstParamWrapper?.let {
            onBurstPhaseResult(
                it,
                getNumDialogPairResultStr(result, true)
            )
        }
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT -> {
        //设置内部周期
        burstParamWrapper?.let {
            onBurstPeriodResult(
                it, getNumDialogPairResultStr(result)
            )
        }
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT -> {
        //突发个数
        burstParamWrapper?.let {
            onBurstCyclesResult(
                it, getNumDialogPairResultStr(result, true)
            )
        }
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT -> {
        // 延迟
        triggerParamWrapper?.let {
            onTriggerDelayResult(
                it,
                getNumDialogPairResultStr(result)
            )
        }
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT -> {
        // The idle level is saved whenever outputParamWrapper is non-null. With a null output
        // wrapper the result is dropped but the widget still reports true.
        outputParamWrapper?.let {
            val resultStr = getNumDialogPairResultStr(result, true)
            onSettingIdleLevelResult(it, resultStr)
        }
        true
    }
    else -> false
}

/**
 * Passes isLeft to the field's onSelectDigitModify. The branches are in a different order from the
 * other dispatchers, but each widget maps to the same field.
 */
fun onBurstArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    burstParamWrapper: BurstParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,//延时
    outputParamWrapper: OutputParamWrapper?,//闲时
    isLeft: Boolean
) = when (selectedWidget) {
    TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT -> {
        // 起始相位
        burstParamWrapper?.param?.phase?.onSelectDigitModify(isLeft)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT -> {
        // 延迟
        triggerParamWrapper?.param?.trigDelay?.onSelectDigitModify(isLeft)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT -> {
        //突发个数
        burstParamWrapper?.param?.cycles?.onSelectDigitModify(isLeft)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT -> {
        //设置内部周期
        burstParamWrapper?.param?.period?.onSelectDigitModify(isLeft)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT -> {
        // 闲时
        outputParamWrapper?.param?.idleLevel?.onSelectDigitModify(isLeft)
        true
    }
    else -> false
}

/**
 * Uses the same widget-to-field mapping as the arrow-key handler and forwards the knob direction
 * to onKnobRotation.
 */
fun onBurstKnobRotated(
    selectedWidget: TUIWidgetTypeEnum,
    burstParamWrapper: BurstParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,//延时
    outputParamWrapper: OutputParamWrapper?,//闲时
    isClockwise: Boolean
) = when (selectedWidget) {
    TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT -> {
        // 起始相位
        burstParamWrapper?.param?.phase?.onKnobRotation(isClockwise)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT -> {
        // 延迟
        triggerParamWrapper?.param?.trigDelay?.onKnobRotation(isClockwise)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT -> {
        //设置内部周期
        burstParamWrapper?.param?.period?.onKnobRotation(isClockwise)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT -> {
        //突发个数
        burstParamWrapper?.param?.cycles?.onKnobRotation(isClockwise)
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT -> {
        // 闲时
        outputParamWrapper?.param?.idleLevel?.onKnobRotation(isClockwise)
        true
    }
    else -> false
}

/**
 * Handles only the four spinner widgets. Each branch looks up the widget's on-screen bounds in the
 * channel wrapper's map keyed by that widget; a missing channel wrapper or entry leaves the bounds
 * null.
 */
fun onBurstKnobClick(
    context: Context,
    selectedWidget: TUIWidgetTypeEnum,
    outputParamWrapper: OutputParamWrapper?,//闲时
    burstParamWrapper: BurstParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,//延时
) = when (selectedWidget) {
    TUIWidgetTypeEnum.WIDGET_BURST_POLARITY_SPINNER -> {
        val boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
        //极性
        burstParamWrapper?.let {
            showPolarityTypeSpinner(context, it, boundsInRoot)
        }
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER -> {
        val boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
        //触发源
        if (channelParamWrapper != null && triggerParamWrapper != null && burstParamWrapper != null)
            showSourceTypeSpinner(
                context,
                channelParamWrapper,
                triggerParamWrapper,
                burstParamWrapper,
                boundsInRoot
            )
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_SPINNER -> {
        val boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
        //突发个数
        burstParamWrapper?.let {
            showCyclesTypeSpinner(
                context, it, boundsInRoot
            )
        }
        true
    }

    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_SPINNER -> {
        val boundsInRoot = channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
        //闲时
        outputParamWrapper?.let { showIdleLevelTypeSpinner(context, it, boundsInRoot) }
        true
    }
    else -> false
}

/**起始相位**/
fun onBurstPhaseClick(burstParamWrapper: BurstParamWrapper) {
    // The displayed value is read as a nullable (number text, unit text) pair. When the pair is
    // absent, both the value and the unit fall back to empty strings before the keyboard opens.
    val valuePair = burstParamWrapper.phase.value.value as Pair<String, String>?
    val value = valuePair?.first ?: ""
    val unit = valuePair?.second ?: ""
    // Phase uses phaseUnitList for both unit lists, unlike delay and period, which pair a filtered
    // period list with the common second list.
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_advance_list_start_phase,
        value,
        phaseUnitList, phaseUnitList,
        unit,
        true,
        object : KeyboardListenerAdapter() {
            // The keyboard's machine value goes through toString and into onBurstPhaseResult, the
            // same save path the numeric dialog uses.
            override fun <T> resultMinUnitValueListener(machineValue: T, unit1: Unit?, changeUnit: Boolean) {
                val res = machineValue.toString()
                onBurstPhaseResult(burstParamWrapper, res)
            }
        }
    )
}

fun onBurstPhaseResult(burstParamWrapper: BurstParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        burstParamWrapper.param.phase.save(it)
    }
}

fun showPolarityTypeSpinner(
    context: Context,
    burstParamWrapper: BurstParamWrapper,
    boundsInRoot: Rect?
) {

    val channelID = burstParamWrapper.param.channelID
    // The polarity value is read as a nullable triple whose first element serves as the current
    // selection. Without it, R.string.app_name is passed as the selection.
    val value = burstParamWrapper.polarity.value.value as Triple<Int, Int, Int>?
    val currentSelect = value?.first ?: R.string.app_name

    // The entries come from a resource array. The index the popup reports picks the entry, and
    // that entry's value is saved as the polarity.
    val mappings = MappingHelper.getList(context, R.array.api_fgen_source_burst_gatepolarity)
    // The popup takes the widget's width and opens at its left edge and bottom, i.e. just below
    // it. Missing bounds give width 0 at (0, 0).
    val width = boundsInRoot?.width?.toInt() ?: 0
    val x = boundsInRoot?.left?.toInt() ?: 0
    val y = boundsInRoot?.bottom?.toInt() ?: 0
    ViewUtil.showPopupSpinner(
        width,
        x,
        y,
        currentSelect,
        channelID,
        true,
        mappings
    ) { _, _, index ->
        burstParamWrapper.param.polarity.save(mappings[index].value)
    }
}

fun onTriggerDelayClick(triggerParamWrapper: TriggerParamWrapper) {

    val valuePair = triggerParamWrapper.trigDelay.value.value as Pair<String, String>?
    val value = valuePair?.first ?: ""
    val unit = valuePair?.second ?: ""

    // For delay, KILO and MEGA are dropped from periodUnitList, while NANO stays and
    // secondCommonUnitList is passed unfiltered.
    val listSec = periodUnitList.filter { it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_burst_delay, value,
        listSec, secondCommonUnitList, unit, true, object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                val res = machineValue.toString()
                onTriggerDelayResult(triggerParamWrapper, res)
            }
        }
    )

}

/**
 * Same parse rule as phase: commas are stripped, and unparsable text is ignored.
 */
fun onTriggerDelayResult(triggerParamWrapper: TriggerParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        triggerParamWrapper.param.trigDelay.save(it)
    }
}

/**
 * Cycles are saved as a Double after the same comma stripping, so "1,000" saves 1000.0.
 */
fun onBurstCyclesResult(burstParamWrapper: BurstParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        burstParamWrapper.param.cycles.save(it)
    }
}

fun onBurstCyclesClick(burstParamWrapper: BurstParamWrapper) {
    // Only the number text is passed to the IP keyboard; the unit half of the pair is ignored, and
    // a null value is passed as null rather than an empty string.
    val pair = burstParamWrapper.cycles.value.value as Pair<String, String>?
    val value = pair?.first
    ViewUtil.showIpKeyboard(
        R.string.api_fgen_source_burst_ncycles,
        Unit.Number,
        "1000000",
        "1",
        "1",
        value,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                val res = machineValue.toString()
                onBurstCyclesResult(burstParamWrapper, res)
            }
        }
    )
}

fun onBurstPeriodClick(burstParamWrapper: BurstParamWrapper) {
    val valuePair = burstParamWrapper.period.value.value as Pair<String, String>?
    val value = valuePair?.first ?: ""
    val unit = valuePair?.second ?: ""

    // Period removes NANO in addition to KILO and MEGA, and also drops NANO from the common second
    // list. Delay keeps NANO in both.
    val listSec = periodUnitList.filter {
        it.first != UnitFormat.SI.NANO && it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA
    }
    val listComm_Sec = secondCommonUnitList.filter {
        it.first != UnitFormat.SI.NANO
    }
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_burst_intperiod, value,
        listSec, listComm_Sec, unit, true, object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                val res = machineValue.toString()
                onBurstPeriodResult(burstParamWrapper, res)
            }

        }
    )

}

fun onBurstPeriodResult(burstParamWrapper: BurstParamWrapper, result: String) {
    result.replace(",", "").toDoubleOrNull()?.let {
        burstParamWrapper.param.period.save(it)
    }
}

fun showCyclesTypeSpinner(
    context: Context,
    burstParamWrapper: BurstParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = burstParamWrapper.param.channelID
    val mappings = MappingHelper.getList(context, R.array.api_fgen_source_burst_ncycles)
    // A null isInfiniteCycles is treated the same as false, so the second entry is shown as
    // selected.
    val isInfiniteCycles = burstParamWrapper.isInfiniteCycles.value
    // mappings[0]: 无限循环，mappings[1]: 用户自定義
    val currentSelect = if (mappings.size >= 2) {
        if (isInfiniteCycles == true) mappings[0].strResId else mappings[1].strResId
    } else {
        R.string.app_name
    }
    val width = boundsInRoot?.width?.toInt() ?: 0
    val x = boundsInRoot?.left?.toInt() ?: 0
    val y = boundsInRoot?.bottom?.toInt() ?: 0
    ViewUtil.showPopupSpinner(
        width,
        x,
        y,
        currentSelect,
        channelID,
        true,
        mappings
    ) { _, _, index ->
        val changeMode = getTApiCyclescModeFromValue1(mappings[index].value)
        changeMode?.let {
            // Matches on value1 rather than on the enum instance. Any mode other than API_INF and
            // API_USER falls through without an action.
            when (it.value1) {
                TApiCyclescMode.API_INF.value1 -> {
                    //无限循环
                    burstParamWrapper.param.cycles.save(9.9E37)
                }
                TApiCyclescMode.API_USER.value1 -> {
                    //用户定义
                    burstParamWrapper.param.restoreCyclesValue()
                }
            }
        }
    }
}
