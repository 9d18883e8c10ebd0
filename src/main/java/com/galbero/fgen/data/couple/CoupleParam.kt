/*
 * Holds one channel's coupling settings as observable properties in three groups: frequency
 * (FREQ), phase (PHAS) and amplitude (VOLT). Each group has an on/off switch, a mode, an offset
 * and a ratio. There is also a couple-or-track selector that uses serviceID and messageID -1 and
 * defines no commands here. Each of the twelve channel-bound properties builds its SCPI query
 * command and its set command from ":SOUR" plus the channelID given to the constructor, so one
 * instance serves exactly one channel. When any of those twelve values actually changes, its
 * onValueChanged posts true to isChannelBundleEnable in the top activity's utility data source.
 * That one shared signal does not say which setting moved.
 */
package com.galbero.fgen.data.couple

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.cil.TApiCoupleOrTrackEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTApiCoupleModeEnumFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue
import com.galbero.fgen.util.getUtilityDataSource

/**
 * Couple参数类
 */
class CoupleParam(val channelID: Int) : BaseParam() {

    /**
     * 耦合或跟踪模式, 默认为耦合(API_COUPLE)
     */
    val isCoupleOrTrack: Property<Int> = IntProperty(
        tag = "isCoupleOrTrack",
        serviceID = -1,
        messageID = -1,
        i = TApiCoupleOrTrackEnum.API_COUPLE.value1,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        enumTypeClass = TApiCoupleOrTrackEnum::class.java,
        false,
    )

    /**
     * 频率耦合开关(FREQ 耦合开关),
     * <p>true(on) false(off)
     */
    val freqCoupleSwitch: Property<Boolean> = object : BooleanProperty(
        tag = "FreqCoupleSwitch",
        serviceID = channelID,
        messageID = 1571,
        defaultValue = false,
    ) {

        // Builds the frequency coupling state query; for channelID 2 this is
        // ":SOUR2:FREQ:COUP:STAT?". this@CoupleParam names the enclosing instance's channelID
        // explicitly from inside the anonymous BooleanProperty subclass.
        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:STAT?"
        }

        override fun getSaveCommand(input: Boolean): String {
            // Appends what convertScpiSaveValue yields for the Boolean rather than Kotlin's own
            // string form of it.
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:STAT ${input.convertScpiSaveValue()}"
        }

        // 值变化时通知刷新通道绑定状态
        override fun onValueChanged(newValue: Boolean, old: Boolean) {
            // Equal old and new values are ignored, so setting a value it already holds raises no
            // bundle signal.
            if (newValue != old) {
                // The activity is looked up when the change happens and is not stored, so the data
                // source is reached through whichever activity is on top at that moment.
                val activity = ActivityUtils.getTopActivity()
                // param.value and isChannelBundleEnable are both accessed null-safely; if either
                // is null, the change is not signalled at all. Only true is ever posted, so
                // observers must read it as a refresh trigger, not as a state.
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 频率耦合模式(FREQ 耦合类型), 取值见 TApiCoupleModeEnum
     */
    val freqCoupleType: Property<Int> = object : IntProperty(
        tag = "FreqCoupleType",
        serviceID = channelID,
        messageID = 1572,
        i = TApiCoupleModeEnum.API_MODE_OFFSET.value1,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        enumTypeClass = TApiCoupleModeEnum::class.java,
    ) {

        // Mode query, e.g. ":SOUR1:FREQ:COUP:MODE?". The property is declared as enum-parsed with
        // TApiCoupleModeEnum, and its default is API_MODE_OFFSET.value1.
        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:MODE?"
        }

        // The held Int is a value1 code, but the command carries value2: the code is resolved with
        // getTApiCoupleModeEnumFromValue1 and that entry's value2 is appended.
        override fun getSaveCommand(input: Int): String {
            val coupleMode = getTApiCoupleModeEnumFromValue1(input)
            // A code that matches no entry resolves to null and falls back to
            // API_MODE_OFFSET.value2, so an unknown input still produces a command and does not
            // throw. That is the same mode as this property's default.
            val value2 = coupleMode?.value2 ?: TApiCoupleModeEnum.API_MODE_OFFSET.value2
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:MODE ${value2}"
        }

        // A mode change raises the same bundle signal as the switch, whether or not frequency
        // coupling is switched on.
        override fun onValueChanged(newValue: Int, old: Int) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 频率耦合_耦合偏移(FREQ)
     */
    val freqCoupleOffset: Property<Double> = object : DoubleProperty(
        tag = "FreqCoupleOffset",
        serviceID = channelID,
        messageID = 1574,
        defaultValue = 0.0,
        false,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
    ) {

        // Offset query for this channel; replies are declared as PARSE_TYPE_SCIENTIFIC_NOTATION.
        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:OFFS?"
        }

        //:SOUR2:FREQ:COUP:OFFS 3.4
        override fun getSaveCommand(input: Double): String {
            // $input uses Kotlin's Double-to-string conversion. With channelID 2, 3.4 gives
            // ":SOUR2:FREQ:COUP:OFFS 3.4". Magnitudes of 1.0E7 or more, or below 0.001, come out
            // in exponent form; for example, 20000000.0 is sent as "2.0E7". No rounding or range
            // check happens here.
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:OFFS $input"
        }

        // The != test compares the Doubles exactly, so any difference, however small, counts as a
        // change and posts the signal.
        override fun onValueChanged(newValue: Double, old: Double) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 频率耦合_耦合比率(FREQ)
     */
    val freqCoupleRatio: Property<Double> = object : DoubleProperty(
        tag = "FreqCoupleRatio",
        serviceID = channelID,
        messageID = 1573,
        defaultValue = 0.0,
        false,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
    ) {

        // Ratio query, e.g. ":SOUR1:FREQ:COUP:RAT?". The default of 0.0 is what the property holds
        // before any other value is set.
        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:RAT?"
        }

        override fun getSaveCommand(input: Double): String {
            // Formatted the same way as the offset: a ratio of 2.0 on channel 1 is sent as
            // ":SOUR1:FREQ:COUP:RAT 2.0".
            return ":SOUR${this@CoupleParam.channelID}:FREQ:COUP:RAT $input"
        }

        override fun onValueChanged(newValue: Double, old: Double) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 相位耦合开关(PHASE 耦合开关),
     * <p>true(on) false(off)
     */
    val phaseCoupleSwitch: Property<Boolean> = object : BooleanProperty(
        tag = "PhaseCoupleSwitch",
        serviceID = channelID,
        messageID = 1575,
        defaultValue = false,
    ) {
        // Phase mirrors frequency on the PHAS subsystem; channelID 2 queries
        // ":SOUR2:PHAS:COUP:STAT?".
        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:STAT?"
        }

        override fun getSaveCommand(input: Boolean): String {
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:STAT ${input.convertScpiSaveValue()}"
        }

        // A phase switch change posts to the same isChannelBundleEnable as the frequency and
        // amplitude properties, so observers cannot tell which group changed.
        override fun onValueChanged(newValue: Boolean, old: Boolean) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 相位耦合模式(PHASE 耦合类型), 取值见 TApiCoupleModeEnum
     */
    val phaseCoupleType: Property<Int> = object : IntProperty(
        tag = "PhaseCoupleType",
        serviceID = channelID,
        messageID = 1576,
        i = TApiCoupleModeEnum.API_MODE_OFFSET.value1,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        enumTypeClass = TApiCoupleModeEnum::class.java,
    ) {

        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:MODE?"
        }

        // Uses the same value1-to-value2 lookup and API_MODE_OFFSET fallback as the frequency
        // mode, but on ":PHAS:COUP:MODE".
        override fun getSaveCommand(input: Int): String {
            val coupleMode = getTApiCoupleModeEnumFromValue1(input)
            val value2 = coupleMode?.value2 ?: TApiCoupleModeEnum.API_MODE_OFFSET.value2
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:MODE ${value2}"
        }

        override fun onValueChanged(newValue: Int, old: Int) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 相位耦合_耦合偏移(PHASE)
     */
    val phaseCoupleOffset: Property<Double> = object : DoubleProperty(
        tag = "PhaseCoupleOffset",
        serviceID = channelID,
        messageID = 1578,
        defaultValue = 0.0,
        false,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
    ) {

        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:OFFS?"
        }

        //:SOUR2:PHAS:COUP:OFFS 3.4
        override fun getSaveCommand(input: Double): String {
            // With channelID 2 and 3.4, this gives ":SOUR2:PHAS:COUP:OFFS 3.4". No unit suffix is
            // added, so the bare number is sent.
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:OFFS $input"
        }

        override fun onValueChanged(newValue: Double, old: Double) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 相位耦合_耦合比率(PHASE)
     */
    val phaseCoupleRatio: Property<Double> = object : DoubleProperty(
        tag = "PhaseCoupleRatio",
        serviceID = channelID,
        messageID = 1577,
        defaultValue = 0.0,
        false,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
    ) {

        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:RAT?"
        }

        override fun getSaveCommand(input: Double): String {
            // The phase ratio follows the same Double formatting rules as the frequency offset,
            // including exponent form for very large or very small values.
            return ":SOUR${this@CoupleParam.channelID}:PHAS:COUP:RAT $input"
        }

        override fun onValueChanged(newValue: Double, old: Double) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 幅度耦合开关(VOLT 耦合开关),
     * <p>true(on) false(off)
     */
    val amplCoupleSwitch: Property<Boolean> = object : BooleanProperty(
        tag = "AmplCoupleSwitch",
        serviceID = channelID,
        messageID = 1566,
        defaultValue = false,
    ) {

        // Amplitude coupling uses the VOLT subsystem; channelID 1 queries
        // ":SOUR1:VOLT:COUP:STAT?".
        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:STAT?"
        }

        override fun getSaveCommand(input: Boolean): String {
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:STAT ${input.convertScpiSaveValue()}"
        }

        override fun onValueChanged(newValue: Boolean, old: Boolean) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 幅度耦合模式(VOLT 耦合类型), 取值见 TApiCoupleModeEnum,
     * 默认 API_MODE_OFFSET
     */
    val amplCoupleType: Property<Int> = object : IntProperty(
        tag = "AmplCoupleType",
        serviceID = channelID,
        messageID = 1567,
        i = TApiCoupleModeEnum.API_MODE_OFFSET.value1,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        enumTypeClass = TApiCoupleModeEnum::class.java,
    ) {
        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:MODE?"
        }

        // Uses the same lookup and fallback as the other modes; an unmatched code sends
        // API_MODE_OFFSET.value2 on ":VOLT:COUP:MODE".
        override fun getSaveCommand(input: Int): String {
            val coupleMode = getTApiCoupleModeEnumFromValue1(input)
            val value2 = coupleMode?.value2 ?: TApiCoupleModeEnum.API_MODE_OFFSET.value2
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:MODE ${value2}"
        }

        override fun onValueChanged(newValue: Int, old: Int) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    /**
     * 幅度耦合_耦合偏移(VOLT)
     */
    val amplCoupleOffset: Property<Double> = object : DoubleProperty(
        tag = "AmplCoupleOffset",
        serviceID = channelID,
        messageID = 1569,
        defaultValue = 0.0,
        false,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
    ) {

        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:OFFS?"
        }

        //:SOUR2:VOLT:COUP:OFFS 3.4
        override fun getSaveCommand(input: Double): String {
            // The sign is kept as Kotlin prints it: -0.5 on channel 1 gives ":SOUR1:VOLT:COUP:OFFS
            // -0.5".
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:OFFS $input"
        }

        override fun onValueChanged(newValue: Double, old: Double) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }


    /**
     * 幅度耦合_耦合比率(VOLT)
     */
    val amplCoupleRatio: Property<Double> = object : DoubleProperty(
        tag = "AmplCoupleRatio",
        serviceID = channelID,
        messageID = 1568,
        defaultValue = 0.0,
        false,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
    ) {

        override fun getQueryCommand(): String {
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:RAT?"
        }

        override fun getSaveCommand(input: Double): String {
            // With channelID 1, a ratio of 1.5 is sent as ":SOUR1:VOLT:COUP:RAT 1.5".
            return ":SOUR${this@CoupleParam.channelID}:VOLT:COUP:RAT $input"
        }

        // Last of the twelve change hooks. Each one repeats this same compare-and-post block, so
        // changing how the bundle signal is raised means editing all twelve.
        override fun onValueChanged(newValue: Double, old: Double) {
            if (newValue != old) {
                val activity = ActivityUtils.getTopActivity()
                activity.getUtilityDataSource().param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }
}
