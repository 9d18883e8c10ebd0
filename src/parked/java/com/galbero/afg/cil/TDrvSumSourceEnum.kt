/*
 * Lists four sum-source settings coded 0 to 3 in value1, matching declaration order.
 */
package com.galbero.afg.cil

enum class TDrvSumSourceEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
   DRV_SUMSOURCE_INT(0, "", "", ""),
   DRV_SUMSOURCE_EXT(1, "", "", ""),
   DRV_SUMSOURCE_CH1(2, "", "", ""),
   DRV_SUMSOURCE_CH2(3, "", "", "")
}
