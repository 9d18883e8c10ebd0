package com.galbero.fgen.cil

/**
 * @FileName: CalAfgItem
 */
enum class CalAfgItem(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    CAL_AFG_FREQ(0, "", "", ""),// frequency calibration
    CAL_AFG_OFFSET(1, "", "", ""),// offset calibration
    CAL_AFG_AC_AMPL(2, "", "", ""),// AC amplitude calibration
    CAL_AFG_LOFREQ_FLAT(3, "", "", ""),// low frequency flatness calibration
    CAL_AFG_HIFREQ_FLAT(4, "", "", ""),// high frequency flatness calibration
    CAL_AFG_INNER_LOAD(5, "", "", ""),//internal load  calibration
    /**
     * Code 6 is skipped, so from here on value1 is one more than the ordinal, e.g.
     * CAL_AFG_SQU_AMPL is 7 at ordinal 6.
     */
    CAL_AFG_SQU_AMPL(7, "", "", ""), //square amplitude calibration
    CAL_AFG_SQU_EDGE(8, "", "", ""), //square edge time calibration
    CAL_AFG_SQU_DCYC(9, "", "", ""), //square duty cycle  calibration
}
