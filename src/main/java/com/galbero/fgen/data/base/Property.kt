/*
 * Mirrors one device setting as an observable value bound to the UI, and sends and receives it as
 * text commands. Reads go out through querySync and come back through checkAndSetValue, which
 * converts the reply with convertFromSCPI and applies it with setValue. Writes go through save,
 * which builds a command with getSaveCommand and posts it on an IO coroutine, either at once or
 * throttled. Throttling uses a main-looper Handler with the postEnable, pendingValue and
 * syncEnable flags. Subclasses supply the conversion, the commands and the digit and knob
 * behaviour.
 */
package com.galbero.fgen.data.base

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.galbero.fgen.BR
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.commandWithKey
import com.galbero.fgen.data.setting.inDigitEditModeWidgetKey
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.util.BatteryHelper
import com.galbero.fgen.util.BeeperHelper
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class Property<T>(
    val tag: String,
    val serviceID: Int,
    val messageID: Int,
    var extra: Int = -1,
    val default: T,
    val readRange: Boolean = false,
    val parseType: TParseTypeEnum = TParseTypeEnum.PARSE_TYPE_DEFAULT,
    var queryEnable: Boolean = true,
    var syncEnable: Boolean = true,
    val i18nEnable: Boolean = false,
    var postEnable: Boolean = true,
) : BaseObservable() {

    protected var logTag: String = ""
    /**
     * Latest value held back by a throttled save; null means nothing is waiting to be posted.
     */
    private var pendingValue: T? = null
    @get:Bindable
    var selectDigit: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectDigit)
        }

    /**
     * The order is store the value, call onValueChanged, optionally reset the digit, always sync
     * the digit, then notify. With updateUIValue false the value still changes but bindings are
     * not told.
     */
    fun setValue(input: T, resetToDefaultSelectedDigit: Boolean = true, updateUIValue: Boolean = true) {
        val oldValue = value
        value = input

        LogUtil.TimberWrapper.d(
            logTag,
            "[${pName}] value: ${oldValue} -> ${input}, reset flag: ${resetToDefaultSelectedDigit}, update flag: ${updateUIValue}"
        )
        onValueChanged(input, oldValue)

        // check if need to reset selected digit to default
        if (resetToDefaultSelectedDigit) {
            checkAndResetToDefaultSelectedDigit()
        }
        // check if need to sync ui selected digit
        checkAndUpdateUISelectDigit(oldValue, input)

        if (updateUIValue) {
            notifyPropertyChanged(BR.value)
        }
    }

    /**
     * Keeps postEnableCallback from being queued more than once while delayedSaveCallback keeps
     * retrying.
     */
    private var postEnableCallbackScheduled = false

    /**
     * getSaveCommand runs on the IO dispatcher, not the caller's thread. This path ignores
     * postEnable, so any caller of it bypasses throttling.
     */
    internal fun postMessage(data: T, prefixOfTag: String = "saveCommand") {
        coroutineScope.launch(Dispatchers.IO) {
            val saveCommand = getSaveCommand(data)
            SocketClient.postMessage(saveCommand)
            LogUtil.TimberWrapper.d(logTag, "[${pName}] $prefixOfTag: ${saveCommand}, value: ${data}")
        }
    }

    /**
     * Clearing postEnable makes later throttled saves queue in pendingValue until
     * postEnableCallback sets it back to true.
     */
    private fun tryPostSaveCommand(saveCommand: T): Boolean {
        if (postEnable) {
            postEnable = false
            postMessage(saveCommand)
            return true
        }
        return false
    }

    /**
     * Example: value A arrives with postEnable true and is posted at once. Value B arrives 200 ms
     * later, finds postEnable false and stays pending. Each call restarts the 1000 ms save timer
     * and the 1000 ms syncEnable timer.
     */
    private fun handleDelayedSave(value: T) {
        pendingValue = value
        // delayed save
        if (tryPostSaveCommand(value)) {
            pendingValue = null
            postEnableCallbackScheduled = false
        } else {
            LogUtil.TimberWrapper.d(
                logTag,
                "[${pName}] saveCommand pending, value: ${value}, waiting for feedback"
            )
        }

        // reset the delayedSaveCallback
        handler.removeCallbacks(delayedSaveCallback)
        // Removing the callback first debounces it, so a burst of calls leaves a single run 1000
        // ms after the last one.
        handler.postDelayed(delayedSaveCallback, DELAYED_SAVE_DELAY_MS)

        // reset the syncUIEnableCallback
        handler.removeCallbacks(syncUIEnableCallback)
        // syncEnable stays false until 1000 ms after the most recent throttled save, because each
        // call cancels and reposts the timer.
        syncEnable = false
        handler.postDelayed(syncUIEnableCallback, SYNC_ENABLE_DELAY_MS)
    }

    private fun handleImmediateSave(input: T) {
        postMessage(input)
    }

    /**
     * Posts the pending value if posting is allowed. Otherwise it retries every 500 ms and, once
     * per blocked stretch, arms postEnableCallback 3000 ms later. Example: B is blocked at t=1000
     * and retries at 1500, 2000 and so on. At 4000, postEnableCallback posts B and clears it, so
     * the next retry finds null and stops.
     */
    internal val delayedSaveCallback: Runnable by lazy {
        object : Runnable {
            override fun run() {
                val dataSnapshot = pendingValue
                if (dataSnapshot != null) {
                    if (postEnable) {
                        postEnable = false
                        pendingValue = null
                        postMessage(dataSnapshot, "delayedSaveCommand")
                        postEnableCallbackScheduled = false
                    } else {
                        LogUtil.TimberWrapper.d(
                            logTag,
                            "[${pName}] delayedSaveCommand still pending, value: ${dataSnapshot}, reschedule"
                        )
                        handler.postDelayed(delayedSaveCallback, RETRY_DELAY_MS)
                        if (!postEnableCallbackScheduled) {
                            handler.postDelayed(postEnableCallback, POST_ENABLE_DELAY_MS)
                            postEnableCallbackScheduled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores syncEnable once throttled saves have been quiet for SYNC_ENABLE_DELAY_MS.
     */
    private val syncUIEnableCallback = Runnable {
        syncEnable = true
        LogUtil.TimberWrapper.d(logTag, "[${pName}] syncUIEnableCallback: syncEnable true")
    }

    /**
     * Forces posting back on after a block, then sends any pending value itself and blocks posting
     * again, as a direct post would.
     */
    private val postEnableCallback = Runnable {
        postEnable = true
        LogUtil.TimberWrapper.d(logTag, "[${pName}] postEnableCallback: postEnable true")
        postEnableCallbackScheduled = false

        val dataSnapshot = pendingValue
        if (dataSnapshot != null) {
            postEnable = false
            pendingValue = null
            postMessage(dataSnapshot, "pendingSaveCommand")
        }
    }

    private val saveCallback: SaveCallback<T> = object : SaveCallback<T>(default) {
        override fun run() {
            postMessage(input)
        }
    }

    /**
     * The range check applies only to DoubleProperty, against maxValue and minValue. An
     * out-of-range input skips setValue but is still posted. With updateUIValue false, setValue is
     * skipped entirely.
     */
    fun save(
        input: T,
        resetToDefaultSelectedDigit: Boolean = true,
        updateUIValue: Boolean = true,
        saveImmediately: Boolean = true
    ) {
        var rangeSafe = true
        if (this is DoubleProperty) {
            val checkValue = input as Double
            rangeSafe = checkValue >= (minValue as Number).toDouble() && checkValue <= (maxValue as Number).toDouble()
        }

        if (updateUIValue && rangeSafe) {
            setValue(input, resetToDefaultSelectedDigit, true)
        }

        if (saveImmediately) {
            postMessage(input)
        } else {
            handleDelayedSave(input)
        }
    }

    /**
     * When otherCommand is given, both commands are joined with ';' into one message, and setValue
     * and throttling are skipped. Otherwise a plain save with all defaults is done.
     */
    fun saveWithCommand(value: T, otherCommand: String?) {
        if (otherCommand != null) {
            coroutineScope.launch(Dispatchers.IO) {
                SocketClient.postMessage("$otherCommand;${getSaveCommand(value)}")
            }
        } else {
            save(value)
        }
    }

    /**
     * pName's format: {tag}_{service_id}_{message_id} or
     * {tag}_{service_id}_{message_id}_{extra}
     */
    var pName: String = ""
    /**
     * Example: serviceID 1, messageID 2 and extra -1 give the hash of "1_2_-1". These keys are
     * fixed at construction, so later changes to extra leave them unchanged.
     */
    open var valueKey: String =
        "${serviceID}_${messageID}_${extra}".hashCode().toString()
    val maxValueKey: String = "${serviceID}_${messageID}_${extra}_MAX".hashCode().toString()
    val minValueKey: String = "${serviceID}_${messageID}_${extra}_MIN".hashCode().toString()

    /**
     * Only setValue can write this, so every change passes through its hooks and notification.
     */
    @get:Bindable
    var value: T = default
        private set
    /**
     * Both bounds start at default. For DoubleProperty, save compares input against them.
     */
    var maxValue: T = default
    var minValue: T = default

    @get:Bindable
    var available: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.available)
        }
    var isSelectedUnit: Boolean = false

    open fun getQueryCommand(): String {
        return ""
    }


    /**
     * An empty query command resets to default locally without any message. The SCPI port posts
     * the command tagged with valueKey through SocketClient. Any other port sends the bare command
     * through BatteryHelper.
     */
    open fun querySync(port: Int = TSocketPortEnum.SCPI_PORT.value1) {
        val command = getQueryCommand()

        if (TextUtils.isEmpty(command)) {
            /**
             * unavailable command, using default value
             */
            setValue(default)
        } else {
            val cmdWithKey = command.commandWithKey(valueKey)
            if (port == TSocketPortEnum.SCPI_PORT.value1) {
                SocketClient.postMessage(cmdWithKey)
                LogUtil.TimberWrapper.d(logTag, "[${pName}] SocketClient queryCommand: ${cmdWithKey}, value: ${value}")
            } else {
                BatteryHelper.postMessage(command)
                LogUtil.TimberWrapper.d(logTag, "[${pName}] queryCommand: ${command}, value: ${value}")
            }
        }
    }

    abstract fun convertFromSCPI(scpiResult: String): T

    /**
     * The reply "unknown" falls back to default. The base version ignores key.
     */
    open fun checkAndSetValue(key: String, result: String) {
        if ("unknown" == result) {
            /**
             * unable to convert to double value, using default value
             */
            setValue(default)
        } else {
            val convertedValue = convertFromSCPI(result)
            LogUtil.TimberWrapper.d(logTag, "[${pName}] checkAndSetValue: ${result}, value: ${convertedValue}")

            setValue(convertedValue)
        }
    }

    protected open fun checkAndResetToDefaultSelectedDigit() {
    }

    protected open fun checkAndUpdateUISelectDigit(oldValue: T, newValue: T) {
        // do nothing...
    }

    open fun onValueChanged(newValue: T, oldValue: T) {
    }

    /**
     * Runs after pName's initializer, so pName is replaced once from the constructor values. Later
     * changes to extra do not update it.
     */
    init {
        pName = getPropertyName()
    }

    /**
     * Fixes extra at -1 and readRange at false; the remaining parameters take their defaults.
     */
    constructor(
        tag: String,
        serviceID: Int,
        messageID: Int,
        default: T,
        parseType: TParseTypeEnum
    ) : this(
        tag,
        serviceID,
        messageID,
        -1,
        default,
        false,
        parseType
    )

    open fun onKnobRotation(isClockwise: Boolean) {
        when (isClockwise) {
            true -> onKnobClockwise()
            else -> onKnobCounterClockwise()
        }
    }

    protected open fun onKnobClockwise() {

    }

    protected open fun onKnobCounterClockwise() {

    }

    /**
     * inDigitEditModeWidgetKey is shared, so it records just one property in edit mode at a time.
     * exitEditMode clears it whichever property calls it.
     */
    open fun enterEditMode() {
        inDigitEditModeWidgetKey = "${serviceID}_${messageID}"
        onSelectDigitReset()
    }

    protected open fun onSelectDigitReset() {}

    open fun exitEditMode() {
        inDigitEditModeWidgetKey = ""
    }

    /**
     * A null editMode counts as leaving edit mode.
     */
    open fun setEditMode(editMode: Boolean?) {
        when (editMode) {
            true -> enterEditMode()
            else -> exitEditMode()
        }
    }

    open fun onSelectDigitModify(isLeft: Boolean) {
        when (isLeft) {
            true -> onSelectDigitToLeft()
            else -> onSelectDigitToRight()
        }
    }

    /**
     * No bound is applied here; moving left only increments selectDigit.
     */
    protected open fun onSelectDigitToLeft() {
        BeeperHelper.normal(coroutineScope)
        ++selectDigit
    }

    /**
     * While the unit is selected, moving right is refused with a warning beep and selectDigit is
     * left unchanged.
     */
    protected open fun onSelectDigitToRight() {
        if (isSelectedUnit) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            --selectDigit
        }
    }

    /**
     * Example: tag "freq", 1 and 2 give "freq_1_2", and extra 3 gives "freq_1_2_3".
     */
    private fun getPropertyName(): String {
        return if (extra != -1) {
            "${tag}_${serviceID}_${messageID}_$extra"
        } else {
            "${tag}_${serviceID}_$messageID"
        }
    }

    open fun getSaveCommand(input: T): String {
        return ""
    }

    /**
     * DoubleProperty output adds maxValue and minValue after the value.
     */
    override fun toString(): String {
        return if (this is DoubleProperty) {
            "${pName},${this.value},${this.maxValue},${this.minValue}"
        } else {
            "${pName},${value}"
        }
    }

    /**
     * The handler uses the main looper, so all Handler callbacks and the flags they change run on
     * the main thread.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // Debounce wait before a throttled save is retried.
        private const val DELAYED_SAVE_DELAY_MS = 1000L
        private const val RETRY_DELAY_MS = 500L
        private const val SYNC_ENABLE_DELAY_MS = 1000L
        // Longest wait for postEnable to come back before postEnableCallback forces it on.
        private const val POST_ENABLE_DELAY_MS = 3000L
    }
}

/**
 * Saves [value] together with the command that selects [channel], if a selected-channel property is available.
 */
fun <T> Property<T>.selectChannelAndSave(channel: Int, utilityParam: UtilityParam?, value: T) {
    // If utilityParam or its selectedChannel is null, saveCommand is null and this becomes a plain
    // save. For channel 2, "CH2" is passed on.
    val saveCommand = utilityParam?.selectedChannel?.getSaveCommand("CH$channel")
    saveWithCommand(value, saveCommand)
}
