/*
 * PRBS7 through PRBS23 choices coded 0 to 4 in declaration order, with value2 and both pic strings
 * empty for every constant.
 */
package com.galbero.fgen.cil

enum class TApiPRBSTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_PRBS7(0, "", "", ""),
    API_PRBS9(1, "", "", ""),
    API_PRBS11(2, "", "", ""),
    API_PRBS15(3, "", "", ""),
    API_PRBS23(4, "", "", "");

}
