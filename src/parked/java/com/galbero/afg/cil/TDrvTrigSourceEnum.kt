/*
 * Lists five trig-source settings coded 0 to 4 in value1 by declaration order.
 */
package com.galbero.afg.cil

enum class TDrvTrigSourceEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
   DRV_TRIG_INT(0, "", "", ""),
   DRV_TRIG_EXT(1, "", "", ""),
   DRV_TRIG_TIM(2, "", "", ""),
   DRV_TRIG_MAN(3, "", "", ""),
   DRV_TRIG_SCPI(4, "", "", "")
}
