/*
 * Turns comma-separated counter readings from the device into display triples of number, unit and
 * number plus unit, published through LiveData. It also decides which counter menu widgets are
 * listed and which one the knob selects. The CounterParam properties are wrapped and registered in
 * init. convertMeasResult and convertStatMeasResult pick one of three NumberFormat instances and
 * pass each result through truncate, which limits the number of significant digits. getDrawPoints
 * builds a chart point list from the statistics string. The extension functions at the end save
 * the gate time and run state, except that Single is sent to the device as a command.
 */
package com.galbero.fgen.data.counter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.galbero.fgen.R
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TApiCounterValueTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.counterSettingSelectWidgets
import com.galbero.fgen.util.NumberFormat
import com.galbero.util.LogUtil
import com.galbero.view.format.UnitFormat
import com.galbero.fgen.cil.TApiCounterGateTimeEnum
import com.galbero.fgen.cil.TApiCounterStatus
import com.galbero.fgen.data.SocketClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every LiveData below stays null until a convert or getDrawPoints call first sets it, so
 * observers must handle a missing value.
 */
class CounterParamWrapper(val context: Context, val param: CounterParam) : BaseParamWrapper() {
    val freqFormat = NumberFormat().apply { // 频率
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-6)
        setSplitSymbol(",")
    }
    /**
     * Shared by period, positive width and negative width, both in convertMeasResult and in
     * convertStatMeasResult.
     */
    private val periodFormat = NumberFormat().apply { // 周期
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-10)
        setSplitSymbol(",")
    }
    /**
     * Only this format sets min and max SI, and it sets both to NONE; the frequency and period
     * formats leave those limits unset.
     */
    private val dutyFormat = NumberFormat().apply { // 占空比
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-2)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    val stateSwitch = BooleanPropertyWrapper(param.stateSwitch)
    val staticStateSwitch = BooleanPropertyWrapper(param.staticStateSwitch)
    val hFStateSwitch = BooleanPropertyWrapper(param.hFStateSwitch)
    val autoGateSwitch = BooleanPropertyWrapper(param.autoGateSwitch)

    val runState = IntPropertyWrapper(context, param.runState, R.array.api_fgen_counter_run_state)
    val gateTime = IntPropertyWrapper(context, param.gateTime, R.array.api_fgen_counter_gatetime)
    val impedanceType = IntPropertyWrapper(context, param.impedanceType, R.array.api_fgen_counter_impedance)
    val couplingType = IntPropertyWrapper(context, param.couplingType, R.array.api_fgen_counter_coup)
    val freqType = IntPropertyWrapper(context, param.freqType, R.array.api_fgen_counter_freq_range)

    val measResult = StringPropertyWrapper(param.measResult)
    /**
     * Each triple is (truncated number, unit suffix, number followed by suffix), as built by
     * truncate.
     */
    val freqMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val periodMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val dutyMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val pWidthMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val nWidthMeasureValue = MutableLiveData<Triple<String, String, String>>()

    val maxMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val minMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val avgMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val stdMeasureValue = MutableLiveData<Triple<String, String, String>>()
    val countValue = MutableLiveData<String>()
    val statMeasResult = StringPropertyWrapper(param.statMeasResult)
    /**
     * This single list is reused across calls, and statMeasValueList publishes a reference to it,
     * so a Triple already delivered to observers sees later clears and additions.
     */
    val pointList = arrayListOf<Double>()
    val statMeasValueList = MutableLiveData<Triple<Double, Double, List<Double>>>()

    init {
        // Init blocks run in declaration order, so this runs after every wrapper above exists.
        addAllProperty()
    }

    fun convertMeasResult(measResult: String) {
        LogUtil.TimberWrapper.d("measResult: $measResult")
        val array = measResult.split(",")
        // Field order is frequency, period, duty, positive width, negative width. With fewer than
        // five fields all five LiveData keep their previous values; a field that does not parse is
        // shown as 0.
        if(array.size < 5) return
        // The unit text is appended to the formatted number, and getData and getSuffix then read
        // from that combined string to fill the first two triple slots.
        val freq = freqFormat.convert(array[0].toDoubleOrNull() ?: 0.0) + Unit.Hz.value2
        val freqNum = freqFormat.getData(freq)
        val freqUnit = freqFormat.getSuffix(freq)
        val period = periodFormat.convert(array[1].toDoubleOrNull() ?: 0.0) + Unit.s.value2
        val periodNum = periodFormat.getData(period)
        val periodUnit = periodFormat.getSuffix(period)
        val duty = dutyFormat.convert(array[2].toDoubleOrNull() ?: 0.0) + Unit.percent.value2
        val dutyNum = dutyFormat.getData(duty)
        val dutyUnit = dutyFormat.getSuffix(duty)
        val pWidth = periodFormat.convert(array[3].toDoubleOrNull() ?: 0.0) + Unit.s.value2
        val pWidthNum = periodFormat.getData(pWidth)
        val pWidthUnit = periodFormat.getSuffix(pWidth)
        val nWidth = periodFormat.convert(array[4].toDoubleOrNull() ?: 0.0) + Unit.s.value2
        val nWidthNum = periodFormat.getData(nWidth)
        val nWidthUnit = periodFormat.getSuffix(nWidth)
        // All five values are cut to the same param.getMeasValueLength().
        val len = param.getMeasValueLength()
        freqMeasureValue.value = truncate(freqNum, freqUnit, len)
        periodMeasureValue.value = truncate(periodNum, periodUnit, len)
        dutyMeasureValue.value = truncate(dutyNum, dutyUnit, len)
        pWidthMeasureValue.value = truncate(pWidthNum, pWidthUnit, len)
        nWidthMeasureValue.value = truncate(nWidthNum, nWidthUnit, len)
    }

    fun convertStatMeasResult(statMeasResult: String, measureType: Int?) {
        // A null or unmatched measureType keeps this fresh NumberFormat with Hz; period, positive
        // width and negative width all share periodFormat with seconds.
        var numberFormat: NumberFormat = NumberFormat()
        var unit: Unit = Unit.Hz
        if (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_FREQUENCY.value1) {
            numberFormat = freqFormat
            unit = Unit.Hz
        } else if (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PERIOD.value1
            || measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PWIDTH.value1
            || measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_NWIDTH.value1
        ) {
            numberFormat = periodFormat
            unit = Unit.s
        } else if (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_DUTY.value1) {
            numberFormat = dutyFormat
            unit = Unit.percent
        }

        LogUtil.TimberWrapper.d("statMeasResult: $statMeasResult")
        val array = statMeasResult.split(",")
        // Six fields are needed. Field 0 is not read here: max, min, average, stdev and count come
        // from fields 1 to 5.
        if (array.size < 6) return
        val max = numberFormat.convert(array[1].toDoubleOrNull() ?: 0.0) + unit.value2
        val maxNum = numberFormat.getData(max)
        val maxUnit = numberFormat.getSuffix(max)
        val min = numberFormat.convert(array[2].toDoubleOrNull() ?: 0.0) + unit.value2
        val minNum = numberFormat.getData(min)
        val minUnit = numberFormat.getSuffix(min)
        val average = numberFormat.convert(array[3].toDoubleOrNull() ?: 0.0) + unit.value2
        val avgNum = numberFormat.getData(average)
        val avgUnit = numberFormat.getSuffix(average)
        val stdev = numberFormat.convert(array[4].toDoubleOrNull() ?: 0.0) + unit.value2
        val stdevNum = numberFormat.getData(stdev)
        val stdevUnit = numberFormat.getSuffix(stdev)
        val count = array[5].toIntOrNull()
        val len = param.getMeasValueLength()
        maxMeasureValue.value = truncate(maxNum, maxUnit, len)
        minMeasureValue.value = truncate(minNum, minUnit, len)
        avgMeasureValue.value = truncate(avgNum, avgUnit, len)
        stdMeasureValue.value = truncate(stdevNum, stdevUnit, len)
        // A count that does not parse is shown as "0".
        countValue.value = (count ?: 0).toString()
    }

    /**
     * Reads the same six-field statistics string but takes fields 0, 1, 2 and 5. A null string, a
     * short string or any unparseable field returns without changing pointList.
     */
    fun getDrawPoints(statMeasResult: String?) {
        val array = statMeasResult?.split(",")
        if (array == null || array.size < 6) return
        val max = array[0].toDoubleOrNull()
        val min = array[1].toDoubleOrNull()
        val avg = array[2].toDoubleOrNull()
        val count = array[5].toIntOrNull()
        if (max == null || min == null || avg == null || count == null) return

        // The list restarts when count is 1 (a new run) or when it already holds 256 points, so it
        // never holds more than 256 entries; after a reset at 256 it refills from one point.
        if (pointList.size >= 256 || count == 1) {
            pointList.clear()
        }
        // A count of zero or less adds no point, but the current list is still republished.
        if (count > 0) {
            pointList.add(max)
        }
        // first and second come from fields 1 and 2, and third is the shared pointList itself
        // rather than a copy.
        val point = Triple(min, avg, pointList)
        statMeasValueList.value = point

        LogUtil.TimberWrapper.d("measureValue: $max, maxValue: $min, minValue: $avg, count: $count, ${System.identityHashCode(point)}")

    }

    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        // Tab 1 defaults to the impedance spinner and tab 2 to the clear button; any other tab,
        // including null, uses the base choice.
        return when (currentTab.value as TUIWidgetTypeEnum?) {
            TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
                TUIWidgetTypeEnum.WIDGET_COUNTER_IMPED_TYPE_SPINNER
            }
            TUIWidgetTypeEnum.MENU_TAB_ITEM2 -> {
                TUIWidgetTypeEnum.WIDGET_COUNTER_CLEAR_BUTTON
            }
            else -> super.getDefaultSelectWidget()
        }
    }

    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // MENU_TAB_ITEM2 is listed only while the static switch is on. The five setting widgets
        // are listed only on tab 1, and the clear button only on tab 2. Every other entry is
        // always kept.
        return counterSettingSelectWidgets.filter { widgetType ->
            when (widgetType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM2 -> {
                    param.staticStateSwitch.value
                }
                TUIWidgetTypeEnum.WIDGET_COUNTER_IMPED_TYPE_SPINNER,
                TUIWidgetTypeEnum.WIDGET_COUNTER_COUPLE_TYPE_SPINNER,
                TUIWidgetTypeEnum.WIDGET_COUNTER_FREQ_RANGE_TYPE_SPINNER,
                TUIWidgetTypeEnum.WIDGET_COUNTER_STATIC_SWITCH,
                TUIWidgetTypeEnum.WIDGET_COUNTER_HF_SWITCH -> {
                   currentTab.value == TUIWidgetTypeEnum.MENU_TAB_ITEM1
                }
                TUIWidgetTypeEnum.WIDGET_COUNTER_CLEAR_BUTTON -> {
                    currentTab.value == TUIWidgetTypeEnum.MENU_TAB_ITEM2
                }
                else -> true
            }
        }
    }

    fun onKnobRotateToLeft() {
        val widget = selectedWidget.value as TUIWidgetTypeEnum?
        val allWidgets = getAllWidgets()
        // If the selected widget is not in the list, indexOf gives -1 and the search starts from
        // there.
        val curIndex = allWidgets.indexOf(widget)
        var newIndex = curIndex
        var newWidget = getPreviousSelectedWidget(newIndex, allWidgets)
        // Keeps stepping back while the candidate is marked false. A widget missing from
        // widgetsAvailableMap gives null, which is not false, so it counts as available.
        while (widgetsAvailableMap[newWidget] == false) {
            newIndex--
            newWidget = getPreviousSelectedWidget(newIndex, allWidgets)
        }
        selectWidget(newWidget)
    }

    fun onKnobRotateToRight() {
        val widget = selectedWidget.value as TUIWidgetTypeEnum?
        val allWidgets = getAllWidgets()
        val curIndex = allWidgets.indexOf(widget)
        var newIndex = curIndex
        var newWidget = getNextSelectedWidget(newIndex, allWidgets)
        // Same as the left-hand search, but it steps forward.
        while (widgetsAvailableMap[newWidget] == false) {
            newIndex++
            newWidget = getNextSelectedWidget(newIndex, allWidgets)
        }
        selectWidget(newWidget)
    }

    fun selectWidgetAndCounter(utilityParamWrapper: UtilityParamWrapper, widgetType: TUIWidgetTypeEnum) {
        // Moves menu focus to the counter service before selecting the widget, so the selection
        // happens inside the counter menu.
        utilityParamWrapper.updateMenuFocus(E_SERVICE_ID_COUNTER)
        selectWidget(widgetType)
    }
}

/**
 * These characters are kept in the output but do not count toward the digit limit in
 * truncateString.
 */
val skipCharacters = listOf('.', ',', ' ', '-')

/**
 * measureType 设置优先级最高，当选择测量类型是周期、占空比、正脉宽或负脉宽时，显示的默认值
 * 即选择周期，周期参数置为最前；占空比，占空比参数置为最前；正脉宽，正脉宽参数置为最前；负脉宽，负脉宽参数置为最前
 * 其他情况按默认顺序：频率，周期，占空比，正脉宽，负脉宽
 */
fun getCurrMeasValue(
    freqValue: Triple<String, String, String>?,
    periodValue: Triple<String, String, String>?,
    dutyValue: Triple<String, String, String>?,
    pWidthValue: Triple<String, String, String>?,
    nWidthValue: Triple<String, String, String>?,
    measureType: Int?,
    index: Int
) = when {
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PERIOD.value1) -> listOf(periodValue, freqValue, dutyValue, pWidthValue, nWidthValue)[index]
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_DUTY.value1) -> listOf(dutyValue, freqValue, periodValue, pWidthValue, nWidthValue)[index]
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PWIDTH.value1) -> listOf(pWidthValue, freqValue, periodValue, dutyValue, nWidthValue)[index]
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_NWIDTH.value1) -> listOf(nWidthValue, freqValue, periodValue, dutyValue, pWidthValue)[index]
    else -> listOf(freqValue, periodValue, dutyValue, pWidthValue, nWidthValue)[index]
}

/**
 * 截取字符串的前length位有效数字，忽略小数点、逗号、空格、负号
 * 如：1715540400.1，input前八位数为17155404（忽略小数点），再忽略空格逗号负号，最终待赋值value为17155404，只需跳过小数点，
 * 返回17155404
 */
fun truncateString(input: String, length: Int, skipCharacters: List<Char>): String {
    var result = ""
    var validLength = 0

    // Each character is appended, but only characters not in skipCharacters are counted. The loop
    // stops on the length-th counted character. For example, "-0.00123" with length 3 counts 0, 0,
    // 0 and gives "-0.00". Leading zeros count as digits. A length of 0 or less still keeps the
    // first counted character, and an empty input returns "".
    for (char in input) {
        result += char
        if (!skipCharacters.contains(char)) {
            validLength++
            if (validLength >= length) {
                break
            }
        }
    }

    // 去除末尾可能存在的忽略字符
    while (result.isNotEmpty() && skipCharacters.contains(result.last())) {
        // For example, "12.5" with length 2 stops at "12." and this loop trims it to "12".
        result = result.dropLast(1)
    }

    return result
}

/**
 * For example, "1,234.5678" with unit "Hz" and length 5 gives ("1,234.5", "Hz", "1,234.5Hz").
 */
fun truncate(
    first: String, second: String, length: Int
) = truncateString(first, length, skipCharacters).run {
    Triple(this, second, this + second)
}

fun truncateTriple(
    triple: Triple<String, String, String>,
    length: Int
) = truncateString(triple.first, length, skipCharacters).run {
    // Keeps the unit and rebuilds third from the truncated number, so the incoming third value is
    // discarded.
    triple.copy(first = this, third = (this + triple.second))
}

fun CounterParamWrapper.saveGateTimeAndAuto(gateTimeEnum: TApiCounterGateTimeEnum?) {
    // AUTO only sets autoGateSwitch to true and leaves gateTime unchanged. A fixed time writes
    // gateTime only and does not clear autoGateSwitch.
    if (gateTimeEnum?.value1 == TApiCounterGateTimeEnum.API_COUNTERGATETIME_AUTO.value1) {
        param.autoGateSwitch.save(true)
    } else {
        param.gateTime.save(gateTimeEnum?.value1!!)
    }

}

//如果指定切换到Single状态，则直接把命令发给设备，不存储状态
fun CounterParamWrapper.saveRunState(runStateEnum: TApiCounterStatus?) {
    if (runStateEnum?.value1 == TApiCounterStatus.API_COUNTER_STATUS_SINGLE.value1) {
        // The post runs later on an IO thread in a new scope that is not tied to any lifecycle,
        // and this function returns before it is sent.
        CoroutineScope(Dispatchers.IO).launch {
            SocketClient.postMessage("COUN:SING")
        }
    } else {
        // Every other state is stored in param.runState.
        param.runState.save(runStateEnum?.value1!!)
    }
}
