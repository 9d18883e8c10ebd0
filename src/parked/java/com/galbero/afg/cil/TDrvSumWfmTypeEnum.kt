/*
 * Lists six sum shape settings, from DRV_SUM_SINE to DRV_SUM_ARB, coded 0 to 5 in value1.
 */
package com.galbero.afg.cil

enum class TDrvSumWfmTypeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
    DRV_SUM_SINE( 0, "", "", ""),
	DRV_SUM_SQUAR( 1, "", "", ""),
	DRV_SUM_RAMP( 2, "", "", ""),
	DRV_SUM_PULSE( 3, "", "", ""),
	DRV_SUM_NOISE( 4, "", "", ""),
	DRV_SUM_ARB( 5, "", "", "")
}
