package com.galbero.fgen.cil

enum class BatteryWorkStatus(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    Idle(0, "", "", ""),//idle.
    Power_Saving(1, "", "", ""),//power saving.
    Initial(2, "", "", ""),//initial.
    AC_Charge(3, "", "", ""),//AC charge.
    PD_Charge(4, "", "", ""),//PD charge.
    Discharge(5, "", "", ""),//discharge.
    Discharge_PD_Charge(6, "", "", ""),//discharge and PD charge.
    /**
     * 15 follows 6 here, so value1 differs from the ordinal for this entry.
     */
    Error_Locked(15, "", "", ""),//error and locked.
}
