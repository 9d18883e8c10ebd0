package com.galbero.fgen.data.seq

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

/**
 * One pulse entry of a channel. extra is the pulse index, and every save and query command sends
 * it before the value.
 */
class PulseParam constructor(channelID: Int, extra: Int) : BaseParam() {

    /*======================== param ========================*/
    /**
     * Get the High level width of the active pulse signal.in seconds
    ":SOURce<n>:FUNCtion:ADVanced:MPULse:HWIDth? <index>"
     */
    val pulseHWidth: Property<Double> = object :DoubleProperty("pulseHWidth",channelID,1452,0.0,true,TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,extra,1e-10){
        // The index comes first, then the width in seconds. For example, channel 1, index 2 and
        // 5e-9 give ":SOUR1:FUNC:ADV:MPUL:HWID 2,5.0E-9".
        override fun getSaveCommand(value: Double): String = ":SOUR${channelID}:FUNC:ADV:MPUL:HWID ${extra},${value}"
        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:MPUL:HWID? ${extra}"
    }
    /**
     * Get the low level width of the active pulse signal.
     * ":SOURce<n>:FUNCtion:ADVanced:MPULse:LWIDth? <index>"
     */
    val pulseLWidth: Property<Double> = object :DoubleProperty("pulseLWidth",channelID,1453,0.0,true,TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,extra,1e-10){
        override fun getSaveCommand(value: Double): String = ":SOUR${channelID}:FUNC:ADV:MPUL:LWID ${extra},${value}"
        override fun getQueryCommand(): String = ":SOUR${channelID}:FUNC:ADV:MPUL:LWID? ${extra}"
    }
}
