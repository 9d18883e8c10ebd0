/*
 * Names the two image formats, BMP at code 0 and PNG at code 1.
 */
package com.galbero.fgen.cil

enum class TapiDisplayFormatEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    API_DISPFORMAT_BMP(0, "BMP", "",""),

    API_DISPFORMAT_PNG(1, "PNG", "","")

}
