/*
 * Maps five PRBS types to codes 0 to 4; the code is an index, not the number in the name, so
 * PRBS15 is 3.
 */
package com.galbero.afg.cil

enum class TApiPRBSTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_PRBS7(0, "", "", ""),
    API_PRBS9(1, "", "", ""),
    API_PRBS11(2, "", "", ""),
    API_PRBS15(3, "", "", ""),
    API_PRBS23(4, "", "", "")
}
