/*
 * Lists display image formats, pairing code 0 with BMP and code 1 with PNG in value2.
 */
package com.galbero.afg.cil

enum class TapiDisplayFormatEnum(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
) {
    API_DISPFORMAT_BMP(0, "BMP", "", ""),
    API_DISPFORMAT_PNG(1, "PNG", "", "")
}
