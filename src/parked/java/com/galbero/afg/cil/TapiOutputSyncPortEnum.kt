/*
 * Maps sync port codes 0 and 1 to the labels FRON and BACK.
 */
package com.galbero.afg.cil

enum class TapiOutputSyncPortEnum(
        val value1: Int,
        val value2: String,
        val pic1: String,
        val pic2: String
) {
    API_SYNC_FRONT(0, "FRON", "", ""),
    API_SYNC_BACK(1, "BACK", "", "")
}
