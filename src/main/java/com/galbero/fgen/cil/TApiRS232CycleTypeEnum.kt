/*
 * Two serial cycle types with value1 0 and 1 and all strings empty.
 */
package com.galbero.fgen.cil

enum class TApiRS232CycleTypeEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RS232CYCLETYPE_FINITE(0, "", "", ""),
    API_RS232CYCLETYPE_INFINITE(1, "", "", "")
}
