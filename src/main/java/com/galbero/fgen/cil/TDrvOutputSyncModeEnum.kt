/*
 * Holds three output sync mode codes, 0x00 through 0x02, in declaration order.
 */
package com.galbero.fgen.cil

enum class TDrvOutputSyncModeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )  {
    DRV_SYNC_NORMAL(0x00, "", "",""),
    DRV_SYNC_CARRIER(0x01, "", "","" ),
    DRV_SYNC_MARKER(0x02, "", "","")
}
