/*
 * Models one output channel's modulation settings as instrument-backed properties, plus helpers
 * that pick the value, availability flag, selected digit and title resource for two generic fields
 * based on the modulation type. ModParam builds one anonymous Property per setting, and its
 * overrides turn a value into a SOUR<channel> write command and supply the matching query ending
 * in '?'. The top-level Int? extensions take a TApiModTypeEnum value1 as receiver and return one
 * of their per-type arguments, so one screen layout can serve every modulation type. A null or
 * unrecognised receiver falls back to the AM choice in every helper.
 */
package com.galbero.fgen.data.mod

import androidx.annotation.StringRes
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiModPolarityEnum
import com.galbero.fgen.cil.TApiModPortEnum
import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.cil.TApiModSourceTypeEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiModPolarityEnumFromValue1
import com.galbero.fgen.cil.getTApiModShapeEnumFromValue1
import com.galbero.fgen.cil.getTApiModSourceTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiModTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiModPortEnumFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue

/**
 * Picks the first field's availability flag by comparing the receiver with each type's value1. A
 * null receiver matches no branch and returns amFreqAvailable, as does any unlisted value. For
 * example, FSK's value1 returns fskRateAvailable unchanged, including when that argument is null.
 */
fun Int?.isModText1Available(amFreqAvailable: Boolean?, fmFreqAvailable: Boolean?, pmFreqAvailable: Boolean?,
                             sumFreqAvailable: Boolean?, askRateAvailable: Boolean?, fskRateAvailable: Boolean?,
                             pskRateAvailable: Boolean?, pwmFreqAvailable: Boolean?): Boolean? {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amFreqAvailable
        TApiModTypeEnum.API_MOD_FM.value1 -> fmFreqAvailable
        TApiModTypeEnum.API_MOD_PM.value1 -> pmFreqAvailable
        TApiModTypeEnum.API_MOD_SUM.value1 -> sumFreqAvailable
        TApiModTypeEnum.API_MOD_ASK.value1 -> askRateAvailable
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskRateAvailable
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskRateAvailable
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmFreqAvailable
        else -> amFreqAvailable
    }
}

/**
 * Uses the same type-to-argument mapping as isModText1Available but returns the Pair for the first
 * field. The Pair is passed through as given, so its two strings are whatever the caller built.
 * For ASK, FSK and PSK the argument chosen is a rate, not a frequency.
 */
fun Int?.getModText1(amFreq: Pair<String, String>?, fmFreq: Pair<String, String>?, pmFreq: Pair<String, String>?,
                     sumFreq: Pair<String, String>?, askRate: Pair<String, String>?, fskRate: Pair<String, String>?,
                     pskRate: Pair<String, String>?, pwmFreq: Pair<String, String>?): Pair<String, String>? {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amFreq
        TApiModTypeEnum.API_MOD_FM.value1 -> fmFreq
        TApiModTypeEnum.API_MOD_PM.value1 -> pmFreq
        TApiModTypeEnum.API_MOD_SUM.value1 -> sumFreq
        TApiModTypeEnum.API_MOD_ASK.value1 -> askRate
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskRate
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskRate
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmFreq
        else -> amFreq
    }
}

/**
 * Selected-digit counterpart of getModText1, with the same branch order and AM fallback. When a
 * modulation type is added, the four text-1 helpers must gain matching branches, or one type's
 * value would show under another type's title.
 */
fun Int?.getModText1SelectDigit(amFreqSelectDigit: Int?, fmFreqSelectDigit: Int?, pmFreqSelectDigit: Int?,
                                sumFreqSelectDigit: Int?, askRateSelectDigit: Int?, fskRateSelectDigit: Int?,
                                pskRateSelectDigit: Int?, pwmFreqSelectDigit: Int?): Int? {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amFreqSelectDigit
        TApiModTypeEnum.API_MOD_FM.value1 -> fmFreqSelectDigit
        TApiModTypeEnum.API_MOD_PM.value1 -> pmFreqSelectDigit
        TApiModTypeEnum.API_MOD_SUM.value1 -> sumFreqSelectDigit
        TApiModTypeEnum.API_MOD_ASK.value1 -> askRateSelectDigit
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskRateSelectDigit
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskRateSelectDigit
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmFreqSelectDigit
        else -> amFreqSelectDigit
    }
}

@StringRes
fun Int?.getModText1TitleStringRes(): Int {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> R.string.api_fgen_source_mod_am_freq
        TApiModTypeEnum.API_MOD_FM.value1 -> R.string.api_fgen_source_mod_fm_freq
        TApiModTypeEnum.API_MOD_PM.value1 -> R.string.api_fgen_source_mod_pm_freq
        TApiModTypeEnum.API_MOD_SUM.value1 -> R.string.api_fgen_source_mod_sum_freq
        TApiModTypeEnum.API_MOD_ASK.value1 -> R.string.api_fgen_source_mod_ask_intrate
        TApiModTypeEnum.API_MOD_FSK.value1 -> R.string.api_fgen_source_mod_fsk_intrate
        TApiModTypeEnum.API_MOD_PSK.value1 -> R.string.api_fgen_source_mod_psk_intrate
        TApiModTypeEnum.API_MOD_PWM.value1 -> R.string.api_fgen_source_mod_pwm_freq
        else -> R.string.api_fgen_source_mod_am_freq
    }
}

/**
 * Chooses the second field's value. PWM is the only branch with two candidates: only isDutyType ==
 * true picks pwmDutyDev, so both false and null give pwmWidthDev.
 */
fun Int?.getModText2(isDutyType: Boolean?, amDepth: Pair<String, String>?, fmFreqDev: Pair<String, String>?,
                     pmDev: Pair<String, String>?, sumScale: Pair<String, String>?, askAmpl: Pair<String, String>?,
                     fskHopFreq: Pair<String, String>?, pskPhase: Pair<String, String>?,
                     pwmDutyDev: Pair<String, String>?, pwmWidthDev: Pair<String, String>?): Pair<String, String>? {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amDepth
        TApiModTypeEnum.API_MOD_FM.value1 -> fmFreqDev
        TApiModTypeEnum.API_MOD_PM.value1 -> pmDev
        TApiModTypeEnum.API_MOD_SUM.value1 -> sumScale
        TApiModTypeEnum.API_MOD_ASK.value1 -> askAmpl
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskHopFreq
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskPhase
        TApiModTypeEnum.API_MOD_PWM.value1 -> if (isDutyType == true) pwmDutyDev else pwmWidthDev
        else -> amDepth
    }
}

/**
 * Availability for the second field. In this signature the width flag comes before the duty flag,
 * while getModText2 and getModText2SelectDigit list duty first, so positional callers must follow
 * each signature. PWM again resolves to duty only when isDutyType == true.
 */
fun Int?.isModText2Available(isDutyType: Boolean?, amDepthAvailable: Boolean?, fmFreqDevAvailable: Boolean?,
                             pmDevAvailable: Boolean?, sumScaleAvailable: Boolean?, askAmplAvailable: Boolean?,
                             fskHopFreqAvailable: Boolean?, pskPhaseAvailable: Boolean?, pwmWidthDevAvailable: Boolean?,
                             pwmDutyDevAvailable: Boolean?): Boolean? {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amDepthAvailable
        TApiModTypeEnum.API_MOD_FM.value1 -> fmFreqDevAvailable
        TApiModTypeEnum.API_MOD_PM.value1 -> pmDevAvailable
        TApiModTypeEnum.API_MOD_SUM.value1 -> sumScaleAvailable
        TApiModTypeEnum.API_MOD_ASK.value1 -> askAmplAvailable
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskHopFreqAvailable
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskPhaseAvailable
        TApiModTypeEnum.API_MOD_PWM.value1 -> if (isDutyType == true) pwmDutyDevAvailable else pwmWidthDevAvailable
        else -> amDepthAvailable
    }
}

/**
 * Selected-digit counterpart of getModText2. With the PWM type and isDutyType null, the width
 * digit is returned, so the digit matches the value getModText2 picks for the same inputs.
 */
fun Int?.getModText2SelectDigit(isDutyType: Boolean?, amDepthSelectDigit: Int?, fmFreqDevSelectDigit: Int?,
                                pmDevSelectDigit: Int?, sumScaleSelectDigit: Int?, askAmplSelectDigit: Int?,
                                fskHopFreqSelectDigit: Int?, pskPhaseSelectDigit: Int?, pwmDutyDevSelectDigit: Int?,
                                pwmWidthDevSelectDigit: Int?): Int? {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> amDepthSelectDigit
        TApiModTypeEnum.API_MOD_FM.value1 -> fmFreqDevSelectDigit
        TApiModTypeEnum.API_MOD_PM.value1 -> pmDevSelectDigit
        TApiModTypeEnum.API_MOD_SUM.value1 -> sumScaleSelectDigit
        TApiModTypeEnum.API_MOD_ASK.value1 -> askAmplSelectDigit
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskHopFreqSelectDigit
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskPhaseSelectDigit
        TApiModTypeEnum.API_MOD_PWM.value1 -> if (isDutyType == true) pwmDutyDevSelectDigit else pwmWidthDevSelectDigit
        else -> amDepthSelectDigit
    }
}

/**
 * Title resource for the second field. The PWM branch returns a single resource in both duty and
 * width mode, since this function takes no isDutyType argument.
 */
@StringRes
fun Int?.getModText2TitleStringRes(): Int {
    return when (this) {
        TApiModTypeEnum.API_MOD_AM.value1 -> R.string.api_fgen_source_mod_am_depth
        TApiModTypeEnum.API_MOD_FM.value1 -> R.string.api_fgen_source_mod_fm_deviation
        TApiModTypeEnum.API_MOD_PM.value1 -> R.string.api_fgen_source_mod_pm_deviation
        TApiModTypeEnum.API_MOD_SUM.value1 -> R.string.api_fgen_source_mod_sum_ratio
        TApiModTypeEnum.API_MOD_ASK.value1 -> R.string.api_fgen_source_mod_ask_amplitude
        TApiModTypeEnum.API_MOD_FSK.value1 -> R.string.api_fgen_source_mod_fsk_hopfreq
        TApiModTypeEnum.API_MOD_PSK.value1 -> R.string.api_fgen_source_mod_psk_phase
        TApiModTypeEnum.API_MOD_PWM.value1 -> R.string.api_fgen_source_mod_pwm_devwidth
        else -> R.string.api_fgen_source_mod_am_depth
    }
}

/**
 * Holds every modulation setting of one channel. channelID is captured by each override, so
 * channel 2 yields commands beginning 'SOUR2'. Every property is typed as Property<T>, which hides
 * its anonymous subclass from callers, and is built from a display name, the channel, a numeric
 * id, a default value and a parse type. Enum-backed properties also receive an enum class, and
 * Double ones receive readRange and a step.
 */
class ModParam(val channelID: Int) : BaseParam() {

    /**
     * Enum-backed setting: the Int held locally is a TApiModTypeEnum value1, while value2 is the
     * text written to the instrument.
     */
    val modType: Property<Int> =
        object : IntProperty(
            "ModType",
            channelID,
            1325,
            TApiModTypeEnum.API_MOD_AM.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                // An Int with no matching entry is written as AM's value2 instead of raising an
                // error. For example, channel 1 with an unmapped value builds 'SOUR1:MOD:TYPE '
                // followed by AM's value2.
                val type = getTApiModTypeEnumFromValue1(value) ?: TApiModTypeEnum.API_MOD_AM
                return "SOUR$channelID:MOD:TYPE ${type.value2}"
            }

            // The query is only the path with '?'; its reply is parsed by the base property using
            // the ENUM parse type passed above.
            override fun getQueryCommand(): String {
                return ":SOUR$channelID:MOD:TYPE?"
            }
        }
    /**
     * The parse type is passed by position after the named readRange argument. Kotlin accepts this
     * only while readRange is the fifth parameter of DoubleProperty and the parse type is the
     * sixth. Reordering those parameters breaks this call and amDepth below, but not the later
     * properties that name scpiParseType.
     */
    val amFreq: Property<Double> =
        object : DoubleProperty(
            "AmFreq",
            channelID,
            1330,
            0.0,
            readRange = true,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06,
        ) {
            // The Double is appended with Kotlin's default toString, so 1000.0 is sent as
            // '1000.0'. Magnitudes of 1.0E7 and above, or below 1.0E-3, keep exponent form, such
            // as '1.0E7'.
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:AM:INT:FREQ $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:AM:INT:FREQ?"
            }
        }
    /**
     * AM depth uses a 0.01 step where the frequency above uses 1e-06; both steps go only to
     * DoubleProperty.
     */
    val amDepth: Property<Double> =
        object : DoubleProperty(
            "AmDepth",
            channelID,
            1328,
            0.0,
            readRange = true,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 0.01
        ) {
            // The step plays no part in this string: a depth of 50.0 on channel 1 gives
            // ':SOUR1:AM:DEPT 50.0'.
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:AM:DEPT $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:AM:DEPT?"
            }
        }
    /**
     * Source selection stores the enum's value1 and writes its value2. Internal is both the
     * default and the fallback for an unmapped Int.
     */
    val amSourceType: Property<Int> =
        object : IntProperty(
            "AmSourceType",
            channelID,
            1327,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            // The elvis fallback means a value from another enum, or from none, is still written
            // as internal rather than failing.
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:AM:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:AM:SOUR?"
            }
        }
    /**
     * Modulating shape for AM. An unmapped Int falls back to sine, which is also the default.
     */
    val amShapeType: Property<Int> = object : IntProperty(
        "AmShapeType",
        channelID,
        1331,
        TApiModShapeEnum.API_MODSHAPE_SINE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModShapeEnumFromValue1(value) ?: TApiModShapeEnum.API_MODSHAPE_SINE
            return ":SOUR$channelID:AM:INT:FUNC ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:AM:INT:FUNC?"
        }
    }
    /**
     * Arbitrary-waveform choice for AM, converted through TApiBasicWaveTypeEnum with sinc as the
     * default and fallback. Its path adds ':ARB' to the function path that amShapeType uses.
     */
    val amArbType: Property<Int> = object : IntProperty(
        "amArbType",
        channelID,
        1867,
        TApiBasicWaveTypeEnum.API_ARB_SINC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiBasicWaveTypeEnumFromValue1(value) ?: TApiBasicWaveTypeEnum.API_ARB_SINC
            return ":SOUR$channelID:AM:INT:FUNC:ARB ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:AM:INT:FUNC:ARB?"
        }
    }
    /**
     * The only Boolean setting in this class. Its value is converted by convertScpiSaveValue
     * before being appended, and the query reuses the same path with '?'.
     */
    val amDssc: Property<Boolean> = object : BooleanProperty(
        "AmDssc",
        channelID,
        1329,
        false
    ) {
        override fun getSaveCommand(value: Boolean): String {
            return ":SOUR$channelID:AM:DSSC ${value.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:AM:DSSC?"
        }
    }
    /**
     * FM frequency mirrors amFreq in step, parse type and formatting. Channel 3 at 2500.0 writes
     * ':SOUR3:FM:INT:FREQ 2500.0'.
     */
    val fmFreq: Property<Double> =
        object : DoubleProperty(
            "FmFreq",
            channelID,
            1335,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:FM:INT:FREQ $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:FM:INT:FREQ?"
            }
        }
    /**
     * FM deviation is written on ':FM:DEV', which has no ':INT' level. It uses the fine 1e-06 step
     * rather than the 0.01 step of the AM depth.
     */
    val fmFreqDev: Property<Double> =
        object : DoubleProperty(
            "FmFreqDev",
            channelID,
            1334,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:FM:DEV $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:FM:DEV?"
            }

        }
    /**
     * FM source uses the same internal default and fallback as amSourceType; only the FM path
     * differs.
     */
    val fmSourceType: Property<Int> =
        object : IntProperty(
            "FmSourceType",
            channelID,
            1333,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:FM:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:FM:SOUR?"
            }
        }
    /**
     * FM shape with sine as the default and fallback; the path is amShapeType's with FM in place
     * of AM.
     */
    val fmShapeType: Property<Int> = object : IntProperty(
        "FmShapeType",
        channelID,
        1336,
        TApiModShapeEnum.API_MODSHAPE_SINE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModShapeEnumFromValue1(value) ?: TApiModShapeEnum.API_MODSHAPE_SINE
            return ":SOUR$channelID:FM:INT:FUNC ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FM:INT:FUNC?"
        }
    }
    /**
     * Arbitrary waveform for FM. An Int unknown to getTApiBasicWaveTypeEnumFromValue1 is written
     * as sinc's value2.
     */
    val fmArbType: Property<Int> = object : IntProperty(
        "fmArbType",
        channelID,
        1868,
        TApiBasicWaveTypeEnum.API_ARB_SINC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiBasicWaveTypeEnumFromValue1(value) ?: TApiBasicWaveTypeEnum.API_ARB_SINC
            return ":SOUR$channelID:FM:INT:FUNC:ARB ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FM:INT:FUNC:ARB?"
        }
    }
    /**
     * PM internal frequency, with the same 1e-06 step and toString formatting as the AM and FM
     * frequencies.
     */
    val pmFreq: Property<Double> =
        object : DoubleProperty(
            "PmFreq",
            channelID,
            1340,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:PM:INT:FREQ $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PM:INT:FREQ?"
            }
        }
    /**
     * PM deviation takes the 0.01 step like amDepth. For example, 90.0 on channel 1 becomes
     * ':SOUR1:PM:DEV 90.0'.
     */
    val pmDev: Property<Double> =
        object : DoubleProperty(
            "PmDev",
            channelID,
            1339,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 0.01
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:PM:DEV $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PM:DEV?"
            }
        }
    /**
     * PM source, written as value2 with internal as the fallback.
     */
    val pmSourceType: Property<Int> =
        object : IntProperty(
            "PmSourceType",
            channelID,
            1338,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:PM:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PM:SOUR?"
            }
        }
    /**
     * PM shape: sine is the default and the value sent for an unmapped Int.
     */
    val pmShapeType: Property<Int> = object : IntProperty(
        "PmShapeType",
        channelID,
        1341,
        TApiModShapeEnum.API_MODSHAPE_SINE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModShapeEnumFromValue1(value) ?: TApiModShapeEnum.API_MODSHAPE_SINE
            return ":SOUR$channelID:PM:INT:FUNC ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PM:INT:FUNC?"
        }
    }
    /**
     * PM arbitrary waveform, with the same sinc default and ':INT:FUNC:ARB' path pattern as the AM
     * and FM versions.
     */
    val pmArbType: Property<Int> = object : IntProperty(
        "pmArbType",
        channelID,
        1869,
        TApiBasicWaveTypeEnum.API_ARB_SINC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiBasicWaveTypeEnumFromValue1(value) ?: TApiBasicWaveTypeEnum.API_ARB_SINC
            return ":SOUR$channelID:PM:INT:FUNC:ARB ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PM:INT:FUNC:ARB?"
        }
    }
    /**
     * SUM internal frequency, with the 1e-06 step used by the other modulation frequencies.
     */
    val sumFreq: Property<Double> =
        object : DoubleProperty(
            "SumFreq",
            channelID,
            1344,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:SUM:INT:FREQ $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:SUM:INT:FREQ?"
            }
        }
    /**
     * Written and queried on the ':SUM:AMPL' path with a 0.01 step, so 0.5 on channel 2 gives
     * ':SOUR2:SUM:AMPL 0.5'.
     */
    val sumScale: Property<Double> =
        object : DoubleProperty(
            "SumScale",
            channelID,
            1345,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 0.01
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:SUM:AMPL $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:SUM:AMPL?"
            }
        }
    /**
     * Although named WaveType, it converts through TApiModShapeEnum with a sine fallback, exactly
     * like the ShapeType properties of the other modulations.
     */
    val sumWaveType: Property<Int> = object : IntProperty(
        "SumWaveType",
        channelID,
        1346,
        TApiModShapeEnum.API_MODSHAPE_SINE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModShapeEnumFromValue1(value) ?: TApiModShapeEnum.API_MODSHAPE_SINE
            return ":SOUR$channelID:SUM:INT:FUNC ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:SUM:INT:FUNC?"
        }
    }
    /**
     * SUM arbitrary waveform, falling back to sinc.
     */
    val sumArbType: Property<Int> = object : IntProperty(
        "sumArbType",
        channelID,
        1871,
        TApiBasicWaveTypeEnum.API_ARB_SINC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiBasicWaveTypeEnumFromValue1(value) ?: TApiBasicWaveTypeEnum.API_ARB_SINC
            return ":SOUR$channelID:SUM:INT:FUNC:ARB ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:SUM:INT:FUNC:ARB?"
        }
    }
    /**
     * SUM source, with the internal default and fallback.
     */
    val sumSourceType: Property<Int> =
        object : IntProperty(
            "SumSourceType",
            channelID,
            1343,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:SUM:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:SUM:SOUR?"
            }
        }
    /**
     * ASK, FSK and PSK use an internal RATE path instead of FREQ, and these rates are what the
     * text-1 helpers choose for those three types.
     */
    val askRate: Property<Double> =
        object : DoubleProperty(
            "AskRate",
            channelID,
            1350,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:ASK:INT:RATE $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:ASK:INT:RATE?"
            }
        }
    /**
     * Its 0.0001 step is the finest among the amplitude-like settings. Small values reach the
     * command in exponent form: 5.0E-4 on channel 1 gives ':SOUR1:ASK:AMPL 5.0E-4'.
     */
    val askAmpl: Property<Double> =
        object : DoubleProperty(
            "AskAmpl",
            channelID,
            1349,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 0.0001
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:ASK:AMPL $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:ASK:AMPL?"
            }
        }
    /**
     * ASK source, with internal as the default and fallback.
     */
    val askSourceType: Property<Int> =
        object : IntProperty(
            "AskSourceType",
            channelID,
            1348,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:ASK:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:ASK:SOUR?"
            }
        }
    /**
     * Polarity defaults to positive and falls back to it for an unmapped Int; FSK and PSK repeat
     * this pattern below.
     */
    val askPolarity: Property<Int> =
        object : IntProperty(
            "AskPolarity",
            channelID,
            1351,
            TApiModPolarityEnum.API_MODPOLARITY_POSITIVE.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModPolarityEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModPolarityEnumFromValue1(value)
                    ?: TApiModPolarityEnum.API_MODPOLARITY_POSITIVE
                return ":SOUR$channelID:ASK:POL ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:ASK:POL?"
            }
        }
    /**
     * FSK rate, on the internal RATE path with the 1e-06 step.
     */
    val fskRate: Property<Double> =
        object : DoubleProperty(
            "FskRate",
            channelID,
            1355,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:FSK:INT:RATE $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:FSK:INT:RATE?"
            }
        }
    /**
     * The hop frequency is FSK's second-field value. Unlike the rate, it sits on ':FSK:FREQ' with
     * no ':INT' level.
     */
    val fskHopFreq: Property<Double> =
        object : DoubleProperty(
            "FskHopFreq",
            channelID,
            1354,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:FSK:FREQ $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:FSK:FREQ?"
            }
        }
    /**
     * FSK source, with the internal fallback.
     */
    val fskSourceType: Property<Int> =
        object : IntProperty(
            "FskSourceType",
            channelID,
            1353,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:FSK:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:FSK:SOUR?"
            }
        }
    /**
     * FSK polarity, with positive as the default and fallback.
     */
    val fskPolarity: Property<Int> =
        object : IntProperty(
            "FskPolarity",
            channelID,
            1356,
            TApiModPolarityEnum.API_MODPOLARITY_POSITIVE.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModPolarityEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModPolarityEnumFromValue1(value)
                    ?: TApiModPolarityEnum.API_MODPOLARITY_POSITIVE
                return ":SOUR$channelID:FSK:POL ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:FSK:POL?"
            }
        }
    /**
     * PSK rate, on the internal RATE path.
     */
    val pskRate: Property<Double> =
        object : DoubleProperty(
            "PskRate",
            channelID,
            1360,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:PSK:INT:RATE $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PSK:INT:RATE?"
            }
        }
    /**
     * PSK phase takes the 0.01 step; 180.0 on channel 1 writes ':SOUR1:PSK:PHAS 180.0'.
     */
    val pskPhase: Property<Double> =
        object : DoubleProperty(
            "PskPhase",
            channelID,
            1359,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 0.01
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:PSK:PHAS $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PSK:PHAS?"
            }
        }
    /**
     * PSK source, with the internal fallback.
     */
    val pskSourceType: Property<Int> =
        object : IntProperty(
            "PskSourceType",
            channelID,
            1358,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:PSK:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PSK:SOUR?"
            }
        }
    /**
     * PSK polarity, with the positive fallback.
     */
    val pskPolarity: Property<Int> =
        object : IntProperty(
            "PskPolarity",
            channelID,
            1361,
            TApiModPolarityEnum.API_MODPOLARITY_POSITIVE.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModPolarityEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModPolarityEnumFromValue1(value)
                    ?: TApiModPolarityEnum.API_MODPOLARITY_POSITIVE
                return ":SOUR$channelID:PSK:POL ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PSK:POL?"
            }
        }
    /**
     * PWM internal frequency; among the text-1 helpers it is the PWM branch's value.
     */
    val pwmFreq: Property<Double> =
        object : DoubleProperty(
            "PwmFreq",
            channelID,
            1367,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-06
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:PWM:INT:FREQ $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PWM:INT:FREQ?"
            }
        }
    /**
     * One of two PWM deviation forms. The isDutyType argument of the text-2 helpers decides
     * whether this one or pwmWidthDev is used, and its path adds ':DCYC' to the ':PWM:DEV' path of
     * the width form.
     */
    val pwmDutyDev: Property<Double> =
        object : DoubleProperty(
            "pwmDutyDev",
            channelID,
            1366,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 0.01
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:PWM:DEV:DCYC $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PWM:DEV:DCYC?"
            }
        }
    /**
     * Its 1e-10 step is the smallest in this class. Width values this small are written in
     * exponent form, so 2.0E-8 on channel 1 gives ':SOUR1:PWM:DEV 2.0E-8'.
     */
    val pwmWidthDev: Property<Double> =
        object : DoubleProperty(
            "pwmWidthDev",
            channelID,
            1365,
            0.0,
            readRange = true,
            parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
            step = 1e-10
        ) {
            override fun getSaveCommand(value: Double): String {
                return ":SOUR$channelID:PWM:DEV $value"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PWM:DEV?"
            }
        }
    /**
     * PWM source, with the internal default and fallback.
     */
    val pwmSourceType: Property<Int> =
        object : IntProperty(
            "PwmSourceType",
            channelID,
            1363,
            TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiModSourceTypeEnum::class.java
        ) {
            override fun getSaveCommand(value: Int): String {
                val type = getTApiModSourceTypeEnumFromValue1(value)
                    ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL
                return ":SOUR$channelID:PWM:SOUR ${type.value2}"
            }

            override fun getQueryCommand(): String {
                return ":SOUR$channelID:PWM:SOUR?"
            }
        }
    /**
     * PWM shape, with sine as the default and fallback.
     */
    val pwmShapeType: Property<Int> = object : IntProperty(
        "PwmShapeType",
        channelID,
        1368,
        TApiModShapeEnum.API_MODSHAPE_SINE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModShapeEnumFromValue1(value) ?: TApiModShapeEnum.API_MODSHAPE_SINE
            return ":SOUR$channelID:PWM:INT:FUNC ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PWM:INT:FUNC?"
        }
    }
    /**
     * PWM arbitrary waveform, with sinc as the default and fallback.
     */
    val pwmArbType: Property<Int> = object : IntProperty(
        "pwmArbType",
        channelID,
        1870,
        TApiBasicWaveTypeEnum.API_ARB_SINC.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiBasicWaveTypeEnumFromValue1(value) ?: TApiBasicWaveTypeEnum.API_ARB_SINC
            return ":SOUR$channelID:PWM:INT:FUNC:ARB ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PWM:INT:FUNC:ARB?"
        }
    }
    /**
     * In this class, only ASK, FSK and PSK have a port setting. Its Int converts through
     * TApiModPortEnum, with the front port as both default and fallback.
     */
    val askModPort: Property<Int> = object : IntProperty(
        "askModPort",
        channelID,
        1851,
        TApiModPortEnum.API_MOD_PORT_FRONT.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModPortEnumFromValue1(value) ?: TApiModPortEnum.API_MOD_PORT_FRONT
            return ":SOUR$channelID:ASK:PORT ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:ASK:PORT?"
        }
    }
    /**
     * FSK port, with the same front-port fallback as askModPort.
     */
    val fskModPort: Property<Int> = object : IntProperty(
        "fskModPort",
        channelID,
        1852,
        TApiModPortEnum.API_MOD_PORT_FRONT.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModPortEnumFromValue1(value) ?: TApiModPortEnum.API_MOD_PORT_FRONT
            return ":SOUR$channelID:FSK:PORT ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:FSK:PORT?"
        }
    }
    /**
     * PSK port. It is the last setting here, and like every other property it pairs a
     * ':SOUR<channel>' write command with the same path ending in '?'.
     */
    val pskModPort: Property<Int> = object : IntProperty(
        "pskModPort",
        channelID,
        1853,
        TApiModPortEnum.API_MOD_PORT_FRONT.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiModShapeEnum::class.java
    ) {
        override fun getSaveCommand(value: Int): String {
            val type = getTApiModPortEnumFromValue1(value) ?: TApiModPortEnum.API_MOD_PORT_FRONT
            return ":SOUR$channelID:PSK:PORT ${type.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SOUR$channelID:PSK:PORT?"
        }
    }
}
