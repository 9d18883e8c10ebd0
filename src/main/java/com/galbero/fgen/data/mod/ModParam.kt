package com.galbero.fgen.data.mod

import androidx.annotation.StringRes
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiModTypeEnum

/**
 * Chooses the availability of the first modulation parameter for the current type. The parameter
 * is a frequency or, for ASK, FSK and PSK, a rate. A null or unknown type falls back to AM.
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
 * Same type-to-parameter mapping as isModText1Available, returning the value pair. Keep the eight
 * branches of these functions aligned so value, availability, digit and title always match.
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
 * Selected edit digit for the first parameter, with the same mapping and AM fallback.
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

/**
 * Title for the first parameter. Unknown or null types show the AM frequency title, matching the
 * AM fallback in the value lookups.
 */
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
 * Second parameter: depth, deviation, ratio, amplitude, hop frequency or phase. For PWM, duty
 * deviation is used only when isDutyType is exactly true; false or null selects width deviation.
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
 * Here the width-deviation flag comes before the duty-deviation flag, the reverse of getModText2.
 * Positional callers must follow this order.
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
        // Null isDutyType is treated as width mode, consistent with getModText2.
        TApiModTypeEnum.API_MOD_PWM.value1 -> if (isDutyType == true) pwmDutyDevAvailable else pwmWidthDevAvailable
        else -> amDepthAvailable
    }
}

/**
 * Edit digit for the second parameter. Duty comes before width here, and null isDutyType selects
 * width.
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
 * Takes no isDutyType, so PWM gets the same title in both duty and width mode.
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
