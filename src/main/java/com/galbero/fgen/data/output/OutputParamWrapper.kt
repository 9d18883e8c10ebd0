/*
 * Exposes one output channel's settings from an OutputParam as property wrappers that pair each
 * raw value with a display form. Switches become boolean wrappers, choices become integer wrappers
 * labelled from string-array resources, and impedance, idle level and skew become double wrappers
 * with a number format and a unit. The three number formats are built first because the double
 * wrappers take them at construction. The init block comes last so it runs only once every wrapper
 * exists.
 */
package com.galbero.fgen.data.output

import android.content.Context

import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class OutputParamWrapper(
    val context: Context,
    val param: OutputParam
) : BaseParamWrapper() {

    /**
     * For a channelID of 1 this gives "CH1", and the short title below gives "1".
     */
    val channelTitleFull = "CH" + param.channelID
    val channelTitleShort = param.channelID.toString()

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
    /**
     * Matches the two formats above except that its pattern reference is -1 instead of 0.
     */
    private val skewFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-1)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    val channelState = BooleanPropertyWrapper(param.channelState)

    /**
     * Uses the same label array as trigOutType below, so both show the same set of choices.
     */
    val trigOutAndType = IntPropertyWrapper(
        context,
        param.trigOutAndType,
        R.array.msg_afg_wave_sweep_param_trigout
    )

    val trigOutSwitch = BooleanPropertyWrapper(param.trigOutSwitch)

    val trigOutType = IntPropertyWrapper(
        context,
        param.trigOutType,
        R.array.msg_afg_wave_sweep_param_trigout
    )

    val debounce = BooleanPropertyWrapper(param.debounce)

    val syncSwitch = BooleanPropertyWrapper(param.syncSwitch)

    val syncPort = IntPropertyWrapper(
        context,
        param.syncPort,
        R.array.api_fgen_output_sync_mode
    )

    val syncPolarity = IntPropertyWrapper(
        context,
        param.syncPolarity,
        R.array.msg_afg_wave_channel_polarity
    )

    val invertSwitch = BooleanPropertyWrapper(param.invertSwitch)

    val impedType = IntPropertyWrapper(
        context,
        param.impedType,
        R.array.msg_afg_wave_channel_imped
    )

    val imped = DoublePropertyWrapper(
        param.imped,
        impedValueFormat,
        Unit.Oum
    )

    val diffSwitch = BooleanPropertyWrapper(param.diffSwitch)

    val idleLevelType = IntPropertyWrapper(
        context,
        param.idleLevelType,
        R.array.msg_afg_wave_burst_param_idle
    )

    val idleLevel = DoublePropertyWrapper(
        param.idleLevel,
        idleFormat,
        Unit.none
    )

    val skew = DoublePropertyWrapper(
        param.skew,
        skewFormat,
        Unit.ns
    )

    val syncMode = IntPropertyWrapper(
        context,
        param.syncMode,
        R.array.api_fgen_sync_mode_list
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so addAllProperty is
     * called only after all wrappers above are built; moving this block higher would run it before
     * later wrappers exist.
     */
    init {
        addAllProperty()
    }

}
