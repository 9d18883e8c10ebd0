/*
 * Maps normalized and volt text-data types to codes 0 and 1 and to tokens NORM and VOL.
 */
package com.galbero.fgen.cil

enum class TApiTxtDataType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_FILE_NORMALIZED(0, "NORM", "", ""),
    API_FILE_VOLT(1, "VOL", "", "");
}
