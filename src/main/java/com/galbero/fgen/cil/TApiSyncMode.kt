/*
 * Maps two sync modes to codes 0 and 1 and to NORM and MARK tokens.
 */
package com.galbero.fgen.cil

enum class TApiSyncMode(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_NORM(0, "NORM", "", ""),
    API_MARK(1, "MARK", "", "");
}
