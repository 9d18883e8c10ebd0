/*
 * Holds one device setting as an observable value that data binding can watch, and moves it to and
 * from the device over SocketClient. A read starts in querySync, which tags the text from
 * getQueryCommand with valueKey and posts it. The reply arrives in checkAndSetValue, which parses
 * it with convertFromSCPI and passes it to setValue. Writes go through save or saveWithCommand,
 * which post the text from getSaveCommand on an IO coroutine. Subclasses supply the command text,
 * the parsing and the digit and knob hooks, all of which do nothing here.
 */
package com.galbero.afg.data.base

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.commandWithKey
import com.galbero.afg.data.setting.setInDigitEditModeWidgetKey
import com.galbero.afg.util.BeeperHelper
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class Property<T>(
    val tag: String,
    val serviceID: Int,
    val messageID: Int ,
    val extra: Int = -1 ,
    val default: T,
    val readRange: Boolean = false,
    val parseType: TParseTypeEnum = TParseTypeEnum.PARSE_TYPE_DEFAULT,
    var queryEnable: Boolean = true,
    var syncEnable: Boolean = true,
    val i18nEnable: Boolean = false
) : BaseObservable() {

    constructor(
        tag: String,
        serviceID: Int,
        messageID: Int,
        default: T,
        parseType: TParseTypeEnum): this(tag, serviceID, messageID, -1, default, readRange = false,
        parseType)

    /**
     * Only setValue writes this field, so every change passes through the hook, the digit checks
     * and the notification in the order setValue uses.
     */
    @get:Bindable
    var value: T = default
        private set

    var maxValue: T = default

    var minValue: T = default

    /**
     * For serviceID 3, messageID 7 and the default extra of -1, this hashes the text "3_7_-1", so
     * extra is always part of the key.
     */
    val valueKey = "${serviceID}_${messageID}_$extra".hashCode().toString()

    /**
     * The MAX and MIN keys differ from valueKey only by their suffix, so each bound gets its own
     * hashed string.
     */
    val maxValueKey = "${serviceID}_${messageID}_${extra}_MAX".hashCode().toString()

    val minValueKey = "${serviceID}_${messageID}_${extra}_MIN".hashCode().toString()

    @get:Bindable
    var available = true
        set(value) {
            field = value
            notifyPropertyChanged(1) // BR.available
        }

    @get:Bindable
    var selectDigit = 0
        set(value) {
            field = value
            notifyPropertyChanged(26) // BR.selectDigit
        }

    var isSelectedUnit = false

    /**
     * All socket posts and beeps run on this IO scope; each property creates its own scope, and
     * nothing here cancels it.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Main-looper handler used only to time the end of the sync pause after a deferred save.
     */
    private val handler = Handler(Looper.getMainLooper())

    protected var logTag = ""

    /**
     * Computed once at construction from tag, serviceID, messageID and extra, and used as the log
     * prefix and in toString.
     */
    var pName: String = getPropertyName()

    private val saveCallback = object : SaveCallback<T>(default) {
        override fun run() {
            coroutineScope.launch(Dispatchers.IO) {
                val saveCommand = getSaveCommand(input)
                SocketClient.postMessage(saveCommand)
                LogUtil.TimberWrapper.d(logTag, "[$pName] saveCommand: $saveCommand, value: $input")
            }
        }
    }

    open fun getSaveCommand(input: T): String {
        return ""
    }

    /**
     * Stores the new value, calls onValueChanged with the new and old values, can reset the
     * selected digit, and lets subclasses adjust the digit from the old and new pair. It notifies
     * the binding layer last, so observers see the final digit state. With updateUIValue false the
     * field still changes, but no notification is raised.
     */
    fun setValue(input: T,
                 resetToDefaultSelectedDigit: Boolean = true,
                 updateUIValue: Boolean = true) {
        val oldValue = this.value
        this.value = input
        LogUtil.TimberWrapper.d(logTag, "[$pName] value: $oldValue -> $input, reset flag: $resetToDefaultSelectedDigit, update flag: $updateUIValue")
        onValueChanged(input, oldValue)
        if (resetToDefaultSelectedDigit) {
            checkAndResetToDefaultSelectedDigit()
        }
        checkAndUpdateUISelectDigit(oldValue, input)
        if (updateUIValue) {
            notifyPropertyChanged(33) // BR.value
        }
    }

    fun save(input: T,
             resetToDefaultSelectedDigit: Boolean = true,
             updateUIValue: Boolean = true,
             saveImmediately: Boolean = true) {
        // Only values inside the allowed range are shown in the UI
        var checkRange = true
        if (this is DoubleProperty) {
            // For example, with minValue 0.0 and maxValue 10.0, an input of 12.0 leaves value
            // unchanged.
            checkRange = input as Double >= minValue as Double && input <= maxValue as Double
        }
        if (updateUIValue && checkRange) {
            setValue(input, resetToDefaultSelectedDigit, true)
        }
        // The save command is posted whether or not the local value was updated above.
        coroutineScope.launch(Dispatchers.IO) {
            val saveCommand = getSaveCommand(input)
            SocketClient.postMessage(saveCommand)
            LogUtil.TimberWrapper.d(logTag, "[$pName] saveCommand: $saveCommand, value: $input")
        }
        // Removing the pending callback first restarts the 1500 ms window on each deferred save,
        // so syncEnable stays false until 1500 ms after the latest one.
        if (!saveImmediately) {
            // Pause syncing from the device for a while after a deferred save
            handler.removeCallbacks(syncUIEnableCallback)
            syncEnable = false
            handler.postDelayed(syncUIEnableCallback, 1500)
        }
    }

    /**
     * With a prefix command, it is joined to this property's save command with a semicolon and
     * sent as one message, and the local value is not updated. With null, this falls back to a
     * plain save using its default flags.
     */
    fun saveWithCommand(value: T, otherCommand: String?) {
        otherCommand?.let {
            coroutineScope.launch(Dispatchers.IO) {
                val saveCommand = getSaveCommand(value)
                SocketClient.postMessage("$otherCommand;$saveCommand")
            }
        }?: save(value)
    }

    private val syncUIEnableCallback = object : Runnable {
        override fun run() {
            syncEnable = true
            LogUtil.TimberWrapper.w("syncUIEnableCallback2: $syncEnable")
        }
    }

    /**
     * With no query command, the value is reset to default instead of the device being asked;
     * otherwise the query is tagged with valueKey through commandWithKey before posting.
     */
    open fun querySync() {
        val queryCommand = getQueryCommand()
        if (TextUtils.isEmpty(queryCommand)) {
            setValue(default)
        } else {
            val command = queryCommand.commandWithKey(valueKey)
            SocketClient.postMessage(command)
            LogUtil.TimberWrapper.d(logTag, "[$pName] queryCommand: $command, value: $value")
        }
    }

    open fun getQueryCommand(): String {
        return ""
    }

    /**
     * A reply of "unknown" resets the value to default; any other reply goes through
     * convertFromSCPI and then setValue with its default flags.
     */
    open fun checkAndSetValue(key: String, result: String) {
            if (result == "unknown") {
                setValue(default)
            } else {
                val parseValue = convertFromSCPI(result)
                LogUtil.TimberWrapper.d(logTag, "[$pName] checkAndSetValue: $result, value: $parseValue")
                setValue(parseValue)
            }
    }

    open fun onValueChanged(value: T, oldValue: T) {
    }

    protected open fun checkAndResetToDefaultSelectedDigit() {
    }

    protected open fun checkAndUpdateUISelectDigit(oldValue: T, value: T) {
    }

    open fun onKnobRotation(isClockwise: Boolean) {
        if (isClockwise) {
            onKnobClockwise()
        } else {
            onKnobCounterClockwise()
        }
    }

    protected open fun onKnobClockwise() {
    }

    protected open fun onKnobCounterClockwise() {
    }

    /**
     * Marks this widget, keyed by "serviceID_messageID" without extra, as the one in digit edit
     * mode, then lets subclasses reset their digit selection; exitEditMode passes an empty key
     * instead.
     */
    open fun enterEditMode() {
        setInDigitEditModeWidgetKey("${serviceID}_${messageID}")
        onSelectDigitReset()
    }

    protected open fun onSelectDigitReset() {
    }

    open fun exitEditMode() {
        setInDigitEditModeWidgetKey("")
    }

    /**
     * A null editMode counts as false, so it exits edit mode.
     */
    open fun setEditMode(editMode: Boolean?) {
        if (editMode == true) {
            enterEditMode()
        } else {
            exitEditMode()
        }
    }

    open fun onSelectDigitModify(isLeft: Boolean) {
        if (isLeft) onSelectDigitToLeft() else onSelectDigitToRight()
    }

    /**
     * Moving left raises selectDigit by one, and the setter raises the binding notification.
     */
    protected open fun onSelectDigitToLeft() {
        BeeperHelper.normal(coroutineScope)
        selectDigit++
    }

    protected open fun onSelectDigitToRight() {
        // While the unit is selected, moving right only gives a warning beep and leaves
        // selectDigit unchanged.
        if (isSelectedUnit) {
            BeeperHelper.warning(coroutineScope)
            return
        }
        BeeperHelper.normal(coroutineScope)
        selectDigit--
    }

    abstract fun convertFromSCPI(scpiResult: String): T

    /**
     * For example, tag "freq", serviceID 3 and messageID 7 give "freq_3_7", and an extra of 2
     * gives "freq_3_7_2".
     */
    private fun getPropertyName() =
        if (extra != -1) "${tag}_${serviceID}_${messageID}_${extra}" else "${tag}_${serviceID}_${messageID}"

    /**
     * DoubleProperty entries also list the max and min after the value, separated by commas.
     */
    override  fun toString() = when (this) {
       is DoubleProperty -> "$pName,${this.value},${this.maxValue},${this.minValue}"
        else -> "$pName,$value"
    }
}
