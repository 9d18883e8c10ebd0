/*
 * Wraps a SequenceParam for the advanced-waveform menu by turning each of its fields into a
 * string, boolean, int or double property wrapper, with doubles shown through a NumberFormat set
 * up per quantity. The init block registers every wrapper with the base class. Comma-separated
 * "All" strings are split and written item by item into seqWaveListData, mPulseListData or
 * mToneListData. The sequence parsers grow the wave list first and then post the new list size and
 * selection to LiveData. The widget methods pick the menu's widget list and default focus from the
 * current sequenceType.
 */
package com.galbero.fgen.data.seq

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.TAPISeqJumpToTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiSeqWaitAndEventEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTAPISeqGotoTypeEnum
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnum
import com.galbero.fgen.cil.getTApiSeqWaitAndEventEnum
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.setting.isSeqOrMPulMode
import com.galbero.fgen.data.trigger.TriggerParam
import com.galbero.fgen.main.menu.ArbSelectWidgets
import com.galbero.fgen.main.menu.iQSelectWidgets
import com.galbero.fgen.main.menu.multiPulseSelectWidgets
import com.galbero.fgen.main.menu.multiToneSelectWidgets
import com.galbero.fgen.main.menu.patternSelectWidgets
import com.galbero.fgen.main.menu.prbsSelectWidgets
import com.galbero.fgen.main.menu.seqSelectWidgets
import com.galbero.fgen.util.NumberFormat
import com.galbero.util.LogUtil
import com.galbero.util.isArbFile
import com.galbero.util.toBoolean
import com.galbero.view.format.UnitFormat
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * seqWaveListData is a CopyOnWriteArrayList, so a reader iterating it works on a snapshot while a
 * parser pads it. The pulse and tone lists default to empty, and their parsers then update
 * nothing.
 */
class SequenceParamWrapper(
    val context: Context,
    val param: SequenceParam,
    val seqWaveListData: @JvmSuppressWildcards CopyOnWriteArrayList<SeqWaveParamWrapper>,
    val mPulseListData: @JvmSuppressWildcards List<PulseParamWrapper> = emptyList(),
    val mToneListData: @JvmSuppressWildcards List<ToneParamWrapper> = emptyList()
) : BaseParamWrapper() {
    /**
     * Shared by sampleRate, prbsSampleRate and arbSampleRate, so changing it changes how all three
     * are shown.
     */
    private val sampleRateFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-6)
        setSplitSymbol(",")
    }

    /**
     * Shared by startFreq and toneSpacing.
     */
    private val freqFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-6)
        setSplitSymbol(",")
    }

    /**
     * Limits the SI prefix to the range from no prefix up to MEGA for the IQ centre frequency.
     */
    private val centerFreqFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.MEGA)
    }

    private val timeFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-10)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NANO)
        setMaxSI(UnitFormat.SI.MICRO)
    }

    /**
     * Used by mPulseDelay. The prefix stays between NANO and no prefix, so a delay is never shown
     * in units larger than seconds.
     */
    private val delayFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.NANO); setMaxSI(UnitFormat.SI.NONE)
        setPatternRefer(-9)
        setSplitSymbol(",")
    }

    /**
     * Used by patternSampleRate, with prefixes from MICRO to MEGA.
     */
    private val bitRateFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-6)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.MICRO)
        setMaxSI(UnitFormat.SI.MEGA)
    }

    /**
     * Shared by the four edge-time wrappers (mPulse, PRBS, sequence and ARB), with prefixes from
     * PICO to MICRO.
     */
    private val edgeTimeFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-10)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.PICO)
        setMaxSI(UnitFormat.SI.MICRO)
    }

    /**
     * With both SI limits at NONE and pattern reference 0, counts such as toneCount and pulseCount
     * are shown as plain numbers with no prefix.
     */
    private val numberFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0); setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    /**
     * Used only by seqTimer. Its settings are the same as mPulseSourceTimeFormat, but the two are
     * separate instances, so each can be tuned on its own.
     */
    private val seqTimerFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.NANO); setMaxSI(UnitFormat.SI.NONE)
        setPatternRefer(-10)
        setSplitSymbol(",")
    }

    private val mPulseSourceTimeFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.NANO); setMaxSI(UnitFormat.SI.NONE)
        setPatternRefer(-10)
        setSplitSymbol(",")
    }

    /**
     * Used by iqAlphaBt with a pattern reference of -2 and no SI prefix.
     */
    private val iqAlphaBtFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-2)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    private val iqOverSamplingFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
    }

    private val iqLengthFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    private val iqSymbolRateFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(",")
    }

    /**
     * Used by iqPower, which is shown in dBm with no SI prefix.
     */
    private val iqPowerFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-1)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }
    /**
     * Starts at -1 for no selection. Every sequence parser posts 1 to it after it rewrites the
     * list.
     */
    val selectItem: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * Holds the number of items in the last parsed "All" string. This can be smaller than
     * seqWaveListData.size, because the parsers never shrink the list.
     */
    val seqListSize: MutableLiveData<Int> = MutableLiveData(1)
    val name = StringPropertyWrapper(param.name)
    val seqItemCount = StringPropertyWrapper(param.seqItemCount)
    /**
     * Its param value is read as a Number by getAllWidgets and getDefaultSelectWidget to decide
     * which widget set applies.
     */
    val sequenceType =
        IntPropertyWrapper(context, param.sequenceType, R.array.api_fgen_source_advance_type)
    val sampleRate = DoublePropertyWrapper(param.sampleRate, sampleRateFormat, Unit.SaS)
    val centerFreq = DoublePropertyWrapper(param.centerFreq, centerFreqFormat, Unit.Hz)
    val iqPower = DoublePropertyWrapper(param.iqPower, iqPowerFormat, Unit.dBm)
    val seqTriState = BooleanPropertyWrapper(param.seqTriState)
    val startFreq = DoublePropertyWrapper(param.startFreq, freqFormat, Unit.Hz)
    val prbsSampleRate = DoublePropertyWrapper(param.prbsSampleRate, sampleRateFormat, Unit.Bps)
    val mPulseDelay = DoublePropertyWrapper(param.mPulseDelay, delayFormat, Unit.s)
    val mPulseSourceType =
        IntPropertyWrapper(context, param.mPulseSourceType, R.array.api_fgen_mpulse_source_list)
    val mPulseTriggerType = IntPropertyWrapper(
        context,
        param.mPulseTriggerType,
        R.array.api_fgen_source_advance_list_trigger
    )
    val mPulseSourceTime =
        DoublePropertyWrapper(param.mPulseSourceTime, mPulseSourceTimeFormat, Unit.s)
    val mPulseEdgeTime = DoublePropertyWrapper(param.mPulseEdgeTime, edgeTimeFormat, Unit.s)
    val mPulseIdleLevelType = IntPropertyWrapper(
        context,
        param.mPulseIdleLevelType,
        R.array.msg_afg_adv_mpulse_param_idle
    )
    val prbsEdgeTime = DoublePropertyWrapper(param.prbsEdgeTime, edgeTimeFormat, Unit.s)
    val iqDataType = IntPropertyWrapper(
        context,
        param.iqDataType,
        R.array.api_fgen_source_iq_signal_code_type_list
    )
    val iqLength = DoublePropertyWrapper(param.iqLength, iqLengthFormat, Unit.none)
    val iqSymbolRate = DoublePropertyWrapper(param.iqSymbolRate, iqSymbolRateFormat, Unit.SaS)
    val iqApply = StringPropertyWrapper(param.iqApply)
    val iqModeType =
        IntPropertyWrapper(context, param.iqModeType, R.array.api_fgen_source_advance_iq_mode_type)
    val iqCodeType = IntPropertyWrapper(
        context,
        param.iqCodeType,
        R.array.api_fgen_source_iq_source_code_type_list
    )
    val iqFilterType = IntPropertyWrapper(
        context,
        param.iqFilterType,
        R.array.api_fgen_source_iq_filter_type_list
    )
    val iqAlphaBt = DoublePropertyWrapper(param.iqAlphaBt, iqAlphaBtFormat, Unit.none)
    val iqOverSampling = DoublePropertyWrapper(param.iqOverSampling, iqOverSamplingFormat)
    val toneCount = DoublePropertyWrapper(param.toneCount, numberFormat, Unit.none)
    val toneSpacing = DoublePropertyWrapper(param.toneSpacing, freqFormat, Unit.Hz)
    val toneApply = BooleanPropertyWrapper(param.toneApply)
    val pulseCount = DoublePropertyWrapper(param.pulseCount, numberFormat, Unit.none)
    val filter = IntPropertyWrapper(context, param.filter, R.array.api_fgen_source_advance_list_filter)
    val seqEdgeTime = DoublePropertyWrapper(param.seqEdgeTime, edgeTimeFormat, Unit.s)
    val arbFilter = IntPropertyWrapper(context, param.arbFilter, R.array.api_fgen_source_advance_list_filter)
    val arbEdgeTime = DoublePropertyWrapper(param.arbEdgeTime, edgeTimeFormat, Unit.s)
    val trigger = IntPropertyWrapper(context, param.trigger, R.array.api_fgen_source_advance_list_trigger)
    val manual = IntPropertyWrapper(context, param.manual, R.array.api_fgen_source_advance_list_manual)
    val seqTimer = DoublePropertyWrapper(param.seqTimer, seqTimerFormat, Unit.s)
    val prbsType = IntPropertyWrapper(context, param.prbsType, R.array.api_fgen_source_advance_prbs_type)
    val patternSampleRate = DoublePropertyWrapper(param.patternSampleRate, bitRateFormat, Unit.Bps)
    val patternDataType = IntPropertyWrapper(context, param.patternDataType, R.array.api_fgen_source_sequence_data_type_list)
    val fileDataType = IntPropertyWrapper(context, param.fileDataType, R.array.api_fgen_source_patt_file_type_list)
    val patternFilePath = StringPropertyWrapper(param.patternFilePath)
    val patternSourceType = IntPropertyWrapper(context, param.patternSourceType, R.array.api_fgen_source_advance_pattern_data_source_list)
    val pattern4B5BEnable = BooleanPropertyWrapper(param.pattern4B5BEnable)
    val pattern8B10BEnable = BooleanPropertyWrapper(param.pattern8B10BEnable)
    val pattern8B10BDisparity = IntPropertyWrapper(context, param.pattern8B10BDisparity, R.array.api_fgen_source_advance_pattern_disparity_list)
    val patternEncodeType = IntPropertyWrapper(context, param.patternEncodeType, R.array.api_fgen_source_sequence_code_format_list)
    val patternData = StringPropertyWrapper(param.patternData)
    val patternApply = BooleanPropertyWrapper(param.patternApply)
    val arbSampleRate = DoublePropertyWrapper(param.arbSampleRate, sampleRateFormat, Unit.SaS)
    /**
     * convertValue ignores its input and always re-reads param.arbWave.value. parseWaveTypeStr
     * turns that value into a pair: the first element becomes the displayed string and the second
     * is posted as the drawable for arbWavePicRes.
     */
    val arbWave = object : StringPropertyWrapper(param.arbWave) {
        override fun convertValue(input: String) {
            val waveType = param.arbWave.value
            val result = parseWaveTypeStr(context, waveType)
            // postValue is used, so this can run off the main thread. Observers of arbWavePicRes
            // see the new icon only after the main looper delivers it.
            arbWavePicRes.postValue(result.second)
            super.convertValue(result.first)
        }
    }
    /**
     * Defaults to the generic ARB icon until arbWave converts a value.
     */
    val arbWavePicRes = MutableLiveData(R.drawable.ic_advance_arb)
    val amplFormat = IntPropertyWrapper(context, param.amplFormat, R.array.api_fgen_source_sequence_ampl_format)
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    val waveTypeAll = StringPropertyWrapper(param.waveTypeAll)
    val applyState: BooleanPropertyWrapper = BooleanPropertyWrapper(param.applyState)
    val pulseApply = BooleanPropertyWrapper(param.pulseApply)

    //序列编辑相关数据
    val seqEditState = BooleanPropertyWrapper(param.seqEditState)
    val seqApplyWait = BooleanPropertyWrapper(param.seqApplyWait)
    val loopAll = StringPropertyWrapper(param.loopAll)
    val lengthAll = StringPropertyWrapper(param.lengthAll)
    val waitAll = StringPropertyWrapper(param.waitAll)
    val eventAll = StringPropertyWrapper(param.eventAll)
    val jumpToAll = StringPropertyWrapper(param.jumpToAll)
    val goToAll = StringPropertyWrapper(param.goToAll)
    val seqInsert = StringPropertyWrapper(param.seqInsert)
    val seqAddItem = StringPropertyWrapper(param.seqAddItem)
    val seqDeleteItem = StringPropertyWrapper(param.seqDeleteItem)
    val seqClearItems = StringPropertyWrapper(param.clear)

    //脉冲PATH 数据
    val pulseHWidthAll = StringPropertyWrapper(param.pulseHWidthAll)
    val pulseLWidthAll = StringPropertyWrapper(param.pulseLWidthAll)

    //音调PATH 数据
    val toneStateAll = StringPropertyWrapper(param.toneStateAll)
    val tonePowerAll = StringPropertyWrapper(param.tonePowerAll)
    val tonePhaseAll = StringPropertyWrapper(param.tonePhaseAll)

    /**
     * The init block comes after every property declaration, and Kotlin runs initializers in
     * textual order, so all wrappers already exist when addAllProperty collects them.
     */
    init {
        //将所有属性添加到集合中
        addAllProperty()
    }

    /**
     * Synchronized on this wrapper, like the other sequence parsers, so two parsers cannot pad the
     * list or write the same items at the same time. For "SIN,SQU" with one item in the list, the
     * list is padded to two, item 0 gets waveTypeStr "SIN" and its waveType code, and item 1 gets
     * waveTypeStr "SQU" only.
     */
    @Synchronized
    fun parseWaveTypeAll(waveAll: String) {
        // An empty input splits into one empty token, so it still counts as one item.
        val waveTypeArray = waveAll.split(",")
        // The list is padded when it is too short but never trimmed, so items past the token count
        // keep their old values.
        if (seqWaveListData.size < waveTypeArray.size) {
            padSeqWaveList(context, waveTypeArray.size)
        }
        // take limits the loop to the token count, so every index has a matching token.
        seqWaveListData.take(waveTypeArray.size).forEachIndexed { index, seqWaveParamWrapper ->
            val waveType = waveTypeArray.getOrElse(index) { "SIN" }
            seqWaveParamWrapper.param.waveTypeStr.setValue(waveType)
            // Only the first item has its numeric waveType resolved. Later items get only the
            // string. An ARB file name maps to API_ARB_ARB, and an unrecognised name falls back to
            // the SIN code.
            if (index == 0) {
                seqWaveParamWrapper.param.waveType.setValue(
                    if (waveType.isArbFile())
                        TApiBasicWaveTypeEnum.API_ARB_ARB.value1
                    else
                        waveType.getTApiBasicWaveTypeEnum()?.value1
                            ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
                )
            }
        }
        // Both values are posted after the items are written, so observers reacting to the size
        // see the updated items.
        seqListSize.postValue(waveTypeArray.size)
        selectItem.postValue(1)
    }

    /**
     * Each token is parsed as a Double. A token that is not a number is logged and stored as 1.0.
     * For example, "3,abc" gives loops of 3.0 and 1.0.
     */
    @Synchronized
    fun parseLoopAll(loopAll: String) {
        val loopArray = loopAll.split(",")
        if (seqWaveListData.size < loopArray.size) {
            padSeqWaveList(context, loopArray.size)
        }
        seqWaveListData.take(loopArray.size).forEachIndexed { index, seqWaveParamWrapper ->
            val loop = loopArray.getOrElse(index) { "1" }
            loop.toDoubleOrNull().also {
                if (it == null) {
                    LogUtil.TimberWrapper.w("For waveType ampl string: $loop, will cause NumberFormatException")
                    seqWaveParamWrapper.param.loop.setValue(1.0)
                }else
                    seqWaveParamWrapper.param.loop.setValue(it)
            }
        }
        seqListSize.postValue(loopArray.size)
        selectItem.postValue(1)
    }

    /**
     * Works the same way as parseLoopAll, but a token that is not a number becomes a length of
     * 16384.0. For example, "1000,x" gives 1000.0 and 16384.0.
     */
    @Synchronized
    fun parseLengthAll(lengthAll: String) {
        val lengthArray = lengthAll.split(",")
        if (seqWaveListData.size < lengthArray.size) {
            padSeqWaveList(context, lengthArray.size)
        }
        seqWaveListData.take(lengthArray.size).forEachIndexed { index, seqWaveParamWrapper ->
            val length = lengthArray.getOrElse(index) { "16384" }
            length.toDoubleOrNull().also {
                if (it == null) {
                    LogUtil.TimberWrapper.w("For waveType ampl string: $length, will cause NumberFormatException")
                    seqWaveParamWrapper.param.length.setValue(16384.0)
                }else
                    seqWaveParamWrapper.param.length.setValue(it)
            }
        }
        seqListSize.postValue(lengthArray.size)
        selectItem.postValue(1)
    }

    /**
     * Tokens are mapped through getTApiSeqWaitAndEventEnum. Any token that does not match an
     * entry, including an empty one, sets waitType to the OFF code.
     */
    @Synchronized
    fun parseWaitAll(waitAll: String) {
        val waitArray = waitAll.split(",")
        if (seqWaveListData.size < waitArray.size) {
            padSeqWaveList(context, waitArray.size)
        }
        seqWaveListData.take(waitArray.size).forEachIndexed { index, seqWaveParamWrapper ->
            val wait = waitArray.getOrElse(index) { "OFF" }
            wait.getTApiSeqWaitAndEventEnum().also {
                seqWaveParamWrapper.param.waitType
                    .setValue(it?.value1 ?: TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1)
            }
        }
        seqListSize.postValue(waitArray.size)
        selectItem.postValue(1)
    }

    /**
     * Works the same way as parseWaitAll but writes eventInputType. Unmatched tokens also fall
     * back to OFF.
     */
    @Synchronized
    fun parseEventAll(eventAll: String) {
        val eventArray = eventAll.split(",")
        if (seqWaveListData.size < eventArray.size) {
            padSeqWaveList(context, eventArray.size)
        }
        seqWaveListData.take(eventArray.size).forEachIndexed { index, seqWaveParamWrapper ->
            val event = eventArray.getOrElse(index) { "OFF" }
            event.getTApiSeqWaitAndEventEnum().also {
                seqWaveParamWrapper.param.eventInputType
                    .setValue(it?.value1 ?: TApiSeqWaitAndEventEnum.API_SEQ_WE_OFF.value1)
            }
        }
        seqListSize.postValue(eventArray.size)
        selectItem.postValue(1)
    }

    /**
     * Each token is stored as raw text in eventJumpToStr, with no parsing or check. Only the list
     * padding and the size and selection posts are shared with the other parsers.
     */
    @Synchronized
    fun parseJumpToAll(jumpToAll: String) {
        val jumpToArray = jumpToAll.split(",")
        if (seqWaveListData.size < jumpToArray.size) {
            padSeqWaveList(context, jumpToArray.size)
        }
        seqWaveListData.take(jumpToArray.size).forEachIndexed { index, seqWaveParamWrapper ->
            val jumpTo =
                jumpToArray.getOrElse(index) { TAPISeqJumpToTypeEnum.API_SEQ_JT_NEXT.value2 }
            seqWaveParamWrapper.param.eventJumpToStr.setValue(jumpTo)
        }
        seqListSize.postValue(jumpToArray.size)
        selectItem.postValue(1)
    }

    /**
     * A token that matches a goto enum stores that enum's code. Any other token, such as an item
     * number like "5", is stored as the SPECIFY_SN type. In both cases the raw token is also kept
     * in goToStr, so the target number can be read back from there.
     */
    @Synchronized
    fun parseGoToAll(goToAll: String) {
        val goToArray = goToAll.split(",")
        if (seqWaveListData.size < goToArray.size) {
            padSeqWaveList(context, goToArray.size)
        }
        seqWaveListData.take(goToArray.size).forEachIndexed { index, seqWaveParamWrapper ->
            val waveType = goToArray.getOrElse(index) { TAPISeqGotoTypeEnum.API_SEQ_GT_NEXT.value2 }
            waveType.getTAPISeqGotoTypeEnum().also {
                seqWaveParamWrapper.param.goToType
                    .setValue(it?.value1 ?: TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN.value1)
                seqWaveParamWrapper.param.goToStr.setValue(waveType)
            }
        }
        seqListSize.postValue(goToArray.size)
        selectItem.postValue(1)
    }

    /**
     * Unlike the sequence parsers, this is not synchronized and does not grow mPulseListData.
     * Tokens past the list's end are dropped, and nothing is posted to seqListSize or selectItem.
     */
    fun parseHWidthAll(pulseHWidthAll: String) {
        val hWidthTypeArray = pulseHWidthAll.split(",")
        mPulseListData.take(hWidthTypeArray.size)
            .forEachIndexed { index, seqWaveParamWrapper ->
                val hWidth = hWidthTypeArray.getOrElse(index) { "0" }
                // A token that is not a number is only logged, so that pulse keeps its previous
                // high width instead of getting a default.
                hWidth.toDoubleOrNull().also {
                    if (it == null) {
                        LogUtil.TimberWrapper.w("For pulseHWidth string: $hWidth, will cause NumberFormatException")
                    } else {
                        seqWaveParamWrapper.param.pulseHWidth.setValue(it)
                    }
                }
            }
    }

    /**
     * Mirrors parseHWidthAll for the low width. Bad tokens leave the old value, and extra tokens
     * past mPulseListData's end are ignored.
     */
    fun parseLWidthAll(pulseLWidthAll: String) {
        val lWidthTypeArray = pulseLWidthAll.split(",")
        mPulseListData.take(lWidthTypeArray.size)
            .forEachIndexed { index, seqWaveParamWrapper ->
                val lWidth = lWidthTypeArray.getOrElse(index) { "0" }
                lWidth.toDoubleOrNull().also {
                    if (it == null) {
                        LogUtil.TimberWrapper.w("For pulseLWidth string: $lWidth, will cause NumberFormatException")
                    } else {
                        seqWaveParamWrapper.param.pulseLWidth.setValue(it)
                    }
                }
            }
    }

    /**
     * Each token is turned into a boolean with toBoolean and written to the matching tone's state.
     * The list is never grown, so extra tokens are dropped.
     */
    fun parseToneStateAll(toneStateAll: String) {
        val toneStateTypeArray = toneStateAll.split(",")
        mToneListData.take(toneStateTypeArray.size)
            .forEachIndexed { index, seqWaveParamWrapper ->
                val toneState = toneStateTypeArray.getOrElse(index) { "OFF" }
                seqWaveParamWrapper.param.toneState.setValue(toBoolean(toneState))
            }
    }

    /**
     * Numeric tokens set tonePower on the matching tone. Bad tokens are logged and leave that
     * tone's power unchanged.
     */
    fun parseTonePowerAll(tonePowerAll: String) {
        val tonePowerArray = tonePowerAll.split(",")
        mToneListData.take(tonePowerArray.size)
            .forEachIndexed { index, seqWaveParamWrapper ->
                val tonePower = tonePowerArray.getOrElse(index) { "0" }
                tonePower.toDoubleOrNull().also {
                    if (it == null) {
                        LogUtil.TimberWrapper.w("For pulseHWidth string: $tonePower, will cause NumberFormatException")
                    } else {
                        seqWaveParamWrapper.param.tonePower.setValue(it)
                    }
                }
            }
    }

    /**
     * Same rules as parseTonePowerAll, applied to tonePhase.
     */
    fun parseTonePhaseAll(tonePhaseAll: String) {
        val tonePhaseArray = tonePhaseAll.split(",")
        mToneListData.take(tonePhaseArray.size)
            .forEachIndexed { index, seqWaveParamWrapper ->
                val tonePhase = tonePhaseArray.getOrElse(index) { "0" }
                tonePhase.toDoubleOrNull().also {
                    if (it == null) {
                        LogUtil.TimberWrapper.w("For pulseHWidth string: $tonePhase, will cause NumberFormatException")
                    } else {
                        seqWaveParamWrapper.param.tonePhase.setValue(it)
                    }
                }
            }
    }

    /**
     * The optional first argument is the multi-pulse source code and defaults to OFF when no
     * argument is given. Only the M_PULSE branch filters its list. The delay edit shows for any
     * source except OFF, the trigger spinner only for EXT, and the source-time edit only for
     * TIMER. With TIMER, the delay and time edits are shown and the trigger spinner is hidden. An
     * unknown sequenceType falls back to the sequence widgets.
     */
    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        val mPulseSource =
            if (args.isEmpty()) TUIMPulseSourceEnum.UI_MPULSE_OFF.value1 else args[0]
        // The stored value is cast to Number and truncated with toInt, so both integer and
        // floating values map to the same type codes.
        val advanceType = (param.sequenceType.value as Number).toInt()
        return when (advanceType) {
            TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> seqSelectWidgets
            TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> prbsSelectWidgets
            TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> {
                multiPulseSelectWidgets.filter {
                    when (it) {
                        TUIWidgetTypeEnum.WIDGET_SEQ_TRIGGER_DELAY_EDIT -> mPulseSource != TUIMPulseSourceEnum.UI_MPULSE_OFF.value1
                        TUIWidgetTypeEnum.WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER -> mPulseSource == TUIMPulseSourceEnum.UI_MPULSE_EXT.value1
                        TUIWidgetTypeEnum.WIDGET_M_PLUS_SOURCE_TIME_EDIT -> mPulseSource == TUIMPulseSourceEnum.UI_MPULSE_TIMER.value1
                        else -> true
                    }
                }
            }
            TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> multiToneSelectWidgets
            TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> patternSelectWidgets
            TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> iQSelectWidgets
            TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> ArbSelectWidgets
            else -> seqSelectWidgets
        }
    }

    /**
     * Picks which widget gets focus when the menu opens, using the same type switch as
     * getAllWidgets. Unknown types fall back to the sequence sample-rate edit.
     */
    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        val advanceType = (param.sequenceType.value as Number).toInt()
        return when (advanceType) {
            TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT
            TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> TUIWidgetTypeEnum.WIDGET_SEQ_BIT_RATE_EDIT
            TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH
            TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH
            TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH
            TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> TUIWidgetTypeEnum.WIDGET_SEQ_CENTER_FREQ_EDIT
            TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH
            else -> TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT
        }
    }

    /**
     * This menu always opens on its second tab, whatever the sequence type.
     */
    override fun getDefaultTab(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.MENU_TAB_ITEM2
    }

    /**
     * Does nothing unless isSeqOrMPulMode accepts the mode and advance type. When it does and the
     * source is already MANUAL, it saves an empty string to the trigger's trigImmediate. Otherwise
     * it switches the source to MANUAL. So on a non-manual source, the first call switches the
     * source and a second call reaches the trigger. A null triggerParam makes the manual branch do
     * nothing.
     */
    fun checkAdvanceTypeAndChangeMPulseSourceType(
        modeType: Int?, advanceType: Int?,
        triggerParam: TriggerParam?

    ) {
        if (isSeqOrMPulMode(modeType, advanceType)) {
            if ((param.mPulseSourceType.value as Number).toInt() == TUIMPulseSourceEnum.UI_MPULSE_MANUAL.value1) {
                //triggerParam手动
                triggerParam?.trigImmediate?.save("")
            } else {
                //切换mPulse source为手动
                param.mPulseSourceType.save(TUIMPulseSourceEnum.UI_MPULSE_MANUAL.value1)
            }
        }
    }
}
