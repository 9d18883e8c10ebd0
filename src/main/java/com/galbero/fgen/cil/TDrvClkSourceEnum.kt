/*
 * Holds the two clock source codes, 0x00 and 0x01, in value1.
 */
package com.galbero.fgen.cil

// 时钟源选择：1. 内部时钟 2. 外部时钟
enum class TDrvClkSourceEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )  {
    DRV_CLK_INTERNAL(0x00, "", "", ""),
    DRV_CLK_EXTERNAL(0x01, "", "", "")
}
