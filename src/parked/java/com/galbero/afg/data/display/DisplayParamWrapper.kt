/*
 * Wraps a DisplayParam for the UI, pairing each display property with a wrapper that adds number
 * formatting, a unit, or option labels from context. Brightness is shown as a plain percentage,
 * and the counter type takes its labels from a string array. The three coupling flags are plain
 * live values that start true. The init block sits last because Kotlin runs initializers in
 * declaration order, so addAllProperty runs after every wrapper exists.
 */
package com.galbero.afg.data.display

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.galbero.afg.R
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.BooleanPropertyWrapper
import com.galbero.afg.data.DoublePropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.util.NumberFormat
import com.galbero.view.format.UnitFormat

class DisplayParamWrapper(
    val context: Context,
    val param: DisplayParam
) : BaseParamWrapper() {

    /**
     * Min and max SI are both NONE, so brightness is never scaled to a prefixed unit.
     */
    private val brightFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    val bright = DoublePropertyWrapper(
        param.bright,
        brightFormat,
        Unit.percent
    )

    val counterMeasType =
        IntPropertyWrapper(
            context,
            param.counterMeasType,
            R.array.api_fgen_counter_meas_type
        )


    val isFreqCoupleAvailable = MutableLiveData(true)
    val isPhaseCoupleAvailable = MutableLiveData(true)
    val isAmplCoupleAvailable = MutableLiveData(true)

    val displayState =
        BooleanPropertyWrapper(
            param.displayState
        )

    val displayContent =
        StringPropertyWrapper(
            param.displayContent
        )

    init {
        addAllProperty()
    }

}
