/*
 * Shows the startup screen in Compose and routes every front-panel key release to the instrument's
 * data sources, with a normal or warning beep as feedback. onKeyUp runs a fixed chain of guards
 * first: startup not finished, then power, then remote lock, then key lock. Only then does it
 * dispatch on the TUIKeyEnum mapped from the raw key code. Channel keys go through keyCHClick.
 * Digit keys open a numeric entry dialog, which is kept in numDialog while it is shown. Its result
 * is passed through handleNumDialogCallbackResult, which hands it to per-menu handlers in a fixed
 * order. The data sources and progressAndPrompt are shared by all of these paths and are not
 * declared in this class.
 */
package com.galbero.afg

import android.os.Bundle
import com.galbero.fgen.AbstractFgenActivity
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.lifecycleScope
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.cont.isNoise
import com.galbero.fgen.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.fgen.data.cont.toggleBurstPhaseAndDelay
import com.galbero.fgen.data.cont.toggleFreqAndPeriodType
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.output.setChanAllOnOffState
import com.galbero.fgen.data.output.toggleState
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.trigger.checkTrigImmediateAndSourceType
import com.galbero.fgen.data.utility.getRealChannelID
import com.galbero.fgen.data.utility.getStartupProcessState
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.data.utility.toggleTouchState
import com.galbero.fgen.data.utility.updateKeyLockSwitch
import com.galbero.fgen.data.utility.updateTouchState
import com.galbero.fgen.dialog.PresetLoading
import com.galbero.fgen.dialog.SeqApplyWaitLoading
import com.galbero.fgen.dialog.keyboard.NumDialog
import com.galbero.fgen.dialog.keyboard.NumDialogListener
import com.galbero.fgen.dialog.memory.DefaultDialog
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.dialog.startMenu.UserGuideDialog
import com.galbero.fgen.dialog.utility.UtilityPopupWindow
import com.galbero.fgen.dialog.waveform.ChannelCopyQiqiuDialog
import com.galbero.fgen.main.menu.content.burst.onBurstNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.cont.onContNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.mod.onModNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.seq.onSequenceNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.setting.onChannelNumDialogCallbackResult
import com.galbero.fgen.main.menu.content.sweep.onSweepNumDialogCallbackResult
import com.galbero.fgen.main.menu.counter.onCounterKnobClick
import com.galbero.fgen.main.menu.getAllWidgets
import com.galbero.fgen.main.menu.preview.onPreviewNumDialogCallbackResult
import com.galbero.fgen.main.theme.DolphinfishTheme
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getModeTypeEnum
import com.galbero.fgen.util.getWaveTypeEnum
import com.galbero.fgen.util.handleArrowKeyClick
import com.galbero.fgen.util.handleKnobClick
import com.galbero.fgen.util.handleKnobRotation
import com.galbero.fgen.util.isEdit
import com.galbero.fgen.util.onModeTypeKeyClick
import com.galbero.fgen.util.onWaveTypeKeyClick
import com.galbero.fgen.util.updateEditMode
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import com.galbero.view.format.UnitFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The annotation's argument names AbstractFgenActivity as the base class, while the declared
 * superclass is Hilt_MainActivity. The data sources and progressAndPrompt used throughout this
 * class are reached through that hierarchy; none of them is declared here.
 */
@AndroidEntryPoint(AbstractFgenActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * The numeric entry dialog that is currently shown, or null when none is. It is set only by
     * the dialog's resultNumDialogListener callback and cleared by the onDismiss lambda. While it
     * is non-null, further digit keys append to it through setNum instead of opening a second
     * dialog.
     */
    private var numDialog: NumDialog? = null

    //冻结back键
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //do nothing
    }

    /**
     * Builds the Compose content once. StartupContent is drawn inside DolphinfishTheme and reads
     * progressAndPrompt as observed state. StartInitialization is composed next to it, outside the
     * theme, and is given that same progressAndPrompt object together with every data source.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, before setContent and outside composition. The value handed to StartupContent
        // therefore stays the same across recompositions.
        val startupProcessState = getStartupProcessState()
        setContent {
            // observeAsState turns the LiveData into Compose state whose first value is the
            // LiveData's current value, which may be null. Each later emission recomposes
            // StartupContent.
            val state = progressAndPrompt.observeAsState()
            DolphinfishTheme {
                StartupContent(startupProcessState, state)
            }
            // Receives progressAndPrompt and fifteen data sources, from cont through battery, in
            // this positional order. Any change to the parameter list of StartInitialization must
            // keep this order.
            StartInitialization(
                progressAndPrompt,
                contDataSource,
                modDataSource,
                sweepDataSource,
                burstDataSource,
                sequenceDataSource,
                channelDataSource,
                outputDataSource,
                triggerDataSource,
                coupleDataSource,
                counterDataSource,
                memoryDataSource,
                mMemoryDataSource,
                utilityDataSource,
                displayDataSource,
                batteryDataSource,
            )
        }
    }

    /**
     * Every path returns true, so each key-up event is reported as consumed, including keys that
     * map to no TUIKeyEnum and keys with no case below. The guard order matters. Power is handled
     * before the locks, so shutdown stays reachable under any lock. No other key reaches the
     * dispatch while remote lock or key lock is on.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // 屏蔽启动页未加载完毕
        if (utilityDataSource.param.value?.isUIFinish?.value == false) {
            // Keys are dropped silently, with no beep, until isUIFinish is true. A null flag or a
            // null param does not block, because only an explicit false matches.
            return true
        }
        // The raw Android keyCode is translated to a panel key, then looked up in
        // KeyHelper.keyMap. An unmapped key gives a null tuiKeyEnum, which falls through to the
        // empty else branch.
        val panelKey = PanelKeyHelper.getPanelKey(keyCode)
        val tuiKeyEnum = KeyHelper.keyMap[panelKey]
        LogUtil.TimberWrapper.d("Main 8 onKeyUp, keyCode: $keyCode, panelKey: $panelKey, tuiKeyEnum: $tuiKeyEnum, event: $event")
        // 开关机单独屏蔽
        if (tuiKeyEnum == TUIKeyEnum.KEY_POWER) {
            // Checked before both lock guards, so the shutdown dialog opens even under remote lock
            // or key lock.
            PopupWindowManager.show(ShutDownDialog::class.java, true)
            return true
        }
        // 远程控制锁定
        if (utilityDataSource.param.value?.remoteState?.value?.value == true) {
            // Under remote lock only the Utility key is accepted, and it releases more than the
            // remote state: touch is turned back on and the key lock is cleared too. The Utility
            // popup is not opened on this press, because the branch returns before the dispatch.
            if (tuiKeyEnum == TUIKeyEnum.KEY_UTILITY) {
                utilityDataSource.param.value?.param?.let { it.updateTouchState(true) }
                utilityDataSource.param.value?.param?.let { it.updateKeyLockSwitch(false) }
                utilityDataSource.param.value?.param?.remoteState?.setValue(false)
            } else {
                // Every other key gets the warning beep and a forced short toast with the
                // remote-lock message.
                BeeperHelper.warning(lifecycleScope)
                ToastUtil.showShort(R.string.msg_afg_utility_rmt_lock, force = true)
            }
            return true
        }
        // 锁定
        if (utilityDataSource.param.value?.param?.kLockSwitch?.value == true) {
            // Reached only when remote lock is off. Here Utility clears the key lock but leaves
            // the touch state unchanged. As with remote lock, that same press does not open the
            // Utility popup.
            if (tuiKeyEnum == TUIKeyEnum.KEY_UTILITY) {
                utilityDataSource.param.value?.param?.let { it.updateKeyLockSwitch(false) }
            } else {
                BeeperHelper.warning(lifecycleScope)
                ToastUtil.showShort(R.string.msg_afg_utility_key_lock, force = true)
            }
            return true
        }
        when (tuiKeyEnum) {
            // left
            TUIKeyEnum.KEY_LEFT -> {
                // With the counter holding menu focus, the left arrow drives the counter's own
                // selection. The channel availability check below is skipped on this path.
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    counterDataSource.param.value?.onKnobRotateToLeft()
                    return true
                }
                // Channel path: resolve the selected channel, its channel param wrapper and the
                // selected widget. The widget defaults to Widget_NONE when the wrapper or its
                // value is null.
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 检查当前通道（AFG）是否有波形能力
                if (paramWrapper?.isChannelAvailable?.value?.isAvailable() == false) {
                    // 通道没有波形能力，不处理
                    BeeperHelper.warning(lifecycleScope)
                    // Only an explicit false from isAvailable blocks. With a null wrapper the
                    // check passes, and the later calls on paramWrapper do nothing through their
                    // safe calls.
                    return true
                }
                // In digit edit mode the arrow works inside the value being edited, and
                // handleArrowKeyClick receives true for the left key. No beep is played by this
                // method on this path.
                if (paramWrapper?.isInDigitEditMode(selectedWidget) == true) {
                    handleArrowKeyClick(
                        currentSelectChannel, selectedWidget, true,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource
                    )
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    // Outside edit mode the arrow moves the cursor through the widgets that
                    // getAllWidgets returns for this channel. That list is rebuilt on every press,
                    // so it follows the current mode and menu state.
                    val allWidgets = getAllWidgets(currentSelectChannel,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource, utilityDataSource)
                    paramWrapper?.onKnobRotateToLeft(allWidgets)
                }
                return true
            }

            // right
            TUIKeyEnum.KEY_RIGHT -> {
                // Same steps as the left arrow: counter focus first, then availability, then
                // either digit editing, with false passed to handleArrowKeyClick, or cursor
                // movement to the right.
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    counterDataSource.param.value?.onKnobRotateToRight()
                    return true
                }

                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 检查当前通道（AFG）是否有波形能力
                if (paramWrapper?.isChannelAvailable?.value?.isAvailable() == false) {
                    // 通道没有波形能力，不处理
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                if (paramWrapper?.isInDigitEditMode(selectedWidget) == true) {
                    handleArrowKeyClick(
                        currentSelectChannel, selectedWidget, false,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource
                    )
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    val allWidgets = getAllWidgets(currentSelectChannel,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource, utilityDataSource)
                    paramWrapper?.onKnobRotateToRight(allWidgets)
                }
                return true
            }

            // knob turn left
            TUIKeyEnum.KEY_KNOB_TURN_LEFT -> {
                // Knob turns follow the arrow flow with one extra step. The widget list is built
                // before the edit-mode test, and edit mode is left when the selected widget is
                // missing from that list.
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    counterDataSource.param.value?.onKnobRotateToLeft()
                    return true
                }

                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 检查当前通道（AFG）是否有波形能力
                if (paramWrapper?.isChannelAvailable?.value?.isAvailable() == false) {
                    // 通道没有波形能力，不处理
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }

                val allWidgets = getAllWidgets(currentSelectChannel,
                    contDataSource, modDataSource, sweepDataSource,
                    burstDataSource, sequenceDataSource, channelDataSource,
                    outputDataSource, triggerDataSource, utilityDataSource)
                // Exits edit mode when the selected widget is absent from the current list. The
                // test below still uses the selectedWidget value read before this call.
                if (!allWidgets.contains(selectedWidget)) {
                    paramWrapper?.exitEditMode()
                }
                if (paramWrapper?.isInDigitEditMode(selectedWidget) == true) {
                    // A left knob turn passes false to handleKnobRotation, whereas the left arrow
                    // passes true to handleArrowKeyClick. Each helper interprets its own flag.
                    handleKnobRotation(
                        currentSelectChannel, selectedWidget, false,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource)
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    paramWrapper?.onKnobRotateToLeft(allWidgets)
                }
                return true
            }

            // knob turn right
            TUIKeyEnum.KEY_KNOB_TURN_RIGHT -> {
                // Same steps as the left knob turn. The differences are true passed to
                // handleKnobRotation and onKnobRotateToRight for cursor movement.
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    BeeperHelper.normal(lifecycleScope)
                    counterDataSource.param.value?.onKnobRotateToRight()
                    return true
                }

                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val selectedWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 检查当前通道（AFG）是否有波形能力
                if (paramWrapper?.isChannelAvailable?.value?.isAvailable() == false) {
                    // 通道没有波形能力，不处理
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                val allWidgets = getAllWidgets(currentSelectChannel,
                    contDataSource, modDataSource, sweepDataSource,
                    burstDataSource, sequenceDataSource, channelDataSource,
                    outputDataSource, triggerDataSource, utilityDataSource)
                if (!allWidgets.contains(selectedWidget)) {
                    paramWrapper?.exitEditMode()
                }
                if (paramWrapper?.isInDigitEditMode(selectedWidget) == true) {
                    handleKnobRotation(
                        currentSelectChannel, selectedWidget, true,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource)
                } else {
                    BeeperHelper.normal(lifecycleScope)
                    paramWrapper?.onKnobRotateToRight(allWidgets)
                }
                return true
            }

            // knob press
            TUIKeyEnum.KEY_KNOB_PRESS -> {
                // The normal beep plays before any check. A press on an unavailable channel
                // therefore gives the normal beep followed by the warning beep.
                BeeperHelper.normal(lifecycleScope)

                // With counter focus, the press goes to onCounterKnobClick with the counter's
                // selected widget and the counter, display and utility params. Any of these values
                // may be null.
                if (utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER) {
                    onCounterKnobClick(
                        this,
                        counterDataSource.param.value?.selectedWidget?.value,
                        counterDataSource.param.value,
                        displayDataSource.param.value,
                        utilityDataSource.param.value
                    )
                    return true
                }

                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                var selectedWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 检查当前通道（AFG）是否有波形能力
                if (paramWrapper?.isChannelAvailable?.value?.isAvailable() == false) {
                    // 通道没有波形能力，不处理
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                //当左右切换呼出预览框时，光标在title区域的时候，呼出编号框扭动旋钮以后，进行编号框调整
                val isTitleSelect =
                    paramWrapper?.isSelectTitle1(selectedWidget) == true || paramWrapper?.isSelectTitle2(
                        selectedWidget
                    ) == true
                // A selected title counts as editable only while isPreViewEditAvailable is true.
                // For a title whose isEdit() is false, the branch below depends on that flag
                // alone.
                val isReturnRecorveryTitle =
                    isTitleSelect && utilityDataSource.param.value?.isPreViewEditAvailable?.value == true
                // Non-editable widgets get handleKnobClick, which is the only handler here that
                // also receives the counter data source. Editable widgets, and titles in preview
                // edit, take the toggle branch.
                if (!selectedWidget.isEdit() && !isReturnRecorveryTitle) {
                    handleKnobClick(
                        this, currentSelectChannel, selectedWidget,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource, utilityDataSource, counterDataSource
                    )
                } else {
                    // Edit mode is toggled before updateEditMode runs. That way the helper
                    // receives the new isInDigitEditMode value, not the one that held when the
                    // knob was pressed.
                    paramWrapper?.toggleEditMode()
                    updateEditMode(currentSelectChannel, selectedWidget, paramWrapper?.isInDigitEditMode?.value,
                        contDataSource, modDataSource, sweepDataSource,
                        burstDataSource, sequenceDataSource, channelDataSource,
                        outputDataSource, triggerDataSource)
                }
                return true
            }

            // function wave type keys
            TUIKeyEnum.KEY_SINE, TUIKeyEnum.KEY_PULSE, TUIKeyEnum.KEY_SQUARE,
            TUIKeyEnum.KEY_RAMP, TUIKeyEnum.KEY_ARB, TUIKeyEnum.KEY_NOISE -> {
                // Wave keys are refused with the warning beep in two cases: when the channel is
                // explicitly unavailable, or when its modeType equals the sequence mode value. A
                // null modeType is not treated as sequence mode.
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                // 检查当前通道（AFG）是否有波形能力
                val channelAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                val modeType = paramWrapper?.param?.modeType?.value
                // 顺序模式下不响应波形按键
                val isSequenceType = modeType != null && modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1
                if (channelAvailable == false || isSequenceType) {
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }

                // If getWaveTypeEnum returns null for the key, nothing happens, not even a beep.
                // After a wave change, checkAndRestoreChannelFocus runs on the utility param.
                getWaveTypeEnum(tuiKeyEnum)?.let {
                    BeeperHelper.normal(lifecycleScope)
                    onWaveTypeKeyClick(it, contDataSource, utilityDataSource, channelDataSource)
                    utilityDataSource.param.value?.checkAndRestoreChannelFocus()
                }

                return true
            }

            // function modulation type keys
            TUIKeyEnum.KEY_MOD, TUIKeyEnum.KEY_SWEEP, TUIKeyEnum.KEY_BURST, TUIKeyEnum.KEY_SEQ -> {
                // Mode keys share the availability check but, unlike wave keys, are accepted while
                // the channel is in sequence mode.
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                // 检查当前通道（AFG）是否有波形能力
                if (paramWrapper?.isChannelAvailable?.value?.isAvailable() == false) {
                    // 通道没有波形能力，不处理
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                // A key that getModeTypeEnum does not map is ignored without a beep. Otherwise the
                // mode change is followed by a focus restore, as with wave keys.
                getModeTypeEnum(tuiKeyEnum)?.let {
                    BeeperHelper.normal(lifecycleScope)
                    onModeTypeKeyClick(it, utilityDataSource, channelDataSource)
                    utilityDataSource.param.value?.checkAndRestoreChannelFocus()
                }
                return true
            }
            //通道选择
            // CH1
            TUIKeyEnum.KEY_CH1 -> {
                // Channel keys map to consecutive ids starting at E_SERVICE_ID_CH1. KEY_CH1 passes
                // E_SERVICE_ID_CH1, KEY_CH3 passes E_SERVICE_ID_CH1 + 2, and so on up to
                // E_SERVICE_ID_CH1 + 7 for KEY_CH8.
                keyCHClick(E_SERVICE_ID_CH1)
                return true
            }

            // CH2
            TUIKeyEnum.KEY_CH2 -> {
                keyCHClick(E_SERVICE_ID_CH1 + 1)
                return true
            }

            // CH3
            TUIKeyEnum.KEY_CH3 -> {
                keyCHClick(E_SERVICE_ID_CH1 + 2)
                return true
            }

            // CH4
            TUIKeyEnum.KEY_CH4 -> {
                keyCHClick(E_SERVICE_ID_CH1 + 3)
                return true
            }

            // CH5
            TUIKeyEnum.KEY_CH5 -> {
                keyCHClick(E_SERVICE_ID_CH1 + 4)
                return true
            }

            // CH6
            TUIKeyEnum.KEY_CH6 -> {
                keyCHClick(E_SERVICE_ID_CH1 + 5)
                return true
            }

            // CH7
            TUIKeyEnum.KEY_CH7 -> {
                keyCHClick(E_SERVICE_ID_CH1 + 6)
                return true
            }

            // CH8
            TUIKeyEnum.KEY_CH8 -> {
                keyCHClick(E_SERVICE_ID_CH1 + 7)
                return true
            }
            //输出控制
            // CH1 on off
            TUIKeyEnum.KEY_CH1_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                // The panel channel is mapped through getRealChannelID. When the utility param is
                // null, the unmapped E_SERVICE_ID_CH1 is used instead.
                val currentSelectChannel = utilityDataSource.param.value?.getRealChannelID(E_SERVICE_ID_CH1)
                    ?: E_SERVICE_ID_CH1
                // On a two-channel unit, the utility param is passed to toggleState only when the
                // channel is available. For a false or null availability, toggleState() runs with
                // no argument. On any other unit the utility param is always passed.
                if (utilityDataSource.isTwoChannel()) {
                    val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                    val channelAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                    if (channelAvailable == true) {
                        outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                            it.toggleState(utilityDataSource.param.value?.param)
                        }
                    } else {
                        outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                            it.toggleState()
                        }
                    }
                } else {
                    outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                        it.toggleState(utilityDataSource.param.value?.param)
                    }
                }
                return true
            }

            // CH2 on off
            TUIKeyEnum.KEY_CH2_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                // Same as CH1 on/off, with E_SERVICE_ID_CH1 + 1 as the panel id and as its
                // fallback.
                val currentSelectChannel =
                    utilityDataSource.param.value?.getRealChannelID(E_SERVICE_ID_CH1 + 1)
                        ?: (E_SERVICE_ID_CH1 + 1)
                if (utilityDataSource.isTwoChannel()) {
                    val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                    val channelAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                    if (channelAvailable == true) {
                        outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                            it.toggleState(utilityDataSource.param.value?.param)
                        }
                    } else {
                        outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                            it.toggleState()
                        }
                    }
                } else {
                    outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                        it.toggleState(utilityDataSource.param.value?.param)
                    }
                }
                return true
            }

            // CH3 on off
            TUIKeyEnum.KEY_CH3_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                // CH3 and CH4 have no two-channel branch and always pass the utility param to
                // toggleState. Each falls back to its own unmapped id.
                val currentSelectChannel = utilityDataSource.param.value?.getRealChannelID(E_SERVICE_ID_CH1 + 2)
                    ?: (E_SERVICE_ID_CH1 + 2)
                outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                    it.toggleState(utilityDataSource.param.value?.param)
                }
                return true
            }

            // CH4 on off
            TUIKeyEnum.KEY_CH4_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                val currentSelectChannel = utilityDataSource.param.value?.getRealChannelID(E_SERVICE_ID_CH1 + 3)
                    ?: (E_SERVICE_ID_CH1 + 3)
                outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                    it.toggleState(utilityDataSource.param.value?.param)
                }
                return true
            }
            //频率计控制和功能选择

            // counter on off
            TUIKeyEnum.KEY_COUNTER_ON_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                // Toggles only the counter's on/off switch. Menu focus stays where it is.
                counterDataSource.param.value?.param?.toggleStateSwitch()
                return true
            }

            // counter
            TUIKeyEnum.KEY_COUNTER -> {
                BeeperHelper.normal(lifecycleScope)
                // Moves menu focus to the counter. The arrow, knob-turn and knob-press branches
                // test this focus before anything else.
                utilityDataSource.param.value?.updateMenuFocus(E_SERVICE_ID_COUNTER)
                return true
            }

            // utility
            TUIKeyEnum.KEY_UTILITY -> {
                BeeperHelper.normal(lifecycleScope)
                // Opens or closes UtilityPopupWindow on each press. This is reached only when
                // neither lock is on.
                PopupWindowManager.toggleUtilityPop(UtilityPopupWindow::class.java)
                return true
            }

            // save recall
            TUIKeyEnum.KEY_SAVE_RECALL -> {
                BeeperHelper.normal(lifecycleScope)
                PopupWindowManager.toggleStore(StoreDialog::class.java, false)
                return true
            }

            // align
            TUIKeyEnum.KEY_ALIGN -> {
                BeeperHelper.normal(lifecycleScope)
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = contDataSource.getParamWrapper(currentSelectChannel)
                // phaseSync of the current channel is written only while phase sync is enabled.
                // checkAndRestoreChannelFocus runs in both cases.
                if (utilityDataSource.param.value?.isPhaseSyncEnable?.value == true) {
                    paramWrapper?.param?.phaseSync?.save("")
                }
                utilityDataSource.param.value?.checkAndRestoreChannelFocus()
                return true
            }

            // default
            TUIKeyEnum.KEY_DEFAULT -> {
                BeeperHelper.normal(lifecycleScope)
                // Default is a two-press action. The first press opens DefaultDialog. A second
                // press while it is shown dismisses it and saves resetConfig, but only if
                // isDefaultEnable is true; otherwise that press only beeps.
                if (PopupWindowManager.isShowing(DefaultDialog::class.java)) {
                    if (utilityDataSource.param.value?.isDefaultEnable?.value == true) {
                        PopupWindowManager.dismiss(DefaultDialog::class.java)
                        memoryDataSource.param.value?.param?.resetConfig?.save("")
                    }
                } else if (!PopupWindowManager.isShowing(PresetLoading::class.java)) {
                    PopupWindowManager.show(DefaultDialog::class.java, true, false)
                }
                return true
            }
            //触发选择

            // trigger
            TUIKeyEnum.KEY_TRIGGER -> {
                BeeperHelper.normal(lifecycleScope)
                // Works on the currently selected channel with its trigger, sequence and channel
                // data. Focus is restored afterwards, as with the wave and mode keys.
                checkTrigImmediateAndSourceType(
                    utilityDataSource.getCurrentSelectChannel(),
                    triggerDataSource,
                    sequenceDataSource,
                    channelDataSource
                )
                utilityDataSource.param.value?.checkAndRestoreChannelFocus()
                return true
            }

            // touch off
            TUIKeyEnum.KEY_TOUCH_OFF -> {
                BeeperHelper.normal(lifecycleScope)
                // Flips the touch-enable state on the utility param. This is the same state that
                // releasing a remote lock forces on.
                utilityDataSource.param.value?.param?.let { it.toggleTouchState() }
                return true
            }
            //帮助

            // help
            TUIKeyEnum.KEY_HELP -> {
                BeeperHelper.normal(lifecycleScope)
                // Help toggles UserGuideDialog: it dismisses the dialog if it is showing,
                // otherwise it shows it.
                if (PopupWindowManager.isShowing(UserGuideDialog::class.java)) {
                    PopupWindowManager.dismiss(UserGuideDialog::class.java)
                } else {
                    PopupWindowManager.show(UserGuideDialog::class.java, true)
                }
                return true
            }

            //通道复制
            TUIKeyEnum.KEY_CH_COPY -> {
                // Channel copy is allowed only when isChannelCopyEnable is explicitly true. A null
                // value counts as false and gets the warning beep.
                val isSupportCopy = utilityDataSource.param.value?.isChannelCopyEnable?.value ?: false
                if (isSupportCopy) {
                    BeeperHelper.normal(lifecycleScope)
                    if (PopupWindowManager.isShowing(ChannelCopyQiqiuDialog::class.java)) {
                        PopupWindowManager.dismiss(ChannelCopyQiqiuDialog::class.java)
                    } else {
                        PopupWindowManager.show(ChannelCopyQiqiuDialog::class.java, true)
                    }
                } else {
                    BeeperHelper.warning(lifecycleScope)
                }
                return true
            }
            //全部通道开关
            TUIKeyEnum.KEY_CH_ALL_ON_OFF -> {
                // 切换期间显示等待加载框
                lifecycleScope.launch {
                    // Runs in a coroutine on lifecycleScope, so onKeyUp returns before the outputs
                    // change. The steps are: show SeqApplyWaitLoading, suspend 100 ms so the main
                    // thread can draw it, switch all outputs, beep, keep the dialog up for a
                    // further second, then dismiss it.
                    PopupWindowManager.show(SeqApplyWaitLoading::class.java, true)
                    delay(100)
                    setChanAllOnOffState(utilityDataSource, outputDataSource, channelDataSource, sequenceDataSource)
                    BeeperHelper.normal(lifecycleScope)
                    delay(1000)
                    PopupWindowManager.dismiss(SeqApplyWaitLoading::class.java)
                }
                return true
            }

            // 0 1 2 3 4 5 6 7 8 9 . +/-
            TUIKeyEnum.KEY_0, TUIKeyEnum.KEY_1, TUIKeyEnum.KEY_2, TUIKeyEnum.KEY_3,
            TUIKeyEnum.KEY_4, TUIKeyEnum.KEY_5, TUIKeyEnum.KEY_6, TUIKeyEnum.KEY_7,
            TUIKeyEnum.KEY_8, TUIKeyEnum.KEY_9, TUIKeyEnum.KEY_POINT, TUIKeyEnum.KEY_PLUS_MINUS -> {
                // Digit, point and sign keys open or feed the numeric entry dialog for the
                // selected widget of the current channel.
                val selectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(selectChannel)
                val selectedWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 检查当前通道（AFG）是否有波形能力
                if (paramWrapper?.isChannelAvailable?.value?.isAvailable() == false) {
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                //当左右切换呼出预览框时，光标在title区域的时候，呼出编号框扭动旋钮以后，进行编号框调整
                val isTitle1Select = paramWrapper?.isSelectTitle1(selectedWidget) == true
                var isTitle2Select = paramWrapper?.isSelectTitle2(selectedWidget) == true
                val isReturnTitle1 = utilityDataSource.param.value?.isPreViewEditAvailable?.value == true
                val isReturnTitle2 = utilityDataSource.param.value?.isPreViewEditAvailable?.value == true
                // True when either title is selected while isPreViewEditAvailable is true. Since
                // && binds tighter than ||, this reads as (title1 and flag) or (title2 and flag).
                val isReturnRecorveryTitle = isTitle1Select && isReturnTitle1 || (isTitle2Select && isReturnTitle2)
                // Any other non-editable widget refuses the key with the warning beep, and no
                // dialog opens.
                if (!selectedWidget.isEdit() && !isReturnRecorveryTitle) {
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                // The harmonic user-edit widget accepts only 0 and 1. For example, KEY_5 or
                // KEY_POINT on that widget gives the warning beep and opens no dialog.
                if (selectedWidget == TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT) {
                    if (tuiKeyEnum != TUIKeyEnum.KEY_0 && tuiKeyEnum != TUIKeyEnum.KEY_1) {
                        BeeperHelper.warning(lifecycleScope)
                        return true
                    }
                }
                BeeperHelper.normal(lifecycleScope)
                // The text for the pressed key. It either starts a new dialog or is appended to
                // the open one.
                val numberStr = PanelKeyHelper.getNumberStr(tuiKeyEnum)
                // 更新或创建新的 num 弹窗
                if (numDialog == null) {
                    // The listener captures selectChannel and selectedWidget as they are when the
                    // dialog is created. Later keys only call setNum, so the result is applied to
                    // that channel and widget even if the selection changes meanwhile.
                    val listener = object : NumDialogListener {
                        override fun resultNumValueListener(numValue: Pair<String, UnitFormat.SI>) {
                            handleNumDialogCallbackResult(selectChannel, selectedWidget, numValue)
                        }

                        // Stores the dialog once it exists, so following digit keys reach it
                        // through setNum.
                        override fun resultNumDialogListener(numDialog: NumDialog) {
                            this@MainActivity.numDialog = numDialog
                        }
                    }
                    // Clearing the field on dismiss makes the next digit key open a fresh dialog
                    // with its own captured channel and widget.
                    val onDismiss = { this@MainActivity.numDialog = null }
                    // The harmonic widget gets its own dialog variant. Every other editable widget
                    // uses the general numeric dialog.
                    if (selectedWidget == TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT) {
                        ViewUtil.showHarmNumDialog(numberStr, listener, onDismiss)
                    } else {
                        ViewUtil.showNumDialog(numberStr, listener, onDismiss)
                    }
                } else {
                    // A dialog is already shown, so the key's text is appended to it.
                    numDialog?.setNum(numberStr)
                }
                return true
            }

            // freq/period
            TUIKeyEnum.KEY_FREQ_PERIOD -> {
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val channelAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                val contParamWrapper = contDataSource.getParamWrapper(currentSelectChannel)
                val isDC = contParamWrapper?.param?.isDC()
                val isNoise = contParamWrapper?.param?.isNoise()
                // Refused when the channel is explicitly unavailable, or when the waveform is DC
                // or noise.
                if (channelAvailable == false || isDC == true || isNoise == true) {
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                BeeperHelper.normal(lifecycleScope)
                val utilityParam = utilityDataSource.param.value
                val currentWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // Two-press pattern. The first press moves the cursor to the frequency field; a
                // press while it is already there toggles frequency/period through
                // toggleFreqAndPeriodType. Example: cursor on amplitude in tab 2 leads to tab 1,
                // then the frequency field; the next press toggles the type.
                if (currentWidget == TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT) {
                    // Needs both the cont wrapper and the utility param, or the press ends with
                    // just the beep.
                    if (contParamWrapper != null && utilityParam != null) {
                        contParamWrapper.param.toggleFreqAndPeriodType(utilityParam.param)
                    }
                } else if (paramWrapper != null) {
                    //扫频/顺序模式及Tab3下不切换
                    if (paramWrapper.param.modeType.value != TApiSysModeEnum.API_MODE_SWEEP.value1
                        && paramWrapper.param.modeType.value != TApiSysModeEnum.API_MODE_SEQUENCE.value1
                        && paramWrapper.currentTab.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3
                    ) {
                        // From tab 2, the tab 1 item is selected and selectContTab is called
                        // before the frequency field is selected. In sweep mode, in sequence mode,
                        // or in tab 3, the cursor does not move.
                        if (paramWrapper.currentTab.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2) {
                            paramWrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                            paramWrapper.selectContTab()
                        }
                        paramWrapper.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT)
                    }
                }
                return true
            }

            // phase/delay
            TUIKeyEnum.KEY_PHASE_DELAY -> {
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val channelAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                val contParamWrapper = contDataSource.getParamWrapper(currentSelectChannel)
                val isDC = contParamWrapper?.param?.isDC()
                val isNoise = contParamWrapper?.param?.isNoise()
                if (channelAvailable == false || isDC == true || isNoise == true) {
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                BeeperHelper.normal(lifecycleScope)

                // After the beep, a missing channel, burst or cont wrapper ends the press with no
                // further action.
                val burstParamWrapper = burstDataSource.getParamWrapper(currentSelectChannel)
                if (paramWrapper == null || burstParamWrapper == null || contParamWrapper == null) {
                    return true
                }
                // Sweep and sequence modes ignore the key, though the normal beep has already
                // played.
                if (paramWrapper.param?.modeType?.value == TApiSysModeEnum.API_MODE_SWEEP.value1 || paramWrapper.param?.modeType?.value == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
                    return true
                }

                val modulationParamWrapper = modDataSource.getParamWrapper(currentSelectChannel)
                // isPwm holds only in modulation mode with PWM as the modulation type.
                // isNoisePhase then means the cont phase field is available and PWM is not active.
                val isPwm =
                    paramWrapper.param?.modeType?.value == TApiSysModeEnum.API_MODE_MOD.value1 && modulationParamWrapper?.param?.modType?.value == TApiModTypeEnum.API_MOD_PWM.value1
                val isNoisePhase = contParamWrapper.phase?.available?.value == true && !isPwm
                val isBurstMode = paramWrapper.param?.modeType?.value == TApiSysModeEnum.API_MODE_BURST.value1

                // Outside burst mode, with a usable phase field, the cursor moves to the phase
                // field, going from tab 2 to tab 1 first; tab 3 is left alone. In every other
                // case, burst phase/delay is toggled only when the burst type is the triggered
                // type; any other burst type gets just the beep.
                if (!isBurstMode && isNoisePhase) {
                    if (paramWrapper.currentTab?.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                        if (contParamWrapper.phase?.available?.value == true) {
                            if (paramWrapper.currentTab?.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2) {
                                paramWrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                                paramWrapper.selectContTab()
                            }
                            paramWrapper.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT)
                        }
                    }
                } else {
                    if (burstParamWrapper.param?.burstType?.value == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                        paramWrapper.toggleBurstPhaseAndDelay()
                    }
                }
                return true
            }

            // ampl/high
            TUIKeyEnum.KEY_AMPL_HIGH -> {
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val channelAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                //输出参数
                val outputParamWrapper = outputDataSource.getParamWrapper(currentSelectChannel)
                // Defaults to false when the output param is missing. It decides which amplitude
                // widget the key targets.
                val diffSwitch = outputParamWrapper?.param?.diffSwitch?.value ?: false
                //挡位参数
                val contParamWrapper = contDataSource.getParamWrapper(currentSelectChannel)
                val isDC = contParamWrapper?.param?.isDC()
                // Unlike freq/period, noise is accepted here. Only unavailability and DC are
                // refused.
                if (channelAvailable == false || isDC == true) {
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                BeeperHelper.normal(lifecycleScope)

                val utilityParam = utilityDataSource.param.value
                val currentWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 当前光标在 幅值/高电平 编辑框时，切换 幅值/高电平<-->偏移/低电平
                val changeWidget = if (diffSwitch) { TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH} else { TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT}
                // Example: diffSwitch is false and the cursor is on WIDGET_CONT_AMPL_EDIT, so the
                // amplitude/offset versus high/low representation is toggled. With the cursor
                // elsewhere, it moves to WIDGET_CONT_AMPL_EDIT instead.
                if (currentWidget == changeWidget) {
                    // DG6000 非单路输出时不切换，直接退出
                    if (utilityDataSource.isDG6000() && utilityDataSource.param.value?.param?.let { !it.isSingleOutput() } == true) return true
                    // The toggle runs only for a non-DC waveform and needs both the cont wrapper
                    // and the utility param.
                    if (contParamWrapper?.param?.isDC() != true) {
                        // 交流、脉冲、斜波、噪声 输出模式可编辑时，才有幅值，才能来回切换
                        if (contParamWrapper != null && utilityParam != null) {
                            contParamWrapper.param.toggleAmplOffsetAndHighLowLevelType(
                                utilityParam.param
                            )
                        }
                    }
                } else if (paramWrapper != null) {
                    // Tab 3 ignores the key. In sequence mode the tab 2 to tab 1 switch is
                    // skipped, so only selectWidget(changeWidget) runs on the current tab.
                    if (paramWrapper.currentTab.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                        //顺序模式下不从Tab2切回Tab1
                        if (paramWrapper.currentTab.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2
                            && paramWrapper.param.modeType.value != TApiSysModeEnum.API_MODE_SEQUENCE.value1
                        ) {
                            paramWrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                            paramWrapper.selectContTab()
                        }
                        paramWrapper.selectWidget(changeWidget)
                    }
                }
                return true
            }

            // offset/low
            TUIKeyEnum.KEY_OFFSET_LOW -> {
                val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val channelAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                //输出参数
                val outputParamWrapper = outputDataSource.getParamWrapper(currentSelectChannel)
                val diffSwitch = outputParamWrapper?.param?.diffSwitch?.value ?: false
                // Only availability is checked, so DC waveforms are accepted. The cursor can move
                // to the offset field, but the toggle below is skipped while isDC is true.
                if (channelAvailable == false) {
                    BeeperHelper.warning(lifecycleScope)
                    return true
                }
                BeeperHelper.normal(lifecycleScope)
                val contParamWrapper = contDataSource.getParamWrapper(currentSelectChannel)
                val utilityParam = utilityDataSource.param.value
                val currentWidget = paramWrapper?.selectedWidget?.value ?: TUIWidgetTypeEnum.Widget_NONE
                // 当前光标在 偏移/低电平 编辑框时，切换 幅值/高电平<-->偏移/低电平
                val changeWidget = if (diffSwitch) { TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH} else { TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT}
                // Same two-press pattern as ampl/high, using the offset widgets. Both keys call
                // the same toggleAmplOffsetAndHighLowLevelType on the cont param.
                if (currentWidget == changeWidget) {
                    // DG6000 非单路输出时不切换，直接退出
                    if (utilityDataSource.isDG6000() && utilityDataSource.param.value?.param?.let { !it.isSingleOutput() } == true) return true
                    if (contParamWrapper?.param?.isDC() != true) {
                        // 交流、脉冲、斜波、噪声 输出模式可编辑时，才有偏移，才能来回切换
                        if (contParamWrapper != null && utilityParam != null) {
                            contParamWrapper.param.toggleAmplOffsetAndHighLowLevelType(
                                utilityParam.param
                            )
                        }
                    }
                } else if (paramWrapper != null) {
                    if (paramWrapper.currentTab.value != TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                        //顺序模式下不从Tab2切回Tab1
                        if (paramWrapper.currentTab.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2
                            && paramWrapper.param.modeType.value != TApiSysModeEnum.API_MODE_SEQUENCE.value1
                        ) {
                            paramWrapper.selectWidget(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                            paramWrapper.selectContTab()
                        }
                        paramWrapper.selectWidget(changeWidget)
                    }
                }
                return true
            }

            else -> {}
        }
        // Reached only from the empty else branch, for unmapped keys and keys without a case. They
        // are still reported as consumed.
        return true
    }

    /**
     * A press on a channel that does not hold menu focus selects it. A press on the channel that
     * already has focus acts on it: it toggles the output on eight-channel or two-channel-single
     * units, otherwise it opens the channel tab. Example: focus on CH1, pressing CH2 selects CH2;
     * pressing CH2 again toggles its output or opens its tab.
     */
    private fun keyCHClick(tag: Int) {
        BeeperHelper.normal(lifecycleScope)

        val menuFocus = utilityDataSource.param.value?.menuFocus?.value
        // The tag is mapped through getRealChannelID. When the utility param is null, the id falls
        // back to E_SERVICE_ID_CH1 for every tag.
        val currentSelectChannel = utilityDataSource.param.value?.getRealChannelID(tag) ?: E_SERVICE_ID_CH1
        // A null menu focus counts as a different channel, so the press takes the select branch.
        if (menuFocus == null || menuFocus != currentSelectChannel) {
            // On two-channel units the channel is selected only when it is explicitly available. A
            // false or null availability leaves focus unchanged, after the beep has already
            // played.
            if (utilityDataSource.isTwoChannel()) {
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                val isAvailable = paramWrapper?.isChannelAvailable?.value?.isAvailable()
                if (isAvailable == true) {
                    utilityDataSource.selectChannel(currentSelectChannel)
                }
            } else {
                utilityDataSource.selectChannel(currentSelectChannel)
            }
        } else {
            if (utilityDataSource.isEightChannel() || utilityDataSource.isTwoChannelAndSingle()) {
                outputDataSource.getParamWrapper(currentSelectChannel)?.param?.let {
                    it.toggleState()
                }
            } else {
                val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
                paramWrapper?.selectChannelTab()
            }
        }
    }

    /**
     * Offers the dialog result to the per-menu handlers in a fixed order: cont, mod, sweep, burst,
     * sequence, channel. It stops at the first handler that returns true, and preview gets the
     * result last without a return check. Because cont is asked first, a widget that cont claims
     * never reaches the later handlers.
     */
    private fun handleNumDialogCallbackResult(
        selectChannel: Int,
        selectedWidget: TUIWidgetTypeEnum,
        numValue: Pair<String, UnitFormat.SI>
    ) {
        // The cont wrapper is fetched once and reused by the mod, sequence and preview handlers
        // further down.
        val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
        //CONT  菜单栏
        if (onContNumDialogCallbackResult(selectedWidget, contParamWrapper, numValue)) {
            return
        }

        //MOD  菜单栏
        val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
        if (onModNumDialogCallbackResult(selectedWidget, modParamWrapper, contParamWrapper, numValue)) {
            return
        }

        //SWEEP 菜单栏
        val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
        if (onSweepNumDialogCallbackResult(selectedWidget, sweepParamWrapper, numValue)) {
            return
        }

        //BURST 菜单栏
        val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
        // The trigger and output wrappers are fetched here for burst. The output wrapper is passed
        // again to the channel handler and trigger again to preview.
        val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
        val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)

        if (onBurstNumDialogCallbackResult(selectedWidget, burstParamWrapper, triggerParamWrapper, outputParamWrapper, numValue)) {
            return
        }

        //Arb-Seq  菜单栏
        val seqParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
        if (onSequenceNumDialogCallbackResult(selectedWidget, contParamWrapper, seqParamWrapper, numValue)) {
            return
        }

        //Channel  菜单栏
        val channelParamWrapper = channelDataSource.getParamWrapper(selectChannel)
        if (onChannelNumDialogCallbackResult(selectedWidget, outputParamWrapper, channelParamWrapper, numValue)) {
            return
        }
        //preview 预览框
        onPreviewNumDialogCallbackResult(selectedWidget, contParamWrapper, modParamWrapper, sweepParamWrapper,
            burstParamWrapper,seqParamWrapper,channelParamWrapper,triggerParamWrapper,numValue)
    }
}
