/*
 * Wraps a ToneParam's power, phase and on/off state in property wrappers that pair each value with
 * a display format and unit. The init block runs after all three fields are initialised, because
 * it follows them in declaration order, and then registers them with the base wrapper.
 */
package com.galbero.fgen.data.seq

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class ToneParamWrapper(val param: ToneParam) : BaseParamWrapper() {
    private val powerFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-4)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.MILLI)
    }
    private val phaseFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-2)
        setSplitSymbol(",")
        // Max and min SI prefix are both NONE, so phase is never shown with a prefix such as milli
        // or kilo.
        setMaxSI(UnitFormat.SI.NONE)
        setMinSI(UnitFormat.SI.NONE)
    }
    val tonePower = DoublePropertyWrapper(param.tonePower, powerFormat, Unit.dB)
    val tonePhase = DoublePropertyWrapper(param.tonePhase, phaseFormat, Unit.deg2)
    val toneState = BooleanPropertyWrapper(param.toneState)

    init {
        addAllProperty()
    }

}
