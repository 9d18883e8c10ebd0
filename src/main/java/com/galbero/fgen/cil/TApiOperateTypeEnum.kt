/*
 * Copy, cut and paste operations coded 0 to 2, with value2 and both pic strings empty for all
 * three.
 */
package com.galbero.fgen.cil

enum class TApiOperateTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    API_COPY(0, "", "", ""),
    API_CUT(1, "", "", ""),
    API_PASTE(2, "", "", "");

}
