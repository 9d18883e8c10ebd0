/*
 * Lists list-filter choices with integer codes 0 to 3 in declaration order and text tokens.
 */
package com.galbero.fgen.cil

enum class TApiListFilterEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    /**
     * Unlike the other constants here, value2 is empty.
     */
    API_FILTER_OFF(0, "", "", ""),
    API_FILTER_STEP(1, "STEP", "", ""),
    API_FILTER_EDGE_ADJUST(2, "EDGEADJUST", "", ""),
    API_FILTER_INTER(3, "INSE", "", "");
}
