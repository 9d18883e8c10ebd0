/*
 * Adapts a SeqWaveParam for display: wave type gets its label array, string and icon, and loop and
 * length share one number format. Each incoming waveTypeStr value is split, so the wave type is
 * taken from it and only the file path is kept as the string.
 */
package com.galbero.afg.data.seq

import android.content.Context
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.DoublePropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.util.NumberFormat
import com.galbero.view.format.UnitFormat

class SeqWaveParamWrapper constructor(
    val context: Context,
    val param: SeqWaveParam
) : BaseParamWrapper() {

    private val loopFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    val waveType = IntPropertyWrapper(
        context,
        param.waveType,
        R.array.msg_afg_arb_type_list_all,
        R.string.msg_afg_wave_basic_param_arb_en,
        R.drawable.ic_arb
    )
    val waveTypeStr = object : StringPropertyWrapper(param.waveTypeStr) {
        override fun convertValue(input: String) {
            // Of the three parsed parts, the first is the file path and the third is the wave
            // type; the second is unused.
            val (filePath, _, waveType) = parseWaveTypeStr(this@SeqWaveParamWrapper.context, input)
            // The type is set with setValue, not save, and before super.convertValue, so the type
            // already matches by the time the path is converted.
            this@SeqWaveParamWrapper.param.waveType.setValue(waveType)
            super.convertValue(filePath)
        }
    }
    val loop = DoublePropertyWrapper(param.loop, loopFormat, Unit.none)
    /**
     * length reuses loopFormat rather than a format of its own.
     */
    val length = DoublePropertyWrapper(param.length, loopFormat, Unit.none)

    /** arb 波形把文件路径存入 waveTypeStr，其他波形存入类型值 */
    fun saveWaveType(waveType: Int, filePath: String = "") {
        // The arb branch stores the path first, as its save command sends waveTypeStr's value; the
        // other saves the type first. For a non-arb type value of 3, waveTypeStr becomes "3".
        if (waveType == TApiBasicWaveTypeEnum.API_ARB_ARB.value1) {
            this.param.waveTypeStr.setValue(filePath)
            this.param.waveType.save(waveType)
        } else {
            this.param.waveType.save(waveType)
            this.param.waveTypeStr.setValue(waveType.toString())
        }
    }

    /**
     * Must follow every wrapper field, since initializers run in source order.
     */
    init {
        addAllProperty()
    }

}
