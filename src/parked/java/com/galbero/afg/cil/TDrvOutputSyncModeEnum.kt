/*
 * Defines three sync-mode settings whose value1 codes 0 to 2 follow declaration order.
 */
package com.galbero.afg.cil

enum class TDrvOutputSyncModeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_SYNC_NORMAL(0, "", "", ""),
	DRV_SYNC_CARRIER(1, "", "", ""),
	DRV_SYNC_MARKER(2, "", "", "") 
}
