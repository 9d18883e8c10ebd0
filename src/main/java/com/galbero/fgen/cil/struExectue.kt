/*
 * Three constants coded 0 to 2 in declaration order, so value1 equals the ordinal. All their
 * string fields are empty.
 */
package com.galbero.fgen.cil

enum class struExectue private constructor(
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
    ) {
    FUNC_ATTR_DIRECT(0,"","",""),
    FUNC_ATTR_CACHE(1,"","",""),
    FUNC_ATTR_SYNC(2,"","",""),

}
