/*
 * Gives each HarmParam property a display number format and a unit: amplitude in Vpp, and phase in
 * deg2 with no SI prefix allowed. The init block registers both wrapped properties with the base
 * wrapper.
 */
package com.galbero.fgen.data.cont

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class HarmParamWrapper(val param: HarmParam) : BaseParamWrapper() {

    /**
     * Pattern reference -4 matches the 0.0001 amplitude step in HarmParam. The SI prefix may
     * shrink no further than milli.
     */
    private val ampFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-4)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.MILLI)
    }

    private val phaseFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        // Pattern reference -2 matches the 0.01 phase step.
        setPatternRefer(-2)
        setSplitSymbol(",")
        setMaxSI(UnitFormat.SI.NONE)
        setMinSI(UnitFormat.SI.NONE)
    }

    val harmAmp = DoublePropertyWrapper(param.harmAmp, ampFormat, Unit.Vpp)

    val harmPhase = DoublePropertyWrapper(param.harmPhase, phaseFormat, Unit.deg2)

    /**
     * Kotlin runs this block after the fields above it, so both wrappers already exist when they
     * are registered.
     */
    init {
        addAllProperty()
    }
}
