/*
 * Models the instrument's display settings as typed properties, each overriding the base
 * property's builders for a SCPI-style save command and query command. The settings are
 * brightness, counter measurement type, display on/off and display text. The two brightness
 * helpers bracket an editing session. The first loads the value and turns syncing off, the second
 * saves it and turns syncing back on, so they are meant to be called in that order.
 */
package com.galbero.afg.data.display

import com.galbero.afg.cil.TApiCounterValueTypeEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiCounterValueTypeEnumFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.utility.getBright
import com.galbero.afg.util.convertScpiSaveValue

class DisplayParam : BaseParam() {
    val bright = object : DoubleProperty(
        paramName = "Bright",
        paramGroup = 37,
        entryId = 3907,
        defaultValue = 0.0,
        isIgnoreDuplicatedValue = true,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
    ) {

        override fun getSaveCommand(input: Double): String {
            // The value is truncated toward zero, so 45.9 is sent as :DISP:BRIG 45.
            return ":DISP:BRIG ${input.toInt()}"
        }

        override fun getQueryCommand(): String = ":DISP:BRIG?"

    }

    val counterMeasType =
        object : IntProperty(
            paramName = "CounterMeasType",
            paramGroup = 38,
            entryId = 1288,
            defaultValue = TApiCounterValueTypeEnum.API_COUNTERTYPE_FREQUENCY.value1,
            parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            classType = TApiCounterValueTypeEnum::class.java,
            isCustomProperty = true
        ) {

            // The input is looked up by value1 but sent as value2, and an unrecognised input falls
            // back to frequency.
            override fun getSaveCommand(input: Int): String {
                return ":DISP:COUN ${
                    (getTApiCounterValueTypeEnumFromValue1(input) ?: TApiCounterValueTypeEnum.API_COUNTERTYPE_FREQUENCY).value2
                }"
            }

            override fun getQueryCommand(): String = ":DISP:COUN?"
        }

    val displayState = object : BooleanProperty(
        "displayState",
        37,
        3897,
        true,
    ) {

        override fun getSaveCommand(input: Boolean): String {
            return ":DISP ${convertScpiSaveValue(input)}"
        }

        override fun getQueryCommand(): String {
            return ":DISP?"
        }
    }

    val displayContent = object : StringProperty(
        "displayContent",
        37,
        3898,
        "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM
    ) {

        override fun getSaveCommand(input: String): String {
            // The text is appended exactly as given, with no quoting.
            return ":DISP:TEXT $input"
        }

        override fun getQueryCommand(): String {
            return ":DISP:TEXT?"
        }

    }

    fun initBrightAndDisableSync() {
        // Sync is disabled only after the fresh value has been stored.
        val value = getBright()
        bright.setValue(value)
        bright.setSyncEnable(false)
    }

    fun saveBrightAndEnableSync() {
        val value = bright.getValue()
        // Sync is re-enabled only after the save call returns.
        bright.save(value)
        bright.setSyncEnable(true)
    }

}
