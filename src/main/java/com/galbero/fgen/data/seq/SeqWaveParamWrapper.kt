/*
 * Exposes one sequence step's SeqWaveParam as property wrappers: list-backed integer choices, loop
 * and length as formatted doubles, and plain strings for jump and go-to targets. Converting
 * waveTypeStr also writes the parsed type code into param.waveType, so the type and its name stay
 * in step. The helper methods only map codes or names to display strings. saveWaveType writes the
 * type and its string in an order set by whether the type is arb.
 */
package com.galbero.fgen.data.seq

import android.content.Context

import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.util.NumberFormat
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat

class SeqWaveParamWrapper(val context: Context, val param: SeqWaveParam): BaseParamWrapper() {

    /**
     * Shared by loop and length; the SI range is NONE at both ends, so these counts are never
     * shown with a unit prefix.
     */
    private val loopFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

     val waveType = IntPropertyWrapper(context,
        param.waveType,
        R.array.msg_fgen_arb_type_list_all,
        R.string.msg_afg_wave_basic_param_arb_en,
        R.drawable.ic_sine
    )

    /**
     * The raw value is parsed once: its type code goes to param.waveType and only the display name
     * reaches the base conversion, so an input such as "3" stores code 3 and shows that code's
     * list name.
     */
    val waveTypeStr = object : StringPropertyWrapper(param.waveTypeStr){
        override fun convertValue(input: String) {
            val typeTriple = parseWaveTypeStr(context, input)
            param.waveType.setValue(typeTriple.third)
            super.convertValue(typeTriple.first)
        }
    }

    val loop = DoublePropertyWrapper(param.loop, loopFormat, Unit.none)
    val length = DoublePropertyWrapper(param.length, loopFormat, Unit.none)

    val waitType = IntPropertyWrapper(context,
        param.waitType,
        R.array.api_fgen_seq_wait_and_event_list
    )

    val eventInputType = IntPropertyWrapper(context,
        param.eventInputType,
        R.array.api_fgen_seq_wait_and_event_list
    )

    val eventJumpToType = IntPropertyWrapper(context,
        param.eventJumpToType,
        R.array.api_fgen_seq_jump_to_list
    )
    val eventJumpToStr = StringPropertyWrapper(param.eventJumpToStr)

    val goToType = IntPropertyWrapper(context,
        param.goToType,
        R.array.api_fgen_seq_go_to_list
    )
    val goToStr = StringPropertyWrapper(param.goToStr)

    /**
     * Kotlin runs initializers and init blocks in textual order, so this block must stay after
     * every wrapper field or addAllProperty would see them uninitialized.
     */
    init {
        addAllProperty()
    }

    fun convertWaveType(waveTypeStr: String): String{
        return parseWaveTypeStr(context, waveTypeStr, R.array.msg_fgen_arb_type_list_all).first
    }

    fun getWaitAndEventStr(waitType: Int): String {
        return MappingHelper.getMapping(context, R.array.api_fgen_seq_wait_and_event_list, waitType).str ?: ""
    }

    fun getWaitAndEventStrResId(waitType: Int): Int {
        return MappingHelper.getMapping(context, R.array.api_fgen_seq_wait_and_event_list, waitType).strResId
    }

    fun convertJumpTo(jumpToStr: String): String {
        return parseJumpToStr(context, jumpToStr, R.array.api_fgen_seq_jump_to_list)
    }

    fun convertGoTo(gotoStr: String): String {
        return parseGoToStr(context, gotoStr, R.array.api_fgen_seq_go_to_list)
    }

    /**
     * filePath is used only for arb; any other type stores its own code, as text, in waveTypeStr
     * after the type is saved.
     */
    fun saveWaveType(waveType: Int, filePath: String = ""){
        if(waveType == TApiBasicWaveTypeEnum.API_ARB_ARB.value1){
            // The path is stored first: the arb save command sends waveTypeStr's value.
            param.waveTypeStr.setValue(filePath)
            param.waveType.save(waveType)
        } else {
            param.waveType.save(waveType)
            param.waveTypeStr.setValue(waveType.toString())
        }
    }


}
