package com.galbero.fgen.cil

enum class BatteryPDStatus(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    STATUS_IDLE(0, "", "", ""),//idle
    STATUS_POWER_SAVING(1, "", "", ""),//power saving
    STATUS_INITIAL(2, "", "", ""),//initial
    STATUS_AC_CHARGE(3, "", "", ""),//ac charge
    STATUS_PD_CHARGE(4, "", "", ""),//pd charge
    STATUS_DISCONNECT(5, "", "", ""),//dis connect
    STATUS_PD_DISCHARGE(6, "", "", ""),//pd discharge
    STATUS_PD_IDLE(7, "", "", ""),//pd idle
    /**
     * The code jumps from 7 to 15, so value1 cannot serve as an index or ordinal.
     */
    STATUS_ERROR_AND_LOCKED(15, "", "", ""),//error and locked
}
