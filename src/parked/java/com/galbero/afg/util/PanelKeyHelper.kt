/*
 * Translates between front panel key codes and channel, mode and wave types, and routes knob
 * clicks, knob turns, arrow keys and edit-mode changes to the handler for each menu. Each routing
 * function fetches the selected channel's parameter wrappers from the data sources and tries the
 * handlers in a fixed order: continuous, modulation, sweep, burst, sequence, then channel
 * settings. The first handler that returns true stops the chain. Knob clicks first try the
 * navigation and tab handlers. Wave and mode key presses look up the current channel on the
 * utility data source, then either write the new type or switch the visible tab.
 */
package com.galbero.afg.util

import android.content.Context

import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstDataSource
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.mod.ModDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.sweep.SweepDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.main.menu.content.burst.onBurstArrowKeyClick
import com.galbero.afg.main.menu.content.burst.onBurstKnobClick
import com.galbero.afg.main.menu.content.burst.onBurstKnobRotated
import com.galbero.afg.main.menu.content.burst.onBurstSetEditMode
import com.galbero.afg.main.menu.content.cont.onContArrowKeyClick
import com.galbero.afg.main.menu.content.cont.onContKnobClick
import com.galbero.afg.main.menu.content.cont.onContKnobRotated
import com.galbero.afg.main.menu.content.cont.onContSetEditMode
import com.galbero.afg.main.menu.content.mod.onModArrowKeyClick
import com.galbero.afg.main.menu.content.mod.onModKnobClick
import com.galbero.afg.main.menu.content.mod.onModKnobRotated
import com.galbero.afg.main.menu.content.mod.onModSetEditMode
import com.galbero.afg.main.menu.content.seq.onSeqSetEditMode
import com.galbero.afg.main.menu.content.seq.onSequenceArrowKeyClick
import com.galbero.afg.main.menu.content.seq.onSequenceKnobClick
import com.galbero.afg.main.menu.content.seq.onSequenceKnobRotated
import com.galbero.afg.main.menu.content.setting.onChannelArrowKeyClick
import com.galbero.afg.main.menu.content.setting.onChannelKnobClick
import com.galbero.afg.main.menu.content.setting.onChannelKnobRotated
import com.galbero.afg.main.menu.content.setting.onSettingSetEditMode
import com.galbero.afg.main.menu.content.sweep.onSweepArrowKeyClick
import com.galbero.afg.main.menu.content.sweep.onSweepKnobClick
import com.galbero.afg.main.menu.content.sweep.onSweepKnobRotated
import com.galbero.afg.main.menu.content.sweep.onSweepSetEditMode
import com.galbero.afg.main.menu.navigation.onNavigationKnobClick
import com.galbero.afg.main.menu.tab.onTabKnobClick

// Front panel key code of the channel select key
fun getChannelSelectedPanelKeyCode(channelID: Int?): Int? {
    // Only channels 1 and 2 have a key, so a null or any other channel ID gives null.
    return when (channelID) {
        1 -> 7
        2 -> 20
        else -> null
    }
}


// Front panel key code of the channel output key
fun getChannelOnOffPanelKeyCode(channelID: Int?): Int? {
    // As with the select key, any channel other than 1 or 2, including null, gives null.
    return when (channelID) {
        1 -> 14
        2 -> 26
        else -> null
    }
}

/**
 * Only modulation, sweep and burst have a mode key; any other mode value, and null, give null.
 */
fun getModeTypePanelKeyCode(modeType:Int?):Int? {
    return when (modeType) {
        TApiSysModeEnum.API_MODE_MOD.value1 -> 4
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> 5
        TApiSysModeEnum.API_MODE_BURST.value1 -> 6
        else -> null
    }
}

/**
 * The reverse of getWaveTypeEnum below, so the two tables must stay in step: ramp gives 21 here,
 * and 21 gives ramp there.
 */
fun getWaveTypePanelKeyCode(waveType:Int?):Int? {
    return when (waveType) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1 -> 1
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> 8
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> 2
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> 21
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> 33
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> 34
        else -> null
    }
}

/**
 * Unknown key codes give null, so a caller can use a non-null result to tell that a key is a wave
 * key.
 */
fun getWaveTypeEnum(keyCode:Int):TApiBasicWaveTypeEnum? {
    return when (keyCode) {
        1 -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN
        8 ->  TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU
        2 -> TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE
        21 ->  TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP
        33 ->  TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB
        34 ->  TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE
        else ->  null
    }
}

/**
 * The reverse of getModeTypePanelKeyCode: 5 gives sweep, and sweep gives 5.
 */
fun getModeTypeEnum(keyCode:Int):TApiSysModeEnum? {
    return when (keyCode) {
        4 -> TApiSysModeEnum.API_MODE_MOD
        5 ->  TApiSysModeEnum.API_MODE_SWEEP
        6 -> TApiSysModeEnum.API_MODE_BURST
        else ->  null
    }
}

/**
 * Every wrapper is fetched before any handler runs. The handlers are then tried in order
 * (navigation, tab, continuous, modulation, sweep, burst, sequence, channel), and the first one
 * that returns true ends the search.
 */
fun handleKnobClick(context: Context,selectChannel:Int,selectedWidget:TUIWidgetTypeEnum ,
                    contDataSource:ContDataSource,
                    modDataSource:ModDataSource,
                    sweepDataSource:SweepDataSource,
                    burstDataSource:BurstDataSource,
                    sequenceDataSource:SequenceDataSource,
                    channelDataSource:ChannelDataSource,
                    outputDataSource: OutputDataSource,
                    triggerDataSource: TriggerDataSource,
                    utilityDataSource: UtilityDataSource,
                    counterDataSource: CounterDataSource
):Boolean{
    val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
    val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
    val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
    val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
    val settingParamWrapper = channelDataSource.getParamWrapper(selectChannel)
    val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)
    val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
    // Utility and counter parameters are taken from the data source's current value rather than
    // per channel, so they are the same whichever channel is selected.
    val utilityParamWrapper = utilityDataSource.param.value
    val counterParamWrapper = counterDataSource.param.value
    // Because of the && short-circuit, onNavigationKnobClick is only called when all seven checked
    // wrappers are non-null. The output, trigger and counter wrappers are not checked. If any
    // checked wrapper is null, control falls through to the tab handler.
    if (contParamWrapper != null && modParamWrapper != null &&
        sweepParamWrapper != null && burstParamWrapper != null &&
        sequenceParamWrapper != null && settingParamWrapper != null
        && utilityParamWrapper != null &&
        onNavigationKnobClick(
            context,
            selectedWidget,
            contParamWrapper,
            modParamWrapper,
            sweepParamWrapper,
            burstParamWrapper,
            sequenceParamWrapper,
            settingParamWrapper,
            utilityParamWrapper
        )
    ) return true
    // The tab handler runs before the content handlers, so a widget that both could take is
    // claimed by the tab handler.
    if (onTabKnobClick(selectedWidget, settingParamWrapper)) return true

    if (onContKnobClick(selectedWidget, contParamWrapper, utilityParamWrapper)) return true
    // The modulation handler also receives the continuous, setting, utility and counter wrappers,
    // unlike its rotation and arrow-key counterparts.
    if (onModKnobClick(context,selectedWidget, modParamWrapper, contParamWrapper, settingParamWrapper, utilityParamWrapper, counterParamWrapper)) return true
    if (onSweepKnobClick(context,selectedWidget, sweepParamWrapper, settingParamWrapper,triggerParamWrapper)) return true
    if (onBurstKnobClick(context,selectedWidget, outputParamWrapper, burstParamWrapper, settingParamWrapper,triggerParamWrapper)) return true
    if (onSequenceKnobClick(context,selectedWidget, sequenceParamWrapper, contParamWrapper, settingParamWrapper, utilityParamWrapper)) return true
    if (onChannelKnobClick(context,selectedWidget, outputParamWrapper, settingParamWrapper)) return true

    // False means no handler recognised the selected widget.
    return false
}

/**
 * Unlike knob clicks, wrappers are fetched lazily, each just before the first handler that needs
 * it. The continuous wrapper is reused by the modulation and sequence steps, and the output
 * wrapper is reused by the channel step. Moving a handler earlier therefore means moving its fetch
 * with it. There is no navigation or tab step here.
 */
fun handleKnobRotation(selectChannel:Int,selectedWidget:TUIWidgetTypeEnum,isClockwise:Boolean,
                       contDataSource:ContDataSource,
                       modDataSource:ModDataSource,
                       sweepDataSource:SweepDataSource,
                       burstDataSource:BurstDataSource,
                       sequenceDataSource:SequenceDataSource,
                       channelDataSource:ChannelDataSource,
                       outputDataSource: OutputDataSource,
                       triggerDataSource: TriggerDataSource,
):Boolean{

    val contParamWrapper = contDataSource.getParamWrapper(selectChannel)
    // isClockwise is passed through unchanged as the turn direction to every handler in the chain.
    if (onContKnobRotated(selectedWidget,contParamWrapper,isClockwise)){
        return true
    }
   val modParamWrapper = modDataSource.getParamWrapper(selectChannel)
    if(onModKnobRotated(selectedWidget,modParamWrapper, contParamWrapper,isClockwise)) {
        return true
    }
    val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)
    if (onSweepKnobRotated(selectedWidget, sweepParamWrapper,isClockwise)){
        return true
    }

    val burstParamWrapper= burstDataSource.getParamWrapper(selectChannel)
    val trigParamWrapper  = triggerDataSource.getParamWrapper(selectChannel)
    // The output wrapper is fetched here for the burst handler and reused by the channel handler
    // further down.
    val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)
    if (onBurstKnobRotated(selectedWidget,burstParamWrapper,trigParamWrapper,outputParamWrapper,isClockwise)){
        return true
    }
    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
    if (onSequenceKnobRotated(selectedWidget,contParamWrapper,sequenceParamWrapper,isClockwise)){
        return true
    }
    val settingParamWrapper = channelDataSource.getParamWrapper(selectChannel)
    if (onChannelKnobRotated(selectedWidget,settingParamWrapper,outputParamWrapper,isClockwise)){
        return true
    }

    return false
}

/**
 * Uses the same handler order and lazy fetching as handleKnobRotation, with isLeft as the
 * direction.
 */
fun handleArrowKeyClick(selectChannel:Int,selectedWidget:TUIWidgetTypeEnum,isLeft:Boolean,
                        contDataSource:ContDataSource,
                        modDataSource:ModDataSource,
                        sweepDataSource:SweepDataSource,
                        burstDataSource:BurstDataSource,
                        sequenceDataSource:SequenceDataSource,
                        channelDataSource:ChannelDataSource,
                        outputDataSource: OutputDataSource,
                        triggerDataSource: TriggerDataSource):Boolean{
    val contParamWrapper = contDataSource.getParamWrapper(selectChannel)

    if (onContArrowKeyClick(selectedWidget,contParamWrapper,isLeft)){
        return true
    }
    val modParamWrapper = modDataSource.getParamWrapper(selectChannel)

    if(onModArrowKeyClick(selectedWidget,modParamWrapper,contParamWrapper,isLeft)){
        return true
    }
    val sweepParamWrapper = sweepDataSource.getParamWrapper(selectChannel)

    if (onSweepArrowKeyClick(selectedWidget,sweepParamWrapper,isLeft)){
        return true
    }
    val burstParamWrapper = burstDataSource.getParamWrapper(selectChannel)
    val triggerParamWrapper = triggerDataSource.getParamWrapper(selectChannel)
    val outputParamWrapper = outputDataSource.getParamWrapper(selectChannel)

    if (onBurstArrowKeyClick(selectedWidget,burstParamWrapper, triggerParamWrapper,outputParamWrapper,isLeft)){
        return true
    }

    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)

    if(onSequenceArrowKeyClick(selectedWidget,contParamWrapper,sequenceParamWrapper,isLeft)){
        return true
    }
    val settingParamWrapper = channelDataSource.getParamWrapper(selectChannel)

    // The channel handler is the last step, so its result is returned directly and no separate
    // false is needed.
    return onChannelArrowKeyClick(selectedWidget,outputParamWrapper,settingParamWrapper,isLeft)
}

/**
 * The current channel comes from utilityDataSource, not from a parameter.
 */
fun onWaveTypeKeyClick(newWaveType: TApiBasicWaveTypeEnum,contDataSource: ContDataSource,utilityDataSource: UtilityDataSource,channelDataSource: ChannelDataSource) {
    val channelID = utilityDataSource.currentSelectChannel
    val contParamWrapper = contDataSource.getParamWrapper(channelID)
    // When the wrapper, its param or its waveType is missing, the old type counts as sine. So
    // pressing the sine key on a channel with no continuous wrapper selects the continuous tab and
    // then writes nothing.
    val oldWavetype = if(contParamWrapper == null || contParamWrapper.param == null || contParamWrapper.param!!.waveType == null){
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
    }else{
        contParamWrapper.param!!.waveType!!.value!!
    }

    // Both sides are compared as value1 integers, not as enum instances.
    if (oldWavetype == newWaveType.value1){
        //如果，新wavetype与旧wavetype相等时，跳转到面板的第一个
        //进入CONT页面,第一个菜单栏选中
        channelDataSource.getParamWrapper(channelID)?.selectContTab()
    }

    // The save runs whether or not the type changed, so pressing the current wave's key writes the
    // same value again after switching tabs. Any null link in the chain skips the write silently.
    contParamWrapper?.param?.waveType?.save(newWaveType.value1)
}


/**
 * Only the channel ID is read from utilityDataSource; all state changes go through the channel
 * data source or its wrapper.
 */
fun onModeTypeKeyClick(modeTypeEnum:TApiSysModeEnum,utilityDataSource:UtilityDataSource,channelDataSource:ChannelDataSource){

    val currentChannelId = utilityDataSource.currentSelectChannel
    val channelParamWrapper = channelDataSource.getParamWrapper(currentChannelId)
    val oldModeType = channelParamWrapper?.param?.modeType?.value
    val currentModeTab = channelParamWrapper?.currentTab?.value
    // The tab check means that pressing the current mode's key while MENU_TAB_ITEM2 is showing
    // does not just switch tabs. For example, with sweep active and ITEM2 shown, pressing sweep
    // calls selectMode again.
    if (oldModeType == modeTypeEnum.value1 && currentModeTab != TUIWidgetTypeEnum.MENU_TAB_ITEM2){
        //如果进入相同的模式中，则直接让middle中的内容跳转到mode tab 进行显示
        channelParamWrapper?.selectModeTab()
    }else {
        // Reached both when the mode changes and when the same mode is pressed while
        // MENU_TAB_ITEM2 is current.
        channelDataSource.selectMode(modeTypeEnum, currentChannelId)
    }
}

/**
 * Follows the same order and lazy fetching as the rotation chain. isInDigitEditMode is passed
 * through as is, null included, and the handler decides what null means.
 */
fun updateEditMode(selectChannel: Int, selectedWidget: TUIWidgetTypeEnum, isInDigitEditMode: Boolean?,
                   contDataSource:ContDataSource, modDataSource:ModDataSource,
                   sweepDataSource:SweepDataSource, burstDataSource:BurstDataSource,
                   sequenceDataSource:SequenceDataSource, channelDataSource:ChannelDataSource,
                   outputDataSource: OutputDataSource, triggerDataSource: TriggerDataSource) {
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
    if (onBurstSetEditMode(selectedWidget, isInDigitEditMode,burstParamWrapper, triggerParamWrapper,outputParamWrapper)) {
        return
    }
    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(selectChannel)
    if (onSeqSetEditMode(selectedWidget, isInDigitEditMode,contParamWrapper,sequenceParamWrapper)) {
        return
    }
    val settingParamWrapper = channelDataSource.getParamWrapper(selectChannel)
    // Runs whenever every earlier handler has declined; its Boolean result is ignored, since there
    // is nothing left to try.
    onSettingSetEditMode(selectedWidget, isInDigitEditMode, outputParamWrapper,settingParamWrapper)
    return
}
