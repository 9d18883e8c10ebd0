/*
 * Maps rising and falling trigger-input edges to codes 0 and 1 and to POS/NEG tokens.
 */
package com.galbero.fgen.cil

enum class TApiTrigInTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RISING_EDGE(0, "POS", "", ""),
    API_FALLING_EDGE(1, "NEG", "", "");
}
