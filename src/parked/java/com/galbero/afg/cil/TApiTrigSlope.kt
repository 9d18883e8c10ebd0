/*
 * Two trigger slopes, API_TRIG_LEADING coded 0 and API_TRIG_TRIALING coded 1, with all string
 * fields empty.
 */
package com.galbero.afg.cil

enum class TApiTrigSlope(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_LEADING(0, "", "", ""),
    API_TRIG_TRIALING(1, "", "", "")
}
