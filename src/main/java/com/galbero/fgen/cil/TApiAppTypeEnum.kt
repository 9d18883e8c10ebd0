/*
 * App types coded 0 to 2 with display names in value2; Kotlin accepts the trailing comma.
 */
package com.galbero.fgen.cil

enum class TApiAppTypeEnum(val value1: Int,val value2: String,val pic1: String,val pic2: String) {

    API_XIAO_NI_QIU(0,"小泥鳅","",""),
    API_QI_QIU(1,"鲯鳅","",""),
    API_QI_QIU_II(2,"鲯鳅2(4/8通道)","",""),

}
