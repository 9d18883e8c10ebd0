/*
 * Reads newline-delimited text messages of the form "<key> <content>" from one socket on its own
 * thread and applies them as UI updates. run hands each line to parseSCPIResult, which separates
 * the key from the content. handleSyncUIMessage sends warnings to a toast and passes everything
 * else to onSyncUIMessages. There, content without a comma is a plain value, while comma-separated
 * content starts with a flag that selects menu availability, a max or min bound, or a
 * parameter-limit toast. Properties are found by the key alone.
 */
package com.galbero.fgen.util

import com.galbero.CoreApplication
import com.galbero.fgen.cil.MessageID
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
class SocketRequestHandleThread2(private val socket: Socket) : Thread() {
    /**
     * Scope passed to BeeperHelper.warning each time a limit message is shown.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun run() {
        super.run()
        try {
            // Closing the socket's input stream through use also closes the socket.
            socket.getInputStream().use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    while (true) {
                        try {
                            // 读到流末尾时为 null，抛出异常并结束循环
                            val line: String = reader.readLine()
                            LogUtil.TimberWrapper.w("$this, readLine: $line")
                            DebugHelper.logInfos.value?.logD("↑", line)
                            parseSCPIResult(line)
                        } catch (e: Exception) {
                            // Any exception ends the loop and the connection, including a parse
                            // failure inside a handler, not only read errors.
                            LogUtil.TimberWrapper.w(e)
                            DebugHelper.logInfos.value?.logW(msg = "$e")
                            break
                        }
                    }
                }
            }
        } catch (e: IOException) {
            LogUtil.TimberWrapper.e(e)
            DebugHelper.logInfos.value?.logE(msg = "$e")
        }
    }

    private fun parseSCPIResult(line: String) {
        // Splits on single spaces: "KEY 1.5" gives key "KEY" and content "1.5". Tokens after the
        // second are ignored, and two spaces in a row leave an empty content that is only logged.
        val result = line.split(" ")
        if (!checkParameterSize(result, 2)) {
            return
        }
        val keyCode = result[0]
        val content = result[1]

        if (content.isNotEmpty()) {
            handleSyncUIMessage(keyCode, content)
        } else {
            LogUtil.TimberWrapper.w("$this, readLine $line value is empty")
        }
    }

    private fun handleSyncUIMessage(keyCode: String, content: String) {
        // The warning flag is matched against the key, not the content, and is checked before the
        // content is split on commas.
        if (keyCode == TSignUIFlagEnum.SIGN_UI_WARNING.value1) {
            showWarningMessage(content)
        } else {
            onSyncUIMessages(keyCode, content)
        }
    }

    /**
     * 同步UI消息
     */
    private fun onSyncUIMessages(keyCode: String, content: String) {

        // Content with no comma is taken whole as the new value, e.g. "1.5" goes to updateValue
        // unchanged.
        val split = content.split(",")
        if (split.size == 1) {
            updateValue(keyCode, content)
            return
        }
        if (!checkParameterSize(split, 2)) {
            return
        }

        // The flag field is lowercased before comparison; a flag that matches no branch is
        // ignored.
        when (split[0].lowercase(Locale.ROOT)) {
            TSignUIFlagEnum.SIGN_UI_MENU_UPDATE.value1 -> {
                updateMenu(keyCode, split[1])
            }
            TSignUIFlagEnum.SIGN_UI_MAX_UPDATE.value1 -> {
                updateRangeValue(keyCode, maxValue = split[1])
            }
            TSignUIFlagEnum.SIGN_UI_MIN_UPDATE.value1 -> {
                updateRangeValue(keyCode, minValue = split[1])
            }
            TSignUIFlagEnum.SIGN_UI_PARMLIMIT.value1 -> {
                // A parameter limit needs three fields: flag, message id and value.
                if (!checkParameterSize(split, 3)) {
                    return
                }
                showParamLimit(keyCode, split)
            }
        }
    }

    /**
     * Fails and logs when the list is shorter than expectedSize; split never returns an empty
     * list, so even empty content counts as one item.
     */
    private fun checkParameterSize(content: List<String>, expectedSize: Int): Boolean {
        if (content.size < expectedSize) {
            val message = "Expected size: ≥$expectedSize, Actual size: ${content.size}"
            LogUtil.TimberWrapper.w(message)
            DebugHelper.logInfos.value?.logW(msg = message)
            return false
        }
        return true
    }

    /**
     * 更新菜单项状态
     */
    private fun updateMenu(keyCode: String, state: String) {
        // A nonzero integer posts true and zero posts false; a non-integer state or an unknown key
        // changes nothing.
        getProperty(getPropertyKey(keyCode))?.run {
            state.toIntOrNull()?.let { value ->
                val isVisible = value != 0
                available.postValue(isVisible)
            }
        }
    }

    /**
     * 更新值
     */
    private fun updateValue(keyCode: String, value: String) {
        getProperty(getPropertyKey(keyCode))?.run {
            updatePropertyValue(this, value)
        }

    }

    /**
     * 更新范围
     */
    private fun updateRangeValue(keyCode: String, minValue: String? = null, maxValue: String? = null) {
        // Only double properties with readRange set are changed, and this return leaves the whole
        // method. Each call carries one bound, so the other stays as it was, and a bound that does
        // not parse is skipped.
        getProperty(getPropertyKey(keyCode))?.run {
            if (this !is DoublePropertyWrapper || !property.readRange) {
                return
            }
            minValue?.run {
                toDoubleOrNull()?.let { property.minValue = it }
            }
            maxValue?.run {
                toDoubleOrNull()?.let { property.maxValue = it }
            }
        }
    }

    private fun showWarningMessage(resContent: String) {

        // A non-integer id drops the warning; an id with no MessageID constant throws at reason!!,
        // which ends run's loop.
        val resId = resContent.toIntOrNull() ?: return
        val reason = ReflectUtil.getVariableNameByValue(MessageID::class.java, resId)
        val identifier = ContextUtil.getIdentifier(CoreApplication.instance, reason!!.lowercase(Locale.ROOT), "string")
        ToastUtil.showShort(identifier, isSaveMessage = true)
    }

    /**
     * 警告消息
     */
    private fun showParamLimit(keyCode: String, result: List<String>) {

        // result[0] is the flag, so the id and value sit at 1 and 2, e.g. [flag, "12", "3.5"]
        // gives strmid 12 and value 3.5.
        val strmid = result[1].toIntOrNull()
        val value = result[2].toDoubleOrNull()
        if (strmid == null || value == null) {
            return
        }

        showLimitMessage(keyCode, strmid, value)
    }

    /**
     * 显示限制消息
     */
    private fun showLimitMessage(
            keyCode: String,
            strmid: Int,
            value: Double
    ) {

        // An id with no MessageID constant throws at reason!! before any toast or beep, and run's
        // loop ends.
        val reason = ReflectUtil.getVariableNameByValue(MessageID::class.java, strmid)
        val identifier = ContextUtil.getIdentifier(CoreApplication.instance, reason!!.lowercase(Locale.ROOT), "string")

        val property = getProperty(getPropertyKey(keyCode))
        // A double property stores the limit value, and the message gets the formatted value plus
        // the unit suffix. Otherwise the value is truncated to an integer, e.g. 2.9 becomes 2.
        val message = if (property is DoublePropertyWrapper) {
            property.property.setValue(value)
            CoreApplication.instance.getString(identifier, property.format.convert(value) + property.unit.value2)
        } else {
            CoreApplication.instance.getString(identifier, value.toInt())
        }

        ToastUtil.showShort(message, isSaveMessage = true)

        BeeperHelper.warning(scope)
    }

    /**
     * 更新属性值并设置订阅
     */
    private fun updatePropertyValue(propertyWrapper: PropertyWrapper<*>, value: String) {
        // With syncing off the value is dropped. Unparsable numbers are ignored, strings are
        // stored as received, booleans pass through convertFromSCPI, and other property types are
        // left untouched.
        if (!propertyWrapper.property.syncEnable) {
            return
        }
        if (propertyWrapper.property is DoubleProperty) {
            val v = value.toDoubleOrNull() ?: return
            propertyWrapper.property.setValue(v)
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
