/*
 * Describes one stored preset slot: its name and validity flag. The slot number extra is built
 * into every command, so each PresetParam talks to one slot. createPresetList makes one per slot,
 * numbered from 0.
 */
package com.galbero.fgen.data.memory

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.E_SERVICE_ID_MEMORY
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue

class PresetParam(extra: Int) : BaseParam() {

    val name: Property<String> = object : StringProperty(
        "PresetName",
        E_SERVICE_ID_MEMORY,
        1476,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        extra,
        false
    ){
        override fun getQueryCommand(): String {
            return ":MEM:STAT:NAME? $extra"
        }

        // Slot and value are joined by a comma, so extra 2 and input Lab give ":MEM:STAT:NAME
        // 2,Lab".
        override fun getSaveCommand(input: String): String {
            return ":MEM:STAT:NAME $extra,$input"
        }
    }

    val valid: Property<Boolean> = object : BooleanProperty(
        "PresetValid",
        E_SERVICE_ID_MEMORY,
        1478,
        true,
        false,
        extra,
        false
    ){
        override fun getQueryCommand(): String {
            return ":MEM:STAT:VAL? $extra"
        }

        override fun getSaveCommand(input: Boolean): String {
            // The Boolean is turned into its SCPI text before it is appended after the slot
            // number.
            val valueStr = input.convertScpiSaveValue()
            return ":MEM:STAT:VAL $extra,$valueStr"
        }
    }
}
