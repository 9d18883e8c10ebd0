/*
 * Trigger input edges: rising is code 0 "POS", and falling is code 1 "NEG".
 */
package com.galbero.afg.cil

enum class TApiTrigInTypeEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_RISING_EDGE(0, "POS", "", ""),
    API_FALLING_EDGE(1, "NEG", "", "")
}
