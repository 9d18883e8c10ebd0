/*
 * Lists IQ symbol sources, each with an integer value1 matching its declaration order and a text
 * token value2, and both pic strings are empty throughout.
 */
package com.galbero.fgen.cil

enum class TApiIQSignCodeTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_SIGN_ALL1(0, "ALL1", "", ""),
    API_SIGN_ALL0(1, "ALL0", "", ""),
    API_SIGN_PRBS9(2, "PRBS9", "", ""),
    API_SIGN_PRBS11(3, "PRBS11", "", ""),
    API_SIGN_PRBS15(4, "PRBS15", "", ""),
    API_SIGN_PRBS16(5, "PRBS16", "", ""),
    API_SIGN_PRBS20(6, "PRBS20", "", ""),
    API_SIGN_PRBS21(7, "PRBS21", "", ""),
    API_SIGN_PRBS23(8, "PRBS23", "", ""),
    /**
     * value2 keeps the mixed case "PATTern", so any exact, case-sensitive match against it must
     * use this spelling.
     */
    API_SIGN_PATTERN(9, "PATTern", "", ""),
    API_SIGN_FILE(10, "FILE", "", "");
}
