/*
 * Two serial cycle types, finite and infinite, coded 0 and 1 with empty text codes.
 */
package com.galbero.afg.cil

enum class TApiRS232CycleTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232CYCLETYPE_FINITE(0, "", "", ""),
    API_RS232CYCLETYPE_INFINITE(1, "", "", "")
}
