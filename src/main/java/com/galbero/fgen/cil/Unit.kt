/*
 * Enumerates measurement and entry units, pairing each integer code with a text symbol such as Hz,
 * Sa/s or the Ω sign.
 */
package com.galbero.fgen.cil

enum class Unit(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    /**
     * Codes run from 0 to 10, skip to 20 for Number, then continue to 36; none takes -1, which is
     * outside that range.
     */
    none(-1, "", "",""),

    dBm(0, "dBm", "",""),

    dBmV(1, "dBmV", "",""),

    dBuV(2, "dBuV", "",""),

    Volts(3, "Volts", "",""),

    Watts(4, "Watts", "",""),

    dB(5, "dB", "",""),

    Hz(6, "Hz", "",""),

    deg(7, "deg", "",""),

    /**
     * deg2 differs from deg only in its text, using the ° sign instead of the word.
     */
    deg2(8, "°", "",""),

    s(9, "s", "",""),

    percent(10, "%", "",""),

    Number(20, "", "",""),

    Bps(21, "bps", "",""),

    Password(22, "", "",""),

    Ip(23, "", "",""),

    SubMask(24, "", "",""),

    GateWay(25, "", "",""),

    Vpp(26, "Vpp", "",""),

    V(27, "V", "",""),

    SaS(28, "Sa/s", "",""),

    Oum(29, "Ω", "",""),

    User(30, "", "",""),

    Vrms(31, "Vrms", "",""),

    Vdc(32, "Vdc", "",""),

    Baud(33, "Baud", "",""),

    TonePower(34, "", "","" ),
    ns(35, "ns", "",""),
    A(36, "A", "","")

}
