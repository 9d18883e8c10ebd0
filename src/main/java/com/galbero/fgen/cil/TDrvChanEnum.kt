/*
 * Maps four channel constants to codes one below their number, so DRV_CH1 carries 0x00.
 */
package com.galbero.fgen.cil

enum class TDrvChanEnum (val value1: Int, val value2: String, val pic1: String, val pic2: String )  {
    DRV_CH1(0x00, "", "",""),
    DRV_CH2(0x01, "",  "","" ),
    DRV_CH3(0x02, "",  "","" ),
    DRV_CH4(0x03, "", "","")
}
