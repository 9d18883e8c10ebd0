/*
 * Lists modulation types coded 0 to 7 in declaration order. Each value2 equals the constant name
 * after API_MOD_, and the pic strings are empty.
 */
package com.galbero.fgen.cil

enum class TApiModTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
) {
    API_MOD_AM(0, "AM", "", ""),
    API_MOD_FM(1, "FM", "", ""),
    API_MOD_PM(2, "PM", "", ""),
    API_MOD_SUM(3, "SUM", "", ""),
    API_MOD_ASK(4, "ASK", "", ""),
    API_MOD_FSK(5, "FSK", "", ""),
    API_MOD_PSK(6, "PSK", "", ""),
    API_MOD_PWM(7, "PWM", "", "");
}
