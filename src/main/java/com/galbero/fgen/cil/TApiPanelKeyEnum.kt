/*
 * Defines the front-panel keys as constants, each holding an integer code in value1, a short text
 * in value2, and the strings pic1 and pic2. pic2 is empty for every key. pic1 holds two characters
 * for most keys but is empty for ALL, ADVANCE and OUTP1 to OUTP4.
 */
package com.galbero.fgen.cil

enum class TApiPanelKeyEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /**
     * ALL has value1 -1, the only negative code, so a range starting at zero leaves it out.
     */
    API_KEY_ALL(-1, "ALL", "", ""),
    API_KEY_SINE(0, "SINE", "01", ""),
    API_KEY_SQUARE(1, "SQU", "08", ""),
    API_KEY_RAMP(2, "RAMP", "15", ""),
    API_KEY_ARB(3, "ARB", "21", ""),
    API_KEY_PULSE(4, "PULS", "02", ""),
    API_KEY_NOISE(5, "NOIS", "22", ""),
    API_KEY_FREQ_PERIOD(6, "FREQ", "27", ""),
    API_KEY_PHASE_DELAY(7, "PHAS", "28", ""),
    API_KEY_AMPL_HIGH(8, "AMPL", "2E", ""),
    API_KEY_OFFSET_LOW(9, "OFFS", "2F", ""),
    API_KEY_MOD(10, "MOD", "04", ""),
    API_KEY_SWEEP(11, "SWE", "05", ""),
    API_KEY_BURST(12, "BURS", "06", ""),
    API_KEY_ADVANCE(13, "ADV", "", ""),
    API_KEY_NUM0(14, "NUM0", "16", ""),
    API_KEY_NUM1(15, "NUM1", "1B", ""),
    API_KEY_NUM2(16, "NUM2", "1C", ""),
    API_KEY_NUM3(17, "NUM3", "1D", ""),
    API_KEY_NUM4(18, "NUM4", "1E", ""),
    API_KEY_NUM5(19, "NUM5", "17", ""),
    API_KEY_NUM6(20, "NUM6", "11", ""),
    API_KEY_NUM7(21, "NUM7", "0B", ""),
    API_KEY_NUM8(22, "NUM8", "0A", ""),
    API_KEY_NUM9(23, "NUM9", "09", ""),
    API_KEY_DOT(24, "DOT", "10", ""),
    API_KEY_PLUS_MINUS(25, "SIGN", "2D", ""),
    API_KEY_UNIT_G_N(26, "G", "0F", ""),
    API_KEY_UNIT_M_U(27, "M", "03", ""),
    API_KEY_UNIT_K_M(28, "K", "23", ""),
    API_KEY_UNIT_X1(29, "X1", "12", ""),
    API_KEY_LEFT(30, "LEFT", "0C", ""),
    API_KEY_RIGHT(31, "RIGH", "18", ""),
    API_KEY_DEFAULT(32, "DEF", "19", ""),
    API_KEY_UTILITY(33, "UTIL", "24", ""),
    API_KEY_SAVE(34, "SAVE", "26", ""),
    API_KEY_TOUCH_OFF(35, "TOUC", "25", ""),
    API_KEY_HELP(36, "HELP", "2B", ""),
    API_KEY_TRIGGER(37, "TRIG", "13", ""),
    API_KEY_ALIGN(38, "ALIGN", "0D", ""),
    API_KEY_ALL_ON_OFF(39, "ALLO", "36", ""),
    API_KEY_CHAN1(40, "CHAN1", "07", ""),
    API_KEY_CHAN2(41, "CHAN2", "14", ""),
    API_KEY_CHAN3(42, "CHAN3", "30", ""),
    API_KEY_CHAN4(43, "CHAN4", "31", ""),
    API_KEY_CHAN5(44, "CHAN5", "32", ""),
    API_KEY_CHAN6(45, "CHAN6", "33", ""),
    API_KEY_CHAN7(46, "CHAN7", "34", ""),
    API_KEY_CHAN8(47, "CHAN8", "35", ""),
    /**
     * OUTP1 to OUTP4 reuse value1 44 to 47, the same codes as CHAN5 to CHAN8, so value1 alone does
     * not pick one constant: a search in declaration order for 44 finds CHAN5 first.
     */
    API_KEY_OUTP1(44, "OUTPUT1", "", ""),
    API_KEY_OUTP2(45, "OUTPUT2", "", ""),
    API_KEY_OUTP3(46, "OUTPUT3", "", ""),
    API_KEY_OUTP4(47, "OUTPUT4", "", ""),
    /**
     * From here value1 trails the ordinal by five (POWER has ordinal 53 and value1 48), while up
     * to CHAN8 the gap is one (ordinal 48, value1 47).
     */
    API_KEY_POWER(48, "POWE", "FE", ""),
    API_KEY_PRESS(49, "PRES", "EC", ""),
    API_KEY_LEFT_ROTATION(50, "KNOB1", "EB", ""),
    API_KEY_RIGHT_ROTATION(51, "KNOB2", "EA", "")
}
