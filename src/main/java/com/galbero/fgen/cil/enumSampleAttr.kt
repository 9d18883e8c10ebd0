/*
 * Four constants coded 1 to 4, so value1 is one more than the ordinal, and every string field is
 * empty.
 */
package com.galbero.fgen.cil

//采样方式
enum class enumSampleAttr private constructor (
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
    ) {
    e_sample_norm(1,"","",""),
    e_sample_peak(2,"","",""),
    e_sample_head(3,"","",""),
    e_sample_tail(4,"","",""),
}
