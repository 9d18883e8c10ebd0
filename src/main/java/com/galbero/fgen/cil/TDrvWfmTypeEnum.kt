/*
 * Defines the fixed set of waveform type codes as enum constants, each carrying an integer code in
 * value1 plus three string fields. The constants are declared in ascending value1 order and fall
 * into separate numeric runs: 0–6, 8–54, 4096–4120, 8192–8202, 12288–12364 and 16390–16413.
 * Nothing here converts between codes and constants; the enum only holds the data, so any mapping
 * from an int back to a constant has to search entries for a matching value1.
 */
package com.galbero.fgen.cil

/**
 * value1 is the only field that tells constants apart, because value2, pic1 and pic2 hold the same
 * literal in every entry of this enum. value1 is set by hand and is not the ordinal: the two agree
 * only for the first seven entries, after which value1 runs ahead of the ordinal, for example
 * DRV_ARB_SINC has ordinal 7 and value1 8.
 */
public enum class TDrvWfmTypeEnum(
    public val value1: Int,
    public val value2: String,
    public val pic1: String,
    public val pic2: String,
) {
    /**
     * The first seven constants use codes 0 through 6 with no gaps, so in this run value1 equals
     * the ordinal; code 7 is not assigned to any constant in this enum.
     */
    DRV_WFMTYPE_SIN(value1 = 0, value2 = "", pic1 = "", pic2 = ""),
    DRV_WFMTYPE_SQU(value1 = 1, value2 = "", pic1 = "", pic2 = ""),
    DRV_WFMTYPE_RAMP(value1 = 2, value2 = "", pic1 = "", pic2 = ""),
    DRV_WFMTYPE_ARB(value1 = 3, value2 = "", pic1 = "", pic2 = ""),
    DRV_WFMTYPE_PULSE(value1 = 4, value2 = "", pic1 = "", pic2 = ""),
    DRV_WFMTYPE_NOISE(value1 = 5, value2 = "", pic1 = "", pic2 = ""),
    DRV_WFMTYPE_HARM(value1 = 6, value2 = "", pic1 = "", pic2 = ""),
    /**
     * From here to DRV_ARB_THREE_PWM the codes restart at 8 and rise by one per entry, so value1
     * is the ordinal plus one in this run; DRV_ARB_THREE_PWM sits at ordinal 53 with code 54.
     * Indexing entries by code therefore lands one constant too far: entries[8] is
     * DRV_ARB_LORENTZ, not DRV_ARB_SINC.
     */
    DRV_ARB_SINC(value1 = 8, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LORENTZ(value1 = 9, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LOG(value1 = 10, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_GAUSSPULSE(value1 = 11, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_NEGRAMP(value1 = 12, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_NPULSE(value1 = 13, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_PPULSE(value1 = 14, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SINETRA(value1 = 15, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SINEVER(value1 = 16, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STAIR_DN(value1 = 17, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STAIR_UD(value1 = 18, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STAIR_UP(value1 = 19, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TRAPEZIA(value1 = 20, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_AMPALT(value1 = 21, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ATTALT(value1 = 22, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ROUNDHALF(value1 = 23, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ROUNDPM(value1 = 24, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BLASEIWAV(value1 = 25, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_DAMPED_OSC(value1 = 26, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SWING_OSC(value1 = 27, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_NIMH_DISCHARGE(value1 = 28, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_PHACUR(value1 = 29, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_COMBIN(value1 = 30, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SCR(value1 = 31, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BUTTERWORTH(value1 = 32, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CHEBYSHEV1(value1 = 33, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CHEBYSHEV2(value1 = 34, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TV(value1 = 35, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_VOICE(value1 = 36, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SURGE(value1 = 37, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_RADAR(value1 = 38, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_DUALTONE(value1 = 39, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_RIPPLE(value1 = 40, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_QUAKE(value1 = 41, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_GAMMA(value1 = 42, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STEPRESP(value1 = 43, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BANDLIMITED(value1 = 44, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CPULSE(value1 = 45, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CW_PULSE(value1 = 46, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_GATEVIBR(value1 = 47, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LFM_PULSE(value1 = 48, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_MCNOSIE(value1 = 49, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_THREE_AM(value1 = 50, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_THREE_FM(value1 = 51, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_THREE_PFM(value1 = 52, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_THREE_PM(value1 = 53, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_THREE_PWM(value1 = 54, value2 = "", pic1 = "", pic2 = ""),
    /**
     * The next run jumps to 4096, which is 0x1000, and rises by one through 4120. Integer division
     * of value1 by 4096 gives 1 for every code in this run and 0 for the two runs above, since 54
     * / 4096 is 0.
     */
    DRV_ARB_CARDIAC(value1 = 4096, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_EOG(value1 = 4097, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_EEG(value1 = 4098, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_EMG(value1 = 4099, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_PULSILOGRAM(value1 = 4100, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_RESSPEED(value1 = 4101, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG1(value1 = 4102, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG2(value1 = 4103, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG3(value1 = 4104, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG4(value1 = 4105, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG5(value1 = 4106, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG6(value1 = 4107, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG7(value1 = 4108, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG8(value1 = 4109, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG9(value1 = 4110, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG10(value1 = 4111, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG11(value1 = 4112, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG12(value1 = 4113, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG13(value1 = 4114, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG14(value1 = 4115, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ECG15(value1 = 4116, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LF_PULSE(value1 = 4117, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TENS1(value1 = 4118, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TENS2(value1 = 4119, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TENS3(value1 = 4120, value2 = "", pic1 = "", pic2 = ""),
    /**
     * This run starts at 8192, which is 0x2000, and ends at 8202; value1 / 4096 is 2 for each of
     * its codes.
     */
    DRV_ARB_IGNITION(value1 = 8192, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO16750_2_SP(value1 = 8193, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO16750_2_VR(value1 = 8194, value2 = "", pic1 = "", pic2 = ""),
    /**
     * Within this run the codes follow declaration order one by one, so DRV_ARB_ISO7637_2_TP1 is
     * 8195 and DRV_ARB_ISO7637_2_TP5B, seven entries later, is 8202.
     */
    DRV_ARB_ISO7637_2_TP1(value1 = 8195, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO7637_2_TP2A(value1 = 8196, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO7637_2_TP2B(value1 = 8197, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO7637_2_TP3A(value1 = 8198, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO7637_2_TP3B(value1 = 8199, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO7637_2_TP4(value1 = 8200, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO7637_2_TP5A(value1 = 8201, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ISO7637_2_TP5B(value1 = 8202, value2 = "", pic1 = "", pic2 = ""),
    /**
     * Codes from 12288, which is 0x3000, up to 12364 form the largest run. value1 / 4096 is 3
     * throughout, since 12364 / 4096 is 3 with remainder 76.
     */
    DRV_ARB_AIRY(value1 = 12288, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BESSELJ(value1 = 12289, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BESSELY(value1 = 12290, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CUBIC(value1 = 12291, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_DIRICHLET(value1 = 12292, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ERF(value1 = 12293, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ERFC(value1 = 12294, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ERFCINV(value1 = 12295, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ERFINV(value1 = 12296, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_EXPFALL(value1 = 12297, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_EXPRISE(value1 = 12298, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_HAVERSINE(value1 = 12299, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LAGUERRE(value1 = 12300, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LEGEND(value1 = 12301, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_VERSIERA(value1 = 12302, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_X2(value1 = 12303, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_GAUSS(value1 = 12304, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_WEIBULL(value1 = 12305, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LOGNORMAL(value1 = 12306, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_LAPLACE(value1 = 12307, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_MAXWELL(value1 = 12308, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_RAYLEIGH(value1 = 12309, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CAUCHY(value1 = 12310, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_COSH(value1 = 12311, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_COSINT(value1 = 12312, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_COT(value1 = 12313, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_COTH_CON(value1 = 12314, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_COTH_PRO(value1 = 12315, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CSC_CON(value1 = 12316, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CSC_PRO(value1 = 12317, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CSCH_CON(value1 = 12318, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CSCH_PRO(value1 = 12319, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_RECIP_CON(value1 = 12320, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_RECIP_PRO(value1 = 12321, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SEC_CON(value1 = 12322, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SEC_PRO(value1 = 12323, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SECH(value1 = 12324, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SINH(value1 = 12325, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SININT(value1 = 12326, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SQRT(value1 = 12327, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TAN(value1 = 12328, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TANH(value1 = 12329, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ABSSINE(value1 = 12330, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ABSSINEHALF(value1 = 12331, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACOS(value1 = 12332, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACOSH(value1 = 12333, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACOT_CON(value1 = 12334, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACOT_PRO(value1 = 12335, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACOTH_CON(value1 = 12336, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACOTH_PRO(value1 = 12337, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACSC_CON(value1 = 12338, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACSC_PRO(value1 = 12339, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACSCH_CON(value1 = 12340, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ACSCH_PRO(value1 = 12341, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ASEC_CON(value1 = 12342, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ASEC_PRO(value1 = 12343, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ASECH(value1 = 12344, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ASIN(value1 = 12345, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ASINH(value1 = 12346, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ATAN(value1 = 12347, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_ATANH(value1 = 12348, value2 = "", pic1 = "", pic2 = ""),
    /**
     * Entries keep rising by one without gaps through DRV_ARB_TUKEYWIN at 12364. Placing new
     * constants in code order keeps declaration order and numeric order the same, which the
     * ascending layout of the whole enum relies on.
     */
    DRV_ARB_BARLETT(value1 = 12349, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BARTHANNWIN(value1 = 12350, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BLACKMAN(value1 = 12351, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BLACKMAN_H(value1 = 12352, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BOHMANWIN(value1 = 12353, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_BOXCAR(value1 = 12354, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_CHEBWIN(value1 = 12355, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_FLATTOPWIN(value1 = 12356, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_HAMMING(value1 = 12357, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_HANNING(value1 = 12358, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_KAISER(value1 = 12359, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_NUTTALLWIN(value1 = 12360, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_PARZENWIN(value1 = 12361, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TAYLORWIN(value1 = 12362, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TRIANG(value1 = 12363, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_TUKEYWIN(value1 = 12364, value2 = "", pic1 = "", pic2 = ""),
    /**
     * The final run does not start on a multiple of 4096. It begins at 16390, which is 16384
     * (0x4000) plus 6, and value1 / 4096 is 4 for every code from here to the end.
     */
    DRV_ARB_DC(value1 = 16390, value2 = "", pic1 = "", pic2 = ""),
    /**
     * DRV_ARB_SINE, DRV_ARB_SQUARE, DRV_ARB_RAMP and DRV_ARB_PULSE carry codes different from
     * DRV_WFMTYPE_SIN, DRV_WFMTYPE_SQU, DRV_WFMTYPE_RAMP and DRV_WFMTYPE_PULSE: 16391 against 0,
     * and 16394 against 4. A search by value1 finds only one constant of each pair, and a check
     * for one name does not match the other.
     */
    DRV_ARB_SINE(value1 = 16391, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_SQUARE(value1 = 16392, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_RAMP(value1 = 16393, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_PULSE(value1 = 16394, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_MORE_DUALTONE(value1 = 16395, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_MORE_HARM(value1 = 16396, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_MORE_PRBS(value1 = 16397, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_MORE_RS232(value1 = 16398, value2 = "", pic1 = "", pic2 = ""),
    /**
     * The ten numbered store constants take consecutive codes 16399 to 16408, so the code of the
     * nth one is 16398 + n; DRV_ARB_STORE_FOUR, for example, is 16402.
     */
    DRV_ARB_STORE_ONE(value1 = 16399, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_TWO(value1 = 16400, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_THREE(value1 = 16401, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_FOUR(value1 = 16402, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_FIVE(value1 = 16403, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_SIX(value1 = 16404, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_SEVEN(value1 = 16405, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_EIGHT(value1 = 16406, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_NINE(value1 = 16407, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE_TEN(value1 = 16408, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_VOLATILE(value1 = 16409, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_STORE(value1 = 16410, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_DDRII(value1 = 16411, value2 = "", pic1 = "", pic2 = ""),
    DRV_ARB_NEW(value1 = 16412, value2 = "", pic1 = "", pic2 = ""),
    /**
     * DRV_ARB_NONE holds the highest code, 16413. Adding a constant after it keeps every existing
     * ordinal, while inserting one earlier shifts the ordinals of all later constants. That shift
     * matters to any code that stores or compares ordinals instead of value1.
     */
    DRV_ARB_NONE(value1 = 16413, value2 = "", pic1 = "", pic2 = ""),
}
