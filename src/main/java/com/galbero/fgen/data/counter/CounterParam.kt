/*
 * Models counter settings and readings as Property objects, each built with a name, the counter
 * service id, a numeric id and a default, and each giving the SCPI text to query it and, for
 * settable ones, to set it. Enum-backed Int properties store the enum's value1 and send its
 * value2, falling back to a fixed member when the stored code matches none. The toggle methods
 * read a property's current value and save the opposite. getMeasValueLength turns the selected
 * frequency range into a display digit count.
 */
package com.galbero.fgen.data.counter

import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TApiCounterCoupleModeEnum
import com.galbero.fgen.cil.TApiCounterFreqRangeEnum
import com.galbero.fgen.cil.TApiCounterGateTimeEnum
import com.galbero.fgen.cil.TApiCounterImpedEnum
import com.galbero.fgen.cil.TApiCounterStatus
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTApiCounterCoupleModeEnumFromValue1
import com.galbero.fgen.cil.getTApiCounterFreqRangeEnumFromValue1
import com.galbero.fgen.cil.getTApiCounterGateTimeEnumFromValue1
import com.galbero.fgen.cil.getTApiCounterImpedEnumFromValue1
import com.galbero.fgen.cil.getTApiCounterStatusFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue

/**
 * Every property is an anonymous subclass created per instance, so each CounterParam has its own
 * property objects.
 */
class CounterParam : BaseParam() {

    // 状态开关
    val stateSwitch: Property<Boolean> = object :
        BooleanProperty("CounterStateSwitch", E_SERVICE_ID_COUNTER, 1695, false) {
        // The Boolean becomes SCPI text through convertScpiSaveValue, so the exact on/off token
        // comes from that helper, as in every Boolean property here.
        override fun getSaveCommand(input: Boolean): String {
            return ":COUN ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":COUN?"
        }
    }

    // 静态开关
    val staticStateSwitch: Property<Boolean> = object :
        BooleanProperty("StaticStateSwitch", E_SERVICE_ID_COUNTER, 1699, false) {
        override fun getSaveCommand(input: Boolean): String {
            return ":COUN:AVER ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":COUN:AVER?"
        }
    }
    // 运行状态
    val runState: Property<Int> = object : IntProperty(
        "RunState",
        E_SERVICE_ID_COUNTER,
        1704,
        TApiCounterStatus.API_COUNTER_STATUS_STOP.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterStatus::class.java,
        false,
        true
    ) {
        // The stored Int is a TApiCounterStatus value1; it is looked up and sent as that member's
        // value2. A code matching no member is sent as RUN, not as the STOP default. Example:
        // saving STOP's value1 sends ":COUN:RUN:STAT " followed by STOP's value2.
        override fun getSaveCommand(input: Int): String {
            return ":COUN:RUN:STAT ${
                (getTApiCounterStatusFromValue1(input)
                    ?: TApiCounterStatus.API_COUNTER_STATUS_RUN).value2
            }"
        }

        override fun getQueryCommand(): String {
            return ":COUN:RUN:STAT?"
        }
    }



    // 高频开关
    val hFStateSwitch: Property<Boolean> = object :
        BooleanProperty("HFStateSwitch", E_SERVICE_ID_COUNTER, 1697, false) {
        override fun getSaveCommand(input: Boolean): String {

            return ":COUN:HF ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":COUN:HF?"
        }
    }

    // 自动闸门
    val autoGateSwitch: Property<Boolean> = object :
        BooleanProperty("AutoGateSwitch", E_SERVICE_ID_COUNTER, 1701, false) {
        override fun getSaveCommand(input: Boolean): String {
            return ":COUN:GAT:AUTO ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":COUN:GAT:AUTO?"
        }
    }
    // 闸门时间
    val gateTime: Property<Int> = object : IntProperty(
        "GateTime",
        E_SERVICE_ID_COUNTER,
        1705,
        TApiCounterGateTimeEnum.API_COUNTERGATETIME_1MS.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterGateTimeEnum::class.java,
        false,
        true
    ) {
        // Same lookup as runState, but an unknown code is sent as the 1 ms gate time, which is
        // also the default.
        override fun getSaveCommand(input: Int): String {
            return ":COUN:GAT ${
                (getTApiCounterGateTimeEnumFromValue1(
                    input
                )
                    ?: TApiCounterGateTimeEnum.API_COUNTERGATETIME_1MS).value2
            }"
        }

        override fun getQueryCommand(): String {
            return ":COUN:GAT?"
        }
    }
    // 测量结果
    val measResult: Property<String> = object :
        StringProperty("MeasResult", E_SERVICE_ID_COUNTER, 1696, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {

        // Query-only reading: no save command is overridden, and the reply is parsed as a number
        // but kept in a String property.
        override fun getQueryCommand(): String {
            return ":COUN:MEAS?"
        }
    }
    // 静态测量结果
    val statMeasResult: Property<String> = object :
        StringProperty("StatMeasResult", E_SERVICE_ID_COUNTER, 1707, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        // Query-only like measResult, but it reads its value with the :COUN:AVER:ALL? query.
        override fun getQueryCommand(): String {
            return ":COUN:AVER:ALL?"
        }
    }


    // 阻抗类型
    val impedanceType: Property<Int> = object : IntProperty(
        "ImpedanceType",
        E_SERVICE_ID_COUNTER,
        1710,
        TApiCounterImpedEnum.API_COUNTERIMPED_HIGHZ.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterImpedEnum::class.java,
        false,
        true
    ) {
        // An unknown code is sent as HIGHZ, matching the default.
        override fun getSaveCommand(input: Int): String {
            return ":COUN:IMP ${
                (getTApiCounterImpedEnumFromValue1(input)
                    ?: TApiCounterImpedEnum.API_COUNTERIMPED_HIGHZ).value2
            }"
        }

        override fun getQueryCommand(): String {
            return ":COUN:IMP?"
        }
    }


    // 耦合方式
    val couplingType: Property<Int> = object : IntProperty(
        "CouplingType",
        E_SERVICE_ID_COUNTER,
        1709,
        TApiCounterCoupleModeEnum.API_COUNTERCOUPLEMODE_DC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterCoupleModeEnum::class.java,
        false,
        true
    ) {
        // An unknown code is sent as DC coupling, matching the default.
        override fun getSaveCommand(input: Int): String {
            return ":COUN:COUP ${
                (getTApiCounterCoupleModeEnumFromValue1(
                    input
                )
                    ?: TApiCounterCoupleModeEnum.API_COUNTERCOUPLEMODE_DC).value2
            }"
        }

        override fun getQueryCommand(): String {
            return ":COUN:COUP?"
        }
    }

    // 频率范围
    val freqType: Property<Int> = object : IntProperty(
        "FreqType",
        E_SERVICE_ID_COUNTER,
        1708,
        TApiCounterFreqRangeEnum.API_COUNTERFRange_LOW250.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterFreqRangeEnum::class.java,
        false,
        true
    ) {
        // An unknown code is sent as LOW250, which matches both the default and the 7-digit case
        // in getMeasValueLength.
        override fun getSaveCommand(input: Int): String {
            return ":COUN:FREQ:RANG ${
                (getTApiCounterFreqRangeEnumFromValue1(input)
                    ?: TApiCounterFreqRangeEnum.API_COUNTERFRange_LOW250).value2
            }"
        }

        override fun getQueryCommand(): String {
            return ":COUN:FREQ:RANG?"
        }
    }

    /**
     * Unlike the other toggles, this passes two extra false arguments to save; their effect is set
     * by Property.save.
     */
    fun toggleStateSwitch() {
        if (stateSwitch.value) {
            stateSwitch.save(false, false, false)
        } else {
            stateSwitch.save(true, false, false)
        }
    }


    /**
     * Only an exact RUN code switches to STOP. STOP, or any code that matches no member, switches
     * to RUN.
     */
    fun toggleRunState() {
        if (runState.value == TApiCounterStatus.API_COUNTER_STATUS_RUN.value1) {
            runState.save(TApiCounterStatus.API_COUNTER_STATUS_STOP.value1)
        } else {
            runState.save(TApiCounterStatus.API_COUNTER_STATUS_RUN.value1)
        }
    }

    /**
     * Saves the negation of the current flag through the one-argument save, as toggleHFStateSwitch
     * does.
     */
    fun toggleStaticStateSwitch() {
        if (staticStateSwitch.value) {
            staticStateSwitch.save(false)
        } else {
            staticStateSwitch.save(true)
        }
    }
    /**
     * Same pattern as toggleStaticStateSwitch, applied to the HF flag.
     */
    fun toggleHFStateSwitch(){
        if (hFStateSwitch.value) {
            hFStateSwitch.save(false)
        } else {
            hFStateSwitch.save(true)
        }
    }
    /**
     * Chooses the number of measurement digits to show from the current frequency range. LOW250
     * gives 7, UP250_LOW500 gives 6, UP500_LOW1000 gives 5, and any other code falls through to 6.
     */
    fun getMeasValueLength(): Int {
        val freqtype = freqType.value
        return when {
            freqtype == TApiCounterFreqRangeEnum.API_COUNTERFRange_LOW250.value1 -> 7                  // 频率范围小于250MHz 显示7位
            freqtype == TApiCounterFreqRangeEnum.API_COUNTERFRange_UP250_LOW500.value1 -> 6             // 频率范围大于250MhZ 小于500MHz 显示6位数字
            freqtype == TApiCounterFreqRangeEnum.API_COUNTERFRange_UP500_LOW1000.value1 -> 5           // 频率范围大于500MHz 显示5位数字
            else -> 6
        }
    }
}
