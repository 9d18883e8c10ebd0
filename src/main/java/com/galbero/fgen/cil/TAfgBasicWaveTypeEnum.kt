/*
 * Basic waveform types coded 0 to 10 in declaration order, most with a value2 text token.
 */
package com.galbero.fgen.cil

enum class TAfgBasicWaveTypeEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String) {
    BASIC_WAVE_SIN(0,"SIN","",""),
    BASIC_WAVE_SQU(1,"SQU","",""),
    BASIC_WAVE_RAMP(2,"RAMP","",""),
    /**
     * value2 does not always repeat the name's suffix: ARB carries USER and SIN_DC carries DC.
     */
    BASIC_WAVE_ARB(3,"USER","",""),
    BASIC_WAVE_PULSE(4,"PULSE","",""),
    BASIC_WAVE_NOISE(5,"NOISE","",""),
    BASIC_WAVE_HARM(6,"HARMONIC","",""),
    BASIC_WAVE_SIN_DC(7,"DC","",""),
    BASIC_WAVE_SEQUENCE(8,"CUSTOM","",""),
    /**
     * PRBS and RS232 have empty value2 text.
     */
    BASIC_WAVE_PRBS(9,"","",""),
    BASIC_WAVE_RS232(10,"","","")

}
