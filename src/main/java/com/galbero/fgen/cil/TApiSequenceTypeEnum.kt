/*
 * Seven advance sequence types whose value1 does not follow declaration order: API_ADVANCE_SEQ is
 * declared first with value1 6 and API_ADVANCE_ARB last with value1 0, so ordinal and value1
 * differ.
 */
package com.galbero.fgen.cil

enum class TApiSequenceTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_ADVANCE_SEQ(6, "SEQ", "", ""),
    API_ADVANCE_PRBS(1, "PRBS", "", ""),
    API_ADVANCE_M_PULSE(2, "MPUL", "", ""),
    API_ADVANCE_M_TONE(3, "MTON", "", ""),
    API_ADVANCE_PATTERN(4, "PATT", "", ""),
    API_ADVANCE_IQ(5, "IQ", "", ""),
    API_ADVANCE_ARB(0, "ARB", "", "")
}
