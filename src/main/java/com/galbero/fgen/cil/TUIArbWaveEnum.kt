/*
 * Lists the waveform choices as constants, each pairing a numeric code (value1) with a short
 * mnemonic (value2) and an icon resource name (pic1). pic2 is empty in every entry. The six basic
 * waves sit at 0–5 and the first arbitrary shapes at decimal 100–113. The rest fall in blocks that
 * each start at a multiple of 0x1000, so the upper hex digit of a code names its block; for
 * example, 0x600C lies in the 0x6000 block. The enum has no methods, so any lookup by code or
 * mnemonic is done by callers, and value1 is not unique across all entries.
 */
package com.galbero.fgen.cil

enum class TUIArbWaveEnum(val value1: Int, val value2: String, val pic1:String, val pic2: String){
    /**
     * The basic waves carry an empty pic1, while every ARB_ entry names an icon. Their codes 0–5
     * also match their ordinals.
     */
    API_WAVE_SIN(0, "SIN", "", ""),
    API_WAVE_SQU(1, "SQU", "", ""),
    API_WAVE_RAMP(2, "RAMP", "", ""),
    API_WAVE_NOIS(3, "NOIS", "", ""),
    API_WAVE_HARMONIC(4, "HARM", "", ""),
    API_WAVE_SEQ(5, "SEQ", "", ""),

    /**
     * From here on, value1 no longer equals the ordinal: ARB_ABSSINE is ordinal 6 but code 100, so
     * code and position must not be used in place of each other. This block counts in decimal, 100
     * to 113, and stays below the first hex block at 0x1000.
     */
    ARB_ABSSINE(100, "ABSSINE", "ic_abssine", ""),
    ARB_ABSSINEHALF(101, "ABSSINEHALF", "ic_abssinehalf", ""),
    ARB_AMPALT(102, "AMPALT", "ic_ampalt", ""),
    ARB_ATTALT(103, "ATTALT", "ic_attalt", ""),
    ARB_GAUSSPULSE(104, "GAUSSPULSE", "ic_gausspulse", ""),
    ARB_NEGRAMP(105, "NEGRAMP", "ic_negramp", ""),
    ARB_NPULSE(106, "NPULSE", "ic_npulse", ""),
    ARB_PPULSE(107, "PPULSE", "ic_ppulse", ""),
    ARB_SINETRA(108, "SINETRA", "ic_sinetra", ""),
    ARB_SINEVER(109, "SINEVER", "ic_sinever", ""),
    ARB_STAIR_DN(110, "STAIRDN", "ic_stair_dn", ""),
    ARB_STAIR_UD(111, "STAIRUD", "ic_stair_ud", ""),
    ARB_STAIR_UP(112, "STAIRUP", "ic_stair_up", ""),
    ARB_TRAPEZIA(113, "TRAPEZIA", "ic_trapezia", ""),

    ARB_BANDLIMITED(0x1000, "BANDLIMITED", "ic_bandlimited", ""),// 4096
    ARB_BLASEIWAV(0x1001, "BLASEIWAV", "ic_blaseiwav", ""),
    ARB_BUTTERWORTH(0x1002, "BUTTERWORTH", "ic_butterworth", ""),
    ARB_CHEBYSHEV1(0x1003, "CHEBYSHEV1", "ic_chebyshev1", ""),
    ARB_CHEBYSHEV2(0x1004, "CHEBYSHEV2", "ic_chebyshev2", ""),
    ARB_COMBIN(0x1005, "COMBIN", "ic_combin", ""),
    ARB_CPULSE(0x1006, "CPULSE", "ic_cpulse", ""),
    /**
     * The mnemonic here is PULSE, not CW_PULSE, so mnemonics cannot be built from constant names.
     * ARB_ROUNSPM, with ROUNDPM, differs the same way.
     */
    ARB_CW_PULSE(0x1007, "PULSE", "ic_cw_pulse", ""),
    ARB_DAMPED_OSC(0x1008, "DAMPEDOSC", "ic_damped_osc", ""),
    ARB_DUALTONE(0x1009, "DUALTONE", "ic_dualtone", ""),
    ARB_GAMMA(0x100A, "GAMMA", "ic_gamma", ""),
    ARB_GATEVIBR(0x100B, "GATEVIBR", "ic_gatevibr", ""),
    ARB_LFM_PULSE(0x100C, "LFMPULSE", "ic_lfm_pulse", ""),
    ARB_MCNOSIE(0x100D, "MCNOSIE", "ic_mcnosie", ""),
    ARB_NIMH_DISCHARGE(0x100E, "NIMHDISCHARGE", "ic_nimh_discharge", ""),
    ARB_PAHCUR(0x100F, "PAHCUR", "ic_pahcur", ""),
    ARB_QUAKE(0x1010, "QUAKE", "ic_quake", ""),
    ARB_RADAR(0x1011, "RADAR", "ic_radar", ""),
    ARB_RIPPLE(0x1012, "RIPPLE", "ic_ripple", ""),
    ARB_ROUNDHALF(0x1013, "ROUNDHALF", "ic_roundhalf", ""),
    ARB_ROUNSPM(0x1014, "ROUNDPM", "ic_rounspm", ""),
    ARB_STEPRESP(0x1015, "STEPRESP", "ic_stepresp", ""),
    ARB_SWING_OSC(0x1016, "SWINGOSC", "ic_swing_osc", ""),
    ARB_TV(0x1017, "TV", "ic_tv", ""),
    ARB_VOICE(0x1018, "VOICE", "ic_voice", ""),

    /**
     * The THREE_ entries take five codes, 0x2000–0x2004, counting up by one from the block base
     * like every block after 0x1000.
     */
    ARB_THREE_AM(0x2000, "THREEAM", "ic_three_am", ""),// 8192
    ARB_THREE_FM(0x2001, "THREEFM", "ic_three_fm", ""),
    ARB_THREE_PFM(0x2002, "THREEPFM", "ic_three_pfm", ""),
    ARB_THREE_PM(0x2003, "THREEPM", "ic_three_pm", ""),
    ARB_THREE_PWM(0x2004, "THREEPWM", "ic_three_pwm", ""),

    /**
     * This block runs 0x3000–0x3005, six codes.
     */
    ARB_CARDIAC(0x3000, "CARDIAC", "ic_cardiac", ""),// 12288
    ARB_EOG(0x3001, "EOG", "ic_eog", ""),
    ARB_EEG(0x3002, "EEG", "ic_eeg", ""),
    ARB_EMG(0x3003, "EMG", "ic_emg", ""),
    ARB_PULSILOGRAM(0x3004, "PULSILOGRAM", "ic_pulsilogram", ""),
    ARB_RESSPEED(0x3005, "RESSPEED", "ic_resspeed", ""),

    /**
     * This block holds four codes, 0x4000–0x4003.
     */
    ARB_LF_PULSE(0x4000, "LFPULSE", "ic_lf_pulse", ""),// 16384
    ARB_TENS1(0x4001, "TENS1", "ic_tens1", ""),
    ARB_TENS2(0x4002, "TENS2", "ic_tens2", ""),
    ARB_TENS3(0x4003, "TENS3", "ic_tens3", ""),

    /**
     * This block runs to 0x500C, thirteen codes; for example, ARB_SURGE is 0x500C = 20492.
     */
    ARB_IGNITION(0x5000, "IGNITION", "ic_ignition", ""),// 20480
    ARB_ISO16750_2_SP(0x5001, "ISO167502SP", "ic_iso16750_2_sp", ""),
    ARB_ISO16750_2_VR(0x5002, "ISO167502VR", "ic_iso16750_2_vr", ""),
    ARB_ISO7637_2_TP1(0x5003, "ISO76372TP1", "ic_iso7637_2_tp1", ""),
    ARB_ISO7637_2_TP2A(0x5004, "ISO76372TP2A", "ic_iso7637_2_tp2a", ""),
    ARB_ISO7637_2_TP2B(0x5005, "ISO76372TP2B", "ic_iso7637_2_tp2b", ""),
    ARB_ISO7637_2_TP3A(0x5006, "ISO76372TP3A", "ic_iso7637_2_tp3a", ""),
    ARB_ISO7637_2_TP3B(0x5007, "ISO76372TP3B", "ic_iso7637_2_tp3b", ""),
    ARB_ISO7637_2_TP4(0x5008, "ISO76372TP4", "ic_iso7637_2_tp4", ""),
    ARB_ISO7637_2_TP5A(0x5009, "ISO76372TP5A", "ic_iso7637_2_tp5a", ""),
    ARB_ISO7637_2_TP5B(0x500A, "ISO76372TP5B", "ic_iso7637_2_tp5b", ""),
    ARB_SCR(0x500B, "SCR", "ic_scr", ""),
    ARB_SURGE(0x500C, "SURGE", "ic_surge", ""),

    /**
     * This is the largest block, 0x6000–0x6018 with 25 codes; its last entry, ARB_X2, is 0x6018 =
     * 24600.
     */
    ARB_AIRY(0x6000, "AIRY", "ic_airy", ""),// 24576
    ARB_BESSELJ(0x6001, "BESSELJ", "ic_besselj", ""),
    ARB_BESSELY(0x6002, "BESSELY", "ic_bessely", ""),
    ARB_CAUCHY(0x6003, "CAUCHY", "ic_cauchy", ""),
    ARB_CUBIC(0x6004, "CUBIC", "ic_cubic", ""),
    ARB_DIRICHLET(0x6005, "DIRICHLET", "ic_dirichlet", ""),
    ARB_ERF(0x6006, "ERF", "ic_erf", ""),
    ARB_ERFC(0x6007, "ERFC", "ic_erfc", ""),
    ARB_ERFCINV(0x6008, "ERFCINV", "ic_erfcinv", ""),
    ARB_ERFINV(0x6009, "ERFINV", "ic_erfinv", ""),
    ARB_EXPFALL(0x600A, "EXPFALL", "ic_expfall", ""),
    ARB_EXPRISE(0x600B, "EXPRISE", "ic_exprise", ""),
    ARB_GAUSS(0x600C, "GAUSS", "ic_gauss", ""),
    ARB_HAVERSINE(0x600D, "HAVERSINE", "ic_haversine", ""),
    ARB_LAGUERRE(0x600E, "LAGUERRE", "ic_laguerre", ""),
    ARB_LAPLACE(0x600F, "LAPLACE", "ic_laplace", ""),
    ARB_LEGEND(0x6010, "LEGEND", "ic_legend", ""),
    /**
     * The icon name is ic_log1 rather than ic_log, so icon names cannot always be formed by
     * lowercasing the constant name after ARB_.
     */
    ARB_LOG(0x6011, "LOG", "ic_log1", ""),
    ARB_LOGNORMAL(0x6012, "LOGNORMAL", "ic_lognormal", ""),
    ARB_LORENTZ(0x6013, "LORENTZ", "ic_lorentz", ""),
    ARB_MAXWELL(0x6014, "MAXWELL", "ic_maxwell", ""),
    ARB_RAYLEIGH(0x6015, "RAYLEIGH", "ic_rayleigh", ""),
    ARB_VERSIERA(0x6016, "VERSIERA", "ic_versiera", ""),
    ARB_WEIBULL(0x6017, "WEIBULL", "ic_weibull", ""),
    ARB_X2(0x6018, "X2", "ic_x2", ""),

    /**
     * This block runs 0x7000–0x7013, twenty codes, ending at 28691.
     */
    ARB_COSH(0x7000, "COSH", "ic_cosh", ""),// 28672
    ARB_COSINT(0x7001, "COSINT", "ic_cosint", ""),
    ARB_COT(0x7002, "COT", "ic_cot", ""),
    ARB_COTH_CON(0x7003, "COTHCON", "ic_coth_con", ""),
    ARB_COTH_PRO(0x7004, "COTHPRO", "ic_coth_pro", ""),
    ARB_CSC_CON(0x7005, "CSCCON", "ic_csc_con", ""),
    ARB_CSC_PRO(0x7006, "CSCPRO", "ic_csc_pro", ""),
    ARB_CSCH_CON(0x7007, "CSCHCON", "ic_csch_con", ""),
    ARB_CSCH_PRO(0x7008, "CSCHPRO", "ic_csch_pro", ""),
    ARB_RECIP_CON(0x7009, "RECIPCON", "ic_recip_con", ""),
    ARB_RECIP_PRO(0x700A, "RECIPPRO", "ic_recip_pro", ""),
    ARB_SEC_CON(0x700B, "SECCON", "ic_sec_con", ""),
    ARB_SEC_PRO(0x700C, "SECPRO", "ic_sec_pro", ""),
    ARB_SECH(0x700D, "SECH", "ic_sech", ""),
    ARB_SINC(0x700E, "SINC", "ic_sinc", ""),
    ARB_SINH(0x700F, "SINH", "ic_sinh", ""),
    ARB_SININT(0x7010, "SININT", "ic_sinint", ""),
    ARB_SQRT(0x7011, "SQRT", "ic_sqrt", ""),
    ARB_TAN(0x7012, "TAN", "ic_tan", ""),
    ARB_TANH(0x7013, "TANH", "ic_tanh", ""),

    /**
     * This block runs 0x8000–0x8010, seventeen codes. Even 0x8000 = 32768 fits easily in a Kotlin
     * Int.
     */
    ARB_ACOS(0x8000, "ACOS", "ic_acos", ""),// 32768
    ARB_ACOSH(0x8001, "ACOSH", "ic_acosh", ""),
    ARB_ACOT_CON(0x8002, "ACOTCON", "ic_acot_con", ""),
    ARB_ACOT_PRO(0x8003, "ACOTPRO", "ic_acot_pro", ""),
    ARB_ACOTH_CON(0x8004, "ACOTHCON", "ic_acoth_con", ""),
    ARB_ACOTH_PRO(0x8005, "ACOTHPRO", "ic_acoth_pro", ""),
    ARB_ACSC_CON(0x8006, "ACSCCON", "ic_acsc_con", ""),
    ARB_ACSC_PRO(0x8007, "ACSCPRO", "ic_acsc_pro", ""),
    ARB_ACSCH_CON(0x8008, "ACSCHCON", "ic_acsch_con", ""),
    ARB_ACSCH_PRO(0x8009, "ACSCHPRO", "ic_acsch_pro", ""),
    ARB_ASEC_CON(0x800A, "ASECCON", "ic_asec_con", ""),
    ARB_ASEC_PRO(0x800B, "ASECPRO", "ic_asec_pro", ""),
    ARB_ASECH(0x800C, "ASECH", "ic_asech", ""),
    ARB_ASIN(0x800D, "ASIN", "ic_asin", ""),
    ARB_ASINH(0x800E, "ASINH", "ic_asinh", ""),
    ARB_ATAN(0x800F, "ATAN", "ic_atan", ""),
    ARB_ATANH(0x8010, "ATANH", "ic_atanh", ""),

    /**
     * This is the last hex block, 0x9000–0x900F with sixteen codes. Its end, 0x900F = 36879, is
     * the highest code in the enum.
     */
    ARB_BARLETT(0x9000, "BARLETT", "ic_barlett", ""),// 36864
    ARB_BARTHANNWIN(0x9001, "BARTHANNWIN", "ic_barthannwin", ""),
    ARB_BLACKMAN(0x9002, "BLACKMAN", "ic_blackman", ""),
    ARB_BLACKMAN_H(0x9003, "BLACKMANH", "ic_blackman_h", ""),
    ARB_BOHMANWIN(0x9004, "BOHMANWIN", "ic_bohmanwin", ""),
    ARB_BOXCAR(0x9005, "BOXCAR", "ic_boxcar", ""),
    ARB_CHEBWIN(0x9006, "CHEBWIN", "ic_chebwin", ""),
    ARB_FLATTOPWIN(0x9007, "FLATTOPWIN", "ic_flattopwin", ""),
    ARB_HAMMING(0x9008, "HAMMING", "ic_hamming", ""),
    ARB_HANNING(0x9009, "HANNING", "ic_hanning", ""),
    ARB_KAISER(0x900A, "KAISER", "ic_kaiser", ""),
    ARB_NUTTALLWIN(0x900B, "NUTTALLWIN", "ic_nuttallwin", ""),
    ARB_PARZENWIN(0x900C, "PARZENWIN", "ic_parzenwin", ""),
    ARB_TAYLORWIN(0x900D, "TAYLORWIN", "ic_taylorwin", ""),
    ARB_TRIANG(0x900E, "TRIANG", "ic_triang", ""),
    ARB_TUKEYWIN(0x900F, "TUKEYWIN", "ic_tukeywin", ""),

    // ECG心电图系列,4102 - 4116
    ARB_ECG1(0x1006, "", "ic_ecg1", ""),
    /**
     * ARB_ECG1 through ARB_ECG15 reuse the codes of ARB_CPULSE through ARB_ROUNSPM one for one;
     * for example, ARB_ECG1 and ARB_CPULSE are both 0x1006. A search by value1 in declaration
     * order therefore returns the earlier non-ECG entry and never an ECG one. These entries also
     * carry no mnemonic, so only the constant or the icon name tells them apart.
     */
    ARB_ECG2(0x1007, "", "ic_ecg2", ""),
    ARB_ECG3(0x1008, "", "ic_ecg3", ""),
    ARB_ECG4(0x1009, "", "ic_ecg4", ""),
    ARB_ECG5(0x100A, "", "ic_ecg5", ""),
    ARB_ECG6(0x100B, "", "ic_ecg6", ""),
    ARB_ECG7(0x100C, "", "ic_ecg7", ""),
    ARB_ECG8(0x100D, "", "ic_ecg8", ""),
    ARB_ECG9(0x100E, "", "ic_ecg9", ""),
    ARB_ECG10(0x100F, "", "ic_ecg10", ""),
    ARB_ECG11(0x1010, "", "ic_ecg11", ""),
    ARB_ECG12(0x1011, "", "ic_ecg12", ""),
    ARB_ECG13(0x1012, "", "ic_ecg13", ""),
    ARB_ECG14(0x1013, "", "ic_ecg14", ""),
    ARB_ECG15(0x1014, "", "ic_ecg15", ""),
}
