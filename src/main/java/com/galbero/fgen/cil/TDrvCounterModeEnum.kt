/*
 * Holds the two counter mode codes, with frequency at 0x00 and width at 0x01.
 */
package com.galbero.fgen.cil

// 计数器模式：1. 频率 2. 脉宽
enum class TDrvCounterModeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )   {
    DRV_COUNTER_MODE_FREQUENCY(0x00, "", "", ""),
    DRV_COUNTER_MODE_WIDTH(0x01, "", "", "")
}
