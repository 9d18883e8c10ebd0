/*
 * Lists units, each with an integer code and, in value2, the symbol text where one is given. The
 * codes run from 0 to 10 in the first group, with none at -1.
 */
package com.galbero.afg.cil

enum class Unit constructor(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
){
    none(-1, "", "", ""),
    dBm(0, "dBm", "", ""),
    dBmV(1, "dBmV", "", ""),
    dBuV(2, "dBuV", "", ""),
    Volts(3, "Volts", "", ""),
    Watts(4, "Watts", "", ""),
    dB(5,"dB", "", ""),
    Hz(6,"Hz", "", ""),
    deg(7,"deg", "", ""),
    deg2(8,"°", "", ""),
    s(9,"s", "", ""),
    percent(10, "%", "", ""),

    /**
     * The codes resume at 20 here. Entries such as Password, Ip and User leave value2 empty.
     */
    Number(20,"", "", ""),
    Bps(21,"bps", "", ""),
    Password(22,"", "", ""),
    Ip(23,"", "", ""),
    SubMask(24,"", "", ""),
    GateWay(25,"", "", ""),
    Vpp(26,"Vpp", "", ""),
    V(27,"V", "", ""),
    SaS(28,"Sa/s", "", ""),
    Oum(29,"Ω","", ""),
    User(30,"", "", ""),
    Vrms(31,"Vrms","",""),
    Vdc(32,"Vdc","","")
}
