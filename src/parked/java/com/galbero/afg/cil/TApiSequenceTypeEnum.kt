/*
 * Sequence types keyed by value1, with a short text token in value2 and empty pic1 and pic2.
 */
package com.galbero.afg.cil

enum class TApiSequenceTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /**
     * ARB is declared first but has code 1 and LIST has code 0, so ordinal and value1 differ and
     * cannot stand in for each other.
     */
    API_ADVANCE_ARB(1, "ARB", "", ""),
    API_SEQUENCETYPE_LIST(0, "LIST", "", ""),
    API_ADVANCE_RS232(2, "RS232", "", ""),
    API_ADVANCE_DUAL_PULSE(3, "DPUL", "", "")
}
