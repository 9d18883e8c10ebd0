/*
 * Maps each front-panel key and knob action to an integer code and a short text code. Codes start
 * at -1 for the ALL entry and then rise by one in declaration order up to 40, so each value1 is
 * the entry's ordinal minus one.
 */
package com.galbero.afg.cil

enum class TApiPanelKeyEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /**
     * The only negative code; it puts every later value1 one below its ordinal, so NUM0 has
     * ordinal 14 but value1 13.
     */
    API_KEY_ALL(-1, "ALL", "", ""),
    API_KEY_SINE(0, "SINE", "", ""),
    API_KEY_SQUARE(1, "SQU", "", ""),
    API_KEY_RAMP(2, "RAMP", "", ""),
    API_KEY_PULSE(3, "PULS", "", ""),
    API_KEY_NOISE(4, "NOIS", "", ""),
    API_KEY_ARB(5, "ARB", "", ""),
    API_KEY_MOD(6, "MOD", "", ""),
    API_KEY_SWEEP(7, "SWE", "", ""),
    API_KEY_BURST(8, "BURS", "", ""),
    API_KEY_ALIGN(9, "ALIGN", "", ""),
    API_KEY_TRIGGER(10, "TRIG", "", ""),
    API_KEY_UTILITY(11, "UTIL", "", ""),
    API_KEY_SAVE(12, "SAVE", "", ""),
    /**
     * Digit keys NUM0 to NUM9 take codes 13 to 22, so digit d has code 13 plus d; for example,
     * NUM7 is 20.
     */
    API_KEY_NUM0(13, "NUM0", "", ""),
    API_KEY_NUM1(14, "NUM1", "", ""),
    API_KEY_NUM2(15, "NUM2", "", ""),
    API_KEY_NUM3(16, "NUM3", "", ""),
    API_KEY_NUM4(17, "NUM4", "", ""),
    API_KEY_NUM5(18, "NUM5", "", ""),
    API_KEY_NUM6(19, "NUM6", "", ""),
    API_KEY_NUM7(20, "NUM7", "", ""),
    API_KEY_NUM8(21, "NUM8", "", ""),
    API_KEY_NUM9(22, "NUM9", "", ""),
    API_KEY_DOT(23, "DOT", "", ""),
    API_KEY_LEFT(24, "LEFT", "", ""),
    API_KEY_RIGHT(25, "RIGH", "", ""),
    API_KEY_TOUCH_ROTATION(26, "KNOB", "", ""),
    API_KEY_OUTPUT1(27, "OUTPUT1", "", ""),
    API_KEY_OUTPUT2(28, "OUTPUT2", "", ""),
    API_KEY_TOUCHOFF(29, "TOUC", "", ""),
    API_KEY_CHAN1(30, "CHAN1", "", ""),
    API_KEY_CHAN2(31, "CHAN2", "", ""),
    API_KEY_COUNTER(32, "COUN", "", ""),
    API_KEY_COUNTERSTATUS(33, "COUNTERSTATUS", "", ""),
    API_KEY_DEFAULT(34, "DEF", "", ""),
    API_KEY_UNIT_G_N(35, "G", "", ""),
    API_KEY_UNIT_M_U(36, "M", "", ""),
    API_KEY_UNIT_K_M(37, "K", "", ""),
    API_KEY_UNIT_X1(38, "X1", "", ""),
    API_KEY_LEFT_ROTATION(39, "KNOB1", "", ""),
    API_KEY_RIGHT_ROTATION(40, "KNOB2", "", "")
}
