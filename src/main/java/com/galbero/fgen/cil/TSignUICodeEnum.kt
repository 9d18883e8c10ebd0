/*
 * Signal codes are grouped by hundreds: 100, then 201–203, 301–302, 400 and 500, so value1 / 100
 * gives the group digit, for example 203 / 100 is 2. value1 never equals the ordinal here.
 */
package com.galbero.fgen.cil

enum class TSignUICodeEnum(
    val value1: Int,
    val value2: String,
    val pic1: String,
    val pic2: String
) {
    SIGN_UI_QUERY(100, "", "", ""),

    SIGN_UI_MENU_UPDATE(201, "", "", ""), SIGN_UI_UPDATE(
        202,
        "",
        "",
        ""
    ),
    SIGN_UI_RANGE_UPDATE(203, "", "", ""),

    SIGN_UI_WARNING(301, "", "", ""), SIGN_UI_PARMLIMIT(
        302,
        "",
        "",
        ""
    ),

    /* error signal code */
    SIGN_UI_ERROR(400, "", "", ""),

    /* counter */
    SIGN_UI_COUNTER(500, "", "", "")
}
