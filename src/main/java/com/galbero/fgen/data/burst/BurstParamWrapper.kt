/*
 * Wraps one channel's BurstParam for the UI, pairing each property with a number format and unit,
 * or with a string-array resource. Which edit widgets appear depends on the burst type read from
 * the param, the idle-level mode passed in by the caller, and whether cycles is infinite. The
 * default selected widget also follows the burst type.
 */
package com.galbero.fgen.data.burst

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBurstIdleEnum.API_IDEL_FIRST_POINT
import com.galbero.fgen.cil.TApiBurstIdleEnum.API_IDEL_USER_SET
import com.galbero.fgen.cil.TApiBurstTypeEnum.API_BURST_GATE
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum.MENU_TAB_ITEM2
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT
import com.galbero.fgen.cil.TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.main.menu.burstGatedSelectWidgets
import com.galbero.fgen.main.menu.burstNCycleSelectWidgets
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class BurstParamWrapper(val context: Context, val param: BurstParam): BaseParamWrapper() {
    /**
     * The delay period is shown in seconds, scaled between the micro prefix and no SI prefix.
     */
    private val delayFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.MICRO)
        setMaxSI(UnitFormat.SI.NONE)
        setPatternRefer(-10)
        setSplitSymbol(",")
    }
    /**
     * Phase and cycles use no SI prefix; they differ only in pattern refer, which is -2 for phase
     * and 0 for cycles.
     */
    private val phaseFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-2)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }
    private val cyclesFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }
    val isInfiniteCycles = MutableLiveData(false)
    val period = DoublePropertyWrapper(param.period, delayFormat, Unit.s)
    val phase = DoublePropertyWrapper(param.phase, phaseFormat, Unit.deg2)
    val cycles = DoublePropertyWrapper(param.cycles, cyclesFormat, Unit.none)
    /**
     * Each enum property is labelled from its own string-array resource.
     */
    val cyclesType = IntPropertyWrapper(context,param.cyclesType,R.array.api_fgen_source_burst_ncycles)
    val polarity = IntPropertyWrapper(context, param.polarity, R.array.api_fgen_source_burst_gatepolarity)
    val burstType = IntPropertyWrapper(context,param.burstType,R.array.api_fgen_source_burst_type)

    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // args[0] is the idle-level mode; with no args it defaults to first point, which hides the
        // idle-level edit.
        val idleLevel = if(args.isEmpty()) API_IDEL_FIRST_POINT.value1 else args[0]
        // For example, gate type with a user-set idle level keeps every gated widget.
        return if ((param.burstType.value) == API_BURST_GATE.value1){
            burstGatedSelectWidgets.filter {
                when (it) {
                    WIDGET_BURST_IDLE_LEVEL_EDIT -> {
                        idleLevel == API_IDEL_USER_SET.value1
                    }
                    else -> true
                }
            }
        } else {
            burstNCycleSelectWidgets.filter {
                when (it) {
                    WIDGET_BURST_IDLE_LEVEL_EDIT -> {
                        idleLevel == API_IDEL_USER_SET.value1
                    }
                    // The cycles edit is hidden only in N-cycle mode, and only while cycles holds
                    // the infinite sentinel.
                    WIDGET_BURST_CYCLES_EDIT -> {
                        isCycleInf(param.cycles.value).not()
                    }
                    else -> true
                }
            }
        }
    }

    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        // Gated bursts open on the phase edit; all other types open on the delay edit.
        return if ((param.burstType.value) == API_BURST_GATE.value1){
            WIDGET_BURST_PHASE_EDIT
        } else {
            WIDGET_BURST_DELAY_EDIT
        }
    }

    override fun getDefaultTab(): TUIWidgetTypeEnum {
        return MENU_TAB_ITEM2
    }

    /**
     * This block sits after the property declarations because Kotlin runs initializers in order;
     * moved earlier, it would see the properties uninitialized.
     */
    init {
        addAllProperty()
    }
}
