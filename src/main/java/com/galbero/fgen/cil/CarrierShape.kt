/*
 * Carrier waveform shapes are coded 0 to 4 in declaration order, from Sine to Arb, so each code
 * matches the entry's ordinal.
 */
package com.galbero.fgen.cil

/**
 * @FileName: CarrierShape
 */
enum class CarrierShape(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    CarrierShape_Sine(0, "", "", ""),//Sine
    CarrierShape_Square(1, "", "", ""),//Square
    CarrierShape_Ramp(2, "", "", ""),//Ramp
    CarrierShape_Pulse(3, "", "", ""),//Pulse
    CarrierShape_Arb(4, "", "", ""),//Arb
}
