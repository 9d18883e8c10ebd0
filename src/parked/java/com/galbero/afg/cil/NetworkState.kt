/*
 * Network connection states coded 0 to 4, each with an uppercase text label in value2.
 */
package com.galbero.afg.cil

enum class NetworkState(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    DISCONNECTED(0,"DISCONNECTED","",""),
    CONNECTING(1,"CONNECTING","",""),
    CONNECTED(2,"CONNECTED","",""),
    DISCONNECTING(3,"DISCONNECTING","",""),
    /**
     * This label has a space, so here value2 differs from the entry's name.
     */
    IP_CONFLICT(4,"IP CONFLICT","","")
}
