/*
 * Reads newline-delimited JSON string arrays from one socket on its own thread and applies each
 * one as a UI update. run reads lines until the stream ends or a read fails. parseLineResult takes
 * the numeric code in element 0, checks that the array is long enough for that code, and picks one
 * of five handlers. The handlers look up a property wrapper by channel and by a key built from
 * channel, name and source. They then change its availability, value or range, or show a toast and
 * sound the beeper.
 */
package com.galbero.fgen.util

import com.google.gson.Gson
import com.galbero.CoreApplication
import com.galbero.fgen.cil.MessageID
import com.galbero.fgen.cil.TSignUICodeEnum
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil
import com.galbero.util.ReflectUtil
import com.galbero.util.ToastUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Socket
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 同步UI消息请求处理线程
 */
class SocketRequestHandleThread(private val socket: Socket) : Thread() {
    /**
     * One parser is reused for every line; each line must be a JSON array of strings, with the
     * code first.
     */
    private val gson = Gson()
    /**
     * Scope handed to BeeperHelper.warning each time a parameter-limit message is shown.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Closing the socket's input stream through use also closes the socket, so the connection ends
     * when this loop exits.
     */
    override fun run() {
        // The base Thread has no Runnable here, so this call does nothing.
        super.run()
        try {
            socket.getInputStream().use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    while (true) {
                        try {
                            // 读到流末尾时为 null，结束循环
                            val line: String = reader.readLine() ?: break
                            LogUtil.TimberWrapper.w("$this, readLine: $line")
                            DebugHelper.logInfos.value?.logD("↑", line)
                            // Bad JSON or a non-numeric code surfaces here as a non-IO exception
                            // and falls through to the catch below.
                            parseLineResult(line)
                        } catch (e: Exception) {
                            LogUtil.TimberWrapper.w(e)
                            DebugHelper.logInfos.value?.logW(msg = "$e")
                            // Only a read error ends the loop. A line that cannot be handled is
                            // skipped and reading continues with the next line.
                            if (e is IOException) {
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Reached when getting, opening or closing the stream fails; read failures inside the
            // loop are handled by the inner catch.
            LogUtil.TimberWrapper.e(e)
            DebugHelper.logInfos.value?.logE(msg = "$e")
        }
    }

    private fun parseLineResult(line: String) {

        // A null result is treated as size 0 by checkParameterSize.
        val result = gson.fromJson(line, Array<String>::class.java)
        if (!checkParameterSize(result, 1)) {
            return
        }

        // A non-numeric code throws NumberFormatException, which run logs before moving to the
        // next line; a code matching none of the branches below is ignored without a log.
        val resCode = result[0].toInt()
        if (resCode == TSignUICodeEnum.SIGN_UI_MENU_UPDATE.value1) {
            // Minimum sizes are 4 for menu and value updates, 6 for ranges, 2 for warnings and 5
            // for limits; handlers read one optional extra element when present.
            if (!checkParameterSize(result, 4)) {
                return
            }
            updateMenu(result)
        } else if (resCode == TSignUICodeEnum.SIGN_UI_UPDATE.value1) {
            if (!checkParameterSize(result, 4)) {
                return
            }
            updateValue(result)
        } else if (resCode == TSignUICodeEnum.SIGN_UI_RANGE_UPDATE.value1) {
            if (!checkParameterSize(result, 6)) {
                return
            }
            updateValueAndRange(result)
        } else if (resCode == TSignUICodeEnum.SIGN_UI_WARNING.value1) {
            if (!checkParameterSize(result, 2)) {
                return
            }
            showWarningMessage(result)
        } else if (resCode == TSignUICodeEnum.SIGN_UI_PARMLIMIT.value1) {
            if (!checkParameterSize(result, 5)) {
                return
            }
            showParamLimit(result)
        }
    }

    /**
     * Fails and logs when the array is null or shorter than expectedSize, e.g. 3 elements against
     * 4 logs "Expected size: ≥4, Actual size: 3"; extra elements always pass.
     */
    private fun checkParameterSize(fromJson: Array<String>?, expectedSize: Int): Boolean {
        if ((fromJson?.size ?: 0) < expectedSize) {
            val message = "Expected size: ≥$expectedSize, Actual size: ${fromJson?.size}"
            LogUtil.TimberWrapper.w(message)
            DebugHelper.logInfos.value?.logW(msg = message)
            return false
        }
        return true
    }

    /**
     * 更新菜单项状态
     */
    private fun updateMenu(fromJson: Array<String>) {
        // The layout is [code, channel, name, status], and source is fixed at "-1", so any fifth
        // element is not read.
        val channel: String
        val name: String
        val status: String
        val source: String
            channel = fromJson[1]
            name = fromJson[2]
            status = fromJson[3]
            source = "-1"
            getProperty(channel, getPropertyKey(channel, name, source))?.run {
                // Status "0" posts false, any other integer posts true, and a non-integer status
                // leaves availability unchanged.
                val value = status.toIntOrNull() ?: return@run
                val sc = value != 0
                available.postValue(sc)
            }
    }

    /**
     * 更新值
     */
    private fun updateValue(fromJson: Array<String>) {
        val channel: String
        val name: String
        val value: String
        val source: String
        // With five or more elements the source comes before the value: ["c","ch","nm","2","3.5"]
        // gives source "2" and value "3.5"; with four, ["c","ch","nm","3.5"] gives value "3.5" and
        // source "-1".
        if (fromJson.size >= 5) {
            channel = fromJson[1]
            name = fromJson[2]
            source = fromJson[3]
            value = fromJson[4]
        } else if (fromJson.size >= 4) {
            channel = fromJson[1]
            name = fromJson[2]
            value = fromJson[3]
            source = "-1"
        } else {
            channel = ""
            value = ""
            name = ""
            source = ""
        }
            // An unknown key yields null and nothing changes; otherwise the string is converted to
            // the property's type in updatePropertyValue.
            getProperty(channel, getPropertyKey(channel, name, source))?.run {
                updatePropertyValue(this, value)
            }
    }

    /**
     * 更新范围
     */
    private fun updateValueAndRange(fromJson: Array<String>) {
        val channel: String
        val name: String
        val maxValue: String
        val minValue: String
        val source: String
        // With seven or more elements, index 3 is the source, index 4 is not read, and min and max
        // sit at 5 and 6; with six elements, min and max sit at 4 and 5 and the source is "-1".
        if (fromJson.size >= 7) {
            channel = fromJson[1]
            name = fromJson[2]
            source = fromJson[3]
            minValue = fromJson[5]
            maxValue = fromJson[6]
        } else if (fromJson.size >= 6) {
            channel = fromJson[1]
            name = fromJson[2]
            minValue = fromJson[4]
            maxValue = fromJson[5]
            source = "-1"
        } else {
            channel = ""
            maxValue = ""
            name = ""
            minValue = ""
            source = ""
        }
            getProperty(channel, getPropertyKey(channel, name, source))?.run {
                // Only double properties with readRange set accept a range, and this return leaves
                // the whole method. A bound that does not parse as a double is left as it was, so
                // one bound can change without the other.
                if (this !is DoublePropertyWrapper || !property.readRange) {
                    return
                }
                minValue.toDoubleOrNull()?.let { property.minValue = it }
                maxValue.toDoubleOrNull()?.let { property.maxValue = it }

            }
        }

    private fun showWarningMessage(fromJson: Array<String>) {

        // A non-numeric id throws and the line is skipped. So does an id with no MessageID
        // constant, through reason!!.
        val reasonID = fromJson[1].toInt()
        // Name of the MessageID constant whose value equals reasonID; lowercased, it is looked up
        // as a string resource name.
        val reason = ReflectUtil.getVariableNameByValue(MessageID::class.java, reasonID)
        val identifier = ContextUtil.getIdentifier(CoreApplication.instance, reason!!.lowercase(Locale.ROOT), "string")
        ToastUtil.showShort(identifier, isSaveMessage = true)
    }

    /**
     * 警告消息
     */
    private fun showParamLimit(fromJson: Array<String>) {

        val strmid: Int?
        val value: Double?
        val channel: String
        val name: String
        val source: String
        // With six or more elements the layout is [code, channel, name, strmid, source, value];
        // with five, the source is omitted and defaults to "-1", so the value moves to index 4.
        if (fromJson.size >= 6) {
            channel = fromJson[1]
            name = fromJson[2]
            strmid = fromJson[3].toIntOrNull()
            source = fromJson[4]
            value = fromJson[5].toDoubleOrNull()
        } else if (fromJson.size >= 5) {
            channel = fromJson[1]
            name = fromJson[2]
            strmid = fromJson[3].toIntOrNull()
            source = "-1"
            value = fromJson[4].toDoubleOrNull()
        } else {
            channel = ""
            name = ""
            strmid = -1
            source = ""
            value = 0.0
        }
        // A non-integer message id or a non-numeric value drops the message with no toast and no
        // beep.
        if (strmid == null || value == null) {
            return
        }

        showLimitMessage(channel, name, source, strmid, value)
    }

    /**
     * 显示限制消息
     */
    private fun showLimitMessage(
        channel: String,
        name: String,
        source: String,
        strmid: Int,
        value: Double
    ) {

        // As in showWarningMessage, an id with no MessageID constant throws at reason!!, and run
        // skips the line before any toast or beep.
        val reason = ReflectUtil.getVariableNameByValue(MessageID::class.java, strmid)
        val identifier = ContextUtil.getIdentifier(CoreApplication.instance, reason!!.lowercase(Locale.ROOT), "string")

        val property = getProperty(channel, getPropertyKey(channel, name, source))
        // A double property first gets postEnable turned on and the limit value stored. The
        // message is then filled with the formatted value plus the unit suffix. Any other or
        // missing property fills it with the value truncated to an integer, e.g. 2.9 becomes 2.
        val message = if (property is DoublePropertyWrapper) {
            if (!property.property.postEnable) {
                property.property.postEnable = true
            }
            property.property.setValue(value)

            CoreApplication.instance.getString(identifier, property.format.convert(value) + property.unit.value2)
        } else {
            CoreApplication.instance.getString(identifier, value.toInt())
        }

        ToastUtil.showShort(message, isSaveMessage = true)

        // Every limit toast is followed by a warning beep on this thread's IO scope.
        BeeperHelper.warning(scope)
    }

    /**
     * 更新属性值并设置订阅
     */
    private fun updatePropertyValue(propertyWrapper: PropertyWrapper<*>, value: String) {
        // With syncing off the incoming value is dropped, but a double property still has
        // postEnable set to true.
        if (!propertyWrapper.property.syncEnable) {
            if (propertyWrapper.property is DoubleProperty) {
                propertyWrapper.property.postEnable = true
            }
            return
        }
        // Numeric strings that fail to parse are ignored, strings are stored as received, and
        // booleans go through convertFromSCPI. Other property types are left untouched, and a
        // synced double also gets postEnable after its value is set.
        if (propertyWrapper.property is DoubleProperty) {
            val v = value.toDoubleOrNull() ?: return
            propertyWrapper.property.setValue(v)
            propertyWrapper.property.postEnable = true
        } else if (propertyWrapper.property is IntProperty) {
            val v = value.toIntOrNull() ?: return
            propertyWrapper.property.setValue(v)
        } else if (propertyWrapper.property is StringProperty) {
            propertyWrapper.property.setValue(value)
        } else if (propertyWrapper.property is BooleanProperty) {
            val v = (propertyWrapper.property as BooleanProperty).convertFromSCPI(value)
            propertyWrapper.property.setValue(v)
        }
    }

}
