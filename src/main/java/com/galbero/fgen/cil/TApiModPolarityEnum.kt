/*
 * Two modulation polarity choices coded 0 and 1, with tokens POS and NEG and empty pic strings.
 */
package com.galbero.fgen.cil

enum class TApiModPolarityEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_MODPOLARITY_POSITIVE(0, "POS", "", ""),
    API_MODPOLARITY_NEGITIVE(1, "NEG", "", "");
}
