/*
 * Defines two double-valued properties, amplitude and phase, for one channel and the given extra
 * number, and gives each its own command strings. Every command puts the channel into the SOUR
 * prefix and the extra number first in its argument list. The set command adds the new value after
 * a comma. The query-all string joins three key,command pairs with semicolons for the current
 * value, MAX and MIN.
 */
package com.galbero.fgen.data.cont

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

class HarmParam(channelID: Int, extra: Int) : BaseParam() {

    val harmAmp: Property<Double> = object : DoubleProperty(
        "HarmAmp",
        channelID,
        1317,
        0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        extra,
        0.0001
    ) {
        override fun getSaveCommand(value: Double): String {
            // With channelID 1, extra 3 and value 0.5 this gives ":SOUR1:HARM:COMB:AMPL 3,0.5".
            return ":SOUR${channelID}:HARM:COMB:AMPL $extra,$value"
        }

        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:HARM:COMB:AMPL? $extra"
        }

        override fun getQueryAllCommand(): String {
            val command = getQueryCommand()
            val sb = java.lang.StringBuilder()
            // The result has the form valueKey,cmd;maxValueKey,cmd,MAX;minValueKey,cmd,MIN. MAX
            // and MIN follow the extra number as one more comma-separated argument.
            sb.append(valueKey).append(',').append(command)
            sb.append(';')
            sb.append(maxValueKey).append(',').append(command).append(",MAX")
            sb.append(';')
            sb.append(minValueKey).append(',').append(command).append(",MIN")
            return sb.toString()
        }
    }

    val harmPhase: Property<Double> = object : DoubleProperty(
        "HarmPhase",
        channelID,
        1318,
        0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        extra,
        0.01
    ) {
        // With channelID 2, extra 1 and value 90.0 this gives ":SOUR2:HARM:COMB:PHAS 1,90.0".
        override fun getSaveCommand(value: Double): String {
            return ":SOUR${channelID}:HARM:COMB:PHAS $extra,$value"
        }

        override fun getQueryCommand(): String {
            return ":SOUR${channelID}:HARM:COMB:PHAS? $extra"
        }

        // Uses the same three-part layout as the amplitude property, built on the phase query.
        override fun getQueryAllCommand(): String {
            val command = getQueryCommand()
            val sb = java.lang.StringBuilder()
            sb.append(valueKey).append(',').append(command)
            sb.append(';')
            sb.append(maxValueKey).append(',').append(command).append(",MAX")
            sb.append(';')
            sb.append(minValueKey).append(',').append(command).append(",MIN")
            return sb.toString()
        }
    }

}
