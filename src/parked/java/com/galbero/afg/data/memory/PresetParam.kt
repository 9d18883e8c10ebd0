/*
 * Builds the name and validity properties for one preset slot, each overriding its query and save
 * commands so that every SCPI command carries that slot's extra value.
 */
package com.galbero.afg.data.memory

import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property
import com.galbero.afg.util.convertScpiSaveValue

/**
 * extra is sent as the first argument of each preset command.
 */
class PresetParam constructor(extra :Int) : BaseParam() {
    val name: Property<String> = object : StringProperty("PresetName", 35, 0x903, "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,extra = extra
    ) {
        // With extra 2 the query is ":MEM:STAT:NAME? 2".
        override fun getQueryCommand(): String? {
            return ":MEM:STAT:NAME? $extra"
        }
        // E.g. extra 2 and input "A" send ":MEM:STAT:NAME 2,A".
        override fun getSaveCommand(input: String): String? = ":MEM:STAT:NAME $extra,$input"
    }

    /**
     * Starts as true until a value is read or saved.
     */
    val valid: Property<Boolean> = object : BooleanProperty("PresetValid", 35, 0x905, true, extra = extra) {
        override fun getQueryCommand(): String? {
            return ":MEM:STAT:VAL? $extra"
        }
        // convertScpiSaveValue turns the Boolean into the text placed after the extra value and
        // comma.
        override fun getSaveCommand(input: Boolean): String? {
            return ":MEM:STAT:VAL $extra,${input.convertScpiSaveValue()}"
        }
    }
}
