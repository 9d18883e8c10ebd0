/*
 * Holds four sweep types coded 0 to 3, with DRV_SWEEP_NONE last at code 3.
 */
package com.galbero.afg.cil

enum class TDrvSweepTypeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	DRV_SWEEP_LINEAR(0, "", "", ""),
    DRV_SWEEP_LOG(1, "", "", ""),
	DRV_SWEEP_STEP(2, "", "", ""),
	DRV_SWEEP_NONE(3, "", "", "")
}
