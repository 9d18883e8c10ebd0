/*
 * Four sequence wait-and-event modes with value1 0 to 3 and short texts; API_SEQ_WE_EXT carries
 * TRIG.
 */
package com.galbero.fgen.cil

enum class TApiSeqWaitAndEventEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_SEQ_WE_OFF(0, "OFF", "", ""),
    API_SEQ_WE_EXT(1, "TRIG", "", ""),
    API_SEQ_WE_MANUAL(2, "MAN", "", ""),
    API_SEQ_WE_TIMER(3, "TIM", "", ""),
}
