/*
 * Enumerates nine utility entries coded 0 through 8 in declaration order, so each value1 equals
 * the entry's ordinal. Every string field is empty.
 */
package com.galbero.afg.cil

enum class UtilityTypeEnum(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
) {
    Utility_IO(0, "", "", ""),
    Utility_LXI(1, "", "", ""),
    Utility_Setup(2, "", "", ""),
    Utility_About(3, "", "", ""),
    Utility_Print_Screen(4, "", "", ""),
    Utility_OPTIONS(5, "", "", ""),
    Utility_Open_Source(6, "", "", ""),
    Utility_Self_Check(7, "", "", ""),
    Utility_Debug(8, "", "", "")
}
