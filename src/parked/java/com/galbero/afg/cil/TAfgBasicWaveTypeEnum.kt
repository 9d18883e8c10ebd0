package com.galbero.afg.cil

/**
 * value2 differs from the name: ARB is USER, SEQUENCE is CUSTOM and SIN_DC is DC, while PRBS and
 * RS232 are empty.
 */
enum class TAfgBasicWaveTypeEnum(val value1: Int,val value2: String,val pic1: String, val pic2: String) {
    BASIC_WAVE_SIN(0,"SIN","",""),//正弦
    BASIC_WAVE_SQU(1,"SQU","",""),//方波
    BASIC_WAVE_RAMP(2,"RAMP","",""),//斜波
    BASIC_WAVE_ARB(3,"USER","",""),//任意波
    BASIC_WAVE_PULSE(4,"PULSE","",""),//脉冲
    BASIC_WAVE_NOISE(5,"NOISE","",""),//噪声
    BASIC_WAVE_HARM(6,"HARMONIC","",""),//谐波
    BASIC_WAVE_SIN_DC(7,"DC","",""),//直流
    BASIC_WAVE_SEQUENCE(8,"CUSTOM","",""),//序列
    BASIC_WAVE_PRBS(9,"","",""),//码型
    BASIC_WAVE_RS232(10,"","","")//RS232
}
