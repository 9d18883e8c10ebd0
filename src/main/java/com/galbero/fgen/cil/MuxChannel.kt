/*
 * Lists physical channels; each value1 equals its ordinal.
 */
package com.galbero.fgen.cil

/**
 * 物理通道
 *
 */
enum class MuxChannel(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /**
     * The four AFE entries take 0 to 3 and the ADC entries follow at 4 to 7, so CHn_ADC is n + 3,
     * e.g. CH3_ADC = 6.
     */
    CH1_AFE(0, "", "", ""),
    CH2_AFE(1, "", "", ""),
    CH3_AFE(2, "", "", ""),
    CH4_AFE(3, "", "", ""),
    CH1_ADC(4, "", "", ""),
    CH2_ADC(5, "", "", ""),
    CH3_ADC(6, "", "", ""),
    CH4_ADC(7, "", "", ""),
    PLL_ADC(8, "", "", ""),
    PLL_CAL(9, "", "", ""),
    DAC_AFE(10, "", "", ""),
    DAC_EXT(11, "", "", ""),
    ZBD(12, "", "", "")
}
