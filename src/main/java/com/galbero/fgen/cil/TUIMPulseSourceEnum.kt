package com.galbero.fgen.cil

/**
 * Pairs each pulse-source choice with a code from 0 to 3 and a three-letter label, where 0 is OFF.
 */
enum class TUIMPulseSourceEnum(val value1: Int, val value2: String, val pic1:String, val pic2: String){
    UI_MPULSE_OFF(0x00, "OFF", "", ""),
    UI_MPULSE_EXT(0x01, "EXT", "", ""),
    UI_MPULSE_MANUAL(0x02, "MAN", "", ""),
    UI_MPULSE_TIMER(0x03, "TIM", "", ""),
}
