/*
 * Lists amplitude format choices, each pairing an integer code in value1 with a text label in
 * value2, such as 0x02 with "CMOS5.0".
 */
package com.galbero.fgen.cil

enum class TDrvAmplFormatEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String ) {
    DRV_AMPL_FORMAT_USER(0x00, "User", "", ""),
    DRV_AMPL_FORMAT_TTL(0x01, "TTL", "", ""),
    DRV_AMPL_FORMAT_CMOS50(0x02, "CMOS5.0", "", ""),
    DRV_AMPL_FORMAT_CMOS33(0x03, "CMOS3.3", "", ""),
    DRV_AMPL_FORMAT_CMOS25(0x04, "CMOS2.5", "", ""),
    DRV_AMPL_FORMAT_CMOS18(0x05, "CMOS1.8", "", ""),
    DRV_AMPL_FORMAT_ECL(0x06, "ECL", "", ""),
    /**
     * Codes run from 0x00 to 0x07 in declaration order.
     */
    DRV_AMPL_FORMAT_PECL(0x07, "PECL", "", "")
}
