/*
 * Lists IQ filter choices, each with an integer value1 equal to its declaration order, a text
 * token and pic strings.
 */
package com.galbero.fgen.cil

enum class TApiIQFilterTypeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    /**
     * COS and ROOT share one pic1 value, so pic1 alone cannot tell them apart.
     */
    API_COSINE(0, "COS", "ic_cosine_and_root", ""),
    API_RECTANGULAR(1, "RECT", "ic_rectangular", ""),
    API_ROOT(2, "ROOT", "ic_cosine_and_root", "");

}
