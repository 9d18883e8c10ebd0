/*
 * Keeps a four-byte shadow of the keyboard's LED groups and sets its bits from the instrument's
 * channel, counter, output, trigger and touch state, then sends the bytes to the keyboard.
 * initLeds must run first: it loads the LED table that maps each TUILedEnum to a group and bit,
 * and without that entry every enum-based setter leaves the bits unchanged. Bits are changed, and
 * apply sends anything, only while isBusinessLayerInitialized is true. Setters only change the
 * shadow bytes, so callers chain them (most return LEDHelper) and then call apply to reach the
 * hardware.
 */
package com.galbero.fgen.util

import android.content.Context

import androidx.room.Room

import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.cil.TUITrigSourceEnum
import com.galbero.fgen.cil.getTUILedEnumFromValue1
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.led.Led
import com.galbero.fgen.data.led.LedDatabase
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isMPulMode
import com.galbero.fgen.data.setting.isSeqMode
import com.galbero.fgen.data.setting.isSweepOrBurstMode
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.keyboard.KeyboardManage
import com.galbero.util.LogUtil

import kotlinx.coroutines.flow.first

object LEDHelper {
    /**
     * Filled only by initLeds; an enum with no row in the loaded table can never be lit.
     */
    val ledMap = HashMap<TUILedEnum, Led>()
    /**
     * Byte i holds group i + 1; bit n of that byte is the LED whose table row has bitIndex n.
     */
    private val ledGroups = ByteArray(4) { 0x00 } // 4 LED groups
    /**
     * Gates both bit writes and apply, but not turnAllLedOff, which clears the bytes regardless.
     */
    var isBusinessLayerInitialized = false

    suspend fun initLeds(context: Context, databaseName: String) {
        // Delete the existing database
        val dbFile = context.getDatabasePath("led.db")
        if (dbFile.exists()) {
            dbFile.delete()
        }

        val ledDatabase = Room.databaseBuilder(
            context,
            LedDatabase::class.java, "led.db"
        )
            .createFromAsset(databaseName)
            .build()
        val dataBase = ledDatabase.ledDao()
        // Cleared before the query so entries from an earlier load cannot survive; if getAll
        // throws, the map stays empty and the database is still closed in the finally block.
        ledMap.clear()
        val rows = try {
            dataBase.getAll().first()
        } finally {
            ledDatabase.close()
        }
        // Rows with a null ledIndex or an index with no matching enum are skipped; when two rows
        // map to the same enum, the later row wins.
        rows.forEach {
            val enum =
                getTUILedEnumFromValue1(
                    it.ledIndex?.toInt() ?: return@forEach
                )
            enum?.let { enum2 ->
                it?.let { led ->
                    LogUtil.TimberWrapper.e("LedDatabase enum: $enum2, item: $led")
                    ledMap[enum2] = led
                }
            }
        }
    }

    private fun setBit(value: Byte, bitIndex: Int): Byte {
        // An index outside 0..7 throws IllegalArgumentException. Example: value 0x01 with bitIndex
        // 3 gives 0x01 or 0x08 = 0x09.
        require(bitIndex in 0..7) { "Bit index must be between 0 and 7" }
        return (value.toInt() or (1 shl bitIndex)).toByte()
    }

    private fun clearBit(value: Byte, bitIndex: Int): Byte {
        require(bitIndex in 0..7) { "Bit index must be between 0 and 7" }
        // ANDs with the inverted mask, so only the chosen bit changes. Example: value 0x09 with
        // bitIndex 3 gives 0x09 and 0xF7 = 0x01.
        return (value.toInt() and (1 shl bitIndex).inv()).toByte()
    }

    fun setLedState(ledEnum: TUILedEnum, state: Boolean) : LEDHelper {
        // A missing table entry, or a row with a null groupId or bitIndex, leaves every bit as it
        // was.
        val item = ledMap[ledEnum] ?: return this

        val groupId = item.groupId ?: return this
        val bitIndex = item.bitIndex ?: return this

        setLedState(
            groupId.toInt(),
            bitIndex.toInt(),
            state
        )
        return this
    }

    /*
     * Set LED state
     * @param groupIndex: group index, start from 1
     * @param bitIndex: bit index, start from 0
     * @param state: true for on, false for off
     */
    private fun setLedState(groupIndex: Int, bitIndex: Int, state: Boolean) {
        if (!isBusinessLayerInitialized) return
        // groupIndex must be 1 to 4, because the write indexes the array directly. Example: group
        // 2, bit 5, state true sets ledGroups[1] to its old value or 0x20.
        ledGroups[groupIndex - 1] = if (state) {
            setBit(ledGroups.getOrElse(groupIndex - 1) { 0x00 }, bitIndex)
        } else {
            clearBit(ledGroups.getOrElse(groupIndex - 1) { 0x00 }, bitIndex)
        }
    }

    // Sends every LED group to the keyboard; group numbers start from 1
    fun apply() {
        if (!isBusinessLayerInitialized) return
        // Sends groups 1 to 4 in order, one call per byte, including groups whose byte is zero.
        ledGroups.forEachIndexed { index, byte ->
            KeyboardManage.getInstance().SetLEDEnableByMode1(index + 1, byte)
        }
    }

    fun turnAllLedOff(): LEDHelper {
        // Touches only the shadow bytes; the keyboard keeps showing its old LEDs until apply is
        // called.
        for (i in ledGroups.indices) {
            ledGroups[i] = 0
        }
        return this
    }

    private fun turnAllWaveLedOff(): LEDHelper {
        return setLedState(TUILedEnum.LED_SINE, false)
            .setLedState(TUILedEnum.LED_SQUARE, false)
            .setLedState(TUILedEnum.LED_RAMP, false)
            .setLedState(TUILedEnum.LED_ARB, false)
            .setLedState(TUILedEnum.LED_PULSE, false)
            .setLedState(TUILedEnum.LED_NOISE, false)
    }

    private fun turnAllModeLedOff(): LEDHelper {
        return setLedState(TUILedEnum.LED_MOD, false)
            .setLedState(TUILedEnum.LED_SWEEP, false)
            .setLedState(TUILedEnum.LED_BURST, false)
            .setLedState(TUILedEnum.LED_SEQ, false)
    }

    private fun turnAllChannelSelectLedOff(): LEDHelper {
        return setLedState(TUILedEnum.LED_CH1, false)
            .setLedState(TUILedEnum.LED_CH2, false)
            .setLedState(TUILedEnum.LED_CH3, false)
            .setLedState(TUILedEnum.LED_CH4, false)
            .setLedState(TUILedEnum.LED_CH5, false)
            .setLedState(TUILedEnum.LED_CH6, false)
            .setLedState(TUILedEnum.LED_CH7, false)
            .setLedState(TUILedEnum.LED_CH8, false)
    }

    /**
     * Clears channel-select, mode and wave LEDs first, so only the chosen channel's LEDs remain.
     * When the counter menu has focus, the counter LED is on, the trigger LED is off and no
     * channel LEDs are set. Otherwise the channel's select, mode, wave and trigger LEDs are
     * derived from its parameters.
     */
    fun setChannelOrCounterLedStates(
        channel: Int,
        utilityDataSource: UtilityDataSource,
        contDataSource: ContDataSource,
        channelDataSource: ChannelDataSource,
        triggerDataSource: TriggerDataSource,
        sequenceDataSource: SequenceDataSource,
    ): LEDHelper {
        turnAllChannelSelectLedOff()
        turnAllModeLedOff()
        turnAllWaveLedOff()
        // A null utility param or menu focus counts as not selected.
        val isCounterSelected =
            utilityDataSource.param.value?.menuFocus?.value == E_SERVICE_ID_COUNTER
        setLedState(TUILedEnum.LED_COUNTER, isCounterSelected)

        if (isCounterSelected) {
            setLedState(TUILedEnum.LED_TRIGGER, false)
        } else {
            getChannelSelectedPanelKeyCode(channel)?.let { setLedState(it, true) }
            val channelParamWrapper = channelDataSource.getParamWrapper(channel)
            setModeLedState(channel, channelParamWrapper)
            setWaveTypeLedState(
                channel,
                contDataSource.getParamWrapper(channel),
                channelParamWrapper
            )
            val triggerParamWrapper = triggerDataSource.getParamWrapper(channel)
            val sequenceParamWrapper = sequenceDataSource.getParamWrapper(channel)
            // For API_XIAO_NI_QIU the trigger LED follows only the selected channel; for every
            // other app type it follows all channels.
            if (utilityDataSource.param.value?.appType?.value == TApiAppTypeEnum.API_XIAO_NI_QIU) {
                setTriggerLedState(
                    channel,
                    channelParamWrapper,
                    triggerParamWrapper,
                    sequenceParamWrapper
                )
            }else {
                // Trigger LED is on if any channel is waiting for a manual trigger
                setTriggerLedState(
                    channelDataSource,
                    triggerDataSource,
                    sequenceDataSource
                )
            }
        }
        return this
    }

    fun setChannelOnOffLedState(channelID: Int?, state: Boolean): LEDHelper {
        // A null channelID, or a key code lookup that returns null, leaves the bits unchanged.
        getChannelOnOffPanelKeyCode(channelID)?.also {
            setLedState(it, state)
        }

        return this
    }

    private fun setWaveTypeLedState(
        channelID: Int,
        contParamWrapper: ContParamWrapper?,
        channelParamWrapper: ChannelParamWrapper?
    ): LEDHelper {
        val contParam = contParamWrapper?.param ?: return this
        // A wrapper belonging to another channel leaves all wave LEDs untouched.
        if (contParam.channelID != channelID) return this

        // Cleared before the mode check, so in modes without a wave LED, such as sequence mode,
        // all wave LEDs end up off.
        turnAllWaveLedOff()

        val modeType = channelParamWrapper?.param?.modeType?.value
        // Wave LEDs are only shown in CONT, MOD, SWEEP and BURST modes
        if (!isWaveTypeLedAvailable(modeType)) return this

        getWaveTypePanelKeyCode(contParam.waveType.value.toInt())?.let { setLedState(it, true) }
        return this
    }

    private fun setModeLedState(
        channelID: Int?,
        channelParamWrapper: ChannelParamWrapper?
    ): LEDHelper {
        val channelParam = channelParamWrapper?.param ?: return this
        // On a channel mismatch the mode LEDs keep the state set by the caller, which has already
        // turned them off.
        if (channelParam.channelID != channelID) return this

        turnAllModeLedOff()
        getModeTypePanelKeyCode(channelParam.modeType.value.toInt())?.let { setLedState(it, true) }
        return this
    }


    private fun setTriggerLedState(
        channelID: Int,
        channelParamWrapper: ChannelParamWrapper?,
        triggerParamWrapper: TriggerParamWrapper?,
        sequenceParamWrapper: SequenceParamWrapper?
    ): LEDHelper {
        
        val channelParam = channelParamWrapper?.param ?: return this
        // On a channel mismatch the trigger LED is not written and keeps its previous bit.
        if (channelParam.channelID != channelID) return this

        val modeTypeVal = channelParam.modeType.value.toInt()
        val trigSourceVal = triggerParamWrapper?.param?.trigSourceTypeAndSlopeType?.value
        val seqTypeVal = sequenceParamWrapper?.param?.sequenceType?.value

        //Get mPulSourceType(MPulse) value
        val mPulSourceTypeValue = sequenceParamWrapper?.param?.mPulseSourceType?.value

        val seqTriStateValue = sequenceParamWrapper?.param?.seqTriState?.value

        val showTrigLed = isTriggerLedAvailable(
            modeTypeVal,
            trigSourceVal,
            seqTypeVal,
            mPulSourceTypeValue,
            seqTriStateValue
        )

        setLedState(TUILedEnum.LED_TRIGGER, showTrigLed)
        return this
    }

    private fun setTriggerLedState(
        channelParamDataSource: ChannelDataSource,
        triggerParamDataSource: TriggerDataSource,
        sequenceParamDataSource: SequenceDataSource
    ): LEDHelper {
       
        // A null channel list is treated as empty, which leaves the trigger LED off.
        val channelList = channelParamDataSource.channelList.value ?: arrayListOf()
        var shouldShowTrigLed: Boolean = false

        for (channelWrapper in channelList) {
            val modeTypeVal = channelWrapper.param.modeType.value.toInt()
            val channelID = channelWrapper.param.channelID
            val trigSourceVal =
                triggerParamDataSource.getParamWrapper(channelID)?.param?.trigSourceTypeAndSlopeType?.value
            val seqTypeVal =
                sequenceParamDataSource.getParamWrapper(channelID)?.param?.sequenceType?.value

            //Get mPulSourceType(MPulse) value
            val mPulSourceTypeValue =
                sequenceParamDataSource.getParamWrapper(channelID)?.param?.mPulseSourceType?.value

            val seqTriStateValue =
                sequenceParamDataSource.getParamWrapper(channelID)?.param?.seqTriState?.value

            val showTrigLed = isTriggerLedAvailable(
                modeTypeVal,
                trigSourceVal,
                seqTypeVal,
                mPulSourceTypeValue,
                seqTriStateValue
            )

            // Stops at the first channel that needs a manual trigger. Example: channel 1 in
            // continuous mode gives false, and channel 2 in burst mode with a manual trigger
            // source gives true, so the loop ends and the LED is lit.
            if (showTrigLed) {
                shouldShowTrigLed = true
                break
            }
        }

        setLedState(TUILedEnum.LED_TRIGGER, shouldShowTrigLed)
        return this
    }

    /**
     * Rebuilds every LED from zero rather than patching the current bits. The order is channel or
     * counter, then counter on/off, then each output's on/off LED, then touch. It does not call
     * apply.
     */
    fun setAllLedState(
        utilityDataSource: UtilityDataSource,
        counterDataSource: CounterDataSource,
        contDataSource: ContDataSource,
        triggerDataSource: TriggerDataSource,
        outputDataSource: OutputDataSource,
        channelDataSource: ChannelDataSource,
        sequenceDataSource: SequenceDataSource
    ): LEDHelper {
        turnAllLedOff()
        setChannelOrCounterLedStates(
            utilityDataSource.getCurrentSelectChannel(),
            utilityDataSource,
            contDataSource,
            channelDataSource, triggerDataSource, sequenceDataSource
        )

        val counterParamWrapper = counterDataSource.param.value

        // Lit only when stateSwitch is exactly true; a null wrapper or value leaves it off.
        setLedState(TUILedEnum.LED_COUNTER_ON_OFF, counterParamWrapper?.param?.stateSwitch?.value == true)

        outputDataSource.outputList.value?.forEach { outputParamWrapper ->
            setChannelOnOffLedState(
                outputParamWrapper.param.channelID,
                outputParamWrapper.param.channelState.value
            )
        }

        val utilityParamWrapper =
            utilityDataSource.param.value

        // Inverted: the LED is lit when touch is off. A null touchState also lights it.
        setLedState(
            TUILedEnum.LED_TOUCH_OFF,
            utilityParamWrapper?.param?.touchState?.value != true
        )

        return this
    }

    private fun isWaveTypeLedAvailable(modeType: Int?): Boolean {
        // A null modeType matches no mode and returns false.
        return (modeType == TApiSysModeEnum.API_MODE_CONT.value1).or(modeType == TApiSysModeEnum.API_MODE_MOD.value1)
            .or(modeType == TApiSysModeEnum.API_MODE_SWEEP.value1)
            .or(modeType == TApiSysModeEnum.API_MODE_BURST.value1)
    }

    private fun isTriggerLedAvailable(
        modeType: Int?,
        trigSourceType: Int?,
        advanceType: Int?,
        mPulseSourceType: Int?,
        seqTriState: Boolean?
    ): Boolean {
        // The sequence type is passed as advanceType, so the mode helpers use both values to
        // decide which branch applies.
        val sweepOrBurstMode = isSweepOrBurstMode(modeType, advanceType)
        val isManualTrigger = trigSourceType == TUITrigSourceEnum.UI_TRIG_MANUAL.value1
        val mPulMode = isMPulMode(modeType, advanceType)
        val isMPulManualTrigger = mPulseSourceType == TUIMPulseSourceEnum.UI_MPULSE_MANUAL.value1
        val seqMode = isSeqMode(modeType, advanceType)
        val isSeqManualTrigger = seqTriState == true
        // Branches are checked in order and the first match decides. Example: in sweep mode the
        // LED depends only on the trigger source being manual; a manual pulse source is ignored
        // there. Any mode outside these three branches gives false.
        val showTrigLed =
            if (sweepOrBurstMode) {
                isManualTrigger
            } else if (mPulMode) {
                isMPulManualTrigger
            } else if (seqMode) {
                isSeqManualTrigger
            } else {
                false
            }
        return showTrigLed
    }
}
