/*
 * Maps a modulation type code to the matching per-type value for two display slots, so a caller
 * passes every candidate and gets back only the one that applies. Slot 1 covers each type's
 * frequency or rate, and slot 2 its depth, deviation, scale, amplitude, hop frequency, phase or
 * PWM deviation. Each slot has a title string resource, a value pair, a selected digit and an
 * availability flag, and all four list the types in the same order so they stay in step. Any
 * unmatched type code, including null, falls back to the AM choice. Slot 2 also splits PWM by
 * isDutyType.
 */
package com.galbero.afg.data.mod

import com.galbero.afg.R
import com.galbero.afg.cil.TApiModTypeEnum

/**
 * Returns the string resource for slot 1's title. For example, FSK gives the FSK rate title, while
 * null or an unmatched code gives the AM frequency title.
 */
fun getModText1TitleStringRes(modType: Int?): Int {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            R.string.api_fgen_source_base_am_freq
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            R.string.api_fgen_source_base_fm_freq
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            R.string.api_fgen_source_base_pm_freq
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            R.string.api_fgen_source_base_frequency_sum
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            R.string.api_fgen_source_base_ask_intrate
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            R.string.api_fgen_source_base_fsk_intrate
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            R.string.api_fgen_source_base_psk_intrate
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            R.string.api_fgen_source_base_pwm_freq
        }
        else -> {
            // A null or unmatched modType shows the AM title, which matches the AM fallback of
            // getModText1 and the other slot 1 selectors.
            R.string.api_fgen_source_base_am_freq
        }
    }
}

/**
 * Returns the argument for the current type unchanged, so a null argument stays null. Callers must
 * supply all eight candidates even though only one is used.
 */
fun getModText1(
    modType: Int?,
    amFreq: Pair<String, String>?,
    fmFreq: Pair<String, String>?,
    pmFreq: Pair<String, String>?,
    sumFreq: Pair<String, String>?,
    askRate: Pair<String, String>?,
    fskRate: Pair<String, String>?,
    pskRate: Pair<String, String>?,
    pwmFreq: Pair<String, String>?
): Pair<String, String>? {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amFreq
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreq
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmFreq
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumFreq
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askRate
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskRate
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskRate
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            pwmFreq
        }
        else -> {
            // Falls back to the AM value, the same as getModText1TitleStringRes, so the title and
            // the value never disagree.
            amFreq
        }
    }
}

/**
 * Picks the selected-digit index for slot 1 using the same type order as getModText1. A null
 * result means the chosen type's digit was not supplied.
 */
fun getModText1SelectDigit(
    modType: Int?,
    amFreqSelectDigit: Int?,
    fmFreqSelectDigit: Int?,
    pmFreqSelectDigit: Int?,
    sumFreqSelectDigit: Int?,
    askRateSelectDigit: Int?,
    fskRateSelectDigit: Int?,
    pskRateSelectDigit: Int?,
    pwmFreqSelectDigit: Int?
): Int? {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amFreqSelectDigit
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreqSelectDigit
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmFreqSelectDigit
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumFreqSelectDigit
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askRateSelectDigit
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskRateSelectDigit
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskRateSelectDigit
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            pwmFreqSelectDigit
        }
        else -> {
            // Unknown types return the AM digit, which keeps the cursor on the AM value that
            // getModText1 falls back to.
            amFreqSelectDigit
        }
    }
}

/**
 * Returns the availability flag for slot 1's current type. The result is nullable, so callers must
 * decide how to treat null, for example by testing == true.
 */
fun isModText1Available(
    modType: Int?,
    amFreqAvailable: Boolean?,
    fmFreqAvailable: Boolean?,
    pmFreqAvailable: Boolean?,
    sumFreqAvailable: Boolean?,
    askRateAvailable: Boolean?,
    fskRateAvailable: Boolean?,
    pskRateAvailable: Boolean?,
    pwmFreqAvailable: Boolean?
): Boolean? {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amFreqAvailable
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreqAvailable
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmFreqAvailable
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumFreqAvailable
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askRateAvailable
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskRateAvailable
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskRateAvailable
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            pwmFreqAvailable
        }
        else -> {
            amFreqAvailable
        }
    }
}

/**
 * Returns slot 2's title resource. PWM maps to a single title whichever of its duty or width
 * values getModText2 picks, because this function takes no isDutyType.
 */
fun getModText2TitleStringRes(modType: Int?): Int {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            R.string.api_fgen_source_base_am_depth
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            R.string.api_fgen_source_base_fm_deviation
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            R.string.api_fgen_source_base_pm_deviation
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            R.string.api_fgen_source_base_scale_sum
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            R.string.api_fgen_source_base_ask_amplitude
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            R.string.api_fgen_source_base_fsk_hopfreq
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            R.string.api_fgen_source_base_psk_phase
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            R.string.api_fgen_source_base_pwm_devwidth
        }
        else -> {
            R.string.api_fgen_source_base_am_depth
        }
    }
}

/**
 * Selects slot 2's value pair for modType. For PWM, isDutyType chooses between the duty deviation
 * pair and the width deviation pair.
 */
fun getModText2(
    modType: Int?,
    isDutyType: Boolean?,
    amDepth: Pair<String, String>?,
    fmFreqDev: Pair<String, String>?,
    pmDev: Pair<String, String>?,
    sumScale: Pair<String, String>?,
    askAmpl: Pair<String, String>?,
    fskHopFreq: Pair<String, String>?,
    pskPhase: Pair<String, String>?,
    pwmDutyDev: Pair<String, String>?,
    pwmWidthDev: Pair<String, String>?
): Pair<String, String>? {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amDepth
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreqDev
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmDev
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumScale
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askAmpl
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskHopFreq
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskPhase
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            // Only an explicit true picks the duty variant; false and null both go to the width
            // variant. For example, PWM with isDutyType = null returns pwmWidthDev.
            if (isDutyType == true) {
                pwmDutyDev
            } else {
                pwmWidthDev
            }
        }
        else -> {
            // Unmatched types fall back to AM depth, as the slot 2 title does.
            amDepth
        }
    }
}

/**
 * Mirrors getModText2 so the digit index belongs to the same value that is shown. Pass the same
 * modType and isDutyType to both functions.
 */
fun getModText2SelectDigit(
    modType: Int?,
    isDutyType: Boolean?,
    amDepthSelectDigit: Int?,
    fmFreqDevSelectDigit: Int?,
    pmDevSelectDigit: Int?,
    sumScaleSelectDigit: Int?,
    askAmplSelectDigit: Int?,
    fskHopFreqSelectDigit: Int?,
    pskPhaseSelectDigit: Int?,
    pwmDutyDevSelectDigit: Int?,
    pwmWidthDevSelectDigit: Int?
): Int? {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amDepthSelectDigit
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreqDevSelectDigit
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmDevSelectDigit
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumScaleSelectDigit
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askAmplSelectDigit
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskHopFreqSelectDigit
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskPhaseSelectDigit
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            if (isDutyType == true) {
                pwmDutyDevSelectDigit
            } else {
                pwmWidthDevSelectDigit
            }
        }
        else -> {
            amDepthSelectDigit
        }
    }
}

/**
 * Makes the same selection for slot 2 availability. The parameter order puts pwmWidthDevAvailable
 * before pwmDutyDevAvailable, the reverse of getModText2 and getModText2SelectDigit, so callers
 * passing arguments by position must swap them.
 */
fun isModText2Available(
    modType: Int?,
    isDutyType: Boolean?,
    amDepthAvailable: Boolean?,
    fmFreqDevAvailable: Boolean?,
    pmDevAvailable: Boolean?,
    sumScaleAvailable: Boolean?,
    askAmplAvailable: Boolean?,
    fskHopFreqAvailable: Boolean?,
    pskPhaseAvailable: Boolean?,
    pwmWidthDevAvailable: Boolean?,
    pwmDutyDevAvailable: Boolean?
): Boolean? {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amDepthAvailable
        }
        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreqDevAvailable
        }
        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmDevAvailable
        }
        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumScaleAvailable
        }
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askAmplAvailable
        }
        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskHopFreqAvailable
        }
        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskPhaseAvailable
        }
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            // As in getModText2, a null isDutyType counts as width, which keeps this flag aligned
            // with the displayed value.
            if (isDutyType == true) {
                pwmDutyDevAvailable
            } else {
                pwmWidthDevAvailable
            }
        }
        else -> {
            // Falls back to AM depth availability for an unknown or null modType.
            amDepthAvailable
        }
    }
}
