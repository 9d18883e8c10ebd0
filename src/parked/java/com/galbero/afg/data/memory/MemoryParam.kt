/*
 * Declares the memory properties of the instrument. One numeric state count is read with a query
 * command. Four string properties turn a save into a reset, recall, save or delete command. Two
 * progress strings override no command.
 */
package com.galbero.afg.data.memory

import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property

class MemoryParam : BaseParam() {

    /**
     * [NST]
     */
    val stateNum: Property<Int> = object : IntProperty(::stateNum.name, 35, 0X900, 0,
        parseType = TParseTypeEnum.PARSE_TYPE_NUMBER
    ) {
        override fun getQueryCommand() = ":MEM:NST?"
    }

    /**
     * [RST]
     */
    val resetConfig: Property<String> = object : StringProperty(::resetConfig.name, 35, 0x909, "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        // The input is ignored, so every save sends a bare *RST.
        override fun getSaveCommand(input: String): String? = "*RST"
    }

    /**
     * [RCL]
     */
    val applyConfig: Property<String> = object : StringProperty(::applyConfig.name, 35, 0x1100, "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        // The input is appended after a space; for example, input 3 gives "*RCL 3".
        override fun getSaveCommand(input: String): String? = "*RCL $input"
    }

    /**
     * [SAV]
     */
    val saveConfig: Property<String> = object : StringProperty(::saveConfig.name, 35, 0x90A, "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String? = "*SAV $input"
    }

    /**
     * [DEL]
     */
    val deleteConfig: Property<String> = object : StringProperty(::deleteConfig.name, 35, 0x902, "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        // The input follows a space as well, so input 2 gives ":MEM:STAT:DEL 2".
        override fun getSaveCommand(input: String): String? = ":MEM:STAT:DEL $input"
    }

    /**
     * Unlike the properties above, this one is named by a fixed string rather than its own
     * property name.
     */
    val presetProgress: Property<String> = object : StringProperty("PresetProgress", 35, 0x942, "",
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
    }

    val channelCopyProgress: Property<String> = object :
        StringProperty("ChannelCopyProgress", 35, 0xD23, "", parseType = TParseTypeEnum.PARSE_TYPE_ENUM) {
        }
}
