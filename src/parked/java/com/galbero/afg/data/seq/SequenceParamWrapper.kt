/*
 * Wraps a SequenceParam in property wrappers that format and bind each field for four sequence
 * modes: arbitrary wave, RS232, dual pulse and list sequence. Each wrapper is built from its
 * matching param field and either a NumberFormat with a unit or a string-array resource. The parse
 * methods split packed strings and write the values into the per-row wrappers in seqWaveListData
 * and rs232DataList, filling any missing entries with defaults. getAllWidgets chooses the widget
 * list from the current sequenceType value.
 */
package com.galbero.afg.data.seq

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiSequenceTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.cil.Unit
import com.galbero.afg.cil.getTApiBasicWaveTypeEnum
import com.galbero.afg.data.BooleanPropertyWrapper
import com.galbero.afg.data.DoublePropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.main.menu.advDPulseSelectWidgets
import com.galbero.afg.main.menu.advRs232SelectWidgets
import com.galbero.afg.main.menu.arbSelectWidgets
import com.galbero.afg.main.menu.seqSelectWidgets
import com.galbero.afg.util.NumberFormat
import com.galbero.util.LogUtil
import com.galbero.view.format.UnitFormat
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 序列波参数包装类。
 */
class SequenceParamWrapper(
    val context: Context,
    val param: SequenceParam,
    val seqWaveListData: List<SeqWaveParamWrapper>,
    val rs232DataList: List<Rs232DataParamWrapper>
) : BaseParamWrapper() {
    // 基本
    private val sampleRateFormat = NumberFormat()
        .apply {
            // arbSampleRate, sampleRate and rs232BitRateValue all use this one format, so changing
            // it changes how all three are shown.
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-6)
            setSplitSymbol(",")
        }
    /**
     * The SI prefix is held between pico and micro, and only dPulseEdgeTime uses this format.
     */
    private val edgeTimeFormat = NumberFormat()
        .apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-10)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.PICO)
            setMaxSI(UnitFormat.SI.MICRO)
        }
    /**
     * Has the same pico-to-micro prefix bounds as edgeTimeFormat but a different pattern
     * reference, and all four pulse-width wrappers share it.
     */
    private val widthFormat = NumberFormat()
        .apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-9)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.PICO)
            setMaxSI(UnitFormat.SI.MICRO)
        }
    /**
     * With both min and max SI set to NONE, values are shown without a prefix, as rs232DataLength
     * needs.
     */
    private val numberFormat = NumberFormat()
        .apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(0)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.NONE)
            setMaxSI(UnitFormat.SI.NONE)
        }

    /**
     * 输出基本波参数
     */
    // 取样率存储
    val arbSampleRate = DoublePropertyWrapper(param.arbSampleRate,
        sampleRateFormat, Unit.SaS
    )

    // Filter输出列表
    val arbFilter =
        IntPropertyWrapper(context, param.arbFilter, R.array.api_fgen_source_list_filter)

    // 选择的基本波类型或arb
    val arbWave = object :StringPropertyWrapper(param.arbWave) {
        // The input is ignored and param.arbWave.value is read again. parseWaveTypeStr returns a
        // pair: the first item is the text passed to super and the second is the drawable id for
        // the icon.
        override fun convertValue(input: String) {
            var c = parseWaveTypeStr(context, param.arbWave.value)
            //更新图标
            arbWavePicRes.postValue(c.second)
            super.convertValue(c.first)
        }
    }

    /**
     * Holds the icon until arbWave's convertValue posts the one for the selected wave. postValue
     * lets that update come from a non-main thread.
     */
    val arbWavePicRes = MutableLiveData<Int>(R.drawable.ic_advance_arb)

    // 输出序列波基本参数
    // 名字
    val name = StringPropertyWrapper(param.name)

    // 序列波输出列表
    val sequenceType =
        IntPropertyWrapper(context, param.sequenceType, R.array.api_fgen_source_sequence_type)

    // 取样率存储
    val sampleRate = DoublePropertyWrapper(param.sampleRate,
        sampleRateFormat, Unit.SaS
    )

    // Filter输出列表
    val filter =
        IntPropertyWrapper(context, param.filter, R.array.api_fgen_source_sequence_list_filter)

    val coroutineScope = CoroutineScope(Dispatchers.IO)
    val waveTypeAll = StringPropertyWrapper(param.waveTypeAll)
    val applyState = BooleanPropertyWrapper(param.applyState)
    val seqApplyWait =  BooleanPropertyWrapper(param.seqApplyWait)
    // 以下为RS232接口属性

    // 数据
    val rs232Data = StringPropertyWrapper(param.rs232Data)

    //数据长度
    val rs232DataLength = DoublePropertyWrapper(
        param.rs232DataLength,
        numberFormat,
        Unit.none
    )

    // 比特率
    val rs232BitRate = IntPropertyWrapper(
        context,
        param.rs232BitRate,
        R.array.api_fgen_source_rs232_bit_rate)

    // 比特率值
    val rs232BitRateValue = DoublePropertyWrapper(
        param.rs232BitRateValue,
        sampleRateFormat, Unit.Bps
    )

    // 数据比特
    val rs232DataBit = IntPropertyWrapper(
        context,
        param.rs232DataBit,
        R.array.api_fgen_source_rs232_data_bit)

    // 停止比特
    val rs232StopBit = IntPropertyWrapper(
        context,
        param.rs232StopBit,
        R.array.api_fgen_source_rs232_stop_bit)

    // 校验比特
    val rs232ParityBit = IntPropertyWrapper(
        context,
        param.rs232ParityBit,
        R.array.api_fgen_source_rs232_parity_bit)

    // 应用
    val rs232Apply = BooleanPropertyWrapper(param.rs232Apply)

    // 还原
    val rs232Clear = StringPropertyWrapper(param.rs232Clear)

    // 以下为双脉冲属性

    // 边沿时间
    val dPulseEdgeTime = object :DoublePropertyWrapper(param.dPulseEdgeTime, edgeTimeFormat, Unit.s) {
        // This override only delegates. Edge time therefore keeps whatever limits its property
        // already has, unlike the width wrappers below, which reset theirs.
        override fun convertValue(
            input: Double,
            format: NumberFormat,
            unit: Unit,
            liveData: MutableLiveData<Pair<String, String>>
        ): String {
            return super.convertValue(input, format, unit, liveData)
        }
    }

    // 高脉冲宽度（Pulse 1）
    val dPulse1HWidth = object :DoublePropertyWrapper(param.dPulse1HWidth, widthFormat, Unit.s) {
        override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
            liveData: MutableLiveData<Pair<String, String>>): String {
                // The range is set to 2e-8 s to 0.150e-3 s before every conversion, so the limits
                // are applied again on each call rather than once.
                property.setMinValue(2e-8)
                property.setMaxValue(0.150e-3)
            return super.convertValue(input, format, unit, liveData)
        }
    }

    // 低脉冲宽度（Pulse 1）
    val dPulse1LWidth = object :DoublePropertyWrapper(param.dPulse1LWidth, widthFormat, Unit.s) {
            override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
                liveData: MutableLiveData<Pair<String, String>>): String {
                // Applies the same limits as Pulse 1 high width. They are set again on each
                // conversion.
                property.setMinValue(2e-8)
                property.setMaxValue(0.150e-3)
                return super.convertValue(input, format, unit, liveData)
            }
        }

    // 高脉冲宽度（Pulse 2）
    val dPulse2HWidth = object :DoublePropertyWrapper(param.dPulse2HWidth, widthFormat, Unit.s) {
        override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
                                  liveData: MutableLiveData<Pair<String, String>>): String {
            // Pulse 2 high width shares the Pulse 1 limits, so a change to the range must be made
            // in all four wrappers.
            property.setMinValue(2e-8)
            property.setMaxValue(0.150e-3)
            return super.convertValue(input, format, unit, liveData)
        }
    }

    // 低脉冲宽度（Pulse 2）
    val dPulse2LWidth = object :DoublePropertyWrapper(param.dPulse2LWidth, widthFormat, Unit.s) {
        override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
                                  liveData: MutableLiveData<Pair<String, String>>): String {
            // Same range as the other three width wrappers.
            property.setMinValue(2e-8)
            property.setMaxValue(0.150e-3)
            return super.convertValue(input, format, unit, liveData)
        }
    }

    // 获取 字符串样式Rs232数据
    fun parseRs232Data(data: String) {
        // The string is cut into two-character chunks. For example, "A1B2C" becomes
        // ["A1","B2","C"], and the one-character "C" is replaced with "00". Rows beyond the chunk
        // count also get "00", and chunks beyond the row count are dropped.
        val rs232DataArray = data.chunked(2).toTypedArray()
        rs232DataList.forEachIndexed { index, rs232DataParamWrapper ->
            var data = if (index < rs232DataArray.size &&
                           rs232DataArray[index].length == 2) {
                rs232DataArray[index]
            } else {
                "00"
            }
            // The local data shadows the method parameter. Each RS232 row receives exactly one
            // two-character item.
            rs232DataParamWrapper.param.dataItem.setValue(data)
        }
    }


    // 该方法用户还原/获取 波形类型
    fun parseWaveTypeAll(waveAll: String)
    {
        //当前波形波形类型
        var waveAllList = waveAll.split(",")
        // Every row gets a wave type string. For example, "Sine,Square" with three rows gives
        // Sine, Square, Sine, because rows past the list default to "Sine".
        seqWaveListData.forEachIndexed { index, seqWaveParam ->
            var waveTypeStrTmp =  if (index < waveAllList.size) {
                waveAllList[index]
            } else {
                "Sine"
            }
            //波形类型
            seqWaveParam.param.waveTypeStr.setValue(waveTypeStrTmp)
            if (index == 0)
            {
                // Only the first row also gets a numeric waveType. Any name containing ".arb" maps
                // to ARB, and names that getTApiBasicWaveTypeEnum does not recognise fall back to
                // sine.
                val waveTypeTmp = if (waveTypeStrTmp.contains(".arb")) {
                    TApiBasicWaveTypeEnum.API_ARB_ARB.value1
                } else {
                    getTApiBasicWaveTypeEnum(waveTypeStrTmp)?.value1
                        ?: TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
                }
                seqWaveParam.param.waveType.setValue(waveTypeTmp)
            }
        }
    }


    // 该方法用户还原/获取 循环控制ALL
    fun parseLoopAll(loopAll: String)
    {
        //循环次数
        var currList = loopAll.split(",")
        // When the list is shorter than the row count, the first row defaults to 1 loop and the
        // others to 0. For example, "5" with three rows gives 5, 0, 0.
        seqWaveListData.forEachIndexed { index, seqWaveParam ->
            var currStrTmp =  if (index == 0)
            {
                "1"
            } else {
                "0"
            }
            // A present entry always overrides the default, even when it is not a number.
            if (index < currList.size) {
                currStrTmp = currList[index]
            }
            // A non-numeric entry is logged and that row's loop keeps its old value. An empty
            // input string splits to [""], so the first row is left unchanged.
            val currTmp = currStrTmp.toDoubleOrNull()
            if (currTmp == null) {
                LogUtil.TimberWrapper.w("For waveType ampl string: $currStrTmp, will cause NumberFormatException")
            } else {
                //循环次数
                seqWaveParam.param.loop.setValue(currTmp)
            }
        }
    }

    // 该方法用户还原/获取 波形起点Length ALL
    fun parseLengthAll(lengthAll: String)
    {
        //当前波形LENGTH
        var lengthList = lengthAll.split(",")
        // Rows beyond the list get length "8". For example, "16" with two rows gives 16 and 8.
        seqWaveListData.forEachIndexed { index, seqWaveParam ->
            var lengthStrTmp =  if (index < lengthList.size) lengthList[index] else "8"

            // As in parseLoopAll, an unparsable entry, including the single empty entry from an
            // empty input, is only logged and the row's length is left as it was.
            val lengthTmp = lengthStrTmp.toDoubleOrNull()
            if (lengthTmp == null) {
                LogUtil.TimberWrapper.w("For waveType ampl string: $lengthStrTmp, will cause NumberFormatException")
            } else {
                //波形长度
                seqWaveParam.param.length.setValue(lengthTmp)
            }
        }
    }

    /**
     * These values are fixed and do not depend on sequenceType, unlike getAllWidgets.
     */
    override val defaultSelectWidget: TUIWidgetTypeEnum
        get() = TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT
    override val defaultTab: TUIWidgetTypeEnum
        get() = TUIWidgetTypeEnum.MENU_TAB_ITEM2

    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // The choice is made from the param value each time, so it follows later changes to
        // sequenceType.
        val sequenceType = param.sequenceType.value.toInt()
        return when (sequenceType) {
            TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> arbSelectWidgets
            TApiSequenceTypeEnum.API_ADVANCE_RS232.value1 -> advRs232SelectWidgets
            TApiSequenceTypeEnum.API_ADVANCE_DUAL_PULSE.value1 -> advDPulseSelectWidgets
            // Any unknown sequence type falls back to the same list widgets as
            // API_SEQUENCETYPE_LIST.
            TApiSequenceTypeEnum.API_SEQUENCETYPE_LIST.value1 -> seqSelectWidgets
            else -> seqSelectWidgets
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Placing this block
     * last means addAllProperty sees every wrapper above, and a wrapper declared after it would
     * still be uninitialized when the block runs.
     */
    init {
        addAllProperty()
    }
}
