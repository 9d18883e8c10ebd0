package com.galbero.fgen.cil

/**
 * Code/text pairs that ServiceEnum.kt looks up by value1 and value2. No constant of this enum is
 * known to this program, so every look-up gives null.
 */
enum class ApiStatus(val value1: Int, val value2: String)
