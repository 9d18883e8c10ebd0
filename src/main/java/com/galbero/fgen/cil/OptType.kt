/*
 * Lists option types; value1 equals ordinal, with OPT_UNKNOWN last at 3.
 */
package com.galbero.fgen.cil

/** 可选项的类型  */
enum class OptType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    OPT_CH(0, "", "", ""),

    OPT_2M_8M(1, "", "", ""),

    OPT_16M_32M(2, "", "", ""),

    OPT_UNKNOWN(3, "", "", "")
}
