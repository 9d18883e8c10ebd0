/*
 * Statistic kinds whose value1 codes 0 to 5 match their declaration order; all strings are empty.
 */
package com.galbero.fgen.cil

enum class StatType (val value1: Int, val value2: String, val pic1: String, val pic2: String){
    STAT_MAX(0,"","",""),
    STAT_MIN(1,"","",""),
    STAT_CURR(2,"","",""),
    STAT_AVER(3,"","",""),
    STAT_DEV(4,"","",""),
    STAT_CNT(5,"","","")
}
