/*
 * Reads reply lines from the battery socket on its own thread and applies them to app properties
 * or shows messages. Each line is split on spaces. A lone token without "?" may become a warning
 * toast. Otherwise the first two tokens act as key and value, and the matching property is found
 * through getPropertyKey and getProperty and then updated from this background thread. Limit
 * messages set the property to the reported value, show a formatted toast and sound a beeper
 * warning.
 */
package com.galbero.fgen.util

import android.text.TextUtils
import com.galbero.CoreApplication
import com.galbero.fgen.cil.MessageID
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil.TimberWrapper
import com.galbero.util.ReflectUtil
import com.galbero.util.ToastUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.Socket
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * BatteryHelper.setup starts one of these for each new connection.
 */
class BatterySCPIResultThread(private val socket: Socket) : Thread() {
    /**
     * This Dispatchers.IO scope is only passed to BeeperHelper.warning.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    override fun run() {
        super.run()
        TimberWrapper.w("$this, BatterySCPIResultThread created: $socket")
        try {
            // Closing this stream in finally also closes the socket.
            val inputStream: InputStream = socket.getInputStream()
            val socketReader: BufferedReader = BufferedReader(InputStreamReader(inputStream))
            try {
                TimberWrapper.w("$this, Start polling socket info: $socket")
                // Reads lines until the stream ends or fails
                while (true) {
                    // At end of stream readLine gives null, and splitting it throws, which leaves
                    // the loop through the catch below.
                    val scpiLine = socketReader.readLine()
                    onSyncUIResult(scpiLine)
                }
            } catch (e: Exception) {
                TimberWrapper.w(e)
                DebugHelper.logInfos.value?.also {
                    it.logW(msg = e.toString())
                }
            } finally {
                socketReader.close()
                inputStream.close()
            }
        } catch (e: IOException) {
            TimberWrapper.e(e)
            DebugHelper.logInfos.value?.also {
                it.logE(msg = e.toString())
            }
        }
        TimberWrapper.w("$this, SCPIResultHandleThread end: $socket")
    }

    /**
     * For example, "VOLT 12.5" gives key "VOLT" and content "12.5", and any tokens after the
     * second are ignored. An empty line splits to one empty token and is dropped in
     * showWarningMessage.
     */
    private fun onSyncUIResult(line: String) {
        val split = line.split(" ")

        if (split.size == 1) {
            if (!line.contains("?")) {
                showWarningMessage(line)
            }
            return
        }
        if (split.size < 2) {
            return
        }
        val keyCode: String = split[0]
        val content: String = split[1]
        handleSyncUIMessage(keyCode, content)
    }


    /**
     * A trailing space, as in "VOLT ", yields empty content, and the line is skipped.
     */
    private fun handleSyncUIMessage(keyCode: String, content: String) {
        if (!TextUtils.isEmpty(content)) {
            if (content.contains(";")) {
                onSyncUIMessages(keyCode, content)
            } else {
                updateValue(keyCode, content)
            }
        }
    }

    /**
     * Content containing ";" is split on commas and needs at least two fields.
     */
    private fun onSyncUIMessages(keyCode: String, content: String) {
        val split = content.split(",")
        if (split.size < 2) {
            return
        }
        val sid = split[0]
        val mid = split[1]
    }

    /**
     * Expects at least four elements: index 1 is sid, 2 is mid, 3 is the enabled flag, and index 0
     * is not read; "0" marks the property unavailable, any other integer marks it available, and
     * non-numeric text is ignored.
     */
    private fun updateMenu(split: Array<String>) {
        val sid = split[1]
        val mid = split[2]
        val enabled = split[3]

        val key = getPropertyKey(sid, mid, "-1")
        val property = getProperty(key)
        property?.also { p ->
            val e = enabled.toIntOrNull()
            e?.also {
                p.available.postValue(it != 0)
            }
        }
    }

    /**
     * An unknown key makes getProperty return null, and the line is ignored.
     */
    private fun updateValue(keyCode: String, content: String) {
        val key = getPropertyKey(keyCode)
        val property = getProperty(key)
        property?.also { p ->
            updatePropertyValue(p, content)
        }
    }

    /**
     * Properties with syncEnable off ignore device values, and numbers that fail to parse leave
     * the value unchanged, e.g. "abc" for an IntProperty.
     */
    private fun updatePropertyValue(propertyWrapper: PropertyWrapper<*>, value: String) {
        if (!propertyWrapper.property.syncEnable) {
            return
        }
        when (val property = propertyWrapper.property) {
            is DoubleProperty -> {
                val doubleValue = value.toDoubleOrNull()
                doubleValue?.also {
                    property.setValue(it)
                }
            }
            is IntProperty -> {
                val intValue = value.toIntOrNull()
                intValue?.also {
                    property.setValue(it)
                }
            }
            is StringProperty -> {
                property.setValue(value)
            }
            is BooleanProperty -> {
                val valueBoolean = property.convertFromSCPI(value)
                // An unchanged power-insert state is not set again
                if (property.value == valueBoolean && property.tag == "powerInsert") {
                    return
                }
                property.setValue(valueBoolean)
            }
        }
    }

    /**
     * Seven or more elements are read as [_, sid, mid, eid, _, min, max], six as [_, sid, mid, _,
     * min, max] with eid "-1", and fewer give empty keys. Only a DoublePropertyWrapper with
     * readRange takes the bounds, each bound set on its own if it parses.
     */
    private fun updateValueAndRange(split: Array<String>) {
        val sid: String
        val mid: String
        val eid: String
        val min: String
        val max: String
        if (split.size >= 7) {
            sid = split[1]
            mid = split[2]
            eid = split[3]
            min = split[5]
            max = split[6]
        } else if (split.size >= 6) {
            sid = split[1]
            mid = split[2]
            eid = "-1"
            min = split[4]
            max = split[5]
        } else {
            sid = ""
            mid = ""
            eid = ""
            min = ""
            max = ""
        }
        val key = getPropertyKey(sid, mid, eid)
        when (val property = getProperty(key)) {
            is DoublePropertyWrapper -> {
                if (property.property.readRange) {
                    val minValue = min.toDoubleOrNull()
                    minValue?.also {
                        property.property.minValue = it
                    }

                    val maxValue = max.toDoubleOrNull()
                    maxValue?.also {
                        property.property.maxValue = it
                    }
                }
            }
        }
    }

    /**
     * Needs a case-insensitive "warning" prefix and a comma; the second comma field is a MessageID
     * value whose constant name, lowercased, names the string resource to toast, and without a
     * matching constant nothing is shown.
     */
    private fun showWarningMessage(result: String) {
        if (!result.lowercase(Locale.ROOT).startsWith("warning")) {
            return
        }
        if (TextUtils.isEmpty(result) || !result.contains(",")) {
            return
        }
        val split = result.split(",")
        if (split.size < 2) {
            return
        }
        val mid = split[1]

        val messageRID = ReflectUtil.getVariableNameByValue(MessageID::class.java, mid.toIntOrNull()) ?: return
        val rid = ContextUtil.getIdentifier(CoreApplication.instance, messageRID.lowercase(), "string")
        ToastUtil.showShort(rid)
    }

    /**
     * Six or more elements are read as [_, sid, mid, strmid, eid, value], and five as [_, sid,
     * mid, strmid, value] with eid "-1"; a non-numeric strmid or value shows nothing.
     */
    private fun showParamLimit(split: Array<String>) {
        val sid: String
        val mid: String
        val eid: String
        val strmid: Int?
        val value: Double?
        if (split.size >= 6) {
            sid = split[1]
            mid = split[2]
            strmid = split[3].toIntOrNull()
            eid = split[4]
            value = split[5].toDoubleOrNull()
        } else if (split.size >= 5) {
            sid = split[1]
            mid = split[2]
            eid = "-1"
            strmid = split[3].toIntOrNull()
            value = split[4].toDoubleOrNull()
        } else {
            sid = ""
            mid = ""
            eid = ""
            strmid = -1
            value = 0.0
        }
        if (strmid != null && value != null) {
            showLimitMessage(sid, mid, eid, strmid, value)
        }
    }

    /**
     * Requires strmid to match a MessageID constant, or the !! throws. A DoublePropertyWrapper is
     * set to the limit and the message uses its format and unit value2, while other properties get
     * the raw double.
     */
    private fun showLimitMessage(sid: String, mid: String, eid: String, strmid: Int, value: Double) {
        val messageRID = ReflectUtil.getVariableNameByValue(MessageID::class.java, strmid)
        val rid = ContextUtil.getIdentifier(CoreApplication.instance, messageRID!!.lowercase(), "string")
        var message: String? = null
        val key = getPropertyKey(sid, mid, eid)
        when (val property = getProperty(key)) {
            is DoublePropertyWrapper -> {
                property.property.setValue(value)
                val formattedValue = property.format.convert(value)

                val valueWithUnit = "$formattedValue${property.unit.value2}"
                message = CoreApplication.instance.getString(rid, valueWithUnit)
            }
            else -> {
                message = CoreApplication.instance.getString(rid, value)
            }
        }
        ToastUtil.showShort(message!!)
        BeeperHelper.warning(scope)
    }
}
