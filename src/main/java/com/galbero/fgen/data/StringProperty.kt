/*
 * Holds a device property whose value is a plain string. A query sends the property's query
 * command with an extra suffix appended, and any reply is stored unchanged.
 */
package com.galbero.fgen.data

import android.text.TextUtils
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.base.Property
import com.galbero.util.LogUtil

open class StringProperty(
    tag: String,
    serviceID: Int,
    messageID: Int,
    default: String,
    parseType: TParseTypeEnum,
    extra: Int = -1,
    queryEnable: Boolean = true,
    syncEnable: Boolean = true,
    ) : Property<String>(
    tag,
    serviceID,
    messageID,
    extra,
    default,
    false,
    parseType,
    queryEnable,
    syncEnable
) {
    init {
        logTag = "StringProperty"
    }


    /**
     * The suffix is appended before the emptiness check. The default-value path is therefore taken
     * only when both the query command and the suffix are empty; in that case the default is set
     * locally and nothing is sent.
     */
    fun querySyncWithEnd(commandEnd: String) {
        val command = getQueryCommand() + commandEnd
        if (TextUtils.isEmpty(command)) {
            //TODO default可能不适合，先用着吧
            setValue(this.default)
        } else {
            // The message is posted without waiting, so the value in the log below is the one held
            // before any reply arrives.
            val commandWithKey = command.commandWithKey(this.valueKey)
            SocketClient.postMessage(commandWithKey)
            LogUtil.d(logTag, "[${this.pName}] queryCommand: $commandWithKey, value: ${value}")
        }
    }


    /**
     * String values need no parsing: the raw SCPI reply is returned as the property value.
     */
    override fun convertFromSCPI(scpiResult: String): String {
        return scpiResult
    }
}
