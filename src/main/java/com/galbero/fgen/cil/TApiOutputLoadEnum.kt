/*
 * Two output load settings coded 0 and 1.
 */
package com.galbero.fgen.cil

enum class TApiOutputLoadEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    /**
     * Only HIGHZ carries a value2 text, and API_LOAD_50ohm leaves it empty.
     */
    API_LOAD_HIGHZ(0, "9.9E+037", "", ""),
    API_LOAD_50ohm(1, "", "", "");

}
