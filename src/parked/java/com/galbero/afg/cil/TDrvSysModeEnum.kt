/*
 * Lists seven system-mode settings with value1 codes 0 to 5 and then 14.
 */
package com.galbero.afg.cil

enum class TDrvSysModeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_SYSMODE_BASIC(0, "", "", ""),
	DRV_SYSMODE_MODU(1, "", "", ""),
	DRV_SYSMODE_SWEEP(2, "", "", ""),
	DRV_SYSMODE_BURST(3, "", "", ""),
	DRV_SYSMODE_ADVANCE(4, "", "", ""),
	DRV_SYSMODE_MODE_NONE(5, "", "", ""),
	/**
	 * value1 is 14 but the ordinal is 6, so the two differ for this entry only.
	 */
	DRV_SYSMODE_CHANNEL_SET(14, "", "", "")
}
