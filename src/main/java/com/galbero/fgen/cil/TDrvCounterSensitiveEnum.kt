/*
 * Holds two counter sensitivity codes, with DRV_COUNTER_SEN_H at 0x00.
 */
package com.galbero.fgen.cil

// 计数器灵敏度 1. 高 2. 低
enum class TDrvCounterSensitiveEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )   {
    DRV_COUNTER_SEN_H(0x00, "", "", ""),
    DRV_COUNTER_SEN_L(0x01, "", "", "")
}
