/*
 * Wraps each setting of one output channel's OutputParam for display. Booleans go into
 * BooleanPropertyWrapper, enumerated ints into IntPropertyWrapper with a string-array resource for
 * labels, and doubles into DoublePropertyWrapper with a NumberFormat and a unit. Each wrapper
 * field takes the matching OutputParam property at construction, and the init block passes them
 * all to the base class once every field exists.
 */
package com.galbero.afg.data.output

import android.content.Context
import com.galbero.afg.R
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.BooleanPropertyWrapper
import com.galbero.afg.data.DoublePropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.util.NumberFormat
import com.galbero.view.format.UnitFormat

class OutputParamWrapper constructor(
    val context: Context,
    val param: OutputParam) : BaseParamWrapper() {

    // 输出通道
    val channelTitleFull = "CH${param.channelID}"
    val channelTitleShort = "${param.channelID}"

    /**
     * Impedance and idle level each get their own NumberFormat, configured alike: SI reference,
     * minimum and maximum all NONE, pattern reference 0 and a comma split symbol.
     */
    private val impedValueFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }
    private val idleFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    //通道开关
    val channelState = BooleanPropertyWrapper(param.channelState)
    /**
     * trigOutAndType and trigOutType take their labels from the same trigger-out array.
     */
    val trigOutAndType = IntPropertyWrapper(context, param.trigOutAndType, R.array.msg_afg_wave_sweep_param_trigout)
    val trigOutSwitch = BooleanPropertyWrapper(param.trigOutSwitch)
    val trigOutType = IntPropertyWrapper(context, param.trigOutType, R.array.msg_afg_wave_sweep_param_trigout)
    val debounce = BooleanPropertyWrapper(param.debounce)
    val syncSwitch = BooleanPropertyWrapper(param.syncSwitch)
    val syncPort = IntPropertyWrapper(context, param.syncPort, R.array.api_fgen_output_sync_mode)
    val syncPolarity = IntPropertyWrapper(context, param.syncPolarity, R.array.msg_afg_wave_channel_polarity)
    val invertSwitch = BooleanPropertyWrapper(param.invertSwitch)
    val impedType = IntPropertyWrapper(context, param.impedType, R.array.msg_afg_wave_channel_imped)
    val imped = DoublePropertyWrapper(param.imped, impedValueFormat, Unit.Oum)
    val idleLevelType = IntPropertyWrapper(context, param.idleLevelType, R.array.msg_afg_wave_burst_param_idle)
    val idleLevel = DoublePropertyWrapper(param.idleLevel, idleFormat, Unit.none)
    val syncMode = IntPropertyWrapper(context, param.syncMode, R.array.api_fgen_sync_mode_list)

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below every wrapper field; placed above them, addAllProperty would run while they are still
     * null.
     */
    init {
        addAllProperty()
    }

}
