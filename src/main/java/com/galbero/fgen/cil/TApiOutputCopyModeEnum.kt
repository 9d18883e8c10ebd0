/*
 * Channel copy directions and swap, coded 0 to 2.
 */
package com.galbero.fgen.cil

enum class TApiOutputCopyModeEnum constructor(
    val value1: Int,
    val value2: String?,
    val pic1: String?,
    val pic2: String?
)
{
    /**
     * value2 is the second channel in the constant name, so CH1_CH2 carries "CH2" and CH2_CH1
     * carries "CH1".
     */
    API_CH1_CH2(0, "CH2", "", ""),
    API_CH2_CH1(1, "CH1", "", ""),
    API_SWAP(2, "SWAP", "", "");
}
