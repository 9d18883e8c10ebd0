/*
 * Arbitrary-wave rate choices: API_SRATE 0, frequency 1, period 2; all strings are empty.
 */
package com.galbero.fgen.cil

enum class TApiArbRateUnitEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String) {

    API_SRATE(0,"","",""),
    API_FREQUENCY_ARB(1,"","",""),
    API_PERIOD_ARB(2,"","","")


}
