/*
 * Adapts one channel's SweepParam for the menu: each Double property gets a number format and
 * unit, each Int property gets a string-array resource, and all are registered through
 * addAllProperty at construction. The visible widgets come from sweepSelectWidgets, filtered by
 * the current sweep type.
 */
package com.galbero.fgen.data.sweep

import android.content.Context
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiSweepTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.main.menu.sweepSelectWidgets
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat.SI

class SweepParamWrapper(val context: Context, val param: SweepParam) : BaseParamWrapper() {

    /**
     * Shared by all four frequency wrappers; the micro minimum and pattern reference -6 line up
     * with their 1e-6 step.
     */
    private val startFreqFormat = NumberFormat().apply {
        setSIRefer(SI.NONE)
        enableGeneratePattern(true)
        setMinSI(SI.MICRO)
        setPatternRefer(-6)
        setSplitSymbol(",")
    }

    /**
     * Time values use prefixes only from milli up to none.
     */
    private val timeFormat = NumberFormat().apply {
        setSIRefer(SI.NONE)
        enableGeneratePattern(true)
        setMinSI(SI.MILLI)
        setMaxSI(SI.NONE)
        setPatternRefer(-3)
        setSplitSymbol(",")
    }

    private val stepFormat = NumberFormat().apply {
        setSIRefer(SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(SI.NONE)
        setMaxSI(SI.NONE)
    }

    val sweepType = IntPropertyWrapper(context, param.sweepType, R.array.api_fgen_source_sweep_type)
    val startFreq = DoublePropertyWrapper(param.startFreq, startFreqFormat, Unit.Hz)
    val centerFreq = DoublePropertyWrapper(param.centerFreq, startFreqFormat, Unit.Hz)
    val endFreq = DoublePropertyWrapper(param.endFreq, startFreqFormat, Unit.Hz)
    val spanFreq = DoublePropertyWrapper(param.spanFreq, startFreqFormat, Unit.Hz)
    val sweepTime = DoublePropertyWrapper(param.sweepTime, timeFormat, Unit.s)
    val returnTime = DoublePropertyWrapper(param.returnTime, timeFormat, Unit.s)
    val startHold = DoublePropertyWrapper(param.startHold, timeFormat, Unit.s)
    val stopHold = DoublePropertyWrapper(param.stopHold, timeFormat, Unit.s)
    val step = DoublePropertyWrapper(param.step, stepFormat, Unit.none)


    val showStartEndOrCenterSpan = IntPropertyWrapper(context, param.showStartEndOrCenterSpan, R.array.api_fgen_source_display_sweep_unit)


    /**
     * This block sits after the wrapper fields because Kotlin runs initializers in order; placed
     * earlier, addAllProperty would see those fields still null.
     */
    init {
        addAllProperty()
    }


    /**
     * 步进编辑项只在步进扫频时显示
     */
    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // The sweep type is read at call time, so the list must be fetched again after the type
        // changes, and args is ignored. A linear sweep drops the step edit widget, while a step
        // sweep keeps every widget.
        val tApiSweepTypeEnum = param.sweepType.value
        val isStepSweep = tApiSweepTypeEnum == TApiSweepTypeEnum.API_SWEEP_STEP.value1
        return sweepSelectWidgets.filter {
            if (it == TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT) {
                isStepSweep
            } else {
                true
            }
        }

    }

    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT
    }

    override fun getDefaultTab(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.MENU_TAB_ITEM2
    }
}
