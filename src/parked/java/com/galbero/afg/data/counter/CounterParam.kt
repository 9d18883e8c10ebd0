/*
 * Describes the instrument's frequency counter as a set of typed properties, each with a name, a
 * pair of numeric identifiers, a default, and SCPI text for querying and, where overridden,
 * saving. Enum-backed integer properties store an enum's value1 and send its value2. When the
 * stored integer matches no enum member, they fall back to a fixed member. The toggle methods read
 * a property's current value and save its opposite. getMeasValueLength derives a digit count from
 * the current frequency range.
 */
package com.galbero.afg.data.counter

import com.galbero.afg.cil.TApiCounterCoupleModeEnum
import com.galbero.afg.cil.TApiCounterFreqRangeEnum
import com.galbero.afg.cil.TApiCounterGateTimeEnum
import com.galbero.afg.cil.TApiCounterImpedEnum
import com.galbero.afg.cil.TApiCounterStatus
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.getTApiCounterCoupleModeEnumFromValue1
import com.galbero.afg.cil.getTApiCounterFreqRangeEnumFromValue1
import com.galbero.afg.cil.getTApiCounterGateTimeEnumFromValue1
import com.galbero.afg.cil.getTApiCounterImpedEnumFromValue1
import com.galbero.afg.cil.getTApiCounterStatusFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.util.convertScpiSaveValue

class CounterParam : BaseParam() {

    /**
     * On/off switch for the counter itself; convertScpiSaveValue turns the flag into the SCPI
     * argument appended to ":COUN ".
     */
    val stateSwitch = object :
        BooleanProperty("CounterStateSwitch", 38, 1280, false) {

        override fun getSaveCommand(input: Boolean) = ":COUN " + convertScpiSaveValue(input)

        override fun getQueryCommand() = ":COUN?"
    }

    /**
     * Run or stop status, stored as the TApiCounterStatus value1 and starting at STOP.
     */
    val runState =
        object : IntProperty(
            "RunState",
            38,
            1289,
            TApiCounterStatus.API_COUNTER_STATUS_STOP.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiCounterStatus::class.java,
            false,
            true
        ) {
            override fun getQueryCommand() = ":COUN:RUN:STAT?"

            // An integer that matches no TApiCounterStatus sends the RUN member's value2, so
            // unknown input is saved as RUN rather than being rejected.
            override fun getSaveCommand(value: Int): String {
                val targetValue = value.getTApiCounterStatusFromValue1()
                    ?: TApiCounterStatus.API_COUNTER_STATUS_RUN
                return ":COUN:RUN:STAT " + targetValue.value2
            }
        }

    val hFStateSwitch = object :
        BooleanProperty("HFStateSwitch", 38, 1282, false) {
        override fun getSaveCommand(input: Boolean) = ":COUN:HF " + convertScpiSaveValue(input)
        override fun getQueryCommand() = ":COUN:HF?"
    }

    val autoGateSwitch = object :
        BooleanProperty("AutoGateSwitch", 38, 1286, false) {
        override fun getSaveCommand(input: Boolean) =
            ":COUN:GAT:AUTO " + convertScpiSaveValue(input)

        override fun getQueryCommand() = ":COUN:GAT:AUTO?"
    }

    /**
     * This switch writes to the ":COUN:AVER" branch, which statMeasResult also reads from.
     */
    val staticStateSwitch = object :
        BooleanProperty("StaticStateSwitch", 38, 1284, false) {
        override fun getSaveCommand(input: Boolean) =
            ":COUN:AVER " + convertScpiSaveValue(input)

        override fun getQueryCommand() = ":COUN:AVER?"
    }

    val gateTime = object : IntProperty(
        "GateTime",
        38,
        1290,
        TApiCounterGateTimeEnum.API_COUNTERGATETIME_1MS.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterGateTimeEnum::class.java,
        false,
        true
    ) {
        // Maps the stored integer back to a gate-time enum and sends its value2; an integer with
        // no match falls back to 1 ms, the same as the default.
        override fun getSaveCommand(value: Int): String {
            val enum = value.getTApiCounterGateTimeEnumFromValue1()
                ?: TApiCounterGateTimeEnum.API_COUNTERGATETIME_1MS
            return ":COUN:GAT " + enum.value2
        }

        override fun getQueryCommand() = ":COUN:GAT?"
    }

    val impedanceType = object : IntProperty(
        "ImpedanceType",
        38,
        1295,
        TApiCounterImpedEnum.API_COUNTERIMPED_HIGHZ.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterImpedEnum::class.java,
        false,
        true
    ) {
        // Unmatched integers send the high-impedance setting, which is also the property's
        // default.
        override fun getSaveCommand(value: Int): String {
            val enum = value.getTApiCounterImpedEnumFromValue1()
                ?: TApiCounterImpedEnum.API_COUNTERIMPED_HIGHZ
            return ":COUN:IMP " + enum.value2
        }

        override fun getQueryCommand() = ":COUN:IMP?"
    }

    val couplingType = object : IntProperty(
        "CouplingType",
        38,
        1294,
        TApiCounterCoupleModeEnum.API_COUNTERCOUPLEMODE_DC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterCoupleModeEnum::class.java,
        false,
        true
    ) {
        // Unmatched integers fall back to DC coupling, the same as the default.
        override fun getSaveCommand(value: Int): String {
            val enum = value.getTApiCounterCoupleModeEnumFromValue1()
                ?: TApiCounterCoupleModeEnum.API_COUNTERCOUPLEMODE_DC
            return ":COUN:COUP " + enum.value2
        }

        override fun getQueryCommand() = ":COUN:COUP?"
    }

    val freqType = object : IntProperty(
        "FreqType",
        38,
        1293,
        TApiCounterFreqRangeEnum.API_COUNTERFRange_LOW250.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiCounterFreqRangeEnum::class.java,
        false,
        true
    ) {
        // The range chosen here also drives getMeasValueLength; unmatched integers send the LOW250
        // range.
        override fun getSaveCommand(value: Int): String {
            val enum = value.getTApiCounterFreqRangeEnumFromValue1()
                ?: TApiCounterFreqRangeEnum.API_COUNTERFRange_LOW250
            return ":COUN:FREQ:RANG " + enum.value2
        }

        override fun getQueryCommand() = ":COUN:FREQ:RANG?"
    }

    /**
     * Read-only in this class: only the query is overridden, the default is an empty string, and
     * replies are parsed as numbers.
     */
    val measResult = object :
        StringProperty(
            "MeasResult",
            38,
            1281,
            "",
            TParseTypeEnum.PARSE_TYPE_NUMBER
        ) {
        override fun getQueryCommand() = ":COUN:MEAS?"
    }

    /**
     * Same shape as measResult, but read from the ":COUN:AVER" branch that staticStateSwitch
     * writes to.
     */
    val statMeasResult = object :
        StringProperty(
            "StatMeasResult",
            38,
            1292,
            "",
            TParseTypeEnum.PARSE_TYPE_NUMBER
        ) {
        override fun getQueryCommand() = ":COUN:AVER:ALL?"
    }

    /**
     * Unlike the other toggles, this one calls the three-argument save with every flag set to
     * false; what those flags do is defined by save itself.
     */
    fun toggleStateSwitch() {
        if (stateSwitch.value) {
            stateSwitch.save(false, false, false)
        } else {
            stateSwitch.save(true, false, false)
        }
    }

    /**
     * Only an exact RUN value flips to STOP; STOP or any other integer is saved as RUN.
     */
    fun toggleRunState() {
        if (runState.value == TApiCounterStatus.API_COUNTER_STATUS_RUN.value1) {
            runState.save(TApiCounterStatus.API_COUNTER_STATUS_STOP.value1)
        } else {
            runState.save(TApiCounterStatus.API_COUNTER_STATUS_RUN.value1)
        }
    }

    /**
     * Saves the inverse of the current averaging flag using the one-argument save.
     */
    fun toggleStaticStateSwitch() {
        if (staticStateSwitch.value) {
            staticStateSwitch.save(false)
        } else {
            staticStateSwitch.save(true)
        }
    }

    fun toggleHFStateSwitch() {
        if (hFStateSwitch.value) {
            hFStateSwitch.save(false)
        } else {
            hFStateSwitch.save(true)
        }
    }

    // Number of digits used for the measured value, depending on the frequency range.
    fun getMeasValueLength(): Int {
        // Example: the default LOW250 gives 7 and UP500_LOW1000 gives 5. Any value outside the
        // three listed ranges gives 6, the same as UP250_LOW500.
        return when (freqType.value) {
            TApiCounterFreqRangeEnum.API_COUNTERFRange_LOW250.value1 -> 7
            TApiCounterFreqRangeEnum.API_COUNTERFRange_UP250_LOW500.value1 -> 6
            TApiCounterFreqRangeEnum.API_COUNTERFRange_UP500_LOW1000.value1 -> 5
            else -> 6
        }
    }
}
