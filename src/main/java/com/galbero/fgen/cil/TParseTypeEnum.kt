/*
 * Lists four parse modes with value1 codes 0 to 3 in declaration order, so each code equals the
 * constant's ordinal.
 */
package com.galbero.fgen.cil

/**
 * This is the parse type.
 */
enum class TParseTypeEnum(
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
) {
    PARSE_TYPE_DEFAULT(0, "", "", ""),
    PARSE_TYPE_SCIENTIFIC_NOTATION(1, "", "", ""),
    PARSE_TYPE_ENUM(2, "", "", ""),
    PARSE_TYPE_NUMBER(3, "", "", "")
}
