/*
 * Reports the battery as charging from its work status, PD status and power-insert flag.
 */
package com.galbero.fgen.data.battery

import com.galbero.fgen.cil.BatteryPDStatus.STATUS_PD_CHARGE
import com.galbero.fgen.cil.BatteryWorkStatus.AC_Charge
import com.galbero.fgen.cil.BatteryWorkStatus.Discharge_PD_Charge
import com.galbero.fgen.cil.BatteryWorkStatus.PD_Charge

// 充电状态
fun isCharging(workStatus: Int, pdStatus: Int, powerInsert: Boolean): Boolean {
    // Any of three charging work states or the PD charge status counts, but only while power is
    // inserted.
    return ((workStatus == AC_Charge.value1) || (workStatus == PD_Charge.value1)
            || (workStatus == Discharge_PD_Charge.value1)
            || (pdStatus == STATUS_PD_CHARGE.value1))
            && powerInsert
}
