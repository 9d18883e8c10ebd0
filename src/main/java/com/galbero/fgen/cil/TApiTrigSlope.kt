/*
 * Gives two trigger slopes the codes 0 and 1, with every text field left empty.
 */
package com.galbero.fgen.cil

enum class TApiTrigSlope(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_TRIG_LEADING(0, "", "", ""),
    API_TRIG_TRIALING(1, "", "", "");
}
