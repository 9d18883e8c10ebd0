/*
 * Lists four list filter choices that pair codes with short labels; DRV_FILTER_OFF carries the
 * label "NORM", not "OFF".
 */
package com.galbero.fgen.cil

enum class TDrvListFilterEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )  {
    DRV_FILTER_OFF(0x00, "NORM", "", ""),
    DRV_FILTER_STEP(0x01, "STEP", "", ""),
    DRV_FILTER_EDGE_ADJUST(0x02, "EDG","", ""),
    DRV_FILTER_INTER(0x03, "INS", "", "")
}
