/*
 * Lists thirty PRBS type choices, one for each number from 3 to 32, and each uses that number both
 * as its code in value1 and as the suffix of its label in value2.
 */
package com.galbero.fgen.cil

enum class TDrvPRBSTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String ) {
    /**
     * Codes start at 0x03, not 0x00, so value1 is the ordinal plus three; for example, DRV_PRBS10
     * has ordinal 7 and code 0x0A.
     */
    DRV_PRBS3(0x03,  "PRBS3",   "", ""),
    DRV_PRBS4(0x04,  "PRBS4",    "", ""),
    DRV_PRBS5(0x05,  "PRBS5",  "",  ""),
    DRV_PRBS6(0x06,  "PRBS6",  "",  ""),
    DRV_PRBS7(0x07,  "PRBS7",   "",  ""),
    DRV_PRBS8(0x08,  "PRBS8",   "",  ""),
    DRV_PRBS9(0x09,  "PRBS9",   "",  ""),
    DRV_PRBS10(0x0A, "PRBS10",  "",  ""),
    DRV_PRBS11(0x0B, "PRBS11",  "", ""),
    DRV_PRBS12(0x0C, "PRBS12",  "",  ""),
    DRV_PRBS13(0x0D, "PRBS13",  "",  ""),
    DRV_PRBS14(0x0E, "PRBS14",  "",  ""),
    DRV_PRBS15(0x0F, "PRBS15",  "",  ""),
    DRV_PRBS16(0x10, "PRBS16", "",  ""),
    DRV_PRBS17(0x11, "PRBS17",  "",   ""),
    DRV_PRBS18(0x12, "PRBS18",  "",  ""),
    DRV_PRBS19(0x13, "PRBS19",  "",  ""),
    DRV_PRBS20(0x14, "PRBS20",  "",  ""),
    DRV_PRBS21(0x15, "PRBS21",  "",   ""),
    DRV_PRBS22(0x16, "PRBS22",  "",   ""),
    DRV_PRBS23(0x17, "PRBS23",  "",   ""),
    DRV_PRBS24(0x18, "PRBS24",  "",   ""),
    DRV_PRBS25(0x19, "PRBS25",  "",   ""),
    DRV_PRBS26(0x1A, "PRBS26",  "",   ""),
    DRV_PRBS27(0x1B, "PRBS27", "",    ""),
    DRV_PRBS28(0x1C, "PRBS28", "",    ""),
    DRV_PRBS29(0x1D, "PRBS29",  "", ""),
    DRV_PRBS30(0x1E, "PRBS30",   "",    ""),
    DRV_PRBS31(0x1F, "PRBS31",  "",    ""),
    /**
     * The last entry reaches 0x20, which is 32.
     */
    DRV_PRBS32(0x20, "PRBS32",  "",    "")
}
