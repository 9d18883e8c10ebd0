/*
 * Enumerates utility categories, from IO and LXI through setup, about, print screen, options, open
 * source, self check and PMU to debug. They are coded 0 to 9 in declaration order, so value1
 * equals each entry's ordinal.
 */
package com.galbero.fgen.cil

enum class UtilityTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    Utility_IO(0, "", "",""),

    Utility_LXI(1, "", "",""),

    Utility_Setup(2, "", "",""),

    Utility_About(3, "", "",""),

    Utility_Print_Screen(4, "", "",""),

    Utility_OPTIONS(5, "", "",""),

    Utility_Open_Source(6, "", "",""),

    Utility_Self_Check(7, "", "",""),

    Utility_PMU(8, "", "",""),

    Utility_Debug(9, "", "","")

}
