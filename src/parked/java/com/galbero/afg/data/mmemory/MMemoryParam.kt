/*
 * Declares the file-memory settings as Property objects on a BaseParam. Each one has a name, the
 * value 36, a numeric id, a default and a parse type. Overrides give each property its query or
 * save command, and MMemoryParamWrapper wraps them for the UI.
 */
package com.galbero.afg.data.mmemory

import com.galbero.afg.cil.TApiCounterGateTimeEnum
import com.galbero.afg.cil.TApiTxtDataBreak
import com.galbero.afg.cil.TApiTxtDataType
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiTxtDataBreakFromValue1
import com.galbero.afg.cil.getTApiTxtDataTypeFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property

class MMemoryParam : BaseParam() {
    val catalog: Property<String> =
        object : StringProperty("Catalog", 36, 2320, "", TParseTypeEnum.PARSE_TYPE_ENUM) {
            // Catalog overrides only the query command, so listing the directory is read-only
            // here.
            override fun getQueryCommand() = ":MMEM:CAT? "
        }

    /**当前目录*/
    val currentCdir: Property<String> = object : StringProperty(
        "CurrentCdir",
        36,
        2323,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand() = ":MMEM:CDIR?"
        // The save command appends the input unchanged after the command with one space, so the
        // caller supplies the directory text as-is.
        override fun getSaveCommand(input: String) = ":MMEM:CDIR $input"
    }

    /**
     * This flag and the three after it override no commands, so they use BaseParam's default
     * handling with a false default.
     */
    val isMoveFinish: Property<Boolean> = object :BooleanProperty("IsMoveFinish", 36,
        2335, false){

    }

    val isPasteFinish: Property<Boolean> = object :BooleanProperty("IsPasteFinish", 36,
        2326, false){

    }

    val isDeleteFinish: Property<Boolean> = object :BooleanProperty("IsDeleteFinish", 36,
        2328, false){

    }

    val isSeqSaved: Property<Boolean> = object :BooleanProperty("IsSeqSaved", 36,
        3245, false){

    }

    val license: Property<String> = object :StringProperty("license", 36,
        4419, "", TParseTypeEnum.PARSE_TYPE_ENUM){
        // License overrides only the save command and passes the input through after the command.
        override fun getSaveCommand(input: String) = ":SYST:LIC:INST:UDIS $input"
    }

    /**
     * The default of -1 is kept until a value is parsed.
     */
    val licenseSuccess: Property<Int> = object : IntProperty("licenseSuccess", 36,
        3272 , -1, TParseTypeEnum.PARSE_TYPE_NUMBER, TApiCounterGateTimeEnum::class.java, multiEnum = true){

    }

    val txtDataType: Property<Int> =
        object : IntProperty("txtDataType", 36, 2377, TApiTxtDataType.API_FILE_NORMALIZED.value1,
            TParseTypeEnum.PARSE_TYPE_NUMBER, TApiCounterGateTimeEnum::class.java, false, true) {
            // This returns only a comma and the matching value2 rather than a full command, and an
            // input with no matching value1 falls back to API_FILE_NORMALIZED.
            override fun getSaveCommand(input: Int): String {
                return "," + (getTApiTxtDataTypeFromValue1(input) ?: TApiTxtDataType.API_FILE_NORMALIZED).value2
            }
        }
    val txtDataBreak: Property<Int> =
        object : IntProperty("txtDataBreak", 36, 2379, TApiTxtDataBreak.API_FILE_BREAK_ENTER.value1,
            TParseTypeEnum.PARSE_TYPE_NUMBER, TApiCounterGateTimeEnum::class.java, false, true) {
            // This works the same as txtDataType, with API_FILE_BREAK_ENTER as the fallback.
            override fun getSaveCommand(input: Int): String {
                return "," + (getTApiTxtDataBreakFromValue1(input) ?: TApiTxtDataBreak.API_FILE_BREAK_ENTER).value2
            }
        }
}
