/*
 * Maps front-panel hardware keys and instrument state onto each other and routes knob, arrow and
 * edit-mode events to the per-menu handlers. PanelKeyHelper shifts scan codes by a fixed offset
 * and turns digit keys into text. The top-level mapping functions turn channel ids, modes and wave
 * types into LEDs and keys into mode or wave enums, with null for anything unmapped. Each event
 * function fetches the selected channel's parameter wrappers and offers the event to handlers in a
 * fixed order, stopping at the first that reports it handled. That order therefore decides which
 * handler owns a widget that several could claim. The wave and mode key functions act on the
 * channel that the utility data source reports as selected.
 */
package com.galbero.fgen.util

import com.galbero.fgen.cil.TApiPanelKeyEnum
import com.galbero.fgen.cil.TUIKeyEnum
import android.content.Context
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.main.menu.content.burst.onBurstArrowKeyClick
import com.galbero.fgen.main.menu.content.burst.onBurstKnobClick
import com.galbero.fgen.main.menu.content.burst.onBurstKnobRotated
import com.galbero.fgen.main.menu.content.burst.onBurstSetEditMode
import com.galbero.fgen.main.menu.content.cont.onContArrowKeyClick
import com.galbero.fgen.main.menu.content.cont.onContKnobClick
import com.galbero.fgen.main.menu.content.cont.onContKnobRotated
import com.galbero.fgen.main.menu.content.cont.onContSetEditMode
import com.galbero.fgen.main.menu.content.mod.onModArrowKeyClick
import com.galbero.fgen.main.menu.content.mod.onModKnobClick
import com.galbero.fgen.main.menu.content.mod.onModKnobRotated
import com.galbero.fgen.main.menu.content.mod.onModSetEditMode
import com.galbero.fgen.main.menu.content.seq.onSeqSetEditMode
import com.galbero.fgen.main.menu.content.seq.onSequenceArrowKeyClick
import com.galbero.fgen.main.menu.content.seq.onSequenceKnobClick
import com.galbero.fgen.main.menu.content.seq.onSequenceKnobRotated
import com.galbero.fgen.main.menu.content.setting.onChannelArrowKeyClick
import com.galbero.fgen.main.menu.content.setting.onChannelKnobClick
import com.galbero.fgen.main.menu.content.setting.onChannelKnobRotated
import com.galbero.fgen.main.menu.content.setting.onSettingSetEditMode
import com.galbero.fgen.main.menu.content.sweep.onSweepArrowKeyClick
import com.galbero.fgen.main.menu.content.sweep.onSweepKnobClick
import com.galbero.fgen.main.menu.content.sweep.onSweepKnobRotated
import com.galbero.fgen.main.menu.content.sweep.onSweepSetEditMode
import com.galbero.fgen.main.menu.navigation.onNavigationKnobClick
import com.galbero.fgen.main.menu.preview.onPreviewArrowKeyClick
import com.galbero.fgen.main.menu.preview.onPreviewKnobClick
import com.galbero.fgen.main.menu.preview.onPreviewKnobRotated
import com.galbero.fgen.main.menu.preview.onPreviewSetEditMode
import com.galbero.fgen.main.menu.tab.onTabKnobClick

/**
 * 前面板按键
 */
object PanelKeyHelper{
    //按键扫描键值要+1073741824
    private const val KEY_CORRECT_VAL = 0x40000000
    /**
     * Digit keys give their own character. The point key gives "0." rather than ".", and null or
     * any other key gives an empty string.
     */
    fun getNumberStr(keyEnum : TUIKeyEnum?):String{
        return when(keyEnum){
            TUIKeyEnum.KEY_0 -> "0"
            TUIKeyEnum.KEY_1 -> "1"
            TUIKeyEnum.KEY_2 -> "2"
            TUIKeyEnum.KEY_3 -> "3"
            TUIKeyEnum.KEY_4 -> "4"
            TUIKeyEnum.KEY_5 -> "5"
            TUIKeyEnum.KEY_6 -> "6"
            TUIKeyEnum.KEY_7 -> "7"
            TUIKeyEnum.KEY_8 -> "8"
            TUIKeyEnum.KEY_9 -> "9"
            TUIKeyEnum.KEY_POINT -> "0."
            else ->{
                ""
            }
        }
    }

    /**
     * 获取按键扫描码
     * 按键扫描十六进制值 + 将其转为int + 修正值
     * */
    fun getScanPanelKeyCode(tapke: TApiPanelKeyEnum?):Int{
        // pic1 is read as hexadecimal, and a null enum or unparsable text falls back to 1.
        // Example: "1A" gives 26 + 0x40000000 = 1073741850.
        return (tapke?.pic1?.toIntOrNull(16) ?: 0x01) + KEY_CORRECT_VAL
    }

    /**
     * @return 还原前面板按键
     * */
    fun getPanelKey(keyCode: Int):Int{
        // This only undoes the offset: 1073741850 gives back 26. A fallback code comes back as 1,
        // the same as a key whose pic1 is "1".
        return keyCode - KEY_CORRECT_VAL
    }
}

/**
 * 根据通道id获取通道选中指示灯
 */
fun getChannelSelectedPanelKeyCode(channelID: Int?): TUILedEnum? {
    // Channel ids run consecutively from E_SERVICE_ID_CH1, so E_SERVICE_ID_CH1 + 2 maps to
    // LED_CH3. Null, or any id outside these eight, gives null.
    return when (channelID) {
        E_SERVICE_ID_CH1 -> TUILedEnum.LED_CH1
        E_SERVICE_ID_CH1 + 1 -> TUILedEnum.LED_CH2
        E_SERVICE_ID_CH1 + 2 -> TUILedEnum.LED_CH3
        E_SERVICE_ID_CH1 + 3 -> TUILedEnum.LED_CH4
        E_SERVICE_ID_CH1 + 4 -> TUILedEnum.LED_CH5
        E_SERVICE_ID_CH1 + 5 -> TUILedEnum.LED_CH6
        E_SERVICE_ID_CH1 + 6 -> TUILedEnum.LED_CH7
        E_SERVICE_ID_CH1 + 7 -> TUILedEnum.LED_CH8
        else -> null
    }
}

/**
 * 根据通道id获取通道开关指示灯
 */
fun getChannelOnOffPanelKeyCode(channelID: Int?): TUILedEnum? {
    // Uses the same id layout for the on/off LEDs, so E_SERVICE_ID_CH1 + 7 gives LED_CH8_ON_OFF.
    return when (channelID) {
        E_SERVICE_ID_CH1 -> TUILedEnum.LED_CH1_ON_OFF
        E_SERVICE_ID_CH1 + 1 -> TUILedEnum.LED_CH2_ON_OFF
        E_SERVICE_ID_CH1 + 2 -> TUILedEnum.LED_CH3_ON_OFF
        E_SERVICE_ID_CH1 + 3 -> TUILedEnum.LED_CH4_ON_OFF
        E_SERVICE_ID_CH1 + 4 -> TUILedEnum.LED_CH5_ON_OFF
        E_SERVICE_ID_CH1 + 5 -> TUILedEnum.LED_CH6_ON_OFF
        E_SERVICE_ID_CH1 + 6 -> TUILedEnum.LED_CH7_ON_OFF
        E_SERVICE_ID_CH1 + 7 -> TUILedEnum.LED_CH8_ON_OFF
        else -> null
    }
}

/**
 * Compares against each enum's value1 code. Only the mod, sweep, burst and sequence modes have an
 * LED here, so any other mode code or null gives null.
 */
fun getModeTypePanelKeyCode(modeType: Int?): TUILedEnum? {
    return when (modeType) {
        TApiSysModeEnum.API_MODE_MOD.value1 -> TUILedEnum.LED_MOD
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> TUILedEnum.LED_SWEEP
        TApiSysModeEnum.API_MODE_BURST.value1 -> TUILedEnum.LED_BURST
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> TUILedEnum.LED_SEQ
        else -> null
    }
}

/**
 * The six basic wave codes map to their LEDs; any other code or null gives null.
 */
fun getWaveTypePanelKeyCode(waveType: Int?): TUILedEnum? {
    return when (waveType) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1 -> TUILedEnum.LED_SINE
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> TUILedEnum.LED_SQUARE
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> TUILedEnum.LED_PULSE
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> TUILedEnum.LED_RAMP
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> TUILedEnum.LED_ARB
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> TUILedEnum.LED_NOISE
        else -> null
    }
}

/**
 * Goes the other way, from key press to wave enum; every non-wave key, and null, gives null.
 */
fun getWaveTypeEnum(keyEnum: TUIKeyEnum?): TApiBasicWaveTypeEnum? {
    return when (keyEnum) {
        TUIKeyEnum.KEY_SINE -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN
        TUIKeyEnum.KEY_PULSE -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE
        TUIKeyEnum.KEY_SQUARE -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU
        TUIKeyEnum.KEY_RAMP -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP
        TUIKeyEnum.KEY_ARB -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB
        TUIKeyEnum.KEY_NOISE -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE
        else -> null
    }
}

/**
 * Only the four mode keys map to a mode enum; everything else gives null.
 */
fun getModeTypeEnum(keyEnum: TUIKeyEnum?): TApiSysModeEnum? {
    return when (keyEnum) {
        TUIKeyEnum.KEY_MOD -> TApiSysModeEnum.API_MODE_MOD
        TUIKeyEnum.KEY_SWEEP -> TApiSysModeEnum.API_MODE_SWEEP
        TUIKeyEnum.KEY_BURST -> TApiSysModeEnum.API_MODE_BURST
        TUIKeyEnum.KEY_SEQ -> TApiSysModeEnum.API_MODE_SEQUENCE
        else -> null
    }
}

/**
 * Offers a knob press to navigation, tab, cont, mod, sweep, burst, sequence, channel and preview
 * in that order. Returns true at the first handler that consumes it, or false if none does. Unlike
 * the rotation and arrow paths, every wrapper is fetched up front, because navigation takes most
 * of them in one call.
 */
fun handleKnobClick(
    context: Context,
    selectChannel: Int,
    selectedWidget: TUIWidgetTypeEnum,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
    utilityDataSource: UtilityDataSource,
    counterDataSource: CounterDataSource,
): Boolean {
    val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
    val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
    val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
    val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
    val channelParamWrapper = channelDataSource.getParamWrapper(selectChannel)
    val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)
    val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
    // Utility and counter values come from param.value rather than per channel, so they are the
    // same whatever selectChannel is.
    val utilityParamWrapper = utilityDataSource.param.value
    val counterParamWrapper = counterDataSource.param.value
    // Navigation runs only when these seven values are all non-null. If any is null, && stops
    // evaluating and onNavigationKnobClick is never called. Output, trigger and counter are not
    // part of this check.
    if (contParamWrapper != null && modParamWrapper != null && sweepParamWrapper != null && burstParamWrapper != null &&
        sequenceParamWrapper != null && channelParamWrapper != null && utilityParamWrapper != null &&  onNavigationKnobClick(
            context,
            selectedWidget,
            contParamWrapper,
            modParamWrapper,
            sweepParamWrapper,
            burstParamWrapper,
            sequenceParamWrapper,
            channelParamWrapper,
            utilityParamWrapper
        )
    ) {
        return true
    }

    // Reached when navigation was skipped or declined. From here the wrappers are passed on as
    // fetched, including any that are null.
    if (onTabKnobClick(
            selectedWidget,
            channelParamWrapper
        )
    ) {
        return true
    }

    // Cont is asked before mod, sweep, burst and sequence, so a widget it consumes never reaches
    // them.
    if (onContKnobClick(
            selectedWidget,
            contParamWrapper,
            utilityParamWrapper
        )
    ) {
        return true
    }

    if (onModKnobClick(
            context,
            selectedWidget,
            modParamWrapper,
            contParamWrapper,
            channelParamWrapper,
            utilityParamWrapper,
            counterParamWrapper
        )
    ) {
        return true
    }

    if (onSweepKnobClick(
            context,
            selectedWidget,
            sweepParamWrapper,
            channelParamWrapper,
            triggerParamWrapper
        )
    ) {
        return true
    }

    if (onBurstKnobClick(
            context,
            selectedWidget,
            outputParamWrapper,
            burstParamWrapper,
            channelParamWrapper,
            triggerParamWrapper
        )
    ) {
        return true
    }

    if (onSequenceKnobClick(
            context,
            selectedWidget,
            sequenceParamWrapper,
            contParamWrapper,
            channelParamWrapper,
            utilityParamWrapper
        )
    ) {
        return true
    }

    if (onChannelKnobClick(
            context,
            selectedWidget,
            outputParamWrapper,
            channelParamWrapper
        )
    ) {
        return true
    }

    if (onPreviewKnobClick(
            selectedWidget,
            channelParamWrapper,
            utilityParamWrapper
        )
    ) {
        return true
    }

    return false
}

/**
 * Runs the same first-match chain for a knob turn, but without the navigation and tab handlers.
 * Each wrapper is fetched just before the first handler that needs it, so a turn consumed early
 * skips the later lookups. isClockwise is forwarded unchanged.
 */
fun handleKnobRotation(
    selectChannel: Int,
    selectedWidget: TUIWidgetTypeEnum,
    isClockwise: Boolean,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
): Boolean {
    val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
    if (onContKnobRotated(
            selectedWidget,
            contParamWrapper,
            isClockwise
        )
    ) {
        return true
    }

    val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
    if (onModKnobRotated(
            selectedWidget,
            modParamWrapper,
            contParamWrapper,
            isClockwise,
        )
    ) {
        return true
    }

    val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
    if (onSweepKnobRotated(
            selectedWidget,
            sweepParamWrapper,
            isClockwise,
        )
    ) {
        return true
    }

    val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
    // Burst is the first step that needs trigger and output, and these same instances are reused
    // by channel and preview further down.
    val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
    val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)
    if (onBurstKnobRotated(
            selectedWidget,
            burstParamWrapper,
            triggerParamWrapper,
            outputParamWrapper,
            isClockwise
        )
    ) {
        return true
    }

    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
    if (onSequenceKnobRotated(
            selectedWidget,
            contParamWrapper,
            sequenceParamWrapper,
            isClockwise
        )
    ) {
        return true
    }

    val channelParamWrapper = channelDataSource.getParamWrapper(selectChannel)
    if (onChannelKnobRotated(
            selectedWidget,
            channelParamWrapper,
            outputParamWrapper,
            isClockwise
        )
    ) {
        return true
    }

    // Preview comes last and gets every wrapper fetched above; it is reached only when no earlier
    // handler consumed the turn.
    if (onPreviewKnobRotated(
            selectedWidget,
            contParamWrapper,
            modParamWrapper,
            sweepParamWrapper,
            burstParamWrapper,
            sequenceParamWrapper,
            channelParamWrapper,
            triggerParamWrapper,
            isClockwise
        )
    ) {
        return true
    }

    // False tells the caller that no handler used the rotation.
    return false
}

/**
 * Follows the rotation chain step for step, with isLeft in place of isClockwise. One difference:
 * the channel handler here takes output before channel, the reverse of the rotation call.
 */
fun handleArrowKeyClick(
    selectChannel: Int,
    selectedWidget: TUIWidgetTypeEnum,
    isLeft: Boolean,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
): Boolean {
    val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
    if (onContArrowKeyClick(
            selectedWidget,
            contParamWrapper,
            isLeft
        )
    ) {
        return true
    }

    // Mod also receives the cont wrapper fetched in the first step.
    val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
    if (onModArrowKeyClick(
            selectedWidget,
            modParamWrapper,
            contParamWrapper,
            isLeft
        )
    ) {
        return true
    }

    val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
    if (onSweepArrowKeyClick(
            selectedWidget,
            sweepParamWrapper,
            isLeft
        )
    ) {
        return true
    }

    val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
    val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
    val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)
    if (onBurstArrowKeyClick(
            selectedWidget,
            burstParamWrapper,
            triggerParamWrapper,
            outputParamWrapper,
            isLeft
        )
    ) {
        return true
    }

    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
    if (onSequenceArrowKeyClick(
            selectedWidget,
            contParamWrapper,
            sequenceParamWrapper,
            isLeft
        )
    ) {
        return true
    }

    val channelParamWrapper = channelDataSource.getParamWrapper(selectChannel)
    if (onChannelArrowKeyClick(
            selectedWidget,
            outputParamWrapper,
            channelParamWrapper,
            isLeft
        )
    ) {
        return true
    }

    if (onPreviewArrowKeyClick(
            selectedWidget,
            contParamWrapper,
            modParamWrapper,
            sweepParamWrapper,
            burstParamWrapper,
            sequenceParamWrapper,
            channelParamWrapper,
            triggerParamWrapper,
            isLeft
        )
    ) {
        return true
    }

    return false
}

/**
 * Acts on the channel the utility source reports as selected, not on a channel passed in.
 */
fun onWaveTypeKeyClick(
    newWaveType: TApiBasicWaveTypeEnum,
    contDataSource: ContDataSource,
    utilityDataSource: UtilityDataSource,
    channelDataSource: ChannelDataSource,
) {
    val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
    val paramWrapper = contDataSource.getParamWrapper(currentSelectChannel)

    // A missing wrapper, param or value counts as sine, so the sine key then behaves as a repeat
    // press.
    val oldWaveType = paramWrapper?.param?.waveType?.value ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1

    // Pressing the key of the wave already set switches that channel's menu to the cont tab. For
    // example, pressing Square while Square is active selects that tab.
    if (oldWaveType == newWaveType.value1) {
        channelDataSource.getParamWrapper(currentSelectChannel)
            ?.selectContTab()
    }

    // The wave is saved on every press, repeat or not. If any link in the wrapper chain is null,
    // nothing is saved.
    paramWrapper?.param?.waveType?.save(newWaveType.value1)
}

fun onModeTypeKeyClick(
    modeTypeEnum: TApiSysModeEnum,
    utilityDataSource: UtilityDataSource,
    channelDataSource: ChannelDataSource,
) {
    val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
    val paramWrapper = channelDataSource.getParamWrapper(currentSelectChannel)
    val oldModeType = paramWrapper?.param?.modeType?.value
    val currentSettingTab = paramWrapper?.currentTab?.value
    // A different mode, or being on MENU_TAB_ITEM2, goes through channelDataSource.selectMode.
    // Pressing the current mode's key on any other tab only reselects the mode tab. A missing
    // wrapper leaves oldModeType null, which never equals value1, so selectMode is called.
    if (oldModeType != modeTypeEnum.value1 ||
        currentSettingTab == TUIWidgetTypeEnum.MENU_TAB_ITEM2
    ) {
        channelDataSource.selectMode(modeTypeEnum, currentSelectChannel)
    } else {
        paramWrapper?.selectModeTab()
    }
}

/**
 * Passes a digit-edit-mode change to the first handler that claims selectedWidget. It uses the
 * same order and the same lazy fetching as the rotation chain. The nullable isInDigitEditMode is
 * forwarded untouched, and nothing is reported back.
 */
fun updateEditMode(
    selectChannel: Int,
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
) {
    val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
    if (onContSetEditMode(selectedWidget, isInDigitEditMode, contParamWrapper)) {
        return
    }

    val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
    if (onModSetEditMode(selectedWidget, isInDigitEditMode, modParamWrapper, contParamWrapper)) {
        return
    }

    val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
    if (onSweepSetEditMode(selectedWidget, isInDigitEditMode, sweepParamWrapper)) {
        return
    }

    val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
    val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
    val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)
    if (onBurstSetEditMode(selectedWidget, isInDigitEditMode, burstParamWrapper, triggerParamWrapper, outputParamWrapper)) {
        return
    }

    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
    if (onSeqSetEditMode(selectedWidget, isInDigitEditMode, contParamWrapper, sequenceParamWrapper)) {
        return
    }

    val channelParamWrapper = channelDataSource.getParamWrapper(selectChannel)
    if (onSettingSetEditMode(selectedWidget, isInDigitEditMode, outputParamWrapper, channelParamWrapper)) {
        return
    }

    // Preview is the last fallback; whether or not it claims the widget, the function ends here.
    if (onPreviewSetEditMode(
            selectedWidget,
            isInDigitEditMode,
            contParamWrapper,
            modParamWrapper,
            sweepParamWrapper,
            burstParamWrapper,
            sequenceParamWrapper,
            channelParamWrapper,
            triggerParamWrapper
        )
    ) {
        return
    }
}
