/*
 * Selects the front or back sync output port, codes 0 and 1, each with a four-letter text code.
 */
package com.galbero.fgen.cil

enum class TapiOutputSyncPortEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {


    API_SYNC_FRONT(0, "FRON", "",""),

    API_SYNC_BACK(1, "BACK", "","")

}
