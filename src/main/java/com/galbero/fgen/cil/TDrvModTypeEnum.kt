/*
 * Lists seven modulation type choices coded 0x00 to 0x06 in declaration order, so each constant's
 * value1 matches its ordinal.
 */
package com.galbero.fgen.cil

enum class TDrvModTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String ) {
    DRV_MOD_AM(0x00, "", "", ""),
    DRV_MOD_FM(0x01, "", "", ""),
    DRV_MOD_PM(0x02, "", "", ""),
    DRV_MOD_ASK(0x03, "", "", ""),
    DRV_MOD_FSK(0x04, "", "", ""),
    DRV_MOD_PSK(0x05, "", "", ""),
    DRV_MOD_PWM(0x06, "", "", "")
}
