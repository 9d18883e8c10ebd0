/*
 * Lists five wave-table settings coded 0 to 4, where one name uses DRAM and the rest use BRAM.
 */
package com.galbero.afg.cil

enum class TDrvWaveTableTypeEnum(val value1: Int, val value2:String, val pic1: String, val pic2: String) {
   DRV_BRAM_BASIC (0, "", "", ""),
   DRV_BRAM_MOD_SHAPE (1, "", "", ""),
   DRV_BRAM_AMPL_FREQ_SHAPE (2, "", "", ""),
   DRV_DRAM_AWG_WAVE_TYPE (3, "", "", ""),
   DRV_BRAM_SWEEP_SHAPE (4, "", "", "")
}
