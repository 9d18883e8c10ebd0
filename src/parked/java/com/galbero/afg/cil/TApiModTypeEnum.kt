/*
 * Maps the eight modulation types to codes 0 to 7 in declaration order; each text code repeats the
 * suffix of the entry's name.
 */
package com.galbero.afg.cil

enum class TApiModTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_MOD_AM(0, "AM", "", ""),
    API_MOD_FM(1, "FM", "", ""),
    API_MOD_PM(2, "PM", "", ""),
    API_MOD_SUM(3, "SUM", "", ""),
    API_MOD_ASK(4, "ASK", "", ""),
    API_MOD_FSK(5, "FSK", "", ""),
    API_MOD_PSK(6, "PSK", "", ""),
    API_MOD_PWM(7, "PWM", "", "")
}
