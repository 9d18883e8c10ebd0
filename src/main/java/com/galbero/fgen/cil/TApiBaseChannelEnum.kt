/*
 * Eight channels where value1 equals the ordinal and counts from zero, while the value2 label
 * counts from one.
 */
package com.galbero.fgen.cil

enum class TApiBaseChannelEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String) {

    /**
     * For example, CH1 is coded 0 and CH8 is coded 7.
     */
    API_BASE_CHANNEL_1(0,"CH1","",""),
    API_BASE_CHANNEL_2(1,"CH2","",""),
    API_BASE_CHANNEL_3(2,"CH3","",""),
    API_BASE_CHANNEL_4(3,"CH4","",""),
    API_BASE_CHANNEL_5(4,"CH5","",""),
    API_BASE_CHANNEL_6(5,"CH6","",""),
    API_BASE_CHANNEL_7(6,"CH7","",""),
    API_BASE_CHANNEL_8(7,"CH8","","")

}
