/*
 * Lists seven PRBS settings coded 0 to 6 by value1.
 */
package com.galbero.afg.cil

enum class TDrvPRBSTypeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
	/**
	 * value1 is not the number in the name: DRV_PRBS31 carries 6.
	 */
	DRV_PRBS7(0, "", "", ""),
	DRV_PRBS9(1, "", "", ""),
	DRV_PRBS11(2, "", "", ""),
	DRV_PRBS15(3, "", "", ""),
	DRV_PRBS20(4, "", "", ""),
	DRV_PRBS23(5, "", "", ""),
	DRV_PRBS31(6, "", "", "") 
}
