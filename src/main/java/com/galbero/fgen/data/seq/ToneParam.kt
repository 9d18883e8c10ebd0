/*
 * Holds one tone slot of a channel's multi-tone setup: power, phase and on/off properties. Each
 * builds its SCPI command with the channel in the SOUR prefix and the slot number extra as the
 * first argument.
 */
package com.galbero.fgen.data.seq

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue

class ToneParam(val channelID: Int, var extra: Int): BaseParam() {

     val tonePower: Property<Double> =
        object : DoubleProperty(
            tag = "tonePower",
            serviceID = channelID,
            messageID = 1805,
            defaultValue = 0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            extra = extra,
            step = 1E-4
        ) {
            // Inside the object, this.extra is the property's own extra, given the slot number at
            // construction; e.g. channel 2, slot 3, input 0.5 saves
            // ":SOUR2:FUNC:ADV:MTONE:TONE:POWER 3,0.5".
            override fun getSaveCommand(input: Double): String =
                ":SOUR${this@ToneParam.channelID}:FUNC:ADV:MTONE:TONE:POWER ${this.extra},$input"

            override fun getQueryCommand(): String =
                ":SOUR${this@ToneParam.channelID}:FUNC:ADV:MTONE:TONE:POWER? ${this.extra}"
        }

     /**
      * Phase uses the same command shape with PHAS, and a coarser step of 1E-2 against power's
      * 1E-4.
      */
     val tonePhase: Property<Double> =
        object : DoubleProperty(
            tag = "tonePhase",
            serviceID = channelID,
            messageID = 1806,
            defaultValue = 0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            extra = extra,
            step = 1E-2
        ) {
            override fun getSaveCommand(input: Double): String =
                ":SOUR${this@ToneParam.channelID}:FUNC:ADV:MTONE:TONE:PHAS ${this.extra},$input"

            override fun getQueryCommand(): String =
                ":SOUR${this@ToneParam.channelID}:FUNC:ADV:MTONE:TONE:PHAS? ${this.extra}"
        }

     val toneState: Property<Boolean> =
        object : BooleanProperty(
            tag = "toneState",
            serviceID = channelID,
            messageID = 1804,
            defaultValue = false,
            extra = extra
        ) {
            // The Boolean is passed through convertScpiSaveValue before it joins the slot number
            // in the state command.
            override fun getSaveCommand(input: Boolean): String {
                val stateVal = input.convertScpiSaveValue()
                return ":SOUR${this@ToneParam.channelID}:FUNC:ADV:MTON:TONE:STAT ${this.extra},$stateVal"
            }

            override fun getQueryCommand(): String =
                ":SOUR${this@ToneParam.channelID}:FUNC:ADV:MTON:TONE:STAT? ${this.extra}"
        }
}
