/*
 * Two sync modes, NORM coded 0 and MARK coded 1, with matching text in value2.
 */
package com.galbero.afg.cil

enum class TApiSyncMode(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_NORM(0, "NORM", "", ""),
    API_MARK(1, "MARK", "", "")
}
