/*
 * Wraps the single data item of Rs232DataParam in a StringPropertyWrapper for display.
 */
package com.galbero.afg.data.seq

import android.content.Context
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.util.NumberFormat
import com.galbero.view.format.UnitFormat

class Rs232DataParamWrapper constructor(
    val context: Context,
    val param: Rs232DataParam
) : BaseParamWrapper() {

    private val numberFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    val dataItem = StringPropertyWrapper(param.dataItem)

    /**
     * Stays after the dataItem field because initializers run in source order, and addAllProperty
     * needs the field already set.
     */
    init {
        addAllProperty()
    }

}
