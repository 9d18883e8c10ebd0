/*
 * Turns front-panel key presses and screen touches into changes on the injected data sources for a
 * signal-generator style UI, and keeps the clock strings in the utility parameters current.
 * onKeyUp maps each raw key code to a panel key and then to a TUIKeyEnum. It handles the power
 * key, the remote lock and the key lock in that order, then dispatches on the key: it moves focus,
 * edits values, opens dialogs or selects channels. Digit keys open a NumDialog whose result comes
 * back through handleNumDialogCallbackResult. The numDialog field is the shared state that decides
 * whether a later digit goes into the open dialog or opens a new one. The clock handler ticks only
 * between onResume and onPause.
 */
package com.galbero.fgen

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.battery.BatteryDataSource
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.fgen.data.cont.toggleBurstPhaseAndDelay
import com.galbero.fgen.data.cont.toggleFreqAndPeriodType
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.toggleState
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.checkTrigImmediateAndSourceType
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.toggleTouchState
import com.galbero.fgen.data.utility.updateKeyLockSwitch
import com.galbero.fgen.data.utility.updateTouchState
import com.galbero.fgen.dialog.PresetLoading
import com.galbero.fgen.dialog.keyboard.NumDialog
import com.galbero.fgen.dialog.keyboard.NumDialogListener
import com.galbero.fgen.dialog.memory.DefaultDialog
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.dialog.startMenu.UserGuideDialog
import com.galbero.fgen.dialog.utility.UtilityPopupWindow
import com.galbero.fgen.dialog.waveform.ChannelCopyQiqiuDialog
import com.galbero.fgen.main.menu.getAllWidgets
import com.galbero.fgen.main.menu.content.burst.onBurstNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.cont.onContNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.mod.onModNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.seq.onSequenceNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.setting.onChannelNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.sweep.onSweepNumDialogCallbackResult
import com.galbero.fgen.main.menu.counter.onCounterKnobClick
import com.galbero.fgen.util.BatteryHelper
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.LEDHelper
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.handleArrowKeyClick
import com.galbero.fgen.util.handleKnobClick
import com.galbero.fgen.util.handleKnobRotation
import com.galbero.fgen.util.getModeTypeEnum
import com.galbero.fgen.util.getWaveTypeEnum
import com.galbero.fgen.util.onModeTypeKeyClick
import com.galbero.fgen.util.onWaveTypeKeyClick
import com.galbero.fgen.util.updateEditMode
import com.galbero.fgen.util.isEdit
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import com.galbero.util.ToastUtil
import com.galbero.view.format.UnitFormat
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the lateinit data sources in onCreate, so no member that reads them may run before
 * super.onCreate; the superclass named in the annotation is BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
abstract class AbstractFgenActivity : Hilt_AbstractFgenActivity() {
    @Inject
    lateinit var batteryDataSource: BatteryDataSource

    @Inject
    lateinit var contDataSource: ContDataSource

    @Inject
    lateinit var coupleDataSource: CoupleDataSource

    @Inject
    lateinit var modDataSource: ModDataSource

    @Inject
    lateinit var sweepDataSource: SweepDataSource

    @Inject
    lateinit var burstDataSource: BurstDataSource

    @Inject
    lateinit var sequenceDataSource: SequenceDataSource

    @Inject
    lateinit var channelDataSource: ChannelDataSource

    /**
     * Holds the per-channel output state. The CH1/CH2 ON/OFF keys toggle it, and the burst and
     * channel numeric-result handlers also receive it.
     */
    @Inject
    lateinit var outputDataSource: OutputDataSource

    /**
     * Only the counter knob-press branch reads this, passing its current parameter object to
     * onCounterKnobClick.
     */
    @Inject
    lateinit var displayDataSource: DisplayDataSource

    /**
     * The DEFAULT key confirmation writes resetConfig through this source.
     */
    @Inject
    lateinit var memoryDataSource: MemoryDataSource

    @Inject
    lateinit var mMemoryDataSource: MMemoryDataSource

    @Inject
    lateinit var triggerDataSource: TriggerDataSource

    /**
     * Central shared state for the key and touch logic: remote state, touch state, key-lock
     * switch, menu focus, the current channel and the clock strings all come from here, and most
     * key branches read it first.
     */
    @Inject
    lateinit var utilityDataSource: UtilityDataSource

    /**
     * Pairs a progress value with a prompt string. It starts at (0, ""), so onResume skips the
     * full LED refresh until something sets the first element to 100 or more.
     */
    val progressAndPrompt: MutableLiveData<Pair<Int, String>> =
        MutableLiveData(Pair(0, ""))

    @Inject
    lateinit var counterDataSource: CounterDataSource

    /**
     * Non-null while a numeric dialog is open. The dialog reports itself through
     * resultNumDialogListener and the dismiss lambda clears it, so a non-null value makes each
     * further digit key call setNum instead of opening a second dialog.
     */
    private var numDialog: NumDialog? = null

    /**
     * The 'what' code of the self-reposting clock message; handleMessage, sendEmptyMessage and
     * removeMessages must all use this same value.
     */
    private var MSG_UPDATE_TIME = 0
    /**
     * The pattern has exactly one space, between the date part and the hour:minute part, which is
     * what the split in handleMessage relies on. The fixed locale keeps the output independent of
     * the device language.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    /**
     * Runs on the main looper, so the LiveData values written in handleMessage are set on the main
     * thread.
     */
    private val timeUpdateHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each matching message reformats the current time and posts the next tick. Messages
            // with any other 'what' are ignored and do not keep the loop going.
            if (MSG_UPDATE_TIME == msg.what) {
                val timeStr = timeFormat.format(System.currentTimeMillis())
                val splitStr = timeStr.split(" ")
                // Guards against a formatted string without the separator. With the pattern above
                // the split always gives two parts: index 0 is the date and index 1 is the time.
                if (splitStr.size >= 2) {
                    // If the utility parameters are not loaded yet, these safe calls write
                    // nothing, but the reschedule below still runs, so the clock fills in on a
                    // later tick.
                    utilityDataSource.param.value?.timeLocal?.value = splitStr[1]
                    utilityDataSource.param.value?.dataLocal?.value = splitStr[0]
                }
                // Reposting one second ahead keeps the loop alive until stopUpdateTime removes it.
                // With minute resolution, the displayed minute lags the real one by at most about
                // a second.
                sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 加载完成后才刷新所有LED状态
        if (progressAndPrompt.value?.first ?: 0 >= 100) {
            LEDHelper.setAllLedState(
                utilityDataSource, counterDataSource, contDataSource, triggerDataSource,
                outputDataSource, channelDataSource, sequenceDataSource
            ).apply()
        }
        // Restarts the clock loop each time the activity returns to the foreground; the first tick
        // fires immediately.
        startUpdateTime(timeUpdateHandler)
    }

    /**
     * Removing pending ticks before posting a new one keeps back-to-back resumes from starting two
     * parallel chains that would each repost every second.
     */
    private fun startUpdateTime(handler: Handler) {
        stopUpdateTime(handler)
        handler.sendEmptyMessage(MSG_UPDATE_TIME)
    }

    private fun stopUpdateTime(handler: Handler) {
        handler.removeMessages(MSG_UPDATE_TIME)
    }

    /**
     * Stops the clock loop while paused so the handler does not keep rewriting LiveData in the
     * background; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        stopUpdateTime(timeUpdateHandler)
    }

    /**
     * Closes the shared socket, beeper and battery helpers after the base teardown; they are
     * process-wide objects, not owned by one view.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 关闭socket连接
        SocketClient.close()
        BeeperHelper.close()
        BatteryHelper.close()
    }

    /**
     * Reloads the mapping before notifying the popup manager, so any mapping lookup the popups
     * make while switching language sees the new language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 语言切换时重新加载映射
        MappingHelper.reload()
        // 设置界面弹框切换语言
        PopupWindowManager.onLanguageChanged()
    }


    /**
     * Only ACTION_DOWN is checked, so a gesture is blocked or allowed as a whole at its start.
     * Returning true consumes the DOWN and the view tree never starts that gesture. Remote lock is
     * tested before touch-disable, so its message wins when both apply. The checks compare
     * strictly against true and false, so a null state (parameters not loaded) lets the touch
     * through with a normal beep.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            if (utilityDataSource.param.value?.remoteState?.value?.value == true) {
                BeeperHelper.warning(lifecycleScope)
                ToastUtil.showShort(R.string.msg_afg_utility_rmt_lock)
                return true
            }
            if (utilityDataSource.param.value?.touchState?.value?.value == false) {
                BeeperHelper.warning(lifecycleScope)
                ToastUtil.showShort(R.string.inf_touch_disable)
                return true
            }
            BeeperHelper.normal(lifecycleScope)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Acts on key release rather than press. The power key is checked before either lock, so the
     * shutdown dialog can always be reached. When remote or key lock is active, every key is
     * consumed here and only UTILITY has an effect. A key code missing from KeyHelper.keyMap gives
     * a null tuiKeyEnum, which falls to the else branch and then to the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val panelKey = PanelKeyHelper.getPanelKey(keyCode)
        val tuiKeyEnum = KeyHelper.keyMap.get(panelKey)
        LogUtil.d("onKeyUp, keyCode: $keyCode, panelKey: $panelKey, tuiKeyEnum: $tuiKeyEnum, event: $event")
        if (tuiKeyEnum == TUIKeyEnum.KEY_POWER) {
            PopupWindowManager.show(ShutDownDialog::class.java, true)
            return true
        }
        // Under remote lock, UTILITY restores local control. It re-enables touch, clears the key
        // lock and then clears the remote state, so once the remote flag drops, both local inputs
        // are already usable.
        if (utilityDataSource.param.value?.remoteState?.value?.value == true) {
            if (tuiKeyEnum == TUIKeyEnum.KEY_UTILITY) {
                val utilityParam = utilityDataSource.param.value?.param
                utilityParam?.updateTouchState(true)
                if (utilityParam != null)
                    utilityParam.updateKeyLockSwitch(false)
                utilityDataSource.param.value?.param?.remoteState?.setValue(false)
            } else {
                BeeperHelper.warning(lifecycleScope)
                ToastUtil.showShort(R.string.msg_afg_utility_rmt_lock)
            }
            return true
        }
        // Under key lock, UTILITY only releases the key lock and leaves touch state alone. The key
        // is consumed either way, so it does not also toggle the utility popup.
        if (utilityDataSource.param.value?.param?.kLockSwitch?.value == true) {
            if (tuiKeyEnum == TUIKeyEnum.KEY_UTILITY) {
                val utilityParam = utilityDataSource.param.value?.param
                if (utilityParam != null)
                    utilityParam.updateKeyLockSwitch(false)
            } else {
                BeeperHelper.warning(lifecycleScope)
                ToastUtil.showShort(R.string.msg_afg_utility_key_lock)
            }
            return true
        }
        when (tuiKeyEnum) {
            // Digit, sign and point keys build a value for the selected widget. They are accepted
            // only when that widget is editable, and the harmonic user-edit widget accepts only 0
            // and 1.
            TUIKeyEnum.KEY_0, TUIKeyEnum.KEY_1, TUIKeyEnum.KEY_2, TUIKeyEnum.KEY_3,
                TUIKeyEnum.KEY_4, TUIKeyEnum.KEY_5, TUIKeyEnum.KEY_6, TUIKeyEnum.KEY_7,
                TUIKeyEnum.KEY_8, TUIKeyEnum.KEY_9, TUIKeyEnum.KEY_PLUS_MINUS,
                TUIKeyEnum.KEY_POINT -> {
                    val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                    val wrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                    val selectedWidget =
                        wrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                    // The Widget_NONE fallback covers a missing channel wrapper. It takes this
                    // rejecting branch unless isEdit reports it as editable.
                    if (!selectedWidget.isEdit()) {
                        BeeperHelper.warning(lifecycleScope)
                        return true
                    }
                    // 谐波用户自定义只接受0和1
                    if (selectedWidget == TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT
                        && tuiKeyEnum != TUIKeyEnum.KEY_0 && tuiKeyEnum != TUIKeyEnum.KEY_1
                    ) {
                        BeeperHelper.warning(lifecycleScope)
                        return true
                    }
                    BeeperHelper.normal(lifecycleScope)

                    // 如果已有数字输入框，把新的值刷上去，否则弹新的对话框
                    val num = PanelKeyHelper.getNumberStr(tuiKeyEnum)
                    // The channel and widget are captured here, when the first digit opens the
                    // dialog. Its result is applied to them even if the selection changes while
                    // the dialog is open.
                    if (numDialog == null) {
                        if (selectedWidget == TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT) {
                            // The harmonic widget uses its own dialog variant. Both variants share
                            // the same listener shape and the same null-reset lambda, after which
                            // the next digit key opens a fresh dialog.
                            ViewUtil.showHarmNumDialog(num, object : NumDialogListener {
                                override fun resultNumValueListener(numValue: Pair<String, UnitFormat.SI>) {
                                    handleNumDialogCallbackResult(
                                        currentSelectChannel,
                                        selectedWidget,
                                        numValue
                                    )
                                }

                                override fun resultNumDialogListener(numDialog: NumDialog) {
                                    this@AbstractFgenActivity.numDialog = numDialog
                                }
                            }, {
                                this@AbstractFgenActivity.numDialog = null
                            })
                        } else {
                            ViewUtil.showNumDialog(num, object : NumDialogListener {
                                override fun resultNumValueListener(numValue: Pair<String, UnitFormat.SI>) {
                                    handleNumDialogCallbackResult(
                                        currentSelectChannel,
                                        selectedWidget,
                                        numValue
                                    )
                                }

                                override fun resultNumDialogListener(numDialog: NumDialog) {
                                    this@AbstractFgenActivity.numDialog = numDialog
                                }
                            }, {
                                this@AbstractFgenActivity.numDialog = null
                            })
                        }
                    } else {
                        // An open dialog receives the digit string; the widget it will write to
                        // stays the one captured when it opened.
                        numDialog?.setNum(num)
                    }
                }

            // LEFT goes to the counter's own navigation when the counter has menu focus. Otherwise
            // it moves within the number being edited while in digit-edit mode, or moves widget
            // focus backwards through the channel's navigable widgets. The arrow helper takes true
            // for LEFT, while handleKnobRotation below takes true for TURN_RIGHT; each helper
            // reads its own flag.
            TUIKeyEnum.KEY_LEFT -> {
                // 关于counter的操作
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    val wrapper = counterDataSource.param.value
                    wrapper?.onKnobRotateToLeft()
                    return true
                }
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val wrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget =
                    wrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 如果在可编辑的数字输入框，则处理编辑的输入框
                if (wrapper != null && wrapper.isInDigitEditMode(selectedWidget)) {
                    handleArrowKeyClick(
                        currentSelectChannel, selectedWidget, true,
                        contDataSource, modDataSource, sweepDataSource, burstDataSource,
                        sequenceDataSource, channelDataSource, outputDataSource, triggerDataSource
                    )
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    // Rebuilds the list of navigable widgets on every press, so focus movement
                    // follows whatever the current mode and tab expose.
                    val allWidgets = getAllWidgets(
                        currentSelectChannel,
                        contDataSource,
                        modDataSource,
                        sweepDataSource,
                        burstDataSource,
                        sequenceDataSource,
                        channelDataSource,
                        outputDataSource,
                        triggerDataSource,
                        utilityDataSource
                    )
                    wrapper?.onKnobRotateToLeft(allWidgets)
                }
            }

            // Mirror of KEY_LEFT: passes false to handleArrowKeyClick and moves focus forwards.
            TUIKeyEnum.KEY_RIGHT -> {
                // 关于counter的操作
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    val wrapper = counterDataSource.param.value
                    wrapper?.onKnobRotateToRight()
                    return true
                }
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val wrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget =
                    wrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 如果在可编辑的数字输入框，则处理编辑的输入框
                if (wrapper != null && wrapper.isInDigitEditMode(selectedWidget)) {
                    handleArrowKeyClick(
                        currentSelectChannel, selectedWidget, false,
                        contDataSource, modDataSource, sweepDataSource, burstDataSource,
                        sequenceDataSource, channelDataSource, outputDataSource,triggerDataSource
                    )
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    val allWidgets = getAllWidgets(
                        currentSelectChannel,
                        contDataSource,
                        modDataSource,
                        sweepDataSource,
                        burstDataSource,
                        sequenceDataSource,
                        channelDataSource,
                        outputDataSource,
                        triggerDataSource,
                        utilityDataSource
                    )
                    wrapper?.onKnobRotateToRight(allWidgets)
                }
            }

            // Beeps before branching, so every knob press sounds even if nothing handles it. On an
            // editable widget the press toggles edit mode. Otherwise handleKnobClick decides, and
            // a false result lets the key fall through to the default handling.
            TUIKeyEnum.KEY_KNOB_PRESS -> {
                BeeperHelper.normal(lifecycleScope)
                // 关于counter的操作
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    val counterParam = counterDataSource.param.value
                    val utilityParam = utilityDataSource.param.value
                    val displayParam = displayDataSource.param.value
                    val selectedWidget = counterParam?.selectedWidget?.value
                    onCounterKnobClick(
                        this@AbstractFgenActivity, selectedWidget,
                        counterParam, displayParam, utilityParam
                    )
                    return true
                }
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val wrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget =
                    wrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                if (selectedWidget.isEdit()) {
                    wrapper?.toggleEditMode()
                    // Read after toggleEditMode so updateEditMode gets the new state, which may be
                    // null if the wrapper is missing.
                    val inDigitEditMode = wrapper?.isInDigitEditMode?.value
                    updateEditMode(
                        currentSelectChannel,
                        selectedWidget,
                        inDigitEditMode,
                        contDataSource,
                        modDataSource,
                        sweepDataSource,
                        burstDataSource,
                        sequenceDataSource,
                        channelDataSource,
                        outputDataSource,
                        triggerDataSource
                    )
                    return true
                } else {
                    if (handleKnobClick(
                            this@AbstractFgenActivity,
                            currentSelectChannel, selectedWidget,
                            contDataSource, modDataSource, sweepDataSource, burstDataSource,
                            sequenceDataSource, channelDataSource, outputDataSource,
                            triggerDataSource, utilityDataSource, counterDataSource
                        )
                    ) {
                        return true
                    }
                }
            }
            // Unlike the arrow keys, knob rotation first checks that the selected widget is still
            // in the navigable list. If a mode or tab change has removed it, exitEditMode runs
            // before the digit-edit check, so a rotation never edits a widget that is no longer
            // shown.
            TUIKeyEnum.KEY_KNOB_TURN_LEFT -> {
                // Counter测频界面逻辑
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    val wrapper = counterDataSource.param.value
                    wrapper?.onKnobRotateToLeft()
                    return true
                }
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val wrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget =
                    wrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                val allWidgets = getAllWidgets(
                    currentSelectChannel,
                    contDataSource,
                    modDataSource,
                    sweepDataSource,
                    burstDataSource,
                    sequenceDataSource,
                    channelDataSource,
                    outputDataSource,
                    triggerDataSource,
                    utilityDataSource
                )
                if (!allWidgets.contains(selectedWidget)) {
                    wrapper?.exitEditMode()
                }
                // 如果在可编辑的数字输入框，则处理编辑的输入框
                if (wrapper != null && wrapper.isInDigitEditMode(selectedWidget)) {
                    // false means a left turn for this helper.
                    handleKnobRotation(
                        currentSelectChannel, selectedWidget, false,
                        contDataSource, modDataSource, sweepDataSource, burstDataSource,
                        sequenceDataSource, channelDataSource, outputDataSource, triggerDataSource
                    )
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    wrapper?.onKnobRotateToLeft(allWidgets)
                }
            }
            // Mirror of KEY_KNOB_TURN_LEFT, with true passed to handleKnobRotation and forward
            // focus movement.
            TUIKeyEnum.KEY_KNOB_TURN_RIGHT -> {
                // Counter测频界面逻辑
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    val wrapper = counterDataSource.param.value
                    wrapper?.onKnobRotateToRight()
                    return true
                }
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val wrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget =
                    wrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                val allWidgets = getAllWidgets(
                    currentSelectChannel,
                    contDataSource,
                    modDataSource,
                    sweepDataSource,
                    burstDataSource,
                    sequenceDataSource,
                    channelDataSource,
                    outputDataSource,
                    triggerDataSource,
                    utilityDataSource
                )
                if (!allWidgets.contains(selectedWidget)) {
                    wrapper?.exitEditMode()
                }
                // 如果在可编辑的数字输入框，则处理编辑的输入框
                if (wrapper != null && wrapper.isInDigitEditMode(selectedWidget)) {
                    handleKnobRotation(
                        currentSelectChannel, selectedWidget, true,
                        contDataSource, modDataSource, sweepDataSource, burstDataSource,
                        sequenceDataSource, channelDataSource, outputDataSource, triggerDataSource
                    )
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    wrapper?.onKnobRotateToRight(allWidgets)
                }
            }
            // A key that getWaveTypeEnum cannot map is ignored without a beep. After a wave
            // change, checkAndRestoreChannelFocus runs so the menu focus ends on a channel.
            TUIKeyEnum.KEY_SINE, TUIKeyEnum.KEY_PULSE, TUIKeyEnum.KEY_SQUARE,
                TUIKeyEnum.KEY_RAMP, TUIKeyEnum.KEY_ARB, TUIKeyEnum.KEY_NOISE -> {
                val waveTypeEnum =
                    getWaveTypeEnum(tuiKeyEnum)
                if (waveTypeEnum != null) {
                    BeeperHelper.normal(lifecycleScope)
                    onWaveTypeKeyClick(
                        waveTypeEnum,
                        contDataSource,
                        utilityDataSource,
                        channelDataSource
                    )
                    utilityDataSource.param.value?.checkAndRestoreChannelFocus()
                }
            }

            // Same pattern as the waveform keys, with the mode selection handled by
            // onModeTypeKeyClick.
            TUIKeyEnum.KEY_MOD, TUIKeyEnum.KEY_SWEEP, TUIKeyEnum.KEY_BURST, TUIKeyEnum.KEY_SEQ -> {
                val modeTypeEnum =
                    getModeTypeEnum(tuiKeyEnum)
                if (modeTypeEnum != null) {
                    BeeperHelper.normal(lifecycleScope)
                    onModeTypeKeyClick(modeTypeEnum, utilityDataSource, channelDataSource)
                    utilityDataSource.param.value?.checkAndRestoreChannelFocus()
                }
            }

            TUIKeyEnum.KEY_CH1 -> {
                BeeperHelper.normal(lifecycleScope)
                val utilityValue = utilityDataSource.param.value
                // Pressing the key of the channel that already has focus reselects that channel's
                // tab instead of switching channels.
                if (utilityValue?.menuFocus?.value == E_SERVICE_ID_CH1) {
                    channelDataSource.getParamWrapper(E_SERVICE_ID_CH1)?.selectChannelTab()
                } else {
                    // 通道在trackOnOrRevertCHs中时不切换
                    if (!channelDataSource.getTrackOnOrRevertCHs().contains(E_SERVICE_ID_CH1)) {
                        utilityDataSource.selectChannel(E_SERVICE_ID_CH1)
                    }
                }
            }

            TUIKeyEnum.KEY_CH2 -> {
                BeeperHelper.normal(lifecycleScope)
                // The second channel's service id is taken as the one after CH1's; the CH2 ON/OFF
                // branch uses the same derivation.
                val CH2ID = E_SERVICE_ID_CH1 + 1
                val utilityValue = utilityDataSource.param.value
                if (utilityValue?.menuFocus?.value == CH2ID) {
                    channelDataSource.getParamWrapper(CH2ID)?.selectChannelTab()
                } else {
                    // 通道在trackOnOrRevertCHs中时不切换
                    if (!channelDataSource.getTrackOnOrRevertCHs().contains(CH2ID)) {
                        utilityDataSource.selectChannel(CH2ID)
                    }
                }
            }

            // The utility parameter object passed along is null when the utility parameters are
            // not loaded.
            TUIKeyEnum.KEY_CH1_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                outputDataSource.getParamWrapper(E_SERVICE_ID_CH1)?.param?.toggleState(
                    utilityDataSource.param.value?.param
                )
            }

            TUIKeyEnum.KEY_CH2_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                val CH2ID = E_SERVICE_ID_CH1 + 1
                outputDataSource.getParamWrapper(CH2ID)?.param?.toggleState(
                    utilityDataSource.param.value?.param
                )
            }

            TUIKeyEnum.KEY_COUNTER_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                val counterParam = counterDataSource.param.value
                counterParam?.param?.toggleStateSwitch()
            }

            // Moving menu focus to the counter id is what makes the LEFT, RIGHT and knob branches
            // route to the counter.
            TUIKeyEnum.KEY_COUNTER -> {
                BeeperHelper.normal(lifecycleScope)
                val wrapper = utilityDataSource.param.value
                wrapper?.updateMenuFocus(E_SERVICE_ID_COUNTER)
            }

            TUIKeyEnum.KEY_UTILITY -> {
                BeeperHelper.normal(lifecycleScope)
                PopupWindowManager.toggleUtilityPop(UtilityPopupWindow::class.java)
            }

            // Toggles the store dialog, so a second press closes it.
            TUIKeyEnum.KEY_SAVE_RECALL -> {
                BeeperHelper.normal(lifecycleScope)
                PopupWindowManager.toggleStore(StoreDialog::class.java, false)
            }

            // The phaseSync save is issued only while phase sync is enabled, but focus is restored
            // either way.
            TUIKeyEnum.KEY_ALIGN -> {
                BeeperHelper.normal(lifecycleScope)

                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val contWrapper = contDataSource.getParamWrapper(currentSelectChannel)

                if (utilityDataSource.param.value?.isPhaseSyncEnable?.value == true) {
                    contWrapper?.param?.phaseSync?.save("")
                }

                utilityDataSource.param.value?.checkAndRestoreChannelFocus()
            }

            // Confirmation takes two presses: the first shows DefaultDialog, the second resets
            // only if defaults are enabled, and a disabled state leaves the dialog open. The
            // dialog is dismissed before the reset is written. No dialog opens while a preset is
            // loading.
            TUIKeyEnum.KEY_DEFAULT -> {
                BeeperHelper.normal(lifecycleScope)
                // 默认弹框已显示时，确认后恢复默认
                if (PopupWindowManager.isShowing(DefaultDialog::class.java)) {
                    val defaultArrowState =
                        utilityDataSource.param.value?.isDefaultEnable?.value == true
                    if (defaultArrowState) {
                        PopupWindowManager.dismiss(DefaultDialog::class.java)
                        // 恢复默认
                        memoryDataSource.param.value?.param?.resetConfig?.save("")
                    }
                } else {
                    // 预置加载中时不弹出默认弹框
                    if (!PopupWindowManager.isShowing(PresetLoading::class.java)) {
                        PopupWindowManager.show(
                            DefaultDialog::class.java, true,
                            false
                        )
                    }
                }
            }

            TUIKeyEnum.KEY_TRIGGER -> {
                BeeperHelper.normal(lifecycleScope)
                checkTrigImmediateAndSourceType(
                    utilityDataSource.getCurrentSelectChannel(),
                    triggerDataSource, sequenceDataSource, channelDataSource
                )
                utilityDataSource.param.value?.checkAndRestoreChannelFocus()
            }

            // This key still works while touch is disabled, because the touch lock only filters
            // touch events, so it is the way to turn touch back on from the panel.
            TUIKeyEnum.KEY_TOUCH_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                val utilityParam = utilityDataSource.param.value?.param
                if (utilityParam != null) {
                    utilityParam.toggleTouchState()
                }
            }

            TUIKeyEnum.KEY_HELP -> {
                BeeperHelper.normal(lifecycleScope)
                if (PopupWindowManager.isShowing(UserGuideDialog::class.java)) {
                    PopupWindowManager.dismiss(UserGuideDialog::class.java)
                } else {
                    PopupWindowManager.show(UserGuideDialog::class.java, true)
                }
            }

            // When channel copy is disabled, the key gives only a warning beep and no dialog.
            TUIKeyEnum.KEY_CH_COPY -> {
                val channelCopy =
                    utilityDataSource.param.value?.isChannelCopyEnable?.value ?: false
                if (channelCopy) {
                    BeeperHelper.normal(lifecycleScope)
                    if (PopupWindowManager.isShowing(ChannelCopyQiqiuDialog::class.java)) {
                        PopupWindowManager.dismiss(ChannelCopyQiqiuDialog::class.java)
                    } else {
                        PopupWindowManager.show(ChannelCopyQiqiuDialog::class.java, true)
                    }
                } else {
                    BeeperHelper.warning(lifecycleScope)
                }
            }

            // Each parameter key works in two steps: the first press selects its widget, and a
            // press while that widget is already selected toggles its paired form
            // (frequency/period, amplitude-offset/high-low). Tab ITEM3 blocks the jump, and from
            // ITEM2 the code first returns to ITEM1 and its content tab.
            TUIKeyEnum.KEY_FREQ_PERIOD, TUIKeyEnum.KEY_PHASE_DELAY,
            TUIKeyEnum.KEY_AMPL_HIGH, TUIKeyEnum.KEY_OFFSET_LOW -> {
                BeeperHelper.normal(lifecycleScope)
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val contWrapper = contDataSource.getParamWrapper(currentSelectChannel)
                val utilityWrapper = utilityDataSource.param.value
                val wrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget =
                    wrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                when (tuiKeyEnum) {
                    TUIKeyEnum.KEY_FREQ_PERIOD -> {
                        if (selectedWidget == TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT) {
                            if (contWrapper != null && utilityWrapper != null) {
                                contWrapper.param.toggleFreqAndPeriodType(utilityWrapper.param)
                            }
                        } else {
                            // The frequency widget is not selected in sweep or sequence mode, or
                            // while on the third tab.
                            if (wrapper?.param?.modeType?.value != TApiSysModeEnum.API_MODE_SWEEP.value1
                                && wrapper?.param?.modeType?.value != TApiSysModeEnum.API_MODE_SEQUENCE.value1
                                && wrapper?.currentTab?.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3
                            ) {
                                // 当前在第二个标签页时，先切回主标签页
                                if (wrapper?.currentTab?.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2) {
                                    wrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                                    wrapper.selectContTab()
                                }
                                wrapper?.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT)
                            }
                        }
                    }

                    // Phase/delay needs the channel, burst and cont wrappers all present. Sweep
                    // and sequence do nothing. In burst mode it toggles phase/delay only for the
                    // triggered burst type. Other modes select the phase widget if phase is
                    // available and the channel is not on the third tab.
                    TUIKeyEnum.KEY_PHASE_DELAY -> {
                        val burstMode = burstDataSource.getParamWrapper(currentSelectChannel)
                        if (wrapper != null && burstMode != null && contWrapper != null) {
                            if (wrapper.param?.modeType?.value == TApiSysModeEnum.API_MODE_SWEEP.value1 ||
                                wrapper.param?.modeType?.value == TApiSysModeEnum.API_MODE_SEQUENCE.value1
                            ) {
                                // 扫频和序列不支持phase/Delay切换
                            } else {
                                if (wrapper.param?.modeType?.value == TApiSysModeEnum.API_MODE_BURST.value1) {
                                    if (burstMode.param?.burstType?.value == TApiBurstTypeEnum.API_BURST_TRIG.value1)
                                        wrapper.toggleBurstPhaseAndDelay()
                                } else {
                                    if (wrapper.currentTab?.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                                        if (contWrapper.phase?.available?.value == true) {
                                            // 当前在第二个标签页时，先切回主标签页
                                            if (wrapper.currentTab?.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2) {
                                                wrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                                                wrapper.selectContTab()
                                            }
                                            wrapper.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT)
                                        }

                                    }
                                }
                            }
                        }
                    }

                    TUIKeyEnum.KEY_AMPL_HIGH -> {
                        if (selectedWidget == TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT) {
                            if (contWrapper != null && utilityWrapper != null) {
                                contWrapper.param.toggleAmplOffsetAndHighLowLevelType(
                                    utilityWrapper.param
                                )
                            }
                        } else {
                            if (wrapper?.currentTab?.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                                // 当前在第二个标签页且不是序列模式时，先切回主标签页
                                if (wrapper?.currentTab?.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2 && wrapper.param?.modeType?.value != TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
                                    wrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                                    wrapper.selectContTab()
                                }
                                wrapper?.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT)
                            }
                        }
                    }

                    TUIKeyEnum.KEY_OFFSET_LOW -> {
                        if (selectedWidget == TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT) {
                            if (contWrapper != null && utilityWrapper != null) {
                                // Calls the same toggle as KEY_AMPL_HIGH, so pressing either key
                                // on its own selected widget switches the shared amplitude/level
                                // representation.
                                contWrapper.param.toggleAmplOffsetAndHighLowLevelType(
                                    utilityWrapper.param
                                )
                            }
                        } else {
                            // Same tab rules as the amplitude key, including staying on the second
                            // tab in sequence mode.
                            if (wrapper?.currentTab?.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                                // 当前在第二个标签页且不是序列模式时，先切回主标签页
                                if (wrapper?.currentTab?.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2 && wrapper.param?.modeType?.value != TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
                                    wrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                                    wrapper.selectContTab()
                                }
                                wrapper?.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT)
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        // Every branch that did not return early, including the handled digit and channel keys,
        // ends here, so the default activity key handling still runs for those keys.
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Offers the dialog result to each mode's handler in a fixed order: cont, mod, sweep, burst,
     * sequence, then channel. A handler returns true when the widget belongs to it, and that ends
     * the chain. For a mod widget, the cont handler returns false, mod returns true, and the later
     * wrappers are never fetched. The channel handler is last and unconditional. The cont wrapper
     * is reused by mod and sequence, and the output wrapper by channel, so moving a handler
     * earlier may need its wrappers fetched earlier too.
     */
    private fun handleNumDialogCallbackResult(
        selectChannel: Int,
        selectedWidget: TUIWidgetTypeEnum,
        result: Pair<String, UnitFormat.SI>
    ) {
        val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
        if(onContNumDialogCallbackResult(selectedWidget, contParamWrapper, result)) return
        val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
        if (onModNumDialogCallbackResult(selectedWidget, modParamWrapper, contParamWrapper, result)) return
        val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
        if (onSweepNumDialogCallbackResult(selectedWidget, sweepParamWrapper, result)) return
        val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
        val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
        val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)
        if (onBurstNumDialogCallbackResult(selectedWidget, burstParamWrapper, triggerParamWrapper, outputParamWrapper, result)) return
        val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
        if (onSequenceNumDialogCallbackResult(selectedWidget, contParamWrapper, sequenceParamWrapper, result)) return
        val channelParamWrapper = channelDataSource.getParamWrapper(selectChannel)
        onChannelNumDialogCallbackResult(selectedWidget, outputParamWrapper, channelParamWrapper, result)
    }
}
