/*
 * Keeps the state of the front-panel key LEDs in memory as three bytes of bit flags and sends them
 * to the keyboard. Each key code maps to a 1-based group and a bit. The setters only edit those
 * bytes and return the object, so calls can be chained, and apply() then writes every group out
 * through KeyboardManage. setAllLedState and setChannelOrCounterLedStates rebuild the bits from
 * the data sources: they first clear a set of LEDs, then light the ones that the current channel,
 * mode, wave type, trigger source, counter, outputs and touch lock call for. Until
 * isBusinessLayerInitialized is true, bit edits and apply() do nothing, although turnAllLedOff
 * still clears the bytes.
 */
package com.galbero.afg.util

import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUITrigSourceEnum
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isSweepOrBurstMode
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.keyboard.KeyboardManage

/**
 * LED相关逻辑封装
 */
object LEDHelper {

    //是否完成业务层初始化，未完成时不操作LED灯
    var isBusinessLayerInitialized = false

    //存放当前LED灯状态，一共3组
    private val ledGroups: ByteArray = byteArrayOf(0, 0, 0)

    /**
     * 设置传入的byte数据的某一位为1
     */
    private fun setBit(value: Byte, bitIndex: Int): Byte {
        // A Byte has only bits 0 to 7, so any other index fails here rather than being silently
        // dropped when the result is narrowed by toByte.
        if (bitIndex < 0 || bitIndex > 7) {
            throw IllegalArgumentException("Bit index must be between 0 and 7")
        }
        // Works on Int and narrows back; for example, value 5 (0b101) with bitIndex 1 gives 5 or 2
        // = 7.
        return (value.toInt() or (1 shl bitIndex)).toByte()
    }

    /**
     * 设置传入的byte数据的某一位为0
     */
    private fun clearBit(value: Byte, bitIndex: Int): Byte {
        if (bitIndex < 0 || bitIndex > 7) {
            throw IllegalArgumentException("Bit index must be between 0 and 7")
        }
        // The inverted mask keeps every bit but one; for example, 7 with bitIndex 0 gives 7 and
        // 0b11111110 = 6.
        return (value.toInt() and (1 shl bitIndex).inv()).toByte()
    }


    /**
     * 设置某一个按键的LED灯的亮灭状态，按键码映射到对应的组和位
     *
     * @param state true亮 false灭
     */
    fun setLedState(keyCode: Int?, state: Boolean): LEDHelper = apply {
        // Seventeen key codes map to group 1 bits 0–7, group 2 bits 0–7 and group 3 bit 0; for
        // example, key 19 becomes group 2, bit 1. A null or unlisted code matches no branch and
        // changes nothing. The block is Kotlin's scope function apply with a lambda, not the
        // no-argument apply() below, so it only edits bytes and returns this object.
        when (keyCode) {
            1 -> {
                setLedState(1, 0, state)
            }
            8 -> {
                setLedState(1, 1, state)
            }
            21 -> {
                setLedState(1, 2, state)
            }
            33 -> {
                setLedState(1, 3, state)
            }
            2 -> {
                setLedState(1, 4, state)
            }
            34 -> {
                setLedState(1, 5, state)
            }
            4 -> {
                setLedState(1, 6, state)
            }
            5 -> {
                setLedState(1, 7, state)
            }
            6 -> {
                setLedState(2, 0, state)
            }
            19 -> {
                setLedState(2, 1, state)
            }
            37 -> {
                setLedState(2, 2, state)
            }
            31 -> {
                setLedState(2, 3, state)
            }
            32 -> {
                setLedState(2, 4, state)
            }
            7 -> {
                setLedState(2, 5, state)
            }
            14 -> {
                setLedState(2, 6, state)
            }
            20 -> {
                setLedState(2, 7, state)
            }
            26 -> {
                setLedState(3, 0, state)
            }
        }
    }


    /**
     * 设置灯的亮灭
     * @param groupIndex 组索引，从1开始
     * @param bitIndex 某一个bit
     * @param state true亮 false灭
     */
    private fun setLedState(groupIndex: Int, bitIndex: Int, state: Boolean) {
        //业务层没有完成初始化，外面不操作LED灯
        if (!isBusinessLayerInitialized) return
        // Group numbers are 1-based, so group 1 is ledGroups[0].
        val index = groupIndex - 1
        // Reads the current byte so that only one bit changes and the other LEDs in the group keep
        // their state.
        val group = ledGroups.getOrElse(index) { 0 }
        ledGroups[index] = if (state) setBit(group, bitIndex) else clearBit(group, bitIndex)
    }

    /**
     * 将每组LED灯的亮灭状态发送到键盘，组号从1开始
     */
    fun apply() {
        // Before initialization nothing is sent, and the bytes stay as they are for a later call.
        if (!isBusinessLayerInitialized) return
        // Sends index + 1 as the group number, matching the 1-based numbering used by setLedState,
        // with one call per byte.
        ledGroups.forEachIndexed { index, byte ->
            KeyboardManage.getInstance().SetLEDEnableByMode1(index + 1, byte)
        }
    }

    /**
     * 所有灯都灭
     */
    fun turnAllLedOff(): LEDHelper = apply {
        // Unlike setLedState, this has no initialization check, so it clears the bytes at any
        // time; the keyboard only changes once apply() runs.
        ledGroups.forEachIndexed { index, _ ->
            ledGroups[index] = 0
        }
    }

    /**
     * 关闭所有波形灯
     */
    private fun turnAllWaveLedOff(): LEDHelper = apply {
        // These six key codes are the wave LEDs, group 1 bits 0–5.
        setLedState(1, false)
        setLedState(8, false)
        setLedState(21, false)
        setLedState(33, false)
        setLedState(2, false)
        setLedState(34, false)
    }

    /**
     * 关闭所有模式灯
     */
    private fun turnAllModeLedOff(): LEDHelper = apply {
        setLedState(4, false)
        setLedState(5, false)
        setLedState(6, false)
    }

    /**
     * 关闭通道选择灯
     */
    private fun turnAllChannelSelectLedOff(): LEDHelper = apply {
        setLedState(7, false)
        setLedState(20, false)
    }

    /**
     * 设置通道选择灯及当前通道对应的模式、波形和触发灯
     * @param channel    当前选中的通道
     */
    fun setChannelOrCounterLedStates(
        channel: Int,
        utilityDataSource: UtilityDataSource,
        contDataSource: ContDataSource,//波形数据源
        channelDataSource: ChannelDataSource,//设置数据源
        triggerDataSource: TriggerDataSource,//触发（Sweep或者Burst）数据源
    ): LEDHelper = apply {
        //都先关闭再根据当前状态开启
        turnAllChannelSelectLedOff()
        // Clearing first means that a channel whose lookups return early below ends with these
        // LEDs dark instead of showing the previous channel's state.
        turnAllModeLedOff()
        turnAllWaveLedOff()

        //菜单焦点为38时点亮31号按键灯，并关闭触发灯，不再点亮通道相关的灯
        val currentMenuFocus = utilityDataSource.param.value?.menuFocus?.value
        // Only menu focus 38 counts; a null param or null focus gives false, so the channel branch
        // runs.
        val isOutModeSelected: Boolean = currentMenuFocus == 38
        setLedState(31, isOutModeSelected)
        if (isOutModeSelected) {
            // Key 19 is the trigger LED. It is not among the LEDs cleared above, so it is switched
            // off explicitly here.
            setLedState(19, false)
        } else {
            //根据当前选中的通道，亮对应的灯
            setLedState(getChannelSelectedPanelKeyCode(channel), true)

            // The same channel param feeds the mode, wave and trigger steps, because its mode type
            // decides whether the wave and trigger LEDs may light.
            val param = channelDataSource.getParamWrapper(channel)//当前选中通道的常规参数，包括modeType
            setModeLedState(channel, param)

            val contParam = contDataSource.getParamWrapper(channel)
            setWaveTypeLedState(channel, contParam, param)

            val triggerParam = triggerDataSource.getParamWrapper(channel)
            setTriggerLedState(channel, param, triggerParam)
        }
    }

    /**
     * 设置通道的开关灯
     */
    fun setChannelOnOffLedState(channelID: Int?, state: Boolean): LEDHelper = apply {
        // When the lookup returns a null key code, the update is skipped and the LED bit stays as
        // it was.
        val keyID = getChannelOnOffPanelKeyCode(channelID)
        keyID?.let {
            setLedState(it, state)
        }
    }

    private fun setWaveTypeLedState(
        channel: Int,
        contParamWrapper: ContParamWrapper?,
        channelParamWrapper: ChannelParamWrapper?,//主要用于判断当前是哪种模式
    ): LEDHelper = apply {
        //如果选中的通道不等于当前保存的通道
        val contParam = contParamWrapper?.param
        // With no wave data, or with data for another channel, the wave LEDs are left as they are.
        if (contParam == null || channel != contParam.channelID) return@apply
        turnAllWaveLedOff()
        //如果当前模式不支持波形灯
        val modeType: Int? = channelParamWrapper?.param?.modeType?.value
        // In any mode outside CONT, MOD, SWEEP and BURST, including a null mode, all wave LEDs
        // stay off.
        if (!isWaveTypeLedAvailable(modeType)) return@apply
        //更新
        setLedState(getWaveTypePanelKeyCode(contParam.waveType.value), true)
    }


    private fun setModeLedState(
        channel: Int,
        channelParamWrapper: ChannelParamWrapper?,
    ): LEDHelper = apply {
        //如果选中的通道不等于当前保存的通道
        val param = channelParamWrapper?.param
        // Without matching channel data, the mode LEDs keep whatever the caller left;
        // setChannelOrCounterLedStates has already cleared them.
        if (param == null || channel != param.channelID) return@apply
        //更新模式
        turnAllModeLedOff()
        val modeType = param.modeType
        val typeKeyID = getModeTypePanelKeyCode(modeType.value)
        setLedState(typeKeyID, true)
    }

    private fun setTriggerLedState(
        channel: Int,
        channelParamWrapper: ChannelParamWrapper?,
        triggerParamWrapper: TriggerParamWrapper?
    ) = apply {
        //如果选中的通道不等于当前保存的通道
        val param = channelParamWrapper?.param
        // With a missing or mismatched channel param, trigger LED 19 keeps its previous bit.
        if (param == null || channel != param.channelID) return@apply
        val modeType = param.modeType.value
        val trigSourceType: Int? = triggerParamWrapper?.param?.trigSourceTypeAndSlopeType?.value
        val isTriggerLedAvailable = isTriggerLedAvailable(modeType, trigSourceType)
        // Key 19 lights only in SWEEP or BURST mode with a manual trigger source; for example,
        // BURST with any other source, or with a null source, turns it off.
        setLedState(19, isTriggerLedAvailable)
    }

    /**
     * 设置项目中所有需要设置的LED灯，所有的LED灯设置都依赖于相关的数据
     */
    fun setAllLedState(
        utilityDataSource: UtilityDataSource,
        counterDataSource: CounterDataSource,
        contDataSource: ContDataSource,
        triggerDataSource: TriggerDataSource,
        outputDataSource: OutputDataSource,
        channelDataSource: ChannelDataSource
    ): LEDHelper = apply {

        // Starting from all-zero bytes makes the result depend only on the data read below, not on
        // earlier LED state.
        turnAllLedOff()//都直接先关闭所有

        //通道选择及相关的灯
        val currentChannel = utilityDataSource.currentSelectChannel
        setChannelOrCounterLedStates(
            currentChannel,
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource
        )

        //计数器开关灯
        val counterOnOff = counterDataSource.param.value?.param?.stateSwitch?.value ?: false
        // Counter LED key 32 follows the counter's state switch; a missing param counts as off.
        setLedState(32, counterOnOff)

        //通道开关灯
        val outputList = outputDataSource.outputList.value
        // A null output list leaves every channel on/off LED dark from the clear above.
        outputList?.forEach {
            val channelID = it.param.channelID
            setChannelOnOffLedState(channelID, it.param.channelState.value as Boolean)
        }

        //根据触摸锁定状态设置按键灯
        val touchLocked = utilityDataSource.param.value?.param?.touchState?.value ?: false
        // Key 37 is lit while touch is unlocked, and a missing touch state counts as unlocked.
        // Nothing in this method sends the bytes, so apply() must follow for the keyboard to
        // change.
        setLedState(37, !touchLocked)
    }

    /**
     * 当前模式下，波形灯是否可以点亮
     */
    private fun isWaveTypeLedAvailable(modeType: Int?): Boolean {
        // Compares the raw mode value with the four enum values, so a null mode matches none and
        // gives false.
        return modeType == TApiSysModeEnum.API_MODE_CONT.value1
                || modeType == TApiSysModeEnum.API_MODE_MOD.value1
                || modeType == TApiSysModeEnum.API_MODE_SWEEP.value1
                || modeType == TApiSysModeEnum.API_MODE_BURST.value1
    }

    /**
     * 当前模式下，触发灯是否点亮，Sweep或者Burst且是手动触发才亮
     */
    private fun isTriggerLedAvailable(modeType: Int?, trigSourceType: Int?): Boolean {
        // Both conditions must hold, and a null trigger source never equals the manual value.
        return isSweepOrBurstMode(modeType) && trigSourceType == TUITrigSourceEnum.UI_TRIG_MANUAL.value1
    }

}
