/*
 * Declares the memory-service properties, each built from a name, E_SERVICE_ID_MMEMORY, a numeric
 * id, a default value and a parse type. Anonymous subclasses override getQueryCommand or
 * getSaveCommand to supply command text; properties without overrides keep the base class
 * commands.
 */
package com.galbero.fgen.data.mmemory

import com.galbero.fgen.cil.E_SERVICE_ID_MMEMORY
import com.galbero.fgen.cil.TApiCounterGateTimeEnum
import com.galbero.fgen.cil.TApiTxtDataBreak
import com.galbero.fgen.cil.TApiTxtDataType
import com.galbero.fgen.cil.TParseTypeEnum.PARSE_TYPE_ENUM
import com.galbero.fgen.cil.TParseTypeEnum.PARSE_TYPE_NUMBER
import com.galbero.fgen.cil.getTApiTxtDataBreakFromValue1
import com.galbero.fgen.cil.getTApiTxtDataTypeFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

class MMemoryParam : BaseParam() {
    val catalog: Property<String> = object :StringProperty(
        "Catalog",
        E_SERVICE_ID_MMEMORY,
        1513,
        "",
        PARSE_TYPE_ENUM
    ){
        override fun getQueryCommand(): String = ":MMEM:CAT? "
    }

    val currentCdir: Property<String> = object : StringProperty(
        "CurrentCdir",
        E_SERVICE_ID_MMEMORY,
        1516,
        "",
        PARSE_TYPE_ENUM
    ) {
        // Appends the input verbatim, e.g. "INT:/music" gives ":MMEM:CDIR INT:/music".
        override fun getSaveCommand(input: String) = ":MMEM:CDIR $input"

        override fun getQueryCommand() = ":MMEM:CDIR?"
    }

    /**
     * Holds text rather than a Boolean and starts at "0".
     */
    val isMoveFinish: Property<String> = StringProperty(
        "IsMoveFinish",
        E_SERVICE_ID_MMEMORY,
        1528,
        "0",
       PARSE_TYPE_ENUM
    )

    /**
     * The empty object body adds nothing, so this behaves as a plain BooleanProperty starting at
     * false; the same holds for the two flags below.
     */
    val isPasteFinish: Property<Boolean> = object : BooleanProperty(
        "IsPasteFinish",
        E_SERVICE_ID_MMEMORY,
        1519,
        false
    ) {

    }

    val isDeleteFinish: Property<Boolean> = object : BooleanProperty(
        "IsDeleteFinish",
        E_SERVICE_ID_MMEMORY,
        1521,
        false
    ) {
    }

    val isSeqSaved: Property<Boolean> = object : BooleanProperty(
        "IsSeqSaved",
        E_SERVICE_ID_MMEMORY,
        2707,
        false
    ) {
    }

    val license: Property<String> = object : StringProperty("license", E_SERVICE_ID_MMEMORY,
        1647, "", PARSE_TYPE_ENUM) {
        // Only a save command is given; the input follows the command header unchanged.
        override fun getSaveCommand(input: String) = ":SYST:LIC:INST:UDIS $input"
    }
    /**
     * Starts at -1 and inherits all its commands.
     */
    val licenseSuccess: Property<Int> = object : IntProperty("licenseSuccess", E_SERVICE_ID_MMEMORY,
        2468, -1, PARSE_TYPE_NUMBER, TApiCounterGateTimeEnum::class.java, false, true) {
    }


    val txtDataType: Property<Int> = object : IntProperty(
        "txtDataType", E_SERVICE_ID_MMEMORY , 1892, TApiTxtDataType.API_FILE_NORMALIZED.value1,
        PARSE_TYPE_NUMBER, TApiCounterGateTimeEnum::class.java, false, true) {
        // Looks t up with getTApiTxtDataTypeFromValue1, falling back to API_FILE_NORMALIZED on
        // null, and returns only "," plus that entry's value2, an argument fragment without a
        // command header.
        override fun getSaveCommand(t: Int): String {
            val tApiTxtDataType = getTApiTxtDataTypeFromValue1(t) ?: TApiTxtDataType.API_FILE_NORMALIZED
            return ",${tApiTxtDataType.value2}"
        }
    }

    val txtDataBreak: Property<Int> = object : IntProperty(
        "txtDataBreak", E_SERVICE_ID_MMEMORY , 1894, TApiTxtDataBreak.API_FILE_BREAK_ENTER.value1,
        PARSE_TYPE_NUMBER, TApiCounterGateTimeEnum::class.java, false, true) {
        // Same pattern as txtDataType: a null lookup falls back to API_FILE_BREAK_ENTER, and the
        // result is "," followed by its value2.
        override fun getSaveCommand(t: Int): String {
            val tApiTxtDataBreak = getTApiTxtDataBreakFromValue1(t) ?: TApiTxtDataBreak.API_FILE_BREAK_ENTER
            return ",${tApiTxtDataBreak.value2}"
        }
    }


}
