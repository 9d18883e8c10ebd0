/*
 * Reads newline-delimited JSON string arrays from one client socket and applies each one to the
 * app's UI properties. run parses each line and matches its first element, as an integer code,
 * against the TSignUICodeEnum values. It checks a minimum element count with checkParameterSize
 * and then dispatches to a handler. The handlers build a property key from sid, mid and cid, look
 * up the wrapper with getProperty, and then post availability, values or ranges, or show toast
 * messages. Each incoming line is also mirrored to DebugHelper's log when one is set, and any
 * failure ends the whole connection.
 */
package com.galbero.afg.util

import com.google.gson.Gson
import com.galbero.CoreApplication
import com.galbero.afg.cil.MessageID
import com.galbero.afg.cil.TSignUICodeEnum
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.DoublePropertyWrapper
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.PropertyWrapper
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil
import com.galbero.util.ReflectUtil
import com.galbero.util.ToastUtil

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SocketRequestHandleThread(private val socket: Socket) : Thread() {
    /**
     * Coroutine scope on the IO dispatcher, passed to BeeperHelper.warning when a limit message is
     * shown; it is not cancelled in this class.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val gson = Gson()
    override fun run() {
        super.run()
        try {
            val inputStream = socket.getInputStream()
            val br = BufferedReader(InputStreamReader(inputStream))
            // 任何异常（包括连接结束时读到 null）都会结束本次连接
            try {
                while (true) {
                    // Typing this as a non-null String means a null from readLine at end of stream
                    // throws here instead of looping.
                    val clientData: String = br.readLine()
                    LogUtil.TimberWrapper.w("$this, readLine: $clientData")
                    val logInfos = DebugHelper.logInfos.value
                    if (logInfos != null) {
                        logInfos.logD("↑", clientData)
                    }
                    //处理前端数据
                    val clientDataArray = gson.fromJson(clientData, Array<String>::class.java)
                    // A line that is not a JSON string array throws in fromJson and ends the
                    // connection; a null parse result counts as size 0 and the line is skipped.
                    if (!checkParameterSize(clientDataArray, 1)) {
                        continue
                    }
                    // A non-numeric first element throws NumberFormatException, which also ends
                    // the connection; codes that match no branch below are ignored.
                    val codeId = clientDataArray[0].toInt()
                    when (codeId) {
                        TSignUICodeEnum.SIGN_UI_MENU_UPDATE.value1 -> {
                            if (!checkParameterSize(clientDataArray, 4)) {
                                continue
                            }
                            updateMenu(clientDataArray)
                        }
                        TSignUICodeEnum.SIGN_UI_UPDATE.value1 -> {
                            if (!checkParameterSize(clientDataArray, 4)) {
                                continue
                            }
                            updateValue(clientDataArray)
                        }
                        TSignUICodeEnum.SIGN_UI_RANGE_UPDATE.value1 -> {
                            if (!checkParameterSize(clientDataArray, 6)) {
                                continue
                            }
                            updateValueAndRange(clientDataArray)
                        }
                        TSignUICodeEnum.SIGN_UI_WARNING.value1 -> {
                            if (!checkParameterSize(clientDataArray, 2)) {
                                continue
                            }
                            showWarningMessage(clientDataArray)
                        }
                        TSignUICodeEnum.SIGN_UI_PARMLIMIT.value1 -> {
                            if (!checkParameterSize(clientDataArray, 5)) {
                                continue
                            }
                            showParamLimit(clientDataArray)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtil.TimberWrapper.w(e)
                DebugHelper.logInfos.value?.let {
                    it.logW(msg = "$e")
                }

            } finally {
                br.close()
                inputStream.close()
            }
        } catch (e: IOException) {
            LogUtil.TimberWrapper.e(e)
            DebugHelper.logInfos.value?.let {
                it.logE(msg = "$e")
            }

        }
    }

    /**
     * Returns true when the array exists and has at least minSize elements; otherwise it logs the
     * expected and actual sizes (null prints as "null") and returns false. Example: ["5","1"] with
     * minSize 4 logs Expected ≥4, Actual 2.
     */
    private fun checkParameterSize(fromJson: Array<String>?, minSize: Int): Boolean {
        //回调参数为空或个数不够，返回
        if ((fromJson?.size ?: 0) < minSize) {
            LogUtil.TimberWrapper.w("Expected size: ≥$minSize, Actual size: ${fromJson?.size}")
            DebugHelper.logInfos.value?.let {
                it.logW(msg = "Expected size: ≥$minSize, Actual size: ${fromJson?.size}")
            }

        } else {
            return true
        }
        return false
    }

    /**
     * 界面更新(按对象，按键更新是否显示)
     *
     * 回调参数变量说明：
     * paramArray[1] = sid,主页、SYSTEM、UTILE等菜单ID
     * paramArray[2] = mid,具体控件ID
     * paramArray[3] = state,值
     */
    private fun updateMenu(paramArray: Array<String>) {
        val sid = paramArray[1]
        val mid = paramArray[2]
        val state = paramArray[3]

        // Menu visibility entries always use cid "-1". A state of "0" posts available=false and
        // any other integer posts true; a non-numeric state or a missing property changes nothing.
        val key = getPropertyKey(sid, mid, "-1")
        val propertyWrapper = getProperty(key)
        state.toIntOrNull()?.let {
            propertyWrapper?.available?.postValue(it != 0)
        }
    }

    /**
     * 界面更新(按对象，按值更新)
     *
     * 回调参数变量说明：
     * paramArray[1] = sid,主页、SYSTEM、UTILE等菜单ID
     * paramArray[2] = mid,具体控件ID
     * paramArray[3] = cid，波形、频道等通道ID
     * paramArray[4] = value,具体控件ID更新的值
     */
    private fun updateValue(paramArray: Array<String>) {
        val sid: String
        val mid: String
        val cid: String
        val value: String
        // Five or more elements carry an explicit cid at index 3 and the value at index 4; with
        // exactly four, cid defaults to "-1" and the value is index 3. Example:
        // ["c","2","7","1.5"] targets sid 2, mid 7, cid -1 with value "1.5".
        if (paramArray.size >= 5) {
            sid = paramArray[1]
            mid = paramArray[2]
            cid = paramArray[3]
            value = paramArray[4]
        } else if (paramArray.size >= 4) {
            sid = paramArray[1]
            mid = paramArray[2]
            cid = "-1" //默认cid
            value = paramArray[3]
        } else {
            sid = ""
            value = ""
            mid = ""
            cid = ""
        }
        val key = getPropertyKey(sid, mid, cid)
        val propertyWrapper = getProperty(key)
        if (propertyWrapper != null) {
            updatePropertyValue(propertyWrapper, value)
        }
    }

    /**
     * 界面更新(按对象，更新取值范围)
     *
     * 回调参数变量说明：
     * paramArray[1] = sid
     * paramArray[2] = mid
     * paramArray[3] = cid（参数不足7个时没有cid，后续下标依次前移）
     * paramArray[5] = min
     * paramArray[6] = max
     */
    private fun updateValueAndRange(paramArray: Array<String>) {
        val sid: String
        val mid: String
        val cid: String
        val min: String
        val max: String
        // With seven or more elements, index 4 is skipped and min/max are read from 5 and 6; with
        // six, cid is "-1" and min/max sit at 4 and 5. The value itself is not applied here.
        if (paramArray.size >= 7) {
            sid = paramArray[1]
            mid = paramArray[2]
            cid = paramArray[3]
            min = paramArray[5]
            max = paramArray[6]
        } else if (paramArray.size >= 6) {
            sid = paramArray[1]
            mid = paramArray[2]
            cid = "-1" //默认cid
            min = paramArray[4]
            max = paramArray[5]
        } else {
            sid = ""
            max = ""
            mid = ""
            min = ""
            cid = ""
        }
        val key = getPropertyKey(sid, mid, cid)
        val propertyWrapper = getProperty(key)
        // Only double properties that opt in through readRange take new bounds; an unparsable min
        // or max leaves that bound as it was.
        if (propertyWrapper is DoublePropertyWrapper) {
            if (propertyWrapper.property.readRange) {
                min.toDoubleOrNull()?.let {
                    propertyWrapper.property.minValue = it
                }
                max.toDoubleOrNull()?.let {
                    propertyWrapper.property.maxValue = it
                }
            }
        }
    }

    private fun showWarningMessage(paramArray: Array<String>) {
        // Maps the numeric id to the name of the MessageID constant holding that value, lowercases
        // it and uses it as a string resource name; a non-integer id or an unknown value shows
        // nothing.
        val messageId = paramArray[1].toIntOrNull() ?: return
        val messageName = ReflectUtil.getVariableNameByValue(
            MessageID::class.java, messageId
        ) ?: return
        ToastUtil.showShort(
            ContextUtil.getIdentifier(
                CoreApplication.instance,
                messageName.lowercase(),
                "string"
            )
        )
    }

    private fun showParamLimit(paramArray: Array<String>) {
        val sid: String
        val mid: String
        var messageId: Int? = -1
        val cid: String
        var value: Double? = 0.0
        // messageId is always index 3; six or more elements put cid at index 4 and value at 5,
        // while five elements default cid to "-1" with value at index 4.
        if (paramArray.size >= 6) {
            sid = paramArray[1]
            mid = paramArray[2]
            messageId = paramArray[3].toIntOrNull()
            cid = paramArray[4]
            value = paramArray[5].toDoubleOrNull()
        } else if (paramArray.size >= 5) {
            sid = paramArray[1]
            mid = paramArray[2]
            messageId = paramArray[3].toIntOrNull()
            cid = "-1" //默认cid
            value = paramArray[4].toDoubleOrNull()
        } else {
            sid = ""
            mid = ""
            cid = ""
        }
        // Nothing is shown if the message id or the value fails to parse.
        if (messageId != null && value != null) {
            showLimitMessage(sid, mid, cid, messageId, value)
        }
    }

    private fun showLimitMessage(sid: String, mid: String, cid: String, messageId: Int, value: Double) {
        // Unlike showWarningMessage, an id with no MessageID constant makes the !! below throw,
        // and that propagates to run and ends the connection.
        val messageName = ReflectUtil.getVariableNameByValue(
            MessageID::class.java, messageId
        )
        val resId = ContextUtil.getIdentifier(
            CoreApplication.instance,
            messageName!!.lowercase(),
            "string"
        )
        val key = getPropertyKey(sid, mid, cid)
        val propertyWrapper = getProperty(key)

        // For a double property, the limit value is also stored into it, then formatted and
        // suffixed with the unit text to fill the resource's format argument; for other
        // properties, the raw Double is the argument.
        val text = if (propertyWrapper is DoublePropertyWrapper) {
            propertyWrapper.property.setValue(value)
            "${propertyWrapper.format.convert(value) + propertyWrapper.unit.value2}".let {
                CoreApplication.instance.getString(resId, it)
            }
        } else {
            CoreApplication.instance.getString(resId, value)
        }
        ToastUtil.showShort(text)
        BeeperHelper.warning(scope)
    }

    private fun updatePropertyValue(propertyWrapper: PropertyWrapper<*>, value: String) {
        // Properties with syncEnable false ignore incoming values entirely.
        if (!propertyWrapper.property.syncEnable) return

        // Numeric text that fails to parse is dropped with no change; strings are stored as
        // received, and booleans are converted from SCPI text by the property itself.
        when (propertyWrapper.property) {
            is DoubleProperty -> {
                value.toDoubleOrNull()?.let {
                    propertyWrapper.property.setValue(it)
                }
            }
            is IntProperty -> {
                value.toIntOrNull()?.let {
                    propertyWrapper.property.setValue(it)
                }
            }
            is StringProperty -> {
                propertyWrapper.property.setValue(value)
            }
            is BooleanProperty -> {
                val booleanValue = propertyWrapper.property.convertFromSCPI(value)
                propertyWrapper.property.setValue(booleanValue)
            }
        }
    }
}
