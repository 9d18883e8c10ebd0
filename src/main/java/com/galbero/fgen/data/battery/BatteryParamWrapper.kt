/*
 * Turns the raw values of a BatteryParam into display strings and LiveData for a battery screen.
 * Scalar readings are scaled and formatted: currents are divided by 1000 and shown in amperes,
 * endurance minutes become hours and minutes, and temperature is an average of up to four of eight
 * sensor values. The 24-entry voltage string is turned into formatted cell strings, and as a side
 * effect it also fills the outlier state that getDrawableBattery reads to colour each cell icon.
 * Whenever workStatus, pdStatus or powerInsert converts, setBatteryState sends a combined state
 * triple to the utility data source. selfCheckStatus can open the self-check result dialog.
 */
package com.galbero.fgen.data.battery

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.BatteryErrorType
import com.galbero.fgen.cil.BatteryInitPass
import com.galbero.fgen.cil.BatteryPDStatus
import com.galbero.fgen.cil.BatteryWorkStatus
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getBatteryErrorTypeFromValue1
import com.galbero.fgen.cil.getBatteryWorkStatusFromValue1
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.utility.BatteryCompartmentDialog
import com.galbero.fgen.dialog.utility.SelfCheckResultDialog
import com.galbero.fgen.util.NumberFormat
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.ContextUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat
import java.text.DecimalFormat
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryParamWrapper(
    val context: Context,
    val param: BatteryParam
) : BaseParamWrapper() {
    private val reamingFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(0)
        setSplitSymbol(".")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    /**
     * Shared by dischargeCurrent and chargingCurrent. Both divide their raw input by 1000 before
     * handing it to this formatter.
     */
    private val chargeFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-3)
        setSplitSymbol("")
        setMinSI(UnitFormat.SI.MILLI)
        setMaxSI(UnitFormat.SI.MILLI)
    }

    /**
     * Used both to format each cell voltage in convertVoltageString2Array and to parse those
     * strings back to numbers in getDrawableBattery, so the two uses must stay consistent.
     */
    private val voltageFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-1)
        setSplitSymbol(".")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    val autoLong = BooleanPropertyWrapper(param.autoLong)

    val reaming =
        DoublePropertyWrapper(param.reaming, this.reamingFormat, Unit.percent)

    /**
     * Pushes the combined battery state before the default conversion runs. It reads all four
     * values from param at call time, not from the wrapper.
     */
    val powerInsert = object :BooleanPropertyWrapper(param.powerInsert) {
        override fun convertValue() {
            setBatteryState(param.workStatus.value,param.pdStatus.value,param.powerInsert.value,param.reaming.value)
            super.convertValue()
        }
    }

    /**
     * Does not call super, so the format and unit arguments are ignored and only the "Xh Ym" text
     * is posted, with an empty second part. For example, 135 becomes "2h 15m".
     */
    val timeEndurance = object :DoublePropertyWrapper(param.timeEndurance) {
        override fun convertValue(
            input: Double,
            format: NumberFormat,
            unit: Unit,
            liveData: MutableLiveData<Pair<String, String>>
        ): String {
            // toInt truncates, so 59.9 gives "0h 59m" and any input below 1 shows "--".
            val iStr = input.toInt()
            val output = if (iStr == 0) {
                "--"
            } else {
                "${iStr / 60}h ${iStr % 60}m" // 小时 分钟格式
            }
            liveData.postValue(Pair(output, ""))
            return output
        }
    }

    val workStatus =object : IntPropertyWrapper(context, param.workStatus, -1) {
        override fun convertType(
            context: Context,
            property: Property<Int>,
            arrayResourceId: Int,
            liveData: MutableLiveData<Triple<Int, Int, Int>>
        ) {
            // When the battery reports locked while the compartment dialog is open, errorType and
            // activeMode are re-queried on the battery port. The state is then forwarded either
            // way.
            if(property.value == BatteryWorkStatus.Error_Locked.value1&&PopupWindowManager.isShowing(BatteryCompartmentDialog::class.java)) {
                param.errorType.querySync(TSocketPortEnum.BATTERY_PORT.value1)
                param.activeMode.querySync(TSocketPortEnum.BATTERY_PORT.value1)
            }
            setBatteryState(param.workStatus.value,param.pdStatus.value,param.powerInsert.value,param.reaming.value)
            super.convertType(context, property, arrayResourceId, liveData)
        }
    }

    val pdStatus = object :IntPropertyWrapper(context, param.pdStatus, -1) {
        override fun convertType(
            context: Context,
            property: Property<Int>,
            arrayResourceId: Int,
            liveData: MutableLiveData<Triple<Int, Int, Int>>
        ) {

            // Same re-query rule as workStatus, triggered by the pdStatus locked value.
            if (property.value == BatteryPDStatus.STATUS_ERROR_AND_LOCKED.value1&&PopupWindowManager.isShowing(BatteryCompartmentDialog::class.java)) {
                param.errorType.querySync(TSocketPortEnum.BATTERY_PORT.value1)
                param.activeMode.querySync(TSocketPortEnum.BATTERY_PORT.value1)
            }
            setBatteryState(param.workStatus.value,param.pdStatus.value,param.powerInsert.value,param.reaming.value)
            super.convertType(context, property, arrayResourceId, liveData)
        }
    }

    val temp = object : StringPropertyWrapper(param.temp) {
        override fun convertValue(input: String) {
            // For example, a computed 25.5 is shown as "25.5°C". When no edge sensor has data, the
            // shown value is "0°C".
            super.convertValue(DecimalFormat("#.##").format(getBatteryTemperature(input))+"°C")
        }

    }

    val selfCheckStatus = object : IntPropertyWrapper(context, param.selfCheckStatus, -1) {
        override fun convertType(
            context: Context,
            property: Property<Int>,
            arrayResourceId: Int,
            liveData: MutableLiveData<Triple<Int, Int, Int>>
        ) {
            // Only the complete and error results open the dialog. Other self-check values just
            // fall through to the default conversion.
            when (property.value) {
                BatteryInitPass.Init_Complete.value1, BatteryInitPass.Init_Error.value1 -> {
                    // Both the isShowing check and the show call run inside the Main-dispatched
                    // coroutine, so the check and the show happen on the same thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        if(!PopupWindowManager.isShowing(SelfCheckResultDialog::class.java)){
                            PopupWindowManager.show(SelfCheckResultDialog::class.java,true)
                        }
                    }
                }
            }
            super.convertType(context, property, arrayResourceId, liveData)
        }
    }

    val totalReam =
        DoublePropertyWrapper(param.totalReam)

    val voltage = object :
        StringPropertyWrapper(
            param.voltage
        ) {
        override fun convertValue(input: String) {
            // A null input yields null and leaves _voltages unchanged. The raw string still goes
            // to super either way.
            convertVoltageString2Array(input)?.let {
                _voltages.postValue(it)
            }
            super.convertValue(input)
        }

    }

    /**
     * For example, a raw 2500 reaches chargeFormat as 2.5 with Unit.A.
     */
    val dischargeCurrent = object : DoublePropertyWrapper(param.dischargeCurrent, chargeFormat, Unit.A) {
        override fun convertValue(
            input: Double,
            format: NumberFormat,
            unit: Unit,
            liveData: MutableLiveData<Pair<String, String>>
        ): String {
            // 原始数据除以1000后再格式化
            return super.convertValue(input / 1000.0, format, unit, liveData)
        }
    }

    val chargingCurrent = object : DoublePropertyWrapper(param.chargingCurrent, chargeFormat, Unit.A) {
        override fun convertValue(
            input: Double,
            format: NumberFormat,
            unit: Unit,
            liveData: MutableLiveData<Pair<String, String>>
        ): String {
            // 原始数据除以1000后再格式化
            return super.convertValue(input / 1000.0, format, unit, liveData)
        }
    }

    val acStatus = BooleanPropertyWrapper(param.acStatus)

    val activeMode = BooleanPropertyWrapper(param.activeMode)

    val errorType = IntPropertyWrapper(context, param.errorType, -1)

    val errorDetail = StringPropertyWrapper(param.errorDetail)

    /**
     * Starts empty, so getVoltage and getDrawableBattery take their fallback paths until the first
     * voltage conversion.
     */
    private val _voltages = MutableLiveData<Array<String>>(arrayOf())
    val voltages: LiveData<Array<String>> get() = _voltages

    /**
     * Input that does not split into exactly 24 comma-separated parts is replaced by 24 zeros.
     * Each part that fails to parse as a Double counts as 0.0. Each value is divided by 1000,
     * formatted with voltageFormat, and given the Unit.V symbol.
     */
    private fun convertVoltageString2Array(voltages: String?): Array<String>? {
        return voltages?.let { base ->
            (
                    base.split(',').takeIf { it.count() == 24 }
                        ?: listOf(
                            "0", "0", "0", "0",
                            "0", "0", "0", "0",
                            "0", "0", "0", "0",
                            "0", "0", "0", "0",
                            "0", "0", "0", "0",
                            "0", "0", "0", "0",
                        )
                    ).map {
                    // The converted number plus unit is split back into data and suffix and
                    // re-joined. getDrawableBattery later runs that same string through getData to
                    // recover the number.
                    with(voltageFormat) {
                        val temp = "${convert(
                            (it.toDoubleOrNull() ?: 0.0) / 1000
                        )}${Unit.V}"
                        "${getData(temp)}${getSuffix(temp)}"
                    }
                }.toTypedArray().also {
                    // The outlier search gets the raw, unscaled parts (or the same 24-zero
                    // fallback), not the formatted strings.
                    setGroupErrorNum(
                        (base.split(',').takeIf { num -> num.count() == 24 }
                            ?: listOf(
                                "0", "0", "0", "0",
                                "0", "0", "0", "0",
                                "0", "0", "0", "0",
                                "0", "0", "0", "0",
                                "0", "0", "0", "0",
                                "0", "0", "0", "0",
                            )
                                ).toTypedArray()
                    )
                }
        }
    }

    /**
     * Parts that are not integers, such as "3700.5", become 1 rather than 0, so they still count
     * as occupied cells. The cells are summed in four fixed groups of six. Each calVoltageSum call
     * may also post that group's outlier cell as a side effect.
     */
    private fun setGroupErrorNum(voltages: Array<String>) {
        val power = voltages.map { it.toIntOrNull() ?: 1 }.toTypedArray()
        val voltageGroup1 = calVoltageSum(power,0, 5)
        val voltageGroup2 = calVoltageSum(power,6, 11)
        val voltageGroup3 = calVoltageSum(power,12, 17)
        val voltageGroup4 = calVoltageSum(power,18, 23)
        val values = arrayOf(voltageGroup1,voltageGroup2,voltageGroup3,voltageGroup4)
        // The result is a group number from 0 to 3, or -1 when there is no group outlier.
        val groupError = findMaxAndMinWithIndexByError(power,values)
        groupErrorNum.postValue(groupError)
    }

    private fun findMaxAndMinWithIndexByError(
        voltages: Array<Int>,originNumbers: Array<Int>
    ): Int {
        // Groups whose sum is 0 take no part in the comparison. groupIndices maps each filtered
        // position back to its group. For example, sums [0, 22000, 21000, 22050] give indices [1,
        // 2, 3], so filtered position 1 maps to group 2.
        val processedNumbers = originNumbers.filter { it != 0 }
        val groupIndices = originNumbers.indices.filter { originNumbers[it] != 0 }
        // The result is -1 when all groups are zero. With a single non-zero group, max equals min,
        // so the spread check also yields -1.
        if (processedNumbers.isEmpty()) {
            return -1
        }

        var max = processedNumbers[0]
        var min = processedNumbers[0]
        var maxIndex = 0
        var minIndex = 0
        // 遍历数组找到最大值、最小值及其第一个索引
        for (i in processedNumbers.indices) {
            // Strict comparisons keep the first occurrence when values tie.
            if (processedNumbers[i] > max) {
                max = processedNumbers[i]
                maxIndex = i
            }
            if (processedNumbers[i] < min) {
                min = processedNumbers[i]
                minIndex = i
            }
        }

        return if(abs(max-min)>800){
            // Both distances are measured against the average of the non-zero group sums. For
            // example, sums 22000, 22100, 21000, 22050 have spread 1100 and average 21787. That
            // gives 313 against 787, so minIndex 2 is returned.
            val average = processedNumbers.sum() / processedNumbers.size
            // Equal distances go to the else branch, so the lower group is chosen.
            if(abs(max-average) > abs(average-min)){
                groupIndices[maxIndex]
            }else{
                groupIndices[minIndex]
            }
        }else{
            -1
        }
    }

    /**
     * 计算并返回电池组电压之和。
     *
     * 此方法用于计算连续组电池的总电压，排除了电压为零的电池。
     * 如果在指定范围内的平均电压大于3600且小于4000，则将阈值设置为150，否则设置为300。
     * 如果最大电压和最小电压之差超过阈值，则根据某个逻辑发布不同的组错误数字。
     *
     * @param startIndex 电池组的起始索引。
     * @param endIndex 电池组的结束索引。
     * @return 指定范围内非零电池电压的总和。
     */
    private fun calVoltageSum(voltages: Array<Int>,startIndex: Int, endIndex: Int): Int {
        // 初始化计数器和电压总和
        var cnt = 0
        // The group sum counts only non-zero cells. A group with no non-zero cell returns 0, which
        // excludes it from findMaxAndMinWithIndexByError.
        var num = 0
        // 遍历范围内的电池以计算总电压，排除零电压的电池
        for (i in startIndex..endIndex) {
            if (voltages[i] != 0) {
                cnt += 1
                num += voltages[i]
            }
        }
        // 如果至少有一个非零电压的电池，计算平均电压
        if (cnt != 0) {
            val average = num / cnt
            // 找出组内最高和最低电压的索引
            val maxIndex = voltages.slice(startIndex..endIndex).withIndex().filter { it.value != 0 }.maxByOrNull { it.value }?.index
                ?.plus(startIndex)
            // Both indices are positions in the full 24-cell array, because the slice position is
            // offset by startIndex. For example, slice position 2 in the 6..11 group is cell 8. On
            // ties, the first maximum or minimum wins.
            val minIndex =voltages.slice(startIndex..endIndex).withIndex().filter { it.value != 0 }.minByOrNull { it.value }?.index
                ?.plus(startIndex)

            // 电压差的阈值，根据平均电压设置
            val threshold = if (average in 3601..3999) 150 else 300
            // 检查内部是否有任何电池的电压差大于阈值
            if (maxIndex != null && minIndex != null && voltages[maxIndex] - voltages[minIndex] > threshold) {
                // 最高电压偏离平均值更多时选择最大索引，否则选择最小索引
                if (voltages[maxIndex] - average > average - voltages[minIndex]) {
                    // Worked case for group 0 with five cells at 3700 and one at 3500. The sum is
                    // 22000 and the integer average is 3666, which gives a threshold of 150. The
                    // spread of 200 exceeds it. Since 34 is not greater than 166, cell 5 is posted
                    // to group1ErrorNum. Only start indexes 0, 6, 12 and 18 post anything.
                    when (startIndex) {
                        // 按电池组发布错误索引
                        0 -> group1ErrorNum.postValue(maxIndex)
                        6 -> group2ErrorNum.postValue(maxIndex)
                        12 -> group3ErrorNum.postValue(maxIndex)
                        18 -> group4ErrorNum.postValue(maxIndex)
                    }
                } else {
                    when (startIndex) {
                        0 -> group1ErrorNum.postValue(minIndex)
                        6 -> group2ErrorNum.postValue(minIndex)
                        12 -> group3ErrorNum.postValue(minIndex)
                        18 -> group4ErrorNum.postValue(minIndex)
                    }
                }
            }

            // A group's LiveData is written only when an outlier is found. No-outlier results do
            // not reset it. Only getDrawableBattery sets it back to -1.
            return num
        } else {
            return 0
        }
    }
    /**
     * Each holds a cell index from 0 to 23 for its group's outlier, or -1 for none.
     */
    private val group1ErrorNum = MutableLiveData(-1)
    private val group2ErrorNum = MutableLiveData(-1)
    private val group3ErrorNum = MutableLiveData(-1)
    private val group4ErrorNum = MutableLiveData(-1)

    /**
     * Holds the outlying group number from 0 to 3, or -1. Because it is set with postValue, its
     * value updates asynchronously.
     */
    private val groupErrorNum = MutableLiveData(-1)

    /**
     * Kotlin runs initializers in textual order, so this block runs after every wrapper and
     * LiveData above it. That includes _voltages and the group fields that the voltage conversion
     * writes to.
     */
    init {
        addAllProperty()
    }

    /**
     * batteryIndex must be less than voltages.size, or the array read throws. Drawables are loaded
     * with the current top activity as the context.
     */
    fun getDrawableBattery(voltages: Array<String>?,batteryIndex: Int):Drawable?{
        if(voltages.isNullOrEmpty()) return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_green)
        // A string that does not parse as a number gives null and takes the else branch rather
        // than grey.
        when(voltageFormat.getData(voltages[batteryIndex]).trim().toString().toDoubleOrNull()){
            0.0 -> {
                return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_grey)
            }
            else -> {
                // A null groupErrorNum counts as no group error. Green is returned when there is
                // no group error and all four per-group cells are -1.
                if (groupErrorNum.value !in 0..3&&
                    (group1ErrorNum.value==-1&&
                    group2ErrorNum.value==-1&&
                    group3ErrorNum.value==-1&&
                    group4ErrorNum.value==-1)) {
                    //电池正常
                    return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_green)
                }
                // A matching group turns all six of its cells red. A single flagged cell turns red
                // once: its group value is cleared with setValue, which LiveData allows only on
                // the main thread, so a later call for that index draws green until a new outlier
                // is posted.
                if(batteryIndex in (0..5)){
                    if(groupErrorNum.value==0)return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    if(group1ErrorNum.value==batteryIndex) {
                        group1ErrorNum.value = -1
                        return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    }
                }else if(batteryIndex in (6..11)){
                    if(groupErrorNum.value==1)return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    if(group2ErrorNum.value==batteryIndex){
                        group2ErrorNum.value = -1
                        return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    }
                }else if(batteryIndex in (12..17)){
                    if(groupErrorNum.value==2)return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    if(group3ErrorNum.value==batteryIndex){
                        group3ErrorNum.value = -1
                        return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    }
                }else if(batteryIndex in (18..23)){
                    if(groupErrorNum.value==3)return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    if(group4ErrorNum.value==batteryIndex){
                        group4ErrorNum.value = -1
                        return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_red)
                    }
                }
            }
        }

        // Cells in a faulty state that match neither the flagged group nor the flagged cell are
        // drawn green.
        return ContextUtil.getDrawable(ActivityUtils.getTopActivity(), R.drawable.batter_green)
    }

    /**
     * The triple is built as (powerInsert, (workStatus, pdStatus), reaming). It is dropped, not
     * queued, when there is no utility wrapper or its isUIFinish is not true.
     */
    fun setBatteryState(workStatus: Int, pdStatus: Int, powerInsert: Boolean, reaming: Double) {
        val utilityParamWrapper: UtilityParamWrapper? = getUtilityDataSource(context).param.value
        if(utilityParamWrapper!=null){
            if(utilityParamWrapper.isUIFinish.value == true){
                utilityParamWrapper.batteryState.postValue(Triple(powerInsert, Pair(workStatus, pdStatus), reaming))
            }
        }
    }

    /**
     * Input that does not split into exactly eight parts is treated as eight zeros, and unparsable
     * entries count as 0.0. Only the entries at positions 0 and 7 gate the result. Inner positions
     * 1 and 6 are added only when at least one edge reading is non-zero, and positions 2 to 5 are
     * never read.
     */
    fun getBatteryTemperature(tempArray: String): Double {
        val tempArray = tempArray.split(",").takeIf { it.count() == 8 }
            ?: listOf("0", "0", "0", "0", "0", "0", "0", "0")
        val tempData = mutableListOf<Double>()
         if((tempArray[0].toDoubleOrNull()?:0.0)!=0.0) {
             tempData.add(tempArray[0].toDoubleOrNull()?:0.0)
         }
         if((tempArray[7].toDoubleOrNull()?:0.0)!=0.0){
             tempData.add(tempArray[7].toDoubleOrNull()?:0.0)
         }
         // Worked case with "250,240,0,0,0,0,260,255". The edge readings give [250, 255], and
         // positions 1 and 6 add 240 and 260. The average of 251.25 divided by 10 is 25.125.
         if(tempData.size>0){
             if ((tempArray[1].toDoubleOrNull()?:0.0) != 0.0) {
                 tempData.add(tempArray[1].toDoubleOrNull()?:0.0)
             }
             if ((tempArray[6].toDoubleOrNull()?:0.0) != 0.0) {
                 tempData.add(tempArray[6].toDoubleOrNull()?:0.0)
             }
             val average = tempData.sum()/tempData.size
             return average/10
         }
        return 0.0
    }
    /**
     * Returns the already formatted cell string, or "0.0V" when the array is null, empty or too
     * short for the index.
     */
    fun getVoltage(voltages: Array<String>?, index: Int):String {
        return if(voltages.isNullOrEmpty()||voltages.size<=index)"0.0V"
        else voltages[index]
    }

    /**
     * A status code with no known mapping is treated as Idle, which falls into the charge-hint
     * branch.
     */
    fun getStringBatteryNotion(batteryWorkStatus: Int): String {
        var status = (getBatteryWorkStatusFromValue1(batteryWorkStatus)
            ?: BatteryWorkStatus.Idle)
        return if(status == BatteryWorkStatus.Error_Locked){
            // An unknown error value is treated as NO_ERROE. Otherwise the error's value1 is used
            // as an index into the error text array.
            var errorType = getBatteryErrorTypeFromValue1(param.errorType.value)?:BatteryErrorType.NO_ERROE
            if(errorType==BatteryErrorType.NO_ERROE){
                StringUtils.getString(R.string.msg_app_utility_battery_error_code_null)
            }else{
                StringUtils.getString(R.string.msg_app_utility_battery_error_notion)+
                    MappingHelper.getList(context, R.array.msg_app_utility_battery_error_text)[errorType.value1].str
            }
        } else if(status == BatteryWorkStatus.Initial){
            //自检模式
            var dischargeCurrValue = param.dischargeCurrent.value//放电电流
            var reamingMin = 3
            var reamingMax = 6
            // A positive discharge current narrows the range in the self-check text from "3 - 6"
            // to "1 - 3".
            if(dischargeCurrValue>0){
                reamingMin = 1
                reamingMax = 3
            }
            StringUtils.getString(R.string.msg_app_utility_battery_notion_selfcheck)+
                    " ${reamingMin} - ${reamingMax} "+ StringUtils.getString(R.string.msg_app_utility_battery_notion_selfcheck_time)
        } else {//充电提示：电量 <= 20 && 充电电流 <= 0 && 适配器未接入
            val chargeCurValue = param.chargingCurrent.value //充电电流
            val reamingValue = param.reaming.value //电量
            val acStateValue = param.acStatus.value//Adaptor state
            // For example, reaming 15 with charging current 0 and no adaptor returns the charge
            // hint. Reaming 25 returns "".
            if(reamingValue<=20&&chargeCurValue<=0&&!acStateValue){
                return StringUtils.getString(R.string.msg_app_utility_battery_notion_charge)
            }
            ""
        }
    }
    fun getStringBatteryActivateNotion(activeMode: Boolean):String{
        var reamingValue = param.reaming.value //电量
        // When active mode is on, reaming at or above 20 gives the activate-mode text and anything
        // lower gives the self-check error text. When it is off, the result is an empty string.
        return if (activeMode){
            if(reamingValue >= 20){
                StringUtils.getString(R.string.msg_app_utility_battery_activate_mode)
            }else{
                StringUtils.getString(R.string.err_battery_self_check)
            }
        }else{
            ""
        }
    }
}
