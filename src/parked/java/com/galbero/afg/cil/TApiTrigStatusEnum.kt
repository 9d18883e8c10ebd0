/*
 * Six trigger states coded 0 to 5: idle, wait, delay and output, then API_TRIG_STAT_NCYC and
 * API_TRIG_STAT_TRIGCNT. All string fields are empty.
 */
package com.galbero.afg.cil

enum class TApiTrigStatusEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_STAT_IDLE(0, "", "", ""),
    API_TRIG_STAT_WAIT(1, "", "", ""),
    API_TRIG_STAT_DELAY(2, "", "", ""),
    API_TRIG_STAT_OUTPUT(3, "", "", ""),
    API_TRIG_STAT_NCYC(4, "", "", ""),
    API_TRIG_STAT_TRIGCNT(5, "", "", "")
}
