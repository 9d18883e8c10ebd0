/*
 * Named numeric limits held as enum entries, each entry's number stored in value1.
 */
package com.galbero.afg.cil

enum class PhyDefineEnum(val value1: Int,val value2: String,val pic1: String, val pic2: String) {
    MAX_AFE_COUNT(4,"","",""),
    MAX_ADC_COUNT(2,"","",""),
    MAX_CORE_NUMS(8,"","",""),
    /**
     * Both depth limits share 50000000, so a lookup by value1 cannot tell them apart.
     */
    MAX_AUTO_DEPTH(50000000,"","",""),
    MAX_FIXED_DEPTH(50000000,"","","")
}
