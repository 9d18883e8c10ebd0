/*
 * Wraps the high and low pulse width properties of a PulseParam for display, giving both the same
 * number format and the seconds unit. The format is bounded between the nano and micro SI
 * prefixes. Both wrappers are assigned before addAllProperty registers them.
 */
package com.galbero.fgen.data.seq

import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class PulseParamWrapper constructor(val param: PulseParam) : BaseParamWrapper() {

    val pulseHWidth: DoublePropertyWrapper

    val pulseLWidth: DoublePropertyWrapper
    init {
         val widthFormat =
           NumberFormat().apply {
             setSIRefer(UnitFormat.SI.NONE)
             enableGeneratePattern(true)
             setPatternRefer(-9)
             setSplitSymbol(",")
             setMinSI(UnitFormat.SI.NANO)
             setMaxSI(UnitFormat.SI.MICRO)
         }
        pulseHWidth = DoublePropertyWrapper(param.pulseHWidth, widthFormat, Unit.s)
        pulseLWidth = DoublePropertyWrapper(param.pulseLWidth, widthFormat, Unit.s)
        this.addAllProperty()
    }
}
