/*
 * IP address configuration modes whose value1 codes are 1, 2 and 4, so value1 is not the ordinal.
 */
package com.galbero.afg.cil

enum class IPConfigType (val value1: Int,val value2: String,val pic1: String, val pic2: String){
    DHCP(1,"DHCP","",""),
    AUTO_IP(2,"AUTO_IP","",""),
    STATIC(4,"STATIC","","")
}
