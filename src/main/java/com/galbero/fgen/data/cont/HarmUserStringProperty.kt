package com.galbero.fgen.data.cont

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.StringProperty

/**
 * The user harmonic mask of one channel: 20 characters, the first for the fundamental, each
 * following one "1" or "0" for harmonic 2..20 on or off. The channel is the serviceID, as for the
 * other properties of ContParam.
 */
class HarmUserStringProperty(
    tag: String,
    channelID: Int,
    messageID: Int,
    default: String,
    parseType: TParseTypeEnum
) : StringProperty(tag, channelID, messageID, default, parseType) {

    override fun getSaveCommand(input: String): String {
        return ":SOUR$serviceID:HARM:USER $input"
    }

    override fun getQueryCommand(): String {
        return ":SOUR$serviceID:HARM:USER?"
    }
}
