/*
 * Lists IQ source coding options with codes 0 to 3 and text tokens, including mixed-case "DGRay",
 * and the pic strings are empty.
 */
package com.galbero.fgen.cil

enum class TApiIQSourceCodeTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_OFF(0, "OFF", "", ""),
    API_DIFF(1, "DIFF", "", ""),
    API_DGRAY(2, "DGRay", "", ""),
    API_GRAY(3, "GRAY", "", "");

}
