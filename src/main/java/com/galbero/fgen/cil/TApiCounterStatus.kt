/*
 * Counter states coded 0 to 5 in declaration order: OFF, ON, RUN, STOP, SINGLE, and finally NULL
 * at code 5.
 */
package com.galbero.fgen.cil

enum class TApiCounterStatus(val value1: Int, val value2: String, val pic1: String, val pic2: String) {

    API_COUNTER_STATUS_OFF(0, "OFF", "", ""),
    API_COUNTER_STATUS_ON(1, "ON", "", ""),
    API_COUNTER_STATUS_RUN(2, "RUN", "", ""),
    API_COUNTER_STATUS_STOP(3, "STOP", "", ""),
    API_COUNTER_STATUS_SINGLE(4, "SING", "", ""),
    API_COUNTER_STATUS_NULL(5, "", "", ""),
}
