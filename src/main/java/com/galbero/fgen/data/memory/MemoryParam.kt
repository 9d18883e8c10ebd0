/*
 * Declares the memory-service properties as anonymous subclasses of the base property types, each
 * overriding just the SCPI query or save command it needs. The config actions send IEEE 488.2
 * common commands for reset, save and recall, and :MEM:STAT:DEL for delete; the two progress
 * properties override nothing and keep the base commands.
 */
package com.galbero.fgen.data.memory

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.E_SERVICE_ID_MEMORY
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property

class MemoryParam : BaseParam() {

    val stateNum: Property<Int> = object : IntProperty(
        "stateNum",
        E_SERVICE_ID_MEMORY,
        1473,
        0,
        TParseTypeEnum.PARSE_TYPE_NUMBER,
        Any::class.java,
        false,
        false
    ){
        override fun getQueryCommand(): String {
            return ":MEM:NST?"
        }
    }

    val resetConfig: Property<String> = object : StringProperty(
        "resetConfig",
        E_SERVICE_ID_MEMORY,
        1482,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        0,
        false
    ){
        // The input is ignored, so any value sends the same reset.
        override fun getSaveCommand(input: String): String {
            return "*RST"
        }
    }

    val applyConfig: Property<String> = object : StringProperty(
        "applyConfig",
        E_SERVICE_ID_MEMORY,
        1509,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        0,
        false
    ){
        // The input is passed through unchanged as the state argument, so input 3 gives "*RCL 3";
        // the value is not checked here.
        override fun getSaveCommand(input: String): String {
            return "*RCL $input"
        }
    }

    val saveConfig: Property<String> = object : StringProperty(
        "saveConfig",
        E_SERVICE_ID_MEMORY,
        1483,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        0,
        false
    ){
        // Same pattern as applyConfig: input 3 gives "*SAV 3".
        override fun getSaveCommand(input: String): String {
            return "*SAV $input"
        }
    }

    val deleteConfig: Property<String> = object : StringProperty(
        "deleteConfig",
        E_SERVICE_ID_MEMORY,
        1475,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        0,
        false
    ){
        // Input 3 gives ":MEM:STAT:DEL 3", and the input is not validated here.
        override fun getSaveCommand(input: String): String {
            return ":MEM:STAT:DEL $input"
        }
    }

    /**
     * The object body is empty, with no overrides, so query and save come from StringProperty.
     */
    val presetProgress: Property<String> = object : StringProperty(
        "PresetProgress",
        E_SERVICE_ID_MEMORY,
        1503,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        0,
        false
    ){

    }

    val channelCopyProgress: Property<String> = object : StringProperty(
        "ChannelCopyProgress",
        E_SERVICE_ID_MEMORY,
        1565,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        0,
        false
    ){

    }
}
