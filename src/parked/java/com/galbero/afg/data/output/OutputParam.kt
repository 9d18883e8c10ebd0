/*
 * Models one output channel's settings as property objects, each pairing a fixed SCPI query with a
 * save command built from the new value and the channel number. Enum-backed properties keep the
 * enum's value1 and write its value2 text, replacing any unknown value with a default entry.
 * Extension functions flip state, sync mode and debounce, and keep the last finite load impedance
 * so that switching back from the infinite marker 9.9E37 can reapply it. Debounce is also held in
 * SPUtils under a per-channel key; initDebounceAndDisableSync loads it with sync turned off, and
 * saveDebounceAndEnableSync writes it back and turns sync on again.
 */
package com.galbero.afg.data.output

import com.blankj.utilcode.util.SPUtils
import com.galbero.afg.cil.TApiBurstIdleEnum
import com.galbero.afg.cil.TApiOutputLoadEnum
import com.galbero.afg.cil.TApiSyncMode
import com.galbero.afg.cil.TApiTrigOutTypeEnum
import com.galbero.afg.cil.TApiTrigSlopeEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.TapiOutputSyncPortEnum
import com.galbero.afg.cil.getTApiBurstIdleEnumFromValue1
import com.galbero.afg.cil.getTApiSyncModeFromValue1
import com.galbero.afg.cil.getTApiTrigOutTypeEnumFromValue1
import com.galbero.afg.cil.getTApiTrigSlopeEnumFromValue1
import com.galbero.afg.cil.getTapiOutputSyncPortEnumFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.DoubleProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property
import com.galbero.afg.util.convertScpiSavePol
import com.galbero.afg.util.convertScpiSaveValue
import com.galbero.util.LogUtil

/**
 * Load value used when no finite impedance has been cached, and the starting value of both imped
 * and impedCachedValue.
 */
const val DEFAULT_IMPED_VALUE = 50.0

class OutputParam(val channelID: Int) : BaseParam() {
    val channelState = object : BooleanProperty("ChannelState", channelID, 3329, false) {
        override fun getQueryCommand(): String = ":OUTP$channelID:STAT?"

        override fun getSaveCommand(input: Boolean): String = ":OUTP$channelID:STAT ${convertScpiSaveValue(input)}"
    }

    /**
     * Built with -1 where the other properties pass channelID and a number, and it overrides
     * neither command.
     */
    val trigOutAndType = object : IntProperty("TrigOutAndType", -1, -1,
            TApiTrigOutTypeEnum.API_TRIG_OFF.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM, TApiTrigOutTypeEnum::class.java, false, true) {}

    val trigOutSwitch = object : BooleanProperty("TrigOutSwitch", channelID, 3347, false) {
        override fun getQueryCommand(): String = ":OUTP$channelID:TRIG?"

        override fun getSaveCommand(input: Boolean): String = ":OUTP$channelID:TRIG ${convertScpiSaveValue(input)}"
    }

    val trigOutType = object : IntProperty("TrigOutType", channelID, 3348,
            TApiTrigOutTypeEnum.API_TRIG_UP.value1, TParseTypeEnum.PARSE_TYPE_ENUM, TApiTrigOutTypeEnum::class.java,
            false, true) {
        override fun getQueryCommand(): String = ":OUTP$channelID:TRIG:SLOP?"

        // An input that matches no entry is written as API_TRIG_UP's value2, so the command always
        // carries a valid keyword.
        override fun getSaveCommand(input: Int): String {
            val outputType = getTApiTrigOutTypeEnumFromValue1(input)
                    ?: TApiTrigOutTypeEnum.API_TRIG_UP
            return ":OUTP$channelID:TRIG:SLOP ${outputType.value2}"
        }
    }

    val debounce = object : BooleanProperty("debounce", channelID, 3364, true) {
        override fun getQueryCommand(): String = ":OUTP$channelID:DEB?"

        override fun getSaveCommand(input: Boolean): String = ":OUTP$channelID:DEB ${convertScpiSaveValue(input)}"
    }

    val syncSwitch = object : BooleanProperty("SyncSwitch", channelID, 3333, false) {
        override fun getQueryCommand(): String = ":OUTP$channelID:SYNC?"

        override fun getSaveCommand(input: Boolean): String = ":OUTP$channelID:SYNC ${convertScpiSaveValue(input)}"
    }

    val syncPort = object : IntProperty("SyncPort", channelID, 3334,
            TapiOutputSyncPortEnum.API_SYNC_FRONT.value1, TParseTypeEnum.PARSE_TYPE_ENUM, TapiOutputSyncPortEnum::class.java,
            false, true) {
        override fun getQueryCommand(): String = ":OUTP$channelID:SYNC:SOUR?"

        // Unmatched inputs fall back to API_SYNC_FRONT.
        override fun getSaveCommand(input: Int): String {
            val outputSyncType = getTapiOutputSyncPortEnumFromValue1(input) ?:
            TapiOutputSyncPortEnum.API_SYNC_FRONT
            return ":OUTP$channelID:SYNC:SOUR ${outputSyncType.value2}"
        }
    }

    val syncPolarity = object : IntProperty("SyncPolarity", channelID, 3335,
            TApiTrigSlopeEnum.API_TRIG_SLOPE_POS.value1, TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiTrigSlopeEnum::class.java, false, true) {
        override fun getQueryCommand(): String = ":OUTP$channelID:SYNC:POL?"

        override fun getSaveCommand(input: Int): String {
            val slope = getTApiTrigSlopeEnumFromValue1(input)
                    ?: TApiTrigSlopeEnum.API_TRIG_SLOPE_POS
            return ":OUTP$channelID:SYNC:POL ${slope.value2}"
        }
    }

    /**
     * Unlike the other switches, the boolean goes through convertScpiSavePol rather than
     * convertScpiSaveValue.
     */
    val invertSwitch = object : BooleanProperty("InvertSwitch", channelID, 3338, false, true) {
        override fun getQueryCommand(): String = ":OUTP$channelID:POL?"

        override fun getSaveCommand(input: Boolean): String = ":OUTP$channelID:POL ${convertScpiSavePol(input)}"
    }

    /**
     * Like trigOutAndType, built with -1 in place of channelID and number, with no command
     * overrides.
     */
    val impedType = object : IntProperty("ImpedType", -1, -1,
            TApiOutputLoadEnum.API_LOAD_HIGHZ.value1, TParseTypeEnum.PARSE_TYPE_ENUM, TApiOutputLoadEnum::class.java,
            false, true) {}

    /**
     * Last finite load written by cacheImpedValue, so restoreImpedValue can leave high-Z and
     * return to the user's load instead of 50.
     */
    var impedCachedValue: Double = DEFAULT_IMPED_VALUE

    val imped = object : DoubleProperty("Imped",
            channelID,
            3331,
            DEFAULT_IMPED_VALUE,
            true,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        override fun getQueryCommand(): String = ":OUTP$channelID:LOAD?"

        // An exact 9.9E37 becomes the INF keyword, and any other value is written with Kotlin's
        // Double text, e.g. 75.0 on channel 1 gives ":OUTP1:LOAD 75.0".
        override fun getSaveCommand(input: Double): String {
            if (input.isImpedInf()) {
                return ":OUTP$channelID:LOAD INF"
            }
            return ":OUTP$channelID:LOAD $input"
        }
    }

    val idleLevelType = object : IntProperty("IdleLevelType", channelID, 3343,
            TApiBurstIdleEnum.API_IDEL_FIRST_POINT.value1, TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiBurstIdleEnum::class.java, false, true) {
        override fun getQueryCommand(): String = ":OUTP$channelID:IDLE?"

        // Unknown inputs first become API_IDEL_FIRST_POINT. The four named levels are written as
        // their keyword, and any other entry writes idleLevel's current number, so idleLevel must
        // already hold the wanted level before this is saved.
        override fun getSaveCommand(input: Int): String {
            val idleLevelType = getTApiBurstIdleEnumFromValue1(
                    input) ?: TApiBurstIdleEnum.API_IDEL_FIRST_POINT
            val idleLevelTypeValue = idleLevelType.value2
            return when (idleLevelTypeValue) {
                TApiBurstIdleEnum.API_IDEL_FIRST_POINT.value2,
                TApiBurstIdleEnum.API_IDEL_TOP.value2,
                TApiBurstIdleEnum.API_IDEL_CENTER.value2,
                TApiBurstIdleEnum.API_IDEL_BOTTOM.value2 -> {
                    ":OUTP$channelID:IDLE ${idleLevelType.value2}"
                }
                else -> {
                    ":OUTP$channelID:IDLE ${idleLevel.value.toDouble()}"
                }
            }
        }
    }

    val idleLevel = object : DoubleProperty("IdleLevel", channelID, 3344,
            0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
        // Shares its query with idleLevelType, so one reply feeds both properties.
        override fun getQueryCommand(): String = ":OUTP$channelID:IDLE?"

        override fun getSaveCommand(input: Double): String {
            return ":OUTP$channelID:IDLE $input"
        }
    }

    val syncMode = object : IntProperty("SyncMode", channelID, 3952,
            TApiSyncMode.API_NORM.value1, TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiSyncMode::class.java, false, true) {
        override fun getQueryCommand(): String = ":OUTP$channelID:SYNC:MODE?"

        override fun getSaveCommand(input: Int): String {
            // Unmatched inputs fall back to API_NORM.
            val syncMode = getTApiSyncModeFromValue1(input) ?: TApiSyncMode.API_NORM
            return ":OUTP$channelID:SYNC:MODE ${syncMode.value2}"
        }
    }
}

fun OutputParam.isImpedInf(): Boolean = this.imped.value.isImpedInf()

// An infinite (high-Z) load is represented by the value 9.9E37
fun Double?.isImpedInf(): Boolean = 9.9E37 == this

/**
 * The infinite marker is never cached, so switching to high-Z does not erase the last real load.
 */
fun OutputParam.cacheImpedValue() {
    val tempImped = this.imped.value
    if (tempImped.isImpedInf()) {
        return
    }

    //报存有效的输入阻抗值
    LogUtil.TimberWrapper.d("cache imped: $tempImped")
    this.impedCachedValue = tempImped
}

/**
 * If the cache somehow holds the infinite marker, DEFAULT_IMPED_VALUE (50.0) is saved instead, so
 * this call always leaves a finite load.
 */
fun OutputParam.restoreImpedValue() {
    val tempImped = this.impedCachedValue
    if (!tempImped.isImpedInf()) {
        //报存有效的输入阻抗值
        this.imped.save(tempImped)
    } else {
        this.imped.save(DEFAULT_IMPED_VALUE)
    }
}

fun OutputParam.toggleState() {
    // Saves the opposite of the current value, so two calls in a row return the channel to its
    // first state.
    this.channelState.save(!channelState.value, true, false)
}

fun OutputParam.toggleSyncMode() {
    // Only API_MARK switches back to API_NORM, and any other value, including NORM, becomes
    // API_MARK.
    if (this.syncMode.value == TApiSyncMode.API_MARK.value1) {
        this.syncMode.save(TApiSyncMode.API_NORM.value1)
    } else {
        this.syncMode.save(TApiSyncMode.API_MARK.value1)
    }
}

fun OutputParam.toggleDebounce() {
    this.debounce.save(!debounce.value)
}

/**
 * Loads the stored preference into the property without saving it, then turns sync off until
 * saveDebounceAndEnableSync runs.
 */
fun OutputParam.initDebounceAndDisableSync() {
    val shouldDebounce = getDebounceState(channelID)

    this.debounce.setValue(shouldDebounce)
    this.debounce.setSyncEnable(false)
}

fun OutputParam.saveDebounceAndEnableSync() {
    // Saves the value already held so it is sent out before sync is turned back on.
    this.debounce.save(this.debounce.value)
    this.debounce.setSyncEnable(true)
}

fun getDebounceState(channelID: Int): Boolean {
    // The key is built from the channel ID, e.g. channel 2 reads "2_debounce", and a channel with
    // nothing stored reads true.
    return SPUtils.getInstance().getBoolean("${channelID}_debounce", true)
}

fun saveDebounceState(channelID: Int, value: Boolean) {
    // The third argument makes SPUtils commit synchronously rather than apply in the background.
    SPUtils.getInstance().put("${channelID}_debounce", value, true)
}
